/*
 * Lists a chapter's ebooks and runs each one's offline lifecycle. Tapping a row opens the player
 * only when the stored entity, the file on disk and the shared status table all say the book is
 * ready. The download icon checks permission, network and free space, then goes through a
 * subscription check to downloadFile. Its callbacks move the status through in-progress, unzipping
 * and available, reading a super key locally or asking the server for one. Status lives in
 * BritetorApp's active-download table, which updateDownloadStatus writes and the timer reads.
 * Download callbacks change that table rather than the row views, and delete and cancel put the
 * status back to unavailable.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.dto.DownloadDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.Bookshelf;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ImageUtils;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for a chapter's ebook rows. It keeps one ViewHolder per downloadId and returns that
 * cached view instead of recycling convertView. A 1-second repeating timer redraws the download
 * icons from BritetorApp's active-download table. The owner must call onDestroy to stop the timer.
 */
public class ChapterEbookAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<Bookshelf> ebookList;
    private ICallbackBookInfo listener;
    /**
     * One holder per downloadId, and a holder is never removed once put. Each row is inflated only
     * once, and two ebooks sharing a downloadId would share one row view.
     */
    private Map<String, ViewHolder> viewHolderMap = new HashMap<>();
    /**
     * Filled once in the constructor and polled by the timer on every tick; duplicate ids collapse
     * into one entry.
     */
    private Set<String> downloadIds = new HashSet<>();
    /**
     * A Handler made with no Looper binds to the current thread's looper, so the adapter must be
     * built on the UI thread for the timer's redraws to run there.
     */
    private Handler handler = new Handler();
    /**
     * Milliseconds between timer ticks.
     */
    private int delay = 1_000;
    private Runnable runnable;
    private String subjectName;


    /**
     * Takes an Activity because it needs getLayoutInflater here, and onError later casts context
     * back to Activity to reach runOnUiThread.
     */
    public ChapterEbookAdapter(Activity context, List<Bookshelf> ebookList,
                               String subjectName, ICallbackBookInfo listener) {
        this.context = context;
        this.layoutInflater = context.getLayoutInflater();
        this.ebookList = ebookList;
        this.listener = listener;
        this.subjectName = subjectName;

        for (Bookshelf bookshelf : ebookList) {
            // Every Bookshelf must have non-null content, or construction throws.
            downloadIds.add(bookshelf.getContent().getDownloadId());
        }

        /*
         * Timer to update the UI for downloads happening as part of this page
         */
        runnable = () -> {
            updateDownloadUI();
            // The runnable re-posts itself after each redraw, so it repeats every second until
            // onDestroy clears the handler.
            handler.postDelayed(runnable, delay);
        };
        handler.postDelayed(runnable, delay);
    }

    @Override
    public int getCount() {
        return ebookList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0. Row data is reached through
        // ebookList and the listener instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final Bookshelf ebook = ebookList.get(position);
        final String downloadId = ebook.getContent().getDownloadId();

        // When a cached holder exists, the whole setup branch is skipped and the same view is
        // returned as it is. Title, icons and the starting status are set only at creation, and
        // later changes come from the timer.
        viewHolder = viewHolderMap.get(downloadId);
        // Read once when the row is created and captured by the download and delete handlers as a
        // snapshot. For this reason the row click and the delete handler read the entity again.
        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);

        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            final View view = layoutInflater.inflate(R.layout.pallet_chapter_ebook_, parent, false);
            viewHolder.convertView = view;
            viewHolder.ebookName = view.findViewById(R.id.chapterEbookName);
            viewHolder.ebooklogo = view.findViewById(R.id.ebookLogo);
            viewHolder.ebookInfo = view.findViewById(R.id.ebookInfo);

            viewHolder.chapterEbookPublisherName = view.findViewById(R.id.chapterEbookPublisherName);

            viewHolder.ebookInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(ebook);
                }
            });

            view.setOnClickListener(v -> {
                // The row is disabled during the check so repeated taps are ignored, then enabled
                // again at the end. The player opens only if all four checks pass: the entity is
                // "completed", the file exists, the table has an entry, and that entry is
                // AVAILABLE.
                view.setEnabled(false);

                DownloadEntity downloadEntity1 = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                if (downloadEntity1 != null && (
                        downloadEntity1.status.equalsIgnoreCase("completed") &&
                                FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId)) &&
                                BritetorApp.getActiveDownloads().get(downloadId) != null &&
                                (BritetorApp.getActiveDownloads().get(downloadId)).getStatus() == Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE)) {
                    openPdfPlayer(ebookList.get(position));
                } else {
                    // With a network, the user is asked to download the book first. Without one,
                    // the user is asked to check the connection.
                    if (HelperUtil.isNetworkAvailable()) {
                        ViewUtils.showToast(context, R.string.please_download_book_paper);
                    } else {
                        ViewUtils.showToast(context, R.string.check_your_internet);
                    }
                }

                view.setEnabled(true);
            });

            /* Download notifier */
            viewHolder.downloadProgressLayout = view.findViewById(R.id.download_state);
            viewHolder.downloadIcon = view.findViewById(R.id.download_icon);
            viewHolder.progressCircular = view.findViewById(R.id.progress_circular);
            viewHolder.cancelIcon = view.findViewById(R.id.cancel_icon);
            viewHolder.unzippingProgress = view.findViewById(R.id.unzipping_progress);
            viewHolder.deleteIcon = view.findViewById(R.id.delete_icon);

            /* On-click for download icon */
            //Download on IV
            viewHolder.downloadIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context))
                    return;

                if (!HelperUtil.isNetworkAvailable()) {
                    ViewUtils.showToast(context, R.string.check_your_internet);
                    return;
                }

                double internalAvailableSize = DownloadUtil.getAvailableInternalMemorySize();
                // 1024 * 1024 * 100 = 104,857,600 bytes, which fits in an int. Any free space
                // below that stops the download before any status changes.
                double size = 1024 * 1024 * 100; //100MB
                if (internalAvailableSize < size) {
                    ViewUtils.showToast(context, R.string.insufficient_storage);
                    return;
                }

                // WAITING is written to the table and drawn straight away, so the spinner appears
                // without waiting for the next tick.
                updateDownloadStatus(downloadId,
                        Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);

                // A fetch starts only when the file is missing or no entity was found when the row
                // was created. Otherwise nothing is started here and the table keeps WAITING.
                if (!FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(ebookList.get(position).getContent().getDownloadId())) ||
                        (downloadEntity == null)) {
                    fetchFile(downloadId, ebookList.get(position));
                }
            });

            //Delete on IV
            viewHolder.deleteIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context))
                    return;

                // Only the positive button deletes. The negative button just dismisses, with no
                // status change.
                DialogInterface.OnClickListener listener = (dialog, which) -> {
                    DownloadEntity downloadEntity1 = downloadEntity;
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // The table shows WAITING while the delete runs, and the timer draws
                            // it.
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);

                            if(downloadEntity1 == null) {
                                // Reloads the entity from the repository when the snapshot was
                                // null.
                                downloadEntity1 = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                            }

                            boolean deleted = FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "");
                            if (deleted) {
                                // No percentage is passed, so the stored progress is left
                                // unchanged.
                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                ViewHolder holder = viewHolderMap.get(downloadId);
                                if (holder != null) {
                                    holder.cancelIcon.setVisibility(View.GONE);
                                }

                                // A null entity or a non-numeric downloadId throws here. The
                                // exception is only logged, so the database delete below still
                                // runs when an entity exists.
                                try {
                                    BritetorApp.getDownloadFetchLibrary().remove(Integer.parseInt(downloadEntity1.downloadId));
                                    BritetorApp.getFetchRequests().remove(downloadEntity1.downloadGuid);
                                } catch (Exception e) {
                                    LogInstrumentation.w("Chapter Ebook Adapter", "Unable to remove fetch request");
                                }

                                if(downloadEntity1 != null) {
                                    DownloadsRepository.getInstance().deleteDownloadEntity(downloadEntity1);
                                }
                            } else {
                                // If the file could not be deleted, the status returns to
                                // AVAILABLE with progress 0.
                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                            }

                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();

                    }
                };
                new AlertDialog.Builder(context)
                        .setMessage(R.string.sure_to_delete)
                        .setPositiveButton("Yes", listener)
                        .setNegativeButton("No", listener)
                        .show();
            });

            //Cancel on IV
            viewHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDownload(downloadId);
                }
            });

            // Registered before its fields are filled, so the status calls below and the timer can
            // reach this holder.
            viewHolderMap.put(downloadId, viewHolder);

            ImageUtils.loadImageViewFromUrl(viewHolder.ebooklogo, ebook.getImgUrl(), true);

            // Title and author are set only when metadata is present. Otherwise the layout's own
            // text stays.
            if (ebook.getMetadata() != null) {
                viewHolder.ebookName.setText(ebook.getMetadata().getTitle());
            }

            if (ebook.getMetadata() != null) {
                viewHolder.chapterEbookPublisherName.setText(ebook.getMetadata().getAuthor());
            }

            viewHolder.chapterEbookPublisherName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            // Starting state: file and entity both present gives AVAILABLE with the delete icon. A
            // file with no entity leaves the table as it is. A missing file gives UNAVAILABLE with
            // the download icon.
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(ebookList.get(position).getContent().getDownloadId()))) {
                if(downloadEntity != null) {
                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                    viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                }
            } else {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setVisibility(View.GONE);
            }
        }

        return viewHolder.convertView;
    }

    // Downloads the zipped ebook and unpacks it once complete
    private void downloadFile(String fileUrl, String desFile, final String downloadId, final Bookshelf book) {
        // Saves to desFile under the name "pdf.zip". No headers are passed.
        DownloadUtil.downloadFileWithHeaders(fileUrl, desFile, "pdf.zip", downloadId, null,
                new DownloadUtil.Callback() {
                    @Override
                    public void onDownloadComplete(String filePath, String fileName, DownloadEntity downloadEntity) {
                        // Status only with no progress, so the last progress value stays in the
                        // table.
                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
                        HelperUtil.unpackZip(filePath, fileName, new HelperUtil.UnzipCallback() {
                            @Override
                            public void onComplete() {
                                Toast.makeText(context, context.getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
                                BritetorApp.clearFetchRequest(downloadId);
                                try {
                                    // The super key is looked up locally first. If one is found,
                                    // the entity is filled and saved with no request. An empty or
                                    // null key leads to a server request.
                                    String superkey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
                                    if (superkey != null && !superkey.isEmpty()) {
                                        downloadEntity.superKey = superkey;
                                        downloadEntity.subjectName = subjectName;
                                        // Uses the description as the chapter name when the book
                                        // has no name.
                                        downloadEntity.chapterName = book.getName() != null ? book.getName() : book.getDesc();
                                        downloadEntity.itemType = "ebooks";

                                        DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);

                                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                    } else {
                                        //Fetch super key
                                        Call<ResponseBody> url = ChapterContentExpandableListViewAdapter.taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
                                        // The logged address is the one built by the task service
                                        // for this downloadId.
                                        Logger.i("Making api request to portal....");
                                        Logger.i(url.request().url().toString());
                                        url.enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                Logger.i("Data received with response code: " + response.code());
                                                // After a 401 the user is logged out and the status
                                                // is left as it was, still UNZIPPING.
                                                if (response.code() == 401) {
                                                    // response code 401 means Unauthorized
                                                    ActivityUtil.forceLogout(context);
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    try {
                                                        // A null body (NullPointerException) or a missing
                                                        // "super_key" (JSONException) sets UNAVAILABLE. On
                                                        // success the key is also stored locally, so later
                                                        // completions skip this request.
                                                        JSONObject jObjError = new JSONObject(response.body().string());
                                                        String superKey = jObjError.getString("super_key");
                                                        downloadEntity.superKey = superKey;
                                                        downloadEntity.subjectName = subjectName;
                                                        downloadEntity.chapterName = book.getName() != null ? book.getName() : book.getDesc();
                                                        downloadEntity.itemType = "ebooks";
                                                        DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadId, superKey);
                                                        DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);

                                                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                                    } catch (JSONException | IOException | NullPointerException e) {
                                                        e.printStackTrace();
                                                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                                    }
                                                } else {
                                                    // Any other non-successful code marks the book
                                                    // unavailable and resets progress to 0.
                                                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);

                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Any exception in the local path is sent to onUnzipError,
                                    // which sets UNAVAILABLE.
                                    onUnzipError();
                                }
                            }

                            @Override
                            public void onUnzipError() {
                                LogInstrumentation.d("Chapter Download", "Error fetching super key");
                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                            }
                        });
                    }

                    @Override
                    public void onError(String e, long downloadedBytes, long fileSize) {
                        try {
                            // Only the error text "NO_STORAGE_SPACE" shows a toast, posted to the
                            // UI thread. Any error sets UNAVAILABLE.
                            if (e != null && e.equals("NO_STORAGE_SPACE")) {
                                ((Activity) context).runOnUiThread(() -> ViewUtils.showToast(context, R.string.insufficient_storage));
                            }
                        } catch (Exception ignored) {

                        }
                        updateDownloadStatus(downloadId,
                                Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    }

                    @Override
                    public long onProgress(long progress) {
                        // Progress is treated as a percentage. At exactly 100 the status jumps to
                        // UNZIPPING, so the unzip spinner shows before onDownloadComplete runs.
                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, (int) progress);
                        if (progress == 100) {
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
                        }
                        return progress;
                    }

                    @Override
                    public void onQueued(Download download) {
                        // A queued download is marked IN_PROGRESS and its progress value is left
                        // unchanged.
                        BritetorApp.updateActiveDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
                    }

                    @Override
                    public void onPause(Download download) {

                    }

                    @Override
                    public void onStarted(Download download) {

                    }

                });
    }


    private void openPdfPlayer(Bookshelf bookshelf) {
        ContentPlayerUtil.openContentPlayer(context, bookshelf, false);
    }

    private void fetchFile(final String downloadId, final Bookshelf bookshelf) {
        // When subscribed, the download starts. When the dialog is dismissed, the row resets to
        // UNAVAILABLE. Opening the dialog changes nothing, so the row stays WAITING until one of
        // the other two happens.
        SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
            @Override
            public void isSubscribed() {
                // The source address is a fixed base plus the downloadId, and the file is saved to
                // the local download location for that same id.
                String loc = "https://portal.example/content_assets/" + downloadId + "/app_zip_v1";
                String desFile = DownloadUtil.getDownloadFileLocation(downloadId);
                downloadFile(loc, desFile, downloadId, bookshelf);
            }

            @Override
            public void onDismiss() {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }

            @Override
            public void onOpenDialog() {

            }
        });
    }

    /**
     * The percentage is optional; when omitted, the table's progress is kept. For example,
     * updateDownloadStatus(id, UNZIPPING) changes only the status.
     */
    private void updateDownloadStatus(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE state, Integer... percentage) {
        BritetorApp.updateActiveDownloadStatus(downloadId, state);
        if (percentage.length > 0) {
            BritetorApp.updateActiveDownloadProgress(downloadId, percentage[0]);
        }
    }

    private void updateDownloadUI() {
        // Ids with no entry in the table are skipped, so their icons keep whatever was last drawn.
        for (String downloadId : downloadIds) {
            DownloadDTO downloadDTO = BritetorApp.getActiveDownloads().get(downloadId);
            if (downloadDTO == null) {
                continue;
            }

            if (DownloadUtil.isSDCardContent(downloadId)) {
                // IMMUTABLE_SD_CARD_CONTENT has no case in updateDownloadIcon, so SD card content
                // ends up with every status icon hidden.
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.IMMUTABLE_SD_CARD_CONTENT, 0);
            } else {
                updateDownloadIcon(downloadId, downloadDTO.getStatus(), downloadDTO.getProgress());
            }
        }
    }
    /*
     * Updates the download icon with the provided status
     */
    private void updateDownloadIcon(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE status,
                                    Integer... percentage) {
        // Rows not yet created have no holder and are skipped. For others, every indicator is
        // hidden, cancel is enabled and progress is reset to 0, then only the set for this status
        // is shown.
        ViewHolder viewHolder = viewHolderMap.get(downloadId);
        if (viewHolder != null) {
            viewHolder.downloadIcon.setVisibility(View.GONE);
            viewHolder.progressCircular.setVisibility(View.GONE);
            viewHolder.deleteIcon.setVisibility(View.GONE);
            viewHolder.cancelIcon.setVisibility(View.GONE);
            viewHolder.unzippingProgress.setVisibility(View.GONE);
            viewHolder.cancelIcon.setEnabled(true);
            viewHolder.progressCircular.setProgress(0);

            switch (status) {
                case UNAVAILABLE:
                    viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                    break;

                case IN_PROGRESS:
                    viewHolder.progressCircular.setVisibility(View.VISIBLE);
                    // The percentage is used only here. Other states ignore it.
                    if (percentage.length > 0)
                        viewHolder.progressCircular.setProgress(percentage[0]);

                    viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    break;

                case WAITING:
                    viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    viewHolder.cancelIcon.setEnabled(true);
                    break;

                case UNZIPPING:
                    viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    //Do not allow cancel once unzipping
                    viewHolder.cancelIcon.setEnabled(false);
                    break;

                case AVAILABLE:
                    viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void cancelDownload(String downloadId) {
        try {
            // Acts only when a fetch request is registered for this id; otherwise the tap does
            // nothing. Any exception is only logged.
            if (BritetorApp.getFetchRequests().containsKey(downloadId)) {
                BritetorApp.clearFetchRequest(downloadId);
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        } catch (Exception e) {
            LogInstrumentation.i("Chapter Page", "No request found");
        }
    }

    /**
     * Called by the info icon with that row's Bookshelf.
     */
    public interface ICallbackBookInfo {
        void onClick(Bookshelf bookshelf);
    }

    class ViewHolder {

        TextView ebookName;
        ImageView ebooklogo;
        ImageView ebookInfo;
        TextView chapterEbookPublisherName;

        /* Download notifiers */
        ImageView cancelIcon;
        View downloadProgressLayout;
        ImageView downloadIcon;
        ProgressBar progressCircular;
        ProgressBar unzippingProgress;
        ImageView deleteIcon;
        /**
         * The inflated row, returned by every getView call for this downloadId.
         */
        View convertView;
    }

    public void onDestroy() {
        // A null token removes every pending callback and message, which stops the timer. Nothing
        // in the adapter starts it again.
        handler.removeCallbacksAndMessages(null);
    }
}
