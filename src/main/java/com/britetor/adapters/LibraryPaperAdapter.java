/*
 * Shows paper groups as rows, and each row downloads all of its papers one after another. Each row
 * nests a horizontal list of its papers and has download, delete, update and cancel icons.
 * Clicking download or update checks the subscription, then walks the group by index. For each
 * paper it downloads a zip, unzips it and stores a super key, which it reads from the local
 * repository or fetches from the portal. Every step writes per-paper status into the shared
 * active-download table in BritetorApp. A Handler loop reads that table every 500 ms, combines
 * each group's papers into one progress figure and redraws the row's icons.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.dto.DownloadDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.Bookshelf;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The context must be an Activity, because it is cast to one when inflating rows and when showing
 * the storage toast from a download error.
 */
public class LibraryPaperAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Bookshelf> bookshelfList;
    /**
     * One endpoint object is shared by every adapter instance and is used only to fetch super
     * keys.
     */
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Maps the first paper's guid in each group to the holder currently bound to it, so the
     * refresh loop can find the row to redraw. Insertion order is kept, but lookups are by key
     * only.
     */
    private LinkedHashMap<String, ViewHolder> viewHolderMap = new LinkedHashMap<>();
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the
     * constructing thread, normally the main thread, and every refresh runs there.
     */
    private Handler refreshHandler = new Handler();
    /**
     * Refresh interval in milliseconds, used both for the first run and for each repost.
     */
    private int delay = 500;
    private Runnable runnable;
    private String subjectName;

    /**
     * Starts the refresh loop right away. It runs until onDestroy clears the handler, even if no
     * row is ever bound.
     */
    public LibraryPaperAdapter(Context context, String subjectName, List<Bookshelf> bookshelfList) {
        this.context = context;
        this.subjectName = subjectName;
        this.bookshelfList = bookshelfList;
        // The runnable is assigned inside the call so the lambda can repost itself through the
        // field. A group whose row is not bound gets a null holder, and updateDownloadUI then
        // skips the UI work.
        refreshHandler.postDelayed(runnable = () -> {
            for (Bookshelf paperBookshelfItem : bookshelfList) {
                // The key uses getGuid of the first item, which is the same key onBindViewHolder
                // stores. Any other choice would never find a holder in the map.
                String downloadId = paperBookshelfItem.getItems().get(0).getContent().getGuid();
                updateDownloadUI(paperBookshelfItem.getItems(), viewHolderMap.get(downloadId));
            }
            // Reposting at the end makes the loop wait 500 ms after each pass finishes, not run on
            // a fixed schedule.
            refreshHandler.postDelayed(runnable, delay);
        }, delay);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the Activity's inflater instead of LayoutInflater.from, which relies on the
        // Activity precondition noted above.
        LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
        View view = mInflater.inflate(R.layout.pallet_library_papers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<Bookshelf> paperList = bookshelfList.get(position).getItems();
        String downloadId = paperList.get(0).getContent().getGuid();
        // A recycled holder may still be mapped under the guid of the group it showed before.
        // Removing that entry first stops the refresh loop from drawing an old group's state into
        // the reused row.
        viewHolderMap.values().remove(holder);
        viewHolderMap.put(downloadId, (ViewHolder) holder);
        ((ViewHolder) holder).paperHeader.setText(bookshelfList.get(position).getName());
        // Rebuilds the nested list and replaces all four click listeners on every bind, so the
        // listeners always hold this group's list and this holder.
        setupPapers(paperList, (ViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return bookshelfList.size();
    }

    /**
     * Holds the views of one group row. The header font is set once here, not on each bind.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView paperListView;
        TextView paperHeader;
        View downloadProgressLayout;
        ProgressBar progressCircular;
        ImageView cancelIcon;
        ImageView downloadIcon;
        ImageView deleteIcon;
        ProgressBar unzippingProgress;
        ImageView updateButton;

        ViewHolder(View itemView) {
            super(itemView);

            paperHeader = itemView.findViewById(R.id.paper_header);
            paperHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            paperListView = itemView.findViewById(R.id.paper_list_view);
            downloadProgressLayout = itemView.findViewById(R.id.papers_download);
            progressCircular = itemView.findViewById(R.id.progress_circular);
            cancelIcon = itemView.findViewById(R.id.cancel_icon);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
            unzippingProgress = itemView.findViewById(R.id.unzipping_progress);
            downloadIcon = itemView.findViewById(R.id.download_icon);
            updateButton = itemView.findViewById(R.id.update_button);
        }
    }

    /**
     * Starts the chain at index 0 only when the subscription check reports isSubscribed. On
     * dismiss or dialog open nothing starts, and the WAITING icon set by the click stays until the
     * next refresh pass redraws the row.
     */
    private void startRecursiveDownload(List<Bookshelf> paperList) {
        SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
            @Override
            public void isSubscribed() {
                downloadFiles(paperList, 0);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onOpenDialog() {

            }
        });
    }

    /**
     * Handles the paper at the given index, which must be within the list. Papers already on disk
     * are skipped by recursing with the next index, and the chain ends quietly after the last one.
     * A missing paper is handed to downloadFile, whose callbacks call back here to continue.
     */
    private void downloadFiles(List<Bookshelf> paperList, int index) {
        // 104857600 is 100 × 1024 × 1024 bytes. The check runs again at every step of the chain,
        // so storage that runs low partway through stops the chain with a toast.
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(context, R.string.insufficient_storage);
            return;
        }
        String downloadId = paperList.get(index).getContent().getDownloadId();
        String filePath = DownloadUtil.getFileLocation(downloadId);
        if (FilesUtil.checkIfFileExists(filePath)) {
            // When the last paper already exists, the recursion simply returns and nothing else is
            // updated.
            if (index + 1 < paperList.size()) {
                downloadFiles(paperList, ++index);
            }
        } else {
            // The zip is fetched from the portal's content-assets path built from the download id,
            // and it is first written to the separate download location, not the final file
            // location.
            String paperUrl = "https://login.portal.example/content_assets/" + downloadId + "/app_zip_v1";
            String downloadLocation = DownloadUtil.getDownloadFileLocation(downloadId);
            downloadFile(paperUrl, downloadLocation, downloadId, paperList, index);
        }
    }

    /**
     * Builds the callback that moves one paper through download, unzip and super-key lookup, then
     * starts the download. Every path ends by calling downloadFiles again, except a 401 logout and
     * a no-storage error.
     */
    private void downloadFile(String paperUrl, String downloadLocation, String downloadId, List<Bookshelf> paperList, int index) {

        DownloadUtil.Callback callback = new DownloadUtil.Callback() {
            @Override
            public void onDownloadComplete(final String fileFullName, final String fileName, final DownloadEntity downloadEntity) {
                // The unzip callback is built per paper so it closes over this paper's downloadId
                // and index.
                HelperUtil.UnzipCallback unzipCallback = new HelperUtil.UnzipCallback() {
                    @Override
                    public void onComplete() {
                        // The paper is marked AVAILABLE and its fetch request cleared before the
                        // super key is resolved. A key failure after this point still ends in
                        // onError, which resets the paper to UNAVAILABLE and moves on to the next.
                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                        BritetorApp.clearFetchRequest(downloadId);
                        try {
                            // The local key repository is tried first. A key stored by an earlier
                            // fetch below skips the network call.
                            String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);
                            if (superKey != null && !superKey.isEmpty()) {
                                downloadEntity.superKey = superKey;
                                downloadEntity.subjectName = subjectName;
                                downloadEntity.itemType = "papers";
                                DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                // Re-enters the chain with the same index, not index + 1. The
                                // existence check at the start of downloadFiles then decides
                                // whether to advance to the next paper.
                                downloadFiles(paperList, index);
                            } else {
                                Call<ResponseBody> superKeyRetrievalRequest = taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
                                Logger.i("Making api request to portal....");
                                Logger.i(superKeyRetrievalRequest.request().url().toString());
                                superKeyRetrievalRequest.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        Logger.i("Data received with response code: " + response.code());
                                        // A 401 forces a logout and the chain ends here, with no
                                        // further status update for this paper.
                                        if (response.code() == 401) {
                                            ActivityUtil.forceLogout(context);
                                        } else {
                                            if (response.isSuccessful()) {
                                                try {
                                                    String responseBody = response.body().string();
                                                    JSONObject responseObject = new JSONObject(responseBody);
                                                    // The key is read from the "super_key" field. A
                                                    // missing field throws JSONException, which goes to
                                                    // the catch below.
                                                    String superKey = responseObject.getString("super_key");
                                                    downloadEntity.superKey = superKey;
                                                    downloadEntity.subjectName = subjectName;
                                                    downloadEntity.itemType = "papers";
                                                    // Saving the key locally means a later download of
                                                    // the same id takes the repository branch above.
                                                    DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadId, superKey);
                                                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                                    downloadFiles(paperList, index);
                                                } catch (JSONException | IOException e) {
                                                    // Failures here call the Retrofit callback's own
                                                    // onFailure, which routes to the download callback's
                                                    // onError. A bad body is then handled the same way
                                                    // as a network failure.
                                                    onFailure(null, null);
                                                }
                                            } else {
                                                onFailure(null, null);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // onError here is the outer DownloadUtil callback's
                                        // method, called with a null message so it takes the
                                        // continue-to-next branch.
                                        onError(null, 0, 0);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception from the repository or request setup lands here and
                            // ends in onError through onUnzipError.
                            LogInstrumentation.d("Chapter Download", "Error unzipping");
                            onUnzipError();
                        }
                    }

                    @Override
                    public void onUnzipError() {
                        onError(null, 0, 0);
                    }
                };
                // Unpacks the downloaded file. The result comes back through unzipCallback, and
                // only onComplete continues toward the super key.
                HelperUtil.unpackZip(fileFullName, fileName, unzipCallback);
            }

            @Override
            public void onError(String error, long downloadedBytes, long totalBytes) {
                // Any exception while handling the error is swallowed, and that also stops the
                // chain for the rest of the group.
                try {
                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    // Only NO_STORAGE_SPACE stops the chain. After any other error, including a null
                    // message, the failed paper stays UNAVAILABLE and the chain moves on to the next.
                    if (error != null && error.equals("NO_STORAGE_SPACE")) {
                        ((Activity) context).runOnUiThread(() -> ViewUtils.showToast(context, R.string.insufficient_storage));
                    } else {
                        // Removes the partial zip at the download location before moving to the
                        // next paper.
                        FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "");
                        if (index + 1 < paperList.size()) {
                            downloadFiles(paperList, index + 1);
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public long onProgress(long progress) {
                // The long progress is cast to int for the stored percentage. When progress
                // reaches 100 the status is overwritten with UNZIPPING straight away, while the
                // stored progress stays 100.
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, (int) progress);
                if (progress == 100) {
                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
                }
                // Returns the progress value unchanged.
                return progress;
            }

            @Override
            public void onQueued(Download download) {
                // Marks the paper IN_PROGRESS with no percentage, so any earlier stored progress
                // stays in place.
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
            }

            @Override
            public void onPause(Download download) {

            }

            @Override
            public void onStarted(Download download) {

            }
        };
        // The zip is saved under the name "pdf.zip" in the paper's download location, and every
        // callback above is keyed to this downloadId.
        DownloadUtil.downloadFileWithHeaders(paperUrl, downloadLocation, "pdf.zip", downloadId, null, callback);
    }

    /**
     * Writes the status to the shared table and, only if a percentage is passed, also writes the
     * progress. Values after the first are ignored, so setting UNAVAILABLE with 0 resets progress,
     * but setting AVAILABLE leaves the old progress value.
     */
    private void updateDownloadStatus(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE status, Integer... percentage) {
        BritetorApp.updateActiveDownloadStatus(downloadId, status);
        if (percentage.length > 0)
            BritetorApp.updateActiveDownloadProgress(downloadId, percentage[0]);
    }

    /**
     * Hides every icon and the spinners first, then shows only the views for the given state. A
     * state with no case, such as IMMUTABLE_SD_CARD_CONTENT or UNZIPPING, leaves every icon
     * hidden.
     */
    private void updateDownloadIcon(ViewHolder holder, Constants.OFFLINE_DOWNLOAD_STATE status, int percentage) {
        holder.downloadIcon.setVisibility(View.GONE);
        holder.unzippingProgress.setVisibility(View.GONE);
        holder.deleteIcon.setVisibility(View.GONE);
        holder.cancelIcon.setVisibility(View.GONE);
        holder.cancelIcon.setEnabled(true);
        holder.progressCircular.setVisibility(View.GONE);
        holder.updateButton.setVisibility(View.GONE);

        switch (status) {
            case UNAVAILABLE:
                holder.downloadIcon.setVisibility(View.VISIBLE);
                break;
            case IN_PROGRESS:
                holder.progressCircular.setVisibility(View.VISIBLE);
                holder.progressCircular.setProgress(percentage);
                holder.cancelIcon.setVisibility(View.VISIBLE);
                break;
            case AVAILABLE:
                holder.deleteIcon.setVisibility(View.VISIBLE);
                // Resets the ring so it does not show a stale value the next time the row shows
                // progress.
                holder.progressCircular.setProgress(0);
                break;
            case WAITING:
                // WAITING shows the indeterminate unzipping spinner with an enabled cancel icon,
                // meaning work was asked for but no progress has come in yet.
                holder.unzippingProgress.setVisibility(View.VISIBLE);
                holder.cancelIcon.setVisibility(View.VISIBLE);
                holder.cancelIcon.setEnabled(true);
                break;
            case INCOMPLETE:
                holder.updateButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void setupPapers(List<Bookshelf> paperList, ViewHolder holder) {
        // An empty group gets no status seeding, no nested adapter and no listeners.
        if (paperList.size() == 0) return;

        // Seeds each paper's status from whether its unzipped file exists. A missing paper gets
        // UNAVAILABLE with progress 0, while an existing one gets AVAILABLE and keeps any stored
        // progress.
        for (int i = 0; i < paperList.size(); i++) {
            Bookshelf paperBookshelfItem = paperList.get(i);
            String downloadId = paperBookshelfItem.getContent().getDownloadId();
            String filePath = DownloadUtil.getFileLocation(downloadId);

            if (FilesUtil.checkIfFileExists(filePath)) {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
            } else {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // The nested horizontal list shows the same paper list that the chain downloads.
        PaperAdapter paperAdapter = new PaperAdapter(context, paperList);
        holder.paperListView.setLayoutManager(linearLayoutManager);
        holder.paperListView.setAdapter(paperAdapter);

        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener stops early when storage permission is not granted. The check
                // itself may prompt the user, and the click must then be repeated.
                if (!ActivityUtil.checkStoragePermission(context)) return;

                if (!HelperUtil.isNetworkAvailable()) {
                    Toast.makeText(context, R.string.check_your_internet, Toast.LENGTH_SHORT).show();
                } else {
                    if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
                        ViewUtils.showToast(context, R.string.insufficient_storage);
                    } else {
                        updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                        // The WAITING icon is set before the subscription check, so the row shows
                        // activity straight away. The refresh loop overwrites it within 500 ms.
                        startRecursiveDownload(paperList);
                    }
                }
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ActivityUtil.checkStoragePermission(context)) return;

                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Collects the download id of every paper in the group and passes them
                            // to DownloadUtil in one call. No status is changed here, and the
                            // refresh loop shows the result.
                            List<String> downloadIdList = new ArrayList<>();
                            for (int i = 0; i < paperList.size(); i++) {
                                Bookshelf paperBookshelfItem = paperList.get(i);
                                downloadIdList.add(paperBookshelfItem.getContent().getDownloadId());
                            }
                            DownloadUtil.deleteDownload(downloadIdList);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.sure_to_delete).setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });

        // Behaves the same as the download icon. Restarting the chain from index 0 re-downloads
        // only papers whose files are missing.
        holder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ActivityUtil.checkStoragePermission(context)) return;

                if (!HelperUtil.isNetworkAvailable()) {
                    Toast.makeText(context, R.string.check_your_internet, Toast.LENGTH_SHORT).show();
                } else {
                    if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
                        ViewUtils.showToast(context, R.string.insufficient_storage);
                    } else {
                        updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                        startRecursiveDownload(paperList);
                    }
                }
            }
        });

        // Cancels the whole group. The partial file is deleted and the status reset to UNAVAILABLE
        // for any paper that is IN_PROGRESS or has no DownloadEntity record. The fetch request is
        // cleared for every paper.
        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                    for (int i = 0; i < paperList.size(); i++) {
                        Bookshelf paperBookshelfItem = paperList.get(i);
                        String downloadId = paperBookshelfItem.getContent().getDownloadId();

                        // If any lookup or delete throws, the rest of the loop is skipped and the
                        // exception is only logged.
                        if (BritetorApp.getActiveDownloads().get(downloadId).getStatus() == Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS
                                || DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId) == null) {
                            FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "");
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                        }
                        BritetorApp.clearFetchRequest(downloadId);
                    }
                } catch (Exception e) {
                    LogInstrumentation.i("Chapter Page", "No request found");
                }
            }
        });
    }

    /**
     * Combines the group's papers into one percentage and one row state. Duplicate download ids
     * are counted once because of the set.
     */
    private void updateDownloadUI(List<Bookshelf> paperList, ViewHolder holder) {
        Set<String> papersGuidSet = new HashSet<>();
        for (Bookshelf paperBookshelfItem : paperList) {
            String downloadId = paperBookshelfItem.getContent().getDownloadId();
            papersGuidSet.add(downloadId);
        }
        if (papersGuidSet.size() == 0) return;

        // Each paper is worth an equal share of 100. With 3 papers each is worth about 33.33.
        double priceforEveryVideo = (double) 100 / papersGuidSet.size();

        double progress = 0;
        boolean isOfflineDownloadInProgress = false;
        boolean isImmutable = true;

        for (String downloadId : papersGuidSet) {
            DownloadDTO activePaperDownload = BritetorApp.getActiveDownloads().get(downloadId);
            if (activePaperDownload != null) {
                // Sums each paper's fraction done. A paper that is AVAILABLE with progress 0
                // counts as fully done, because setupPapers marks files already on disk AVAILABLE
                // without setting their progress.
                progress += (double) activePaperDownload.getProgress() / 100;
                if (activePaperDownload.getProgress() == 0 && activePaperDownload.getStatus() == Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE) {
                    progress += 1;
                }
            }
            // The group counts as downloading if any paper has a fetcher entry. It counts as
            // SD-card content only if every paper is SD-card content.
            isOfflineDownloadInProgress |= BritetorApp.getDownloadsFetchersList().containsKey(downloadId);
            isImmutable &= DownloadUtil.isSDCardContent(downloadId);
        }

        // Example with 3 papers, one at 50 and one AVAILABLE at 0: 0.5 + 1 = 1.5, and 1.5 × 33.33
        // rounded up gives 50. Rounding up turns any small fraction into at least 1, and the clamp
        // below caps over-counting at 100.
        int overallProgress = (int) Math.ceil(progress * priceforEveryVideo);

        if (overallProgress > 100) overallProgress = 100;

        if (holder != null) {
            // The state is chosen in this order. SD-card content hides all icons. 100 means
            // AVAILABLE. A partial value means IN_PROGRESS while a fetcher exists, otherwise
            // INCOMPLETE with the update button. 0 means UNAVAILABLE.
            if (isImmutable) {
                updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.IMMUTABLE_SD_CARD_CONTENT, 0);
            } else if (overallProgress != 0) {
                if (overallProgress == 100) {
                    updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, overallProgress);
                } else if (isOfflineDownloadInProgress) {
                    updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, overallProgress);
                } else {
                    updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.INCOMPLETE, overallProgress);
                }
            } else {
                updateDownloadIcon(holder, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, overallProgress);
            }
        }
    }

    /**
     * Must be called when the owning screen goes away. Otherwise the refresh loop keeps reposting
     * and holds on to this adapter and its context.
     */
    public void onDestroy() {
        refreshHandler.removeCallbacksAndMessages(null);
    }

}
