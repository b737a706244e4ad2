/*
 * Static helpers that queue file downloads on the Fetch instance held by BritetorApp, store each
 * outcome in the download tables, and post completion notices. A chapter download begins with
 * getAllDownloadIds, which flattens a Toc tree into an ordered map. downloadFiles then walks the
 * id list one index at a time. Each missing item is fetched, unzipped and written to
 * DownloadsRepository, and only its completion or error handler calls downloadFiles again to move
 * on. The single-file entry points save into a Downloads folder, open a copy that is already
 * there, and notify when done. Status and progress reach BritetorApp through updateDownloadStatus.
 */
package com.britetor.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.FocusAreasEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.datasource.repository.FocusAreaRespository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.DownloadContent;
import com.britetor.models.Toc;
import com.britetor.models.UserObject;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * These are static helpers that download through the shared Fetch instance in BritetorApp, record
 * results in the download tables and post completion notices.
 */
public class DownloadUtil {

    /**
     * Built once when the class loads, from RetrofitSingleton, and shared by every method here
     * that calls the content, super-key, attachment and add-on endpoints.
     */
    protected static final LearnflixEndpoints taskService =
            RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Holds the extension chosen by the most recent K12 or teacher-desk call; it stays empty until
     * one of them runs.
     */
    static String fileExtension = "";

/**
     * Does this device have an SD Card?
     *
     * @return true if there is an SD card
     */
    public static boolean isSDCardPresent() {
        // True only when the storage state is exactly MEDIA_MOUNTED, so a read-only mount, which
        // reports a different state, counts as absent.
        boolean isSDSupportedDevice = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        // Both tests must pass: shared storage that is mounted but built in, not removable, still
        // gives false.
        return (isSDSupportedDevice && Environment.isExternalStorageRemovable());
    }

    /**
     * Checks only the SD card copy, at the path getSdCardFileLocation builds for downloadId. With
     * no SD location configured, that path is the empty string.
     */
    public static boolean isSDCardContent(String downloadId){
        return FilesUtil.checkIfFileExists(getSdCardFileLocation(downloadId));
    }

    /**
     * Builds internalRoot/userId/downloadId/ with a trailing separator. For user id 42 and
     * downloadId abc it gives <internal>/42/abc/. Returns null when no user is stored or the user
     * has no id, and downloadFile then fails at new File(null), so chapter downloads need a
     * signed-in user.
     */
    public static String getDownloadFileLocation(String downloadId) {
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        return userObject != null && userObject.getId() != null  ?
                BritetorApp.getInternalContentLocation() + File.separator + userObject.getId() + File.separator + downloadId + File.separator:
                null;
    }

    /**
     * Resolves where content for downloadId lives. It prefers the per-user internal folder if it
     * exists on disk, then the SD card folder when BritetorApp reports one. Failing both, it
     * returns the internal path even though nothing is there, or null with no user.
     */
    public static String getFileLocation(String downloadId) {
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        String path = userObject != null && userObject.getId() != null  ?
                BritetorApp.getInternalContentLocation() + File.separator + userObject.getId() + File.separator + downloadId + File.separator:
                null;
        // check if the content is available in the internal file or not
        // if not, then check if it is available in sd card
        if(path!=null&&new File(path).exists()) return path;
        // Reached only when the internal folder is missing. The SD path is returned without
        // checking that it exists, so callers such as downloadFiles still test it themselves.
        if(BritetorApp.getSdCardContentLocation()!=null){
            return getSdCardFileLocation(downloadId);
        }
        return path;
    }

    /**
     * Unlike the internal layout, the SD layout has no user segment: sdRoot/downloadId/. With no
     * SD location configured it returns an empty string, not null.
     */
    private static String getSdCardFileLocation(String downloadId){
        return BritetorApp.getSdCardContentLocation()!=null?BritetorApp.getSdCardContentLocation() + File.separator + downloadId + File.separator:"";
    }

    /**
     * Takes the Authorization value from HelperUtil's header map. The map must hold that key,
     * because a null token makes authToken.isEmpty() throw in downloadFile before anything is
     * queued.
     */
    public static void downloadFileWithHeaders(String url, final String dirPath, final String fileName, final String downloadId,final Toc toc, final  Callback callback) {
        downloadFile(HelperUtil.getHeader().get("Authorization") ,url, dirPath, fileName,downloadId,toc, callback);
    }

    /**
     * Passes an empty token, which downloadFile reads as "add no Authorization header".
     */
    public static void downloadFileWithoutHeaders(String url, final String dirPath, final String fileName,final String downloadId,final Toc toc, final Callback callback) {
        downloadFile("" ,url, dirPath, fileName,downloadId,toc, callback);
    }

    /**
     * This queues one file at dirPath/fileName on the shared Fetch instance and relays that
     * request's events to callback. The listener is also kept in BritetorApp under downloadId.
     */
    private static void downloadFile(String authToken, String url, final String dirPath, final String fileName,final String downloadId,final Toc toc, final Callback callback) {
        // dirPath must be non-null. The directory object is also used by the error handler to wipe
        // partial output.
        File directory = new File(dirPath);
        try{
            // mkdirs returns false both when creation fails and when the folder already exists, so
            // the printed message carries no weight and the request is queued in either case.
            boolean createdSuccess = directory.mkdirs();
            if(createdSuccess) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The target file is dirPath, a separator, then fileName. For chapter items that is the
        // per-user folder plus <downloadId>.zip.
        final Request request = new Request(url, (dirPath+File.separator+fileName));
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // With this action, Fetch keeps an existing request for the same file instead of adding a
        // second one.
        request.setEnqueueAction(EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING);
        // An empty token adds no header; downloadFileWithoutHeaders relies on this to fetch public
        // URLs.
        if(!authToken.isEmpty())
            request.addHeader("Authorization", authToken);
        // The listener is added to the shared Fetch instance, so it hears events of every download
        // there. Each handler that acts compares request.getId() with the event's id, so only this
        // request reaches callback.
        final FetchListener fetchListener = new FetchListener() {

            @Override
            public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {
                if (request.getId() == download.getId()) {
                    callback.onStarted(download);
                }
            }

            @Override
            public void onQueued(@NotNull Download download, boolean b) {
                if (request.getId() == download.getId()) {
                    // Stores the live Download in BritetorApp's request map under the caller's
                    // downloadId before notifying, so the entry is already there when
                    // callback.onQueued runs.
                    BritetorApp.getFetchRequests().put(downloadId,download);
                    callback.onQueued(download);
                }
            }

            @Override
            public void onProgress(@NotNull Download download, long l, long l1) {
                if (request.getId() == download.getId()) {
                    Log.d("Fetch", "Progress Completed :" + download.getProgress());
                    Log.d("Fetch", "Download ID :" + downloadId);
                    // download.getProgress() is Fetch's percentage for this request; the callback
                    // receives it widened to long.
                    callback.onProgress(download.getProgress());
                }
            }

            @Override
            public void onError(@NotNull Download download, @NotNull Error error, @Nullable Throwable throwable) {
                if (request.getId() == download.getId()) {
                    Log.d("Fetch", "Error downloading " + error.toString());
                    // A failed transfer still leaves a row. An existing row for downloadId is
                    // overwritten through generateDownloadEntity, otherwise a new one is inserted,
                    // and its status field carries Fetch's failure status name.
                    DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                    if (downloadEntity == null) {
                        downloadEntity = new DownloadEntity();
                        downloadEntity = generateDownloadEntity(downloadEntity, download,downloadId);
                        DownloadsRepository.getInstance().insertDownloadEntity(downloadEntity);
                    } else {
                        downloadEntity = generateDownloadEntity(downloadEntity, download,downloadId);
                        DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                    }
                    // Clears the folder's contents first, then the folder, because File.delete
                    // removes only empty directories.
                    FilesUtil.deleteFile(directory.getPath(),"");
                    directory.delete();
                    // Byte counts of -1 mark a Fetch failure; local checks elsewhere report 0
                    // instead.
                    callback.onError(error.toString(),-1,-1);
                    // Removes the failed request from the shared Fetch instance after the callback
                    // has run.
                    BritetorApp.getDownloadFetchLibrary().remove(request.getId());
                }
            }

            @Override
            public void onCompleted(@NotNull Download download) {
                if (request.getId() == download.getId()) {
                    Log.w("On complete Fetch", "Download id is: " + downloadId);
                    // The row is looked up by the caller's downloadId, the same key the error
                    // handler uses.
                    DownloadEntity tempDownloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);;

                    // On first completion the row is inserted and then read back, so the entity
                    // handed to callback is the stored row with its database id. The chapter
                    // handlers require id > 0 before they finish an item.
                    if (tempDownloadEntity == null) {
                        tempDownloadEntity = new DownloadEntity();
                        tempDownloadEntity = generateDownloadEntity(tempDownloadEntity, download,downloadId);
                        DownloadsRepository.getInstance().insertDownloadEntity(tempDownloadEntity);
                        tempDownloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                    } else {
                        // An existing row keeps its id; every other tracked field is replaced from
                        // the finished Download.
                        tempDownloadEntity = generateDownloadEntity(tempDownloadEntity, download,downloadId);
                        DownloadsRepository.getInstance().updateDownloadEntity(tempDownloadEntity);
                    }
                    // Marks the item AVAILABLE at 100 as soon as the transfer ends, before any
                    // unzip. The chapter handlers later confirm this, or set UNAVAILABLE if
                    // unpacking fails.
                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE,100);
                    BritetorApp.clearFetchRequest(downloadId);
                    // dirPath and fileName are the values given to this call, so the handler can
                    // find the archive without reading the row.
                    callback.onDownloadComplete(dirPath,fileName,tempDownloadEntity);
                }

            }

            @Override
            public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

            }

            @Override
            public void onPaused(@NotNull Download download) {
                callback.onPause(download);
            }

            @Override
            public void onResumed(@NotNull Download download) {

            }

            @Override
            public void onCancelled(@NotNull Download download) {

            }

            @Override
            public void onRemoved(@NotNull Download download) {

            }

            @Override
            public void onWaitingNetwork(@NotNull Download download) {

            }

            @Override
            public void onAdded(@NotNull Download download) {

            }

            @Override
            public void onDeleted(@NotNull Download download) {

            }
        };
        // The listener is attached before enqueue so that this request's queued and started events
        // reach it.
        BritetorApp.getDownloadFetchLibrary().addListener(fetchListener);
        // Also kept by BritetorApp under downloadId, replacing any listener stored there for an
        // earlier attempt with the same id.
        BritetorApp.getDownloadsFetchersList().put(downloadId,fetchListener);
        BritetorApp.getDownloadFetchLibrary().enqueue(request, updatedRequest -> {
            //Request was successfully enqueued for download.
            Log.d("Download", "Added to Queue");
        }, error -> {
            //An error occurred enqueuing the request.
            Log.d("Download", "ERROR Adding to Queue");
            // An enqueue failure goes to the same callback.onError as a transfer failure, with -1
            // byte counts, but no download row is written for it.
            callback.onError(error.toString(),-1,-1);
        });
    }

    /**
     * Fills every tracked field from the Fetch Download and overwrites whatever the row held,
     * including dateCreated. downloadId gets Fetch's numeric id as text, while downloadGuid gets
     * the caller's id. Subject, chapter, item type and super key are blanked here and set later by
     * the chapter handlers. Needs a stored user object, whose id is read without a null check.
     */
    private static DownloadEntity generateDownloadEntity(DownloadEntity tempDownloadEntity, Download download,String downloadId) {
        tempDownloadEntity.userId = String.valueOf(SharedPreferencesUtil.getUserObject().getId());
        tempDownloadEntity.dateCreated = new Date().getTime();
        tempDownloadEntity.dateUpdated = new Date().getTime();
        tempDownloadEntity.superKey = "";
        tempDownloadEntity.downloadId = String.valueOf(download.getId());
        tempDownloadEntity.directory = download.getFile();
        // This is the Fetch status enum name, for example COMPLETED after a finished transfer. The
        // unzip handlers compare it with "completed", ignoring case.
        tempDownloadEntity.status = download.getStatus().name();
        tempDownloadEntity.fileSize = download.getTotal();
        // fileName receives the Download's namespace, not the file name passed to downloadFile.
        tempDownloadEntity.fileName = download.getNamespace();
        tempDownloadEntity.Url=download.getUrl();
        tempDownloadEntity.downloadGuid=downloadId;
        tempDownloadEntity.subjectName="";
        tempDownloadEntity.chapterName="";
        tempDownloadEntity.itemType="";
        return tempDownloadEntity;
    }

    /**
     * Uses the same mounted test as isSDCardPresent but skips the removable check, so built-in
     * shared storage counts.
     */
    private static boolean externalMemoryAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    // Get available internal memory size
    public static long getAvailableInternalMemorySize() {
        // Free bytes on the data partition that apps can use: available blocks times block size.
        // For example, 250,000 blocks of 4,096 bytes give 1,024,000,000. The result is returned
        // raw, not formatted, because callers here compare it with byte thresholds.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    // Get total internal memory size
    public static String getTotalInternalMemorySize() {
        // Total capacity of the data partition, block count times block size, passed through
        // formatSize for display.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }
    /**
     * Returns null rather than a size when shared storage is not mounted, so any display code must
     * handle null.
     */
    public static String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            // getExternalStorageDirectory is deprecated from API 29 but still returns the primary
            // shared storage root, which StatFs measures here.
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return null;
        }
    }

    /**
     * Mirrors getAvailableExternalMemorySize using the total block count, and is likewise null
     * when storage is not mounted.
     */
    public static String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatSize(totalBlocks * blockSize);
        } else {
            return null;
        }
    }

    /**
     * Scales bytes by integer division to at most MB, then adds thousands separators.
     * 5,368,709,120 bytes becomes 5,242,880 KB, then 5,120 MB, giving "5,120MB". 1,500 bytes gives
     * "1KB" and 500 gives "500" with no suffix. Fractions are dropped, not rounded.
     */
    private static String formatSize(long size) {
        String suffix = null;
        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        // A comma goes in every three digits from the right. For 1234567 the length is 7, so
        // commas go at offset 4 and then offset 1, giving 1,234,567.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }
        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }


    // recursive method to get all the download id in Tree
    public static void getAllDownloadIds(Toc subjectTOC, LinkedHashMap<String, Toc> downloadMaptToc) {
        // The root is added only when it has a player; a subject without one contributes only its
        // descendants. The LinkedHashMap keeps insertion order, so keys come out parent before
        // children. A repeated downloadId replaces the stored Toc but keeps its first position.
        if (subjectTOC.getPlayer() != null && !subjectTOC.getPlayer().isEmpty()) {
            downloadMaptToc.put(subjectTOC.getDownloadId(), subjectTOC);
        }

        // The root's child list is used without a null check, so a null list here throws out of
        // the method. The same case one level down is caught by the loop below and logged.
        List<Toc> childs = subjectTOC.getChilds();
        for (Toc child : childs) {
            try {
                // A playable child is recorded, then descended into only if it has children. A
                // child without a player is treated as a container and always descended into.
                if (child.getPlayer() != null && !child.getPlayer().isEmpty()) {
                    downloadMaptToc.put(child.getDownloadId(), child);
                    if (child.getChilds() != null && child.getChilds().size() > 0) {
                        getAllDownloadIds(child, downloadMaptToc);
                    }

                } else {
                    getAllDownloadIds(child, downloadMaptToc);
                }

            } catch (Exception ex) {
                Log.e("Download", "error in retrieving download ids.");
                // A failure in one child is logged and that child's subtree is skipped; later
                // siblings are still visited.
                ex.getCause();
            }
        }
    }

    // download all the files in the download map one by one
    // as soon as one of the file download is complete execute the next one
    public static void downloadFiles(String subjectName, LinkedHashMap<String, Toc> downloadMaptToc, List<String> downloadIds, int count, int chapterCount) {
        // Requires 0 <= count < downloadIds.size(), or get throws. Items whose location already
        // exists are skipped by recursing with count + 1, and the first missing item goes to the
        // private downloadFile, which ends recursion here. That item's handlers resume the walk.
        // With ids [a, b, c] where a is present, b starts, and b's handler calls back in.
        if (!FilesUtil.checkIfFileExists(getFileLocation(downloadIds.get(count)))) {
            downloadFile(subjectName, downloadMaptToc, downloadIds, count, chapterCount);
        } else {
            int nextCount = count + 1;
            // When every remaining id already exists, the walk ends silently.
            if (nextCount < downloadIds.size()) {
                downloadFiles(subjectName, downloadMaptToc, downloadIds, nextCount, chapterCount);
            }

        }

    }

    /**
     * Starts one chapter item. Its Toc must be present in downloadMaptToc and have a non-null item
     * type. Video and audio items first ask the content endpoint for a download URL; any other
     * type, including an empty one, is treated as an assessment with a fixed asset URL.
     */
    private static void downloadFile(final String subjectName, LinkedHashMap<String, Toc> downloadMaptToc, List<String> downloadIds, int count, int chapterCount) {
        String currentDownloadId = downloadIds.get(count);
        Toc currentToc = downloadMaptToc.get(currentDownloadId);
        String itemType = currentToc.getItemType();
        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(currentDownloadId);
        // Proceeds when there is no row, its status is not completed, or the files are missing.
        // When called from downloadFiles the last test is always true, since downloadFiles has
        // just made the same check.
        if (downloadEntity == null || !downloadEntity.status.equalsIgnoreCase("completed") || !FilesUtil.checkIfFileExists(getFileLocation(currentDownloadId))) {

            // Free bytes divided by Constants.SIZE_1MB; integer division truncates, so 99.9 units
            // count as 99.
            long availableSpaceInMB = getAvailableInternalMemorySize()/Constants.SIZE_1MB;
            long THRESHOLD = 100;
            // Below the threshold the method returns without calling any handler, so the walk
            // started by downloadFiles ends at this item and later ids are not attempted.
            if(availableSpaceInMB < THRESHOLD) {
                return;
            }
            if(itemType.equalsIgnoreCase("video") || itemType.equalsIgnoreCase("audio")) {
                try {
                    // The request is asynchronous; the walk continues only from inside onResponse.
                    Call<ResponseBody> call = taskService.getContentJSON(HelperUtil.getHeader(), currentDownloadId);
                    call.enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A non-2xx reply or a null body is ignored, which also ends the walk
                            // at this item.
                            if (response.isSuccessful()) {
                                if(response.body()!=null){
                                    try {
                                        // The body is parsed to a JSONObject and re-serialised for
                                        // Gson; a body that is not a JSON object throws
                                        // JSONException and is only logged.
                                        JSONObject object = new JSONObject(response.body().string());
                                        Gson gson = new Gson();
                                        DownloadContent videoContent = gson.fromJson(object.toString(), DownloadContent.class);
                                        // count and chapterCount pass through unchanged, so the
                                        // video handlers can resume the walk at the right index
                                        // and read the right chapter name.
                                        downloadVideo(downloadMaptToc, downloadIds, count, videoContent, currentDownloadId, currentToc, subjectName, chapterCount);

                                    } catch (IOException | JSONException e) {
                                        Log.e("ChapterExpListAdap", String.valueOf(e.getMessage()));
                                    }
                                }

                            }

                        }


                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure is only logged; nothing starts the next id.
                            Log.e("Error", String.valueOf(t.getMessage()));
                        }
                    });
                } catch (Exception ex) {
                    Log.e("Error", String.valueOf(ex.getMessage()));
                }
            } else {
                // Assessments skip the content lookup because their URL is built from the id
                // alone.
                downloadAssessment(downloadMaptToc, downloadIds, count, currentDownloadId, currentToc, subjectName, chapterCount);
            }

        }

    }

    /**
     * Downloads <downloadId>.zip into the per-user folder from the content JSON's URL, then
     * unpacks it. On success it records subject and chapter names and re-enters downloadFiles. Any
     * transfer, space or unzip error marks the item UNAVAILABLE and moves on to count + 1 if
     * another id remains.
     */
    private static void downloadVideo(LinkedHashMap<String, Toc> downloadMaptToc, List<String> downloadIds, int count, DownloadContent videoContent, String currentDownloadId, Toc currentToc, String downloadSubjectTOCName, int chapterCount) {
        // No Authorization header is added; the URL from the content JSON is used as given.
        downloadFileWithoutHeaders(videoContent.getDownloadUrl(), DownloadUtil.getDownloadFileLocation(currentDownloadId), currentDownloadId + ".zip", currentDownloadId, currentToc,new Callback() {
            @Override
            public void onDownloadComplete(@NonNull String dirPath, @NonNull String fileName, DownloadEntity downloadEntity) {
                Log.w("On Complete", "On complete video for " + dirPath+" "+fileName);
                // Unpacks inside the same folder; the unzip callback decides whether the item is
                // finished or treated as an error.
                HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                    @Override
                    public void onComplete() {
                        // Both tests use the row downloadFile passed. id > 0 means it was stored,
                        // and "completed" matches Fetch's COMPLETED name. If either fails, nothing
                        // continues the walk from here.
                        if (downloadEntity.id > 0 && downloadEntity.status.equalsIgnoreCase("completed")) {
                            downloadEntity.subjectName = downloadSubjectTOCName;
                            // The chapter name comes from the subject BritetorApp holds at this
                            // moment, at index chapterCount. That subject must still be the one
                            // being downloaded and must have more than chapterCount children.
                            downloadEntity.chapterName = BritetorApp.currentSubjectToc.getChilds().get(chapterCount).getName();
                            downloadEntity.itemType = "chapters";
                            DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                            BritetorApp.clearFetchRequest(currentDownloadId);
                            updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE,100);
                            // Passes the same count, not count + 1. The item's folder now exists,
                            // so downloadFiles sees this id as present and advances by itself.
                            downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count, chapterCount);
                        }
                    }

                    @Override
                    public void onUnzipError() {
                        // Reuses the download error path, so a bad archive is reported like a
                        // failed transfer and the walk skips to the next id.
                        onError(null,0,0);
                    }
                });
            }

            @Override
            public void onError(@Nullable String error, long downloadedBytesPerSecond, long totalBytes) {
                updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE,0);
                // Stops at the last index: with ids [a, b], an error on b at count 1 starts
                // nothing more.
                if (count + 1 < downloadIds.size()) {
                    downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count + 1, chapterCount);
                }
            }

            @Override
            public long onProgress(long progress) {
                // Progress is narrowed to int for BritetorApp and returned unchanged.
                updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS,(int)progress);
                return progress;
            }

            @Override
            public void onStarted(Download download) {
                long availableSpace = getAvailableInternalMemorySize();
                // 100 MB reserve in bytes
                long THRESHOLD = 104857600L;
                // Checked once the transfer starts and its total size is known. With 600 MiB free,
                // 524,288,000 bytes remain after the reserve, so a 550,000,000-byte archive is
                // sent to onError.
                if(availableSpace - THRESHOLD< download.getTotal()) {
                    onError(null,0,0);
                }
            }

            @Override
            public void onPause(Download download) {
            }

            @Override
            public void onQueued(Download download) {
            }
        });
    }

    /**
     * Assessment items come from a fixed server path built from the download id, with the
     * Authorization header. After unzip the item needs a super key: one cached in
     * DownloadSuperkeyRepository is reused, otherwise it is requested and cached. Every outcome of
     * the key step re-enters downloadFiles with the same count. Focus areas for the item are
     * requested alongside the download.
     */
    private static void downloadAssessment(LinkedHashMap<String, Toc> downloadMaptToc, List<String> downloadIds, int count, String currentDownloadId, Toc currentToc, String downloadSubjectTOCName, int chapterCount) {
        // The URL is the base path, the id and an archive name joined with File.separator, which
        // is "/" on Android.
        String assetUrl = "https://login.portal.example/content_assets" + File.separator + currentDownloadId + File.separator + "app_zip_v1";
        downloadFileWithHeaders(assetUrl, DownloadUtil.getDownloadFileLocation(currentDownloadId), currentDownloadId + ".zip", currentDownloadId, currentToc,new Callback() {
            @Override
            public void onDownloadComplete(@NonNull String dirPath, @NonNull String fileName, DownloadEntity downloadEntity) {
                Log.d("On Complete", "On complete asset for " + dirPath+" "+fileName);
                HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                    @Override
                    public void onComplete() {
                        // Names are written here only when the stored row is complete; the
                        // super-key step below runs whether or not this check passed.
                        if (downloadEntity.id > 0 && downloadEntity.status.equalsIgnoreCase("completed")) {
                            downloadEntity.subjectName = downloadSubjectTOCName;
                            // Uses the same currentSubjectToc lookup as the video path, and each
                            // branch below repeats it.
                            downloadEntity.chapterName = BritetorApp.currentSubjectToc.getChilds().get(chapterCount).getName();
                            downloadEntity.itemType = "chapters";
                            DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                            BritetorApp.clearFetchRequest(currentDownloadId);
                        }

                        try {
                            // On a cache hit the stored key is copied onto the row and the item is
                            // marked AVAILABLE without a network call.
                            String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(currentDownloadId);
                            if(superKey!=null&&!superKey.isEmpty()) {
                                downloadEntity.superKey = superKey;
                                downloadEntity.downloadGuid=currentDownloadId;
                                downloadEntity.subjectName = downloadSubjectTOCName;
                                downloadEntity.chapterName = BritetorApp.currentSubjectToc.getChilds().get(chapterCount).getName();
                                downloadEntity.itemType = "chapters";
                                DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE,100);
                                // Same count again: downloadFiles finds the item's folder and
                                // advances.
                                downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count, chapterCount);
                            } else {
                                // On a cache miss the key is fetched from the server and read from
                                // the super_key field of the JSON reply.
                                Call<ResponseBody> call = taskService.getSuperKey(HelperUtil.getHeader(), currentDownloadId);
                                call.enqueue(new retrofit2.Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        Log.w("On Complete", "On complete super key for " + dirPath+" "+fileName);
                                        if (response.isSuccessful()) {
                                            String superKey = null;
                                            try {
                                                superKey = new JSONObject(response.body().string()).getString("super_key");

                                                downloadEntity.superKey = superKey;
                                                downloadEntity.downloadGuid=currentDownloadId;
                                                downloadEntity.subjectName = downloadSubjectTOCName;
                                                downloadEntity.chapterName = BritetorApp.currentSubjectToc.getChilds().get(chapterCount).getName();
                                                downloadEntity.itemType = "chapters";
                                                // The key is cached before the row is updated, so a
                                                // later run for the same id takes the cache-hit
                                                // branch.
                                                DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(currentDownloadId, superKey);
                                                DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                                updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE,100);
                                                downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count, chapterCount);
                                            } catch (JSONException | IOException e) {
                                                Log.d("Chapter Download", "Error fetching super key");
                                                updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE,0);
                                                downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count, chapterCount);
                                            }

                                        } else {
                                            // A non-2xx reply is handled the same way as a failed
                                            // key read.
                                            updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE,0);
                                            downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count, chapterCount);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE,0);
                                        // A network failure also marks the item UNAVAILABLE and
                                        // lets downloadFiles move past it.
                                        downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count, chapterCount);
                                    }
                                });
                            }

                        } catch (Exception ex) {
                            // Any exception in the key step, including a missing chapter at
                            // chapterCount, is routed to onUnzipError. From there it takes the
                            // download error path, which marks the item UNAVAILABLE and skips to
                            // count + 1.
                            onUnzipError();
                        }

                    }

                    @Override
                    public void onUnzipError() {
                        Logger.d("Chapter Download","Error unzipping");
                        onError(null,0,0);
                    }
                });
            }

            @Override
            public void onError(@Nullable String error, long downloadedBytesPerSecond, long totalBytes) {
                // Same pattern as the video path: mark UNAVAILABLE, then continue with the next
                // index only if one remains.
                updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE,0);
                if (count + 1 < downloadIds.size()) {
                    downloadFiles(downloadSubjectTOCName, downloadMaptToc, downloadIds, count + 1, chapterCount);
                }
            }

            @Override
            public long onProgress(long progress) {
                updateDownloadStatus(currentDownloadId, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS,(int)progress);
                return progress;
            }

            @Override
            public void onStarted(Download download) {
                long availableSpace = getAvailableInternalMemorySize();
                // 100 MB reserve in bytes
                long THRESHOLD = 104857600L;
                // Applies the same 100 MiB reserve test as downloadVideo, here to the asset
                // archive.
                if(availableSpace - THRESHOLD < download.getTotal()) {
                    onError(null,0,0);
                }
            }

            @Override
            public void onPause(Download download) {
            }

            @Override
            public void onQueued(Download download) {
            }
        });

        // Fetch and store the focus areas for this download
        try {

            // Runs right after the asset request is queued, not after it finishes, so focus areas
            // can be stored for an item whose download later fails.
            Call<ResponseBody> call = RetrofitSingleton.getInstance().getLearnflixEndPoints().getFocusAreas(HelperUtil.getHeader(), currentDownloadId);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.isSuccessful()) {
                        if(response.body()!=null){
                            String actual_focus_area = null;
                            try {
                                // The raw response text is stored as is, without parsing.
                                actual_focus_area = response.body().string();
                                FocusAreaRespository focusAreaRespository =FocusAreaRespository.getInstance();
                                // Upsert keyed by the download id: an existing row gets the new
                                // text and the current user id, otherwise a new row is inserted.
                                // Reading the user id requires a stored user object.
                                FocusAreasEntity focusAreasEntity = focusAreaRespository.getFocusAreasByGuid(currentDownloadId);
                                if (focusAreasEntity == null) {
                                    focusAreasEntity = new FocusAreasEntity();
                                    focusAreasEntity.downloadId = currentDownloadId;
                                    focusAreasEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();
                                    focusAreasEntity.focusArea = actual_focus_area;
                                    focusAreaRespository.insertFocusArea(focusAreasEntity);
                                } else {
                                    focusAreasEntity.downloadId = currentDownloadId;
                                    focusAreasEntity.userId = SharedPreferencesUtil.getUserObject().getId().toString();
                                    focusAreasEntity.focusArea = actual_focus_area;
                                    focusAreaRespository.updateFocusArea(focusAreasEntity);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Failures are ignored; the item download does not depend on focus areas.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
            Log.d("ChapterDownload","Unable to fetch focus areas " + ex.getMessage());
        }
    }


    /**
     * Handles each id as follows. If deleting its per-user folder succeeds, the id becomes
     * UNAVAILABLE and its row is removed. If deletion fails but the folder is still there, it
     * stays AVAILABLE at 100. Otherwise it is UNAVAILABLE and any row is kept. Only the internal
     * per-user location is touched, not the SD card copy.
     */
    public static void deleteDownload(List<String> downloadIds){
        for (String downloadId : downloadIds) {
            DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
            if(FilesUtil.deleteFile(getDownloadFileLocation(downloadId),"")) {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE,0);
                if (downloadEntity != null) {
                    DownloadsRepository.getInstance().deleteDownloadEntity(downloadEntity);
                }
            } else if(FilesUtil.checkIfFileExists(getDownloadFileLocation(downloadId))) {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE,100);
            } else{
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE,0);
            }
        }
    }

    /**
     * Status always goes to BritetorApp; progress is sent only when at least one value is given,
     * and only the first value is used.
     */
    private static void updateDownloadStatus(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE offlineDownloadState, Integer... progress){
        BritetorApp.updateActiveDownloadStatus(downloadId,offlineDownloadState);
        if(progress.length>0){
            BritetorApp.updateActiveDownloadProgress(downloadId, progress[0]);
        }
    }

    /**
     * Events for one tracked download. onError gets -1 byte counts from Fetch failures and 0 from
     * local checks such as unzip or space failures, and its message may be null.
     * onDownloadComplete is raised by the chapter downloadFile path with the stored row.
     */
    public interface Callback {
        void onDownloadComplete(String dirPath, String fileName, DownloadEntity downloadEntity);
        void onError(String error, long downloadedBytesPerSecond, long totalBytes);
        long onProgress(long progress);
        void onStarted(Download download);

        void onPause(Download download);

        void onQueued(Download download);

    }

    /**
     * Opens K1_<attachment id>.<extension> if a copy already exists, otherwise queues it on Fetch
     * without authentication and posts a notice when done. A URL ending in notes.pdf with id 77
     * gives K1_77.pdf. Up to API 28 the file goes to the public Downloads folder, later to the
     * app's own external Downloads folder.
     */
    public static void downloadPDFK12Subjective(Context activity, String testName,String attchment_id,String url, final DownloadUtil.Callback callback) {
        String filePath;
        // fileExtension is a static field shared by the K12 and teacher-desk methods. Each call
        // overwrites it, so it is read only to build this call's file path.
        fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);


        // API level 28 is Pie; the public Downloads folder is written directly only up to it.
        if (Build.VERSION.SDK_INT <= 28) {
            //supported till pie
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "K1_" + attchment_id + "." + fileExtension;
        } else {
            //supported after pie
            filePath = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "K1_" + attchment_id + "." + fileExtension) + "";
        }

        // For an existing copy, the file is opened through the FileProvider authority in a chooser
        // with read permission granted, instead of being downloaded again.
        if (FilesUtil.checkIfFileExists(filePath)) {
            File file = new File(filePath);
            // getUriForFile throws IllegalArgumentException for a path outside the roots
            // configured for the authority, so both storage locations must be declared in that
            // provider's paths.
            Uri fileURI = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileURI, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath)));
            Intent chooser = Intent.createChooser(intent, "Open with");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK on the chooser lets it start from a context that is not an activity.
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(chooser);

        } else {


            final Request request = new Request(url, filePath);
            request.setPriority(Priority.HIGH);
            request.setNetworkType(NetworkType.ALL);
            request.setEnqueueAction(EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING);


            final FetchListener fetchListener = new FetchListener() {

                @Override
                public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {
                    callback.onStarted(download);
                }

                @Override
                public void onQueued(@NotNull Download download, boolean b) {
                    if (request.getId() == download.getId()) {
                        // Tracked under the attachment id, which takes the place of a content
                        // download id here.
                        BritetorApp.getFetchRequests().put(attchment_id, download);
                        callback.onQueued(download);
                    }
                }

                @Override
                public void onProgress(@NotNull Download download, long l, long l1) {
                    if (request.getId() == download.getId()) {
                        Log.d("Fetch", "Progress Completed :" + download.getProgress());
                        Log.d("Fetch", "Download ID :" + attchment_id);
                        callback.onProgress(download.getProgress());
                    }
                }

                @Override
                public void onError(@NotNull Download download, @NotNull Error error, @Nullable Throwable throwable) {
                    if (request.getId() == download.getId()) {
                        Log.d("Fetch", "Error downloading " + error.toString());
                        // Failure rows go into the same download table, with the attachment id as
                        // downloadGuid.
                        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(attchment_id);
                        if (downloadEntity == null) {
                            downloadEntity = new DownloadEntity();
                            downloadEntity = generateDownloadEntity(downloadEntity, download, attchment_id);
                            DownloadsRepository.getInstance().insertDownloadEntity(downloadEntity);
                        } else {
                            downloadEntity = generateDownloadEntity(downloadEntity, download, attchment_id);
                            DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                        }
                        callback.onError(error.toString(), -1, -1);
                        BritetorApp.getDownloadFetchLibrary().remove(request.getId());
                    }
                }

                @Override
                public void onCompleted(@NotNull Download download) {
                    if (request.getId() != download.getId()) {
                        return;
                    }
                    // The toast uses the context passed by the caller; the notice below uses the
                    // application context.
                    ViewUtils.showToast(activity, "File download completed");
                    Context context = BritetorApp.getAppContext();
                    String CHANNEL_ID = "my_channel_01";
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Creating a channel whose id already exists leaves its importance unchanged,
                    // so repeated calls only refresh its name and description.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CharSequence name = "my_channel";// The user-visible name of the channel.
                        String Description = "This is my channel";// The user-visible description of the channel.
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                        mChannel.setDescription(Description);
                        notificationManager.createNotificationChannel(mChannel);

                    }
                    // Builder(Context) takes no channel id; on O and later the channel is attached
                    // below.
                    NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context)
                            .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.app_logo))) // notification icon
                            .setContentTitle("File download completed") // title for notification
                            .setContentText(new File(filePath).getName())
                            .setAutoCancel(true);// clear notification after click

                    // Tapping the notice opens the downloaded file. getOpenFileIntentK12 throws if
                    // the file is gone, which would end this handler before notify.
                    PendingIntent pi = PendingIntent.getActivity(activity, 0, getOpenFileIntentK12(activity, filePath), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationCompat.setContentIntent(pi);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        //Below method is valid from android 8x. So add the super condition.
                        notificationCompat.setChannelId(CHANNEL_ID);
                    }
                    // Tag my_channel_01 with id 1 means each completed download under this tag
                    // replaces the previous notice instead of adding another.
                    notificationManager.notify(CHANNEL_ID, 1, notificationCompat.build());
                    BritetorApp.clearFetchRequest(attchment_id);
                }

                @Override
                public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

                }

                @Override
                public void onPaused(@NotNull Download download) {
                    callback.onPause(download);
                }

                @Override
                public void onResumed(@NotNull Download download) {

                }

                @Override
                public void onCancelled(@NotNull Download download) {

                }

                @Override
                public void onRemoved(@NotNull Download download) {

                }

                @Override
                public void onWaitingNetwork(@NotNull Download download) {

                }

                @Override
                public void onAdded(@NotNull Download download) {

                }

                @Override
                public void onDeleted(@NotNull Download download) {

                }
            };
            BritetorApp.getDownloadFetchLibrary().addListener(fetchListener);
            BritetorApp.getDownloadsFetchersList().put(attchment_id, fetchListener);
            BritetorApp.getDownloadFetchLibrary().enqueue(request, updatedRequest -> {
                //Request was successfully enqueued for download.
                Log.d("Download", "Added to Queue");
            }, error -> {
                //An error occurred enqueuing the request.
                Log.d("Download", "ERROR Adding to Queue");
                callback.onError(error.toString(), -1, -1);
            });

        }
    }

    /**
     * Records a five-second "Other" usage for guid and marks it complete in ProgressRepository.
     * Start is now minus 5,000 ms and end is now, matching activeDuration 5. Concept, chapter,
     * book and launch path come from ContentAndResumeUtil's current state. A null or empty guid
     * does nothing at all.
     */
    private static void setUsages(String guid)
    {
        if(guid!=null && !guid.isEmpty())
        {

            UsagesDTO dto = new UsagesDTO();
            // Progress is marked complete before the usage row is built, so it is recorded even if
            // the usage insert fails.
            ProgressRepository.markAsComplete(guid);
            Logger.i("Other Asset marked complete");
            Logger.i("Saving usages...");
            dto.setAssetGuid(guid);
            dto.setAssetDownloadId(guid);
            dto.setConceptGuid(ContentAndResumeUtil.getConceptGuid());
            dto.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
            dto.setBookId(ContentAndResumeUtil.getBookGuid());
            dto.setPlayer("Other");
            dto.setItemType("");
            dto.setStartTime(new Date().getTime() - 5 * 1000);
            dto.setActiveDuration(5L);
            dto.setLaunchPath(ContentAndResumeUtil.getLaunchPathForUsages());
            dto.setEndTime(new Date().getTime());


            UsagesEntity usagesEntity = UsagesEntity.getUsageEntityFromDto(dto);
            UsagesRepository.getInstance().insertUsages(usagesEntity);
        }


    }

    /**
     * Follows the same flow and paths as downloadPDFK12Subjective, plus a usage record through
     * setUsages. That record is made once when an existing copy is opened, and once when a new
     * download completes.
     */
    public static void downloadK12Assignment(Context activity, String testName, String attchment_id, String url, String guid, final DownloadUtil.Callback callback) {
        String filePath;
        fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);


        if (Build.VERSION.SDK_INT <= 28) {
            //supported till pie
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "K1_" + attchment_id + "." + fileExtension;
        } else {
            //supported after pie
            filePath = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "K1_" + attchment_id + "." + fileExtension) + "";
        }

        // Opening an existing copy counts as a use, so setUsages runs before the viewer starts.
        if (FilesUtil.checkIfFileExists(filePath)) {
            //Saving usages...
            setUsages(guid);
            File file = new File(filePath);
            Uri fileURI = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileURI, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath)));
            Intent chooser = Intent.createChooser(intent, "Open with");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(chooser);

        } else {


            final Request request = new Request(url, filePath);
            request.setPriority(Priority.HIGH);
            request.setNetworkType(NetworkType.ALL);
            request.setEnqueueAction(EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING);


            final FetchListener fetchListener = new FetchListener() {

                @Override
                public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {
                    if (request.getId() == download.getId()) {
                        callback.onStarted(download);
                    }
                }

                @Override
                public void onQueued(@NotNull Download download, boolean b) {
                    if (request.getId() == download.getId()) {
                        BritetorApp.getFetchRequests().put(attchment_id, download);
                        callback.onQueued(download);
                    }
                }

                @Override
                public void onProgress(@NotNull Download download, long l, long l1) {
                    if (request.getId() == download.getId()) {
                        Log.d("Fetch", "Progress Completed :" + download.getProgress());
                        Log.d("Fetch", "Download ID :" + attchment_id);
                        callback.onProgress(download.getProgress());
                    }
                }

                @Override
                public void onError(@NotNull Download download, @NotNull Error error, @Nullable Throwable throwable) {
                    if (request.getId() == download.getId()) {
                        Log.d("Fetch", "Error downloading " + error.toString());
                        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(attchment_id);
                        if (downloadEntity == null) {
                            downloadEntity = new DownloadEntity();
                            downloadEntity = generateDownloadEntity(downloadEntity, download, attchment_id);
                            DownloadsRepository.getInstance().insertDownloadEntity(downloadEntity);
                        } else {
                            downloadEntity = generateDownloadEntity(downloadEntity, download, attchment_id);
                            DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                        }
                        callback.onError(error.toString(), -1, -1);
                        BritetorApp.getDownloadFetchLibrary().remove(request.getId());
                    }
                }

                @Override
                public void onCompleted(@NotNull Download download) {
                    if (request.getId() != download.getId()) {
                        return;
                    }
                    // Usage is stored before the toast and notice, so it is kept even if building
                    // the notice throws.
                    setUsages(guid);
                    ViewUtils.showToast(activity, "File download completed");
                    Context context = BritetorApp.getAppContext();
                    String CHANNEL_ID = "my_channel_01";
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CharSequence name = "my_channel";// The user-visible name of the channel.
                        String Description = "This is my channel";// The user-visible description of the channel.
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                        mChannel.setDescription(Description);
                        notificationManager.createNotificationChannel(mChannel);

                    }
                    NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context)
                            .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.app_logo))) // notification icon
                            .setContentTitle("File download completed") // title for notification
                            .setContentText(new File(filePath).getName())
                            .setAutoCancel(true);// clear notification after click

                    PendingIntent pi = PendingIntent.getActivity(activity, 0, getOpenFileIntentK12(activity, filePath), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationCompat.setContentIntent(pi);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        //Below method is valid from android 8x. So add the super condition.
                        notificationCompat.setChannelId(CHANNEL_ID);
                    }
                    notificationManager.notify(CHANNEL_ID, 1, notificationCompat.build());
                    BritetorApp.clearFetchRequest(attchment_id);
                }

                @Override
                public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

                }

                @Override
                public void onPaused(@NotNull Download download) {
                    callback.onPause(download);
                }

                @Override
                public void onResumed(@NotNull Download download) {

                }

                @Override
                public void onCancelled(@NotNull Download download) {

                }

                @Override
                public void onRemoved(@NotNull Download download) {

                }

                @Override
                public void onWaitingNetwork(@NotNull Download download) {

                }

                @Override
                public void onAdded(@NotNull Download download) {

                }

                @Override
                public void onDeleted(@NotNull Download download) {

                }
            };
            BritetorApp.getDownloadFetchLibrary().addListener(fetchListener);
            BritetorApp.getDownloadsFetchersList().put(attchment_id, fetchListener);
            BritetorApp.getDownloadFetchLibrary().enqueue(request, updatedRequest -> {
                //Request was successfully enqueued for download.
                Log.d("Download", "Added to Queue");
            }, error -> {
                //An error occurred enqueuing the request.
                Log.d("Download", "ERROR Adding to Queue");
                callback.onError(error.toString(), -1, -1);
            });

        }
    }

    /**
     * Unlike the K12 helpers, the extension comes from a ".ext?x" marker in the URL when one of
     * six known types appears, with MimeTypeMap as the fallback. The file always goes to the app's
     * own external Downloads folder, whatever the API level.
     */
    public static void downloadTeacherDeskAttachments(Context activity, String testName,String attchment_id,String url, final DownloadUtil.Callback callback) {

        // Matching uses the lowercased URL, so a URL ending in Notes.PDF?x=1 contains ".pdf?x" and
        // yields pdf; the first match in this order wins.
        if (url.toLowerCase().contains(".pdf?x")) {
            fileExtension = "pdf";
        } else if (url.toLowerCase().contains(".png?x")) {
            fileExtension = "png";
        } else if (url.toLowerCase().contains(".jpg?x")) {
            fileExtension = "jpg";
        } else if (url.toLowerCase().contains(".mp4?x")) {
            fileExtension = "mp4";
        } else if (url.toLowerCase().contains(".txt?x")) {
            fileExtension = "txt";
        } else if (url.toLowerCase().contains(".mp3?x")) {
            fileExtension = "mp3";
        } else {
            // Fallback for URLs carrying none of the six markers.
            fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
        }

        String  filePath = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "K1_" + attchment_id + "." + fileExtension) + "";

        // An existing copy is opened directly, as in the K12 helpers.
        if(FilesUtil.checkIfFileExists(filePath)) {
            File file = new File(filePath);
            Uri fileURI = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileURI, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath)));
            Intent chooser = Intent.createChooser(intent, "Open with");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(chooser);
        } else {
            final Request request = new Request(url, filePath);
            request.setPriority(Priority.HIGH);
            request.setNetworkType(NetworkType.ALL);
            request.setEnqueueAction(EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING);


            final FetchListener fetchListener = new FetchListener() {

                @Override
                public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {
                    callback.onStarted(download);
                }

                @Override
                public void onQueued(@NotNull Download download, boolean b) {
                    if (request.getId() == download.getId()) {
                        BritetorApp.getFetchRequests().put(attchment_id,download);
                        callback.onQueued(download);
                    }
                }

                @Override
                public void onProgress(@NotNull Download download, long l, long l1) {
                    if (request.getId() == download.getId()) {
                        Log.d("Fetch", "Progress Completed :" + download.getProgress());
                        Log.d("Fetch", "Download ID :" + attchment_id);
                        callback.onProgress(download.getProgress());
                    }
                }

                @Override
                public void onError(@NotNull Download download, @NotNull Error error, @Nullable Throwable throwable) {
                    if (request.getId() == download.getId()) {
                        Log.d("Fetch", "Error downloading " + error.toString());
                        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(attchment_id);
                        if (downloadEntity == null) {
                            downloadEntity = new DownloadEntity();
                            downloadEntity = generateDownloadEntity(downloadEntity, download,attchment_id);
                            DownloadsRepository.getInstance().insertDownloadEntity(downloadEntity);
                        } else {
                            downloadEntity = generateDownloadEntity(downloadEntity, download,attchment_id);
                            DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                        }
                        callback.onError(error.toString(),-1,-1);
                        BritetorApp.getDownloadFetchLibrary().remove(request.getId());
                    }
                }

                @Override
                public void onCompleted(@NotNull Download download) {
                    if (request.getId() != download.getId()) {
                        return;
                    }
                    ViewUtils.showToast(activity, "File download completed");
                    Context context = BritetorApp.getAppContext();
                    String CHANNEL_ID = "my_channel_01";
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CharSequence name = "my_channel";// The user-visible name of the channel.
                        String Description = "This is my channel";// The user-visible description of the channel.
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                        mChannel.setDescription(Description);
                        notificationManager.createNotificationChannel(mChannel);

                    }
                    NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context)
                            .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.app_logo))) // notification icon
                            .setContentTitle("File download completed") // title for notification
                            .setContentText(new File(filePath).getName())
                            .setAutoCancel(true);// clear notification after click

                    PendingIntent pi = PendingIntent.getActivity(activity, 0, getOpenFileIntentK12(activity, filePath), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationCompat.setContentIntent(pi);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        //Below method is valid from android 8x. So add the super condition.
                        notificationCompat.setChannelId(CHANNEL_ID);
                    }
                    // Shares tag and id with the K12 notices, so a teacher-desk notice replaces
                    // one of theirs still on screen.
                    notificationManager.notify(CHANNEL_ID, 1, notificationCompat.build());
                    BritetorApp.clearFetchRequest(attchment_id);
                }

                @Override
                public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

                }

                @Override
                public void onPaused(@NotNull Download download) {
                    callback.onPause(download);
                }

                @Override
                public void onResumed(@NotNull Download download) {

                }

                @Override
                public void onCancelled(@NotNull Download download) {

                }

                @Override
                public void onRemoved(@NotNull Download download) {

                }

                @Override
                public void onWaitingNetwork(@NotNull Download download) {

                }

                @Override
                public void onAdded(@NotNull Download download) {

                }

                @Override
                public void onDeleted(@NotNull Download download) {

                }
            };
            BritetorApp.getDownloadFetchLibrary().addListener(fetchListener);
            BritetorApp.getDownloadsFetchersList().put(attchment_id,fetchListener);
            BritetorApp.getDownloadFetchLibrary().enqueue(request, updatedRequest -> {
                //Request was successfully enqueued for download.
                Log.d("Download", "Added to Queue");
            }, error -> {
                //An error occurred enqueuing the request.
                Log.d("Download", "ERROR Adding to Queue");
                callback.onError(error.toString(),-1,-1);
            });

        }
    }


    /**
     * Looks up the content JSON for downloadId and hands its download URL to
     * downloadPDFK12Subjective, with name as the attachment id, so the file is saved as
     * K1_<name>.<ext>. The callback passed on ignores every event, so the user sees only that
     * method's toast and notice.
     */
    public static void downloadTOCAsset(Context activity,String downloadId,String name) {

        Call<ResponseBody> call = taskService.getContentJSON(HelperUtil.getHeader(), downloadId);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());

                // 401 is checked first: a rejected token logs the user out instead of showing an
                // error.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(activity);

                } else if (response.isSuccessful()) {
                    try {
                        if(response.body()!=null) {
                            JSONObject object = new JSONObject(response.body().string());
                            Gson gson = new Gson();
                            DownloadContent videoContent = gson.fromJson(object.toString(), DownloadContent.class);
                            downloadPDFK12Subjective(activity,"",name, videoContent.getDownloadUrl(), new DownloadUtil.Callback() {

                                @Override
                                public void onDownloadComplete(@NonNull String dirPath, @NonNull String fileName, DownloadEntity downloadEntity) {

                                }

                                @Override
                                public void onError(@Nullable String error, long downloadedBytesPerSecond, long totalBytes) {

                                }


                                @Override
                                public long onProgress(long progress) {
                                    return 0;
                                }


                                @Override
                                public void onStarted(Download download) {

                                }

                                @Override
                                public void onPause(Download download) {

                                }

                                @Override
                                public void onQueued(Download download) {

                                }
                            });
                        }

                    } catch (Exception ex) {
                        // Any parse or setup failure gets one generic toast.
                        ViewUtils.showToast(activity,"Error downloading - TOC");
                    }
                }
                else
                    ViewUtils.showToast(activity, R.string.error_fetching_data_try_again);

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure tells the user to check the connection; nothing is retried.
                ViewUtils.showToast(activity,R.string.check_your_internet);
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Downloads an order invoice as SubscribeInvoice_<order>.pdf into the public Downloads folder
     * at every API level, with the Authorization header. On a transfer failure the listener
     * removes itself; on an enqueue failure everything is cleaned up and the call starts over.
     */
    public static void downloadInvoice(Activity context,String orderNumber){
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "SubscribeInvoice_" + orderNumber + ".pdf";
        String url = "https://login.portal.example/store/apis/v1/download_invoice" + "?order_number=" + orderNumber;

        final Request request = new Request(url, filePath);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        request.setEnqueueAction(EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING);
        request.addHeader("Authorization",HelperUtil.getHeader().get("Authorization"));

        final FetchListener fetchListener = new FetchListener() {

            @Override
            public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {

            }

            @Override
            public void onQueued(@NotNull Download download, boolean b) {

            }

            @Override
            public void onProgress(@NotNull Download download, long l, long l1) {

            }

            @Override
            public void onError(@NotNull Download download, @NotNull Error error, @Nullable Throwable throwable) {
                if (request.getId() != download.getId()) {
                    return;
                }
                // The toast goes through runOnUiThread, so it runs on the activity's main thread
                // whichever thread delivers the event.
                context.runOnUiThread(() -> ViewUtils.showToast(context, "Could not download"));
                BritetorApp.clearFetchRequest(orderNumber);
                // Removing this listener stops it from receiving other downloads' events after its
                // own request has failed.
                BritetorApp.getDownloadFetchLibrary().removeListener(this);
            }

            @Override
            public void onCompleted(@NotNull Download download) {
                if (request.getId() != download.getId()) {
                    return;
                }
                context.runOnUiThread(() -> ViewUtils.showToast(context, "Invoice download completed"));
                Context context1 = BritetorApp.getAppContext();
                String CHANNEL_ID = "Invoice";
                NotificationManager notificationManager =
                        (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = "invoice_channel";// The user-visible name of the channel.
                    String Description = "This is my channel";// The user-visible description of the channel.
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mChannel.setDescription(Description);
                    notificationManager.createNotificationChannel(mChannel);

                }
                NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context1)
                        .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.company_logo))) // notification icon
                        .setContentTitle("Invoice download completed") // title for notification
                        .setContentText("Subscription_invoice_" + orderNumber + ".pdf")
                        .setAutoCancel(true);// clear notification after click

                // getOpenFileIntent always declares a PDF type, which matches the .pdf path used
                // here.
                PendingIntent pi = PendingIntent.getActivity(context, 0, getOpenFileIntent(context, filePath), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationCompat.setContentIntent(pi);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    //Below method is valid from android 8x. So add the super condition.
                    notificationCompat.setChannelId(CHANNEL_ID);
                }
                // Its own tag keeps an invoice notice from replacing a K12 or certificate notice.
                notificationManager.notify(CHANNEL_ID, 1, notificationCompat.build());
                BritetorApp.clearFetchRequest(orderNumber);
            }

            @Override
            public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

            }

            @Override
            public void onPaused(@NotNull Download download) {

            }

            @Override
            public void onResumed(@NotNull Download download) {

            }

            @Override
            public void onCancelled(@NotNull Download download) {

            }

            @Override
            public void onRemoved(@NotNull Download download) {

            }

            @Override
            public void onWaitingNetwork(@NotNull Download download) {

            }

            @Override
            public void onAdded(@NotNull Download download) {

            }

            @Override
            public void onDeleted(@NotNull Download download) {

            }
        };
        BritetorApp.getDownloadFetchLibrary().addListener(fetchListener);
        BritetorApp.getDownloadsFetchersList().put(orderNumber,fetchListener);
        BritetorApp.getDownloadFetchLibrary().enqueue(request, updatedRequest -> {
            //Request was successfully enqueued for download.
            Log.d("Download Invoice", "Added to Queue");
        }, error -> {
            //An error occurred enqueuing the request.
            Log.d("Download Invoice", "ERROR Adding to Queue");
            // Clean-up runs in order: drop the tracking entry, detach the listener, delete the
            // Fetch record, then call downloadInvoice again from scratch. No attempt count is
            // kept, so repeated enqueue failures repeat this cycle.
            BritetorApp.clearFetchRequest(orderNumber);
            BritetorApp.getDownloadFetchLibrary().removeListener(fetchListener);
            BritetorApp.getDownloadFetchLibrary().delete(request.getId());
            downloadInvoice(context,orderNumber);
        });
    }

    /**
     * Opens Certificate_<filename>.pdf if present, otherwise downloads it with the Authorization
     * header. Up to API 28 it goes to the public Downloads folder, after that to the app's
     * external Downloads folder. filename also keys the tracking and listener entries.
     */
    public static void downloadCertificate(Activity context,String url,String filename,boolean isOpen){
        String filePath = null;
        String downloadTo = "Certificate_"+filename+".pdf";
        if (Build.VERSION.SDK_INT <= 28) {
            //supported upto pie
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + downloadTo;
        } else {
            //supported after pie
            filePath = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadTo) + "";
        }
        if (FilesUtil.checkIfFileExists(filePath)) {
            File file = new File(filePath);
            Uri fileURI = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileURI, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath)));
            Intent chooser = Intent.createChooser(intent, "Open with");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);

        } else {
            final Request request = new Request(url, filePath);
            request.setPriority(Priority.HIGH);
            request.setNetworkType(NetworkType.ALL);
            request.setEnqueueAction(EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING);
            request.addHeader("Authorization",HelperUtil.getHeader().get("Authorization"));
            // filePath is assigned in two branches and so is not effectively final; this copy lets
            // the anonymous listener use it.
            final String finalFilePath = filePath;
            final FetchListener fetchListener = new FetchListener() {

                @Override
                public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> list, int i) {

                }

                @Override
                public void onQueued(@NotNull Download download, boolean b) {

                }

                @Override
                public void onProgress(@NotNull Download download, long l, long l1) {

                }

                @Override
                public void onError(@NotNull Download download, @NotNull Error error, @Nullable Throwable throwable) {
                    if (request.getId() != download.getId()) {
                        return;
                    }
                    context.runOnUiThread(() -> ViewUtils.showToast(context, "Could not download"));
                    // Tracking is keyed by filename, matching the put below.
                    BritetorApp.clearFetchRequest(filename);
                    BritetorApp.getDownloadFetchLibrary().removeListener(this);
                }

                @Override
                public void onCompleted(@NotNull Download download) {
                    if (request.getId() != download.getId()) {
                        return;
                    }
                    context.runOnUiThread(() -> ViewUtils.showToast(context, "Certificate download completed"));
                    Context context1 = BritetorApp.getAppContext();
                    String CHANNEL_ID = "Certificate";
                    NotificationManager notificationManager =
                            (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CharSequence name = "certificates";// The user-visible name of the channel.
                        String Description = "This is my channel";// The user-visible description of the channel.
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                        mChannel.setDescription(Description);
                        notificationManager.createNotificationChannel(mChannel);

                    }
                    NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context1)
                            .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.app_logo))) // notification icon
                            .setContentTitle("Certificate download completed") // title for notification
                            .setContentText(downloadTo)
                            .setAutoCancel(true);// clear notification after click

                    // Uses the PDF-typed intent, consistent with the .pdf name built above.
                    PendingIntent pi = PendingIntent.getActivity(context, 0, getOpenFileIntent(context, finalFilePath), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationCompat.setContentIntent(pi);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        //Below method is valid from android 8x. So add the super condition.
                        notificationCompat.setChannelId(CHANNEL_ID);
                    }
                    notificationManager.notify(CHANNEL_ID, 1, notificationCompat.build());
                    BritetorApp.clearFetchRequest(filename);
                }

                @Override
                public void onDownloadBlockUpdated(@NotNull Download download, @NotNull DownloadBlock downloadBlock, int i) {

                }

                @Override
                public void onPaused(@NotNull Download download) {

                }

                @Override
                public void onResumed(@NotNull Download download) {

                }

                @Override
                public void onCancelled(@NotNull Download download) {

                }

                @Override
                public void onRemoved(@NotNull Download download) {

                }

                @Override
                public void onWaitingNetwork(@NotNull Download download) {

                }

                @Override
                public void onAdded(@NotNull Download download) {

                }

                @Override
                public void onDeleted(@NotNull Download download) {

                }
            };
            BritetorApp.getDownloadFetchLibrary().addListener(fetchListener);
            BritetorApp.getDownloadsFetchersList().put(filename,fetchListener);
            BritetorApp.getDownloadFetchLibrary().enqueue(request, updatedRequest -> {
                //Request was successfully enqueued for download.
                Log.d("Download Certificate", "Added to Queue");
            }, error -> {
                //An error occurred enqueuing the request.
                Log.d("Download Certificate", "ERROR Adding to Queue");
                BritetorApp.clearFetchRequest(filename);
                BritetorApp.getDownloadFetchLibrary().removeListener(fetchListener);
                BritetorApp.getDownloadFetchLibrary().delete(request.getId());
                // On enqueue failure it removes the listener, deletes the request and calls itself
                // with the same arguments, the same cycle downloadInvoice uses.
                downloadCertificate(context,url,filename,isOpen);
            });
        }
    }

    /**
     * Copies a response body that has already been fetched to download_report.pdf in the app's
     * external Downloads folder, overwriting any earlier report. It then posts a notice that opens
     * the file. The notice is built in finally, so it is attempted even after a failed copy.
     */
    public static void downloadReportCard(ResponseBody reportcardResponse, Context mcontext) {
        try {
            int count;
            String path = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download_report" + ".pdf") + "";
            InputStream is = null;
            OutputStream os = null;
            Context context1 = BritetorApp.getAppContext();

            try {

                byte data[] = new byte[4096];
                // contentLength is -1 when the server sends no length; it appears only in the log
                // line.
                long fileSize = reportcardResponse.contentLength();
                long total = 0;
                is = reportcardResponse.byteStream();
                os = new FileOutputStream(path);
                // Reads in 4,096-byte chunks until read returns -1; a 10,000-byte body takes reads
                // of 4,096, 4,096 and 1,808.
                while (true) {
                    count = is.read(data);
                    if (count == -1) {
                        break;
                    }
                    os.write(data, 0, count);
                    total += count;
                    LogInstrumentation.d("TAG", "file download: " + total + " of " + fileSize);
                }

                os.flush();


            } catch (IOException e) {
                LogInstrumentation.d("TAG", "file download failed: " + e.getMessage());
                // A partial file is removed on failure. The finally block then reaches
                // getOpenFileIntentK12, which throws for the missing file, and the outer catch
                // logs it, so no notice appears.
                new File(path).delete();
            } finally {
                if (is != null) {
                    // The streams are closed before the notice so the file is complete on disk
                    // when the notice can open it.
                    is.close();
                }
                if (os != null) {
                    os.close();
                }

                //set Intent and Pending Intent


                //Open file after completing and clicking on notification
                String CHANNEL_ID = "report_card_id";
                NotificationManager notificationManager =
                        (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = "report_card";// The user-visible name of the channel.
                    String Description = "This is my channel";// The user-visible description of the channel.
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mChannel.setDescription(Description);
                    notificationManager.createNotificationChannel(mChannel);

                }
                NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context1)
                        .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.app_logo))) // notification icon
                        .setContentTitle("File download completed") // title for notification
                        .setContentText("download_report" + ".pdf")
                        .setAutoCancel(true);// clear notification after click

                PendingIntent pi = PendingIntent.getActivity(context1, 0, getOpenFileIntentK12(context1, path), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationCompat.setContentIntent(pi);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    //Below method is valid from android 8x. So add the super condition.
                    notificationCompat.setChannelId(CHANNEL_ID);
                }
                notificationManager.notify(CHANNEL_ID, 1, notificationCompat.build());
            }
        } catch (Exception e) {
            LogInstrumentation.d("Get Razor pay key api", "Exception: " + e.getMessage());
        }
    }


    /**
     * Asks the add-on endpoint for the attachment's URL and, when one is returned, downloads it
     * through downloadAsset with a usage record for guid.
     */
    public static void downloadAttachment(Context mcontext, String threadPoolDownloadAttach, String subjectivatt_url_id, String guid) {

        // When offline the call only logs; the user is not told.
        if(HelperUtil.isNetworkAvailable()) {
            Call<ResponseBody> call = taskService.getTOCAddOnDownload(HelperUtil.getHeader(), subjectivatt_url_id, false);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());

                    if (response.isSuccessful()) {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            // String.valueOf turns a JSON false into the text "false", which is
                            // tested first; get throws JSONException when url is absent.
                            String assetUrl = String.valueOf(object.get("url"));
                            if (assetUrl.equalsIgnoreCase("false")) {
                                Toast.makeText(mcontext, "No data available... URL is false", Toast.LENGTH_LONG).show();
                            } else if (assetUrl.equalsIgnoreCase("") || assetUrl == null) {
                                Toast.makeText(mcontext, "No data available... URL is empty", Toast.LENGTH_LONG).show();
                            } else {
                                // testName is empty, so the attachment id, url and guid alone
                                // shape the download.
                                downloadAsset(mcontext, "", subjectivatt_url_id, assetUrl, guid);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }


    /**
     * Requires 104,857,600 bytes (100 MiB) free before anything else, then runs
     * downloadK12Assignment from AsyncTaskUtil's doInBackground. Its callback only shows toasts. A
     * null error message throws inside onError's try, and then nothing is shown.
     */
    private static void downloadAsset(Context mContext, String testName, String attID, String url, String guid)
    {

        // Raw bytes are compared here, unlike the MB-unit check in the chapter path.
        if(getAvailableInternalMemorySize() < 104857600) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public void onPostExecute(String result) {

            }

            @Override
            public String doInBackground(String... params) {
                try {
                    downloadK12Assignment(mContext, testName, attID, url, guid, new Callback() {
                        @Override
                        public void onDownloadComplete(@NonNull String dirPath, @NonNull String fileName, DownloadEntity downloadEntity) {
                            ViewUtils.showToast(mContext, "Download Success");

                        }

                        @Override
                        public void onError(@Nullable String error, long downloadedBytesPerSecond, long totalBytes) {
                            try {
                                ViewUtils.showToast(mContext, error.toString());

                            } catch (Exception ex) {
                            }

                        }


                        @Override
                        public long onProgress(long progress) {
                            return progress;

                        }


                        @Override
                        public void onStarted(Download download) {

                        }

                        @Override
                        public void onPause(Download download) {

                        }

                        @Override
                        public void onQueued(Download download) {

                        }
                    });
                } catch (Exception ex) {
                    Logger.e("Error download asset" + ex.getMessage());
                }
                return null;
            }
        });

    }

    /**
     * Copies the stream to <fName>_<epoch millis>.csv, so each export gets a new name. Up to API
     * 28 it goes to the public Downloads folder, after that to the app's own one; a notice then
     * opens it. Toasts are shown directly, so the caller must be on a thread with a Looper,
     * normally the main thread.
     */
    public static void downloadCSV(InputStream input,String fName,Context context) {
        int count;
        Toast.makeText(context,"Download intiated",Toast.LENGTH_SHORT).show();
        String path="";
        String fileName = fName +"_"+ new Date().getTime();
        Context context1 = BritetorApp.getAppContext();

        if (Build.VERSION.SDK_INT <= 28) {
            //supported till pie
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + fileName+".csv";
        } else {
            //supported after pie
            path = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName+".csv") + "";
        }
        OutputStream os = null;
        try {

            byte data[] = new byte[4096];
            os = new FileOutputStream(path);
            while (true) {
                count = input.read(data);
                // The copy ends at end of stream, when read returns -1, or if read ever returns 0.
                if (count <= 0) {
                    break;
                }

                os.write(data, 0, count);
            }
            // Both streams are closed before the notice. If anything later throws, the catch
            // closes them again, ignoring errors, and shows a failure toast even though the file
            // was written.
            os.close();
            input.close();


            //set Intent and Pending Intent


            //Open file after completing and clicking on notification
            String CHANNEL_ID = "my_channel_01";
            NotificationManager notificationManager =
                    (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "my_channel";// The user-visible name of the channel.
                String Description = "This is my channel";// The user-visible description of the channel.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(Description);
                notificationManager.createNotificationChannel(mChannel);

            }
            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context1)
                    .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.app_logo))) // notification icon
                    .setContentTitle("File download completed") // title for notification
                    .setContentText(fileName+".csv")
                    .setAutoCancel(true);// clear notification after click

            PendingIntent pi = PendingIntent.getActivity(context1, 0, getOpenFileIntentK12(context1, path), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationCompat.setContentIntent(pi);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                //Below method is valid from android 8x. So add the super condition.
                notificationCompat.setChannelId(CHANNEL_ID);
            }
            // Shares tag my_channel_01 and id 1 with the K12 notices, so a CSV notice replaces any
            // of those still shown.
            notificationManager.notify(CHANNEL_ID, 1, notificationCompat.build());

        } catch (Exception e) {
            try {
                if (os != null) {
                    os.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
            Toast.makeText(context, "Download failed...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Variant for test attachments: fetches the attachment's URL from a different endpoint and
     * downloads it through the four-argument downloadAsset, which records no usage.
     */
    public static void downloadAttachment(Context mContext,
                                          String attID,
                                          String testName) {

        if(HelperUtil.isNetworkAvailable()) {
            Call<ResponseBody> call = taskService.getDownloadAttachment(HelperUtil.getHeader(), attID);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());

                    if (response.isSuccessful()) {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            // A cast is used, not String.valueOf, so url must be a JSON string. A
                            // false or a number throws ClassCastException, which neither catch
                            // below covers.
                            String assetUrl = (String) object.get("url");
                            if (assetUrl.equalsIgnoreCase("") || assetUrl == null) {
                                Toast.makeText(mContext, "No solution available", Toast.LENGTH_LONG).show();
                            } else {
                                // Only an empty URL is rejected before the download starts.
                                downloadAsset(mContext, testName, attID, assetUrl);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }
    /**
     * Same as the five-argument downloadAsset but passes an empty guid, so setUsages records
     * nothing.
     */
    private static void downloadAsset(Context mContext, String testName, String attID, String url)
    {
        if(getAvailableInternalMemorySize() < 104857600) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public void onPostExecute(String result) {

            }

            @Override
            public String doInBackground(String... params) {
                try {
                    downloadK12Assignment(mContext, testName, attID, url, "", new Callback() {
                        @Override
                        public void onDownloadComplete(@NonNull String dirPath, @NonNull String fileName, DownloadEntity downloadEntity) {
                            ViewUtils.showToast(mContext, "Download Success");

                        }

                        @Override
                        public void onError(@Nullable String error, long downloadedBytesPerSecond, long totalBytes) {
                            try {
                                ViewUtils.showToast(mContext, error.toString());

                            } catch (Exception ex) {
                            }

                        }


                        @Override
                        public long onProgress(long progress) {
                            return progress;

                        }


                        @Override
                        public void onStarted(Download download) {

                        }

                        @Override
                        public void onPause(Download download) {

                        }

                        @Override
                        public void onQueued(Download download) {

                        }
                    });
                } catch (Exception ex) {
                    Logger.e("Error download asset" + ex.getMessage());
                }
                return null;
            }
        });

    }

    /**
     * Builds a view intent for a local file through the FileProvider authority, always typed as
     * PDF whatever the extension; invoices and certificates use it.
     */
    private static Intent getOpenFileIntent(Activity mContext, String localPath) {
        File file = new File(localPath);
        Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getString(R.string.file_provider_authority), file);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, mime);
        // SINGLE_TOP with CLEAR_TOP reuses a viewer activity already at the top rather than
        // stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Same as getOpenFileIntent but takes the MIME type from the URI's extension, so a .pdf path
     * gives application/pdf and an unknown extension gives null. It throws
     * IllegalArgumentException before building a URI when the file is missing.
     */
    private static Intent getOpenFileIntentK12(Context mContext, String localPath) {
        File file = new File(localPath);

        if (!file.exists()) throw new IllegalArgumentException("File not found: " + localPath);

        Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getString(R.string.file_provider_authority), file);
        // The extension is read from the content URI string, which keeps the file name and so its
        // extension.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri + ""));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, mime);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }


}
