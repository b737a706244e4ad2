/*
 * Shows bookshelf e-book items in a RecyclerView and drives the download, unzip, delete and cancel
 * actions for each row. Download state lives in shared BritetorApp maps keyed by download id.
 * Click handlers and download callbacks write to these maps through updateDownloadStatus, and a
 * timed loop reads them back every second through updateDownloadUI into updateDownloadIcon. Rows
 * are reached through viewHolderMap, which onBindViewHolder keeps pointed at the holder currently
 * showing each id. A download runs fetchFile, then downloadFile, then the unzip, then a super-key
 * step before the item is marked available.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.SubjectActivity;
import com.britetor.datasource.dto.DownloadDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.Bookshelf;
import com.britetor.models.Content;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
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

public class EbookAdapter extends RecyclerView.Adapter<EbookAdapter.ViewHolder> {

    private List<Bookshelf> values;
    private Context context;
    /**
     * Shared by every adapter instance; the endpoint client is taken once, when the class is
     * initialised.
     */
    static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Ids polled by updateDownloadUI. It is filled once in the constructor, so duplicate ids
     * collapse and later changes to values are not picked up.
     */
    private Set<String> downloadIds = new HashSet<>();
    private Handler handler = new Handler();
    private int delay = 1000; //milliseconds
    /**
     * Maps each download id to the holder bound to it; updateDownloadIcon repaints a row only when
     * its id is present here.
     */
    private Map<String, ViewHolder> viewHolderMap = new HashMap<>();
    /**
     * Kept in a field so the same instance can repost itself and can be removed in the attach and
     * detach callbacks.
     */
    private Runnable runnable;

    public EbookAdapter(Context context, List<Bookshelf> myDataset) {
        this.context = context;
        values = myDataset;
        for (Bookshelf item : myDataset) {
            downloadIds.add(item.getContent().getDownloadId());
        }
        // Polls the app-wide download state every delay ms (1000) and repaints rows. The runnable
        // reposts itself, so it keeps running until it is removed from this handler or the
        // Activity is finishing. Handler()
        // binds to the constructing thread's Looper, so the adapter must be built on a thread that
        // has one.
        handler.postDelayed(runnable = () -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            updateDownloadUI();
            handler.postDelayed(runnable, delay);
        }, delay);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing it first keeps a single polling loop when the adapter is attached again while a
        // post is still pending.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the polling loop; it resumes only when the adapter is attached to a RecyclerView
        // again.
        handler.removeCallbacks(runnable);
    }


    /**
     * Holds one row's views; ButterKnife.bind fills the fields in the constructor, and the bind
     * and update methods read them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ebookName)
        TextView ebookName;
        @BindView(R.id.ebookThumbnail)
        View ebookThumbnail;
        @BindView(R.id.ebookIcon)
        ImageView ebookIcon;
        @BindView(R.id.download_state)
        View downloadProgressLayout;
        @BindView(R.id.progress_circular)
        ProgressBar progressCircular;
        @BindView(R.id.unzipping_progress)
        ProgressBar unzippingProgress;
        @BindView(R.id.download_icon)
        ImageView downloadIcon;
        @BindView(R.id.delete_icon)
        ImageView deleteIcon;
        @BindView(R.id.cancel_icon)
        ImageView cancelIcon;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pallet_subject_ebook, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Writes only the shared BritetorApp state; rows change on the next poll or through
     * updateDownloadIcon. Only the first percent is used, and with none no progress update is
     * sent.
     */
    private void updateDownloadStatus(String downloadGUID,
                                      Constants.OFFLINE_DOWNLOAD_STATE status,
                                      Integer... percent) {

        BritetorApp.updateActiveDownloadStatus(downloadGUID, status);
        if (percent.length > 0) {
            BritetorApp.updateActiveDownloadProgress(downloadGUID, percent[0]);
        }
    }


    /**
     * Starts the download of the zipped e-book into dirPath and chains the later steps from its
     * callbacks. A finished download is unzipped, and a finished unzip attaches the super key to
     * the stored DownloadEntity. Each error callback sets the status to UNAVAILABLE, and the
     * polling loop turns that back into the download icon.
     */
    private void downloadFile(String id_url,
                              String dirPath,
                              final String downloadGUID,
                              final Bookshelf currentBookshelf) {

        final String fileName = "pdf.zip";

        DownloadUtil.downloadFileWithHeaders(
                id_url,
                dirPath,
                fileName,
                downloadGUID,
                null,
                new DownloadUtil.Callback() {
                    @Override
                    public void onStarted(Download download) {
                    }

                    @Override
                    public void onPause(Download download) {
                    }

                    @Override
                    public void onQueued(Download download) {
                        // A queued download already counts as in progress, so on the next poll the
                        // row swaps its spinner for the progress ring.
                        BritetorApp.updateActiveDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
                    }

                    @Override
                    public void onDownloadComplete(String dirPath, String filePath, DownloadEntity downloadEntity) {
                        updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);

                        HelperUtil.unpackZip(dirPath, filePath, new HelperUtil.UnzipCallback() {
                            @Override
                            public void onComplete() {
                                Toast.makeText(context, context.getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
                                // The fetch request is dropped before the key step, so a later
                                // cancel no longer finds it.
                                BritetorApp.clearFetchRequest(downloadGUID);

                                try {
                                    // A key already stored for this download id is reused; only
                                    // when none is stored is it fetched from the server.
                                    String superkey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadGUID);
                                    if (superkey == null || superkey.isEmpty()) {
                                        Call<ResponseBody> call = taskService.getSuperKey(HelperUtil.getHeader(), downloadGUID);
                                        Logger.i("Making api request to portal....");
                                        Logger.i(call.request().url().toString());

                                        call.enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                Logger.i("Data received with response code: " + response.code());
                                                // An unauthorised answer logs the user out and
                                                // leaves the download status unchanged.
                                                if (response.code() == 401) {
                                                    ActivityUtil.forceLogout(context);
                                                    return;
                                                }

                                                if (response.isSuccessful()) {
                                                    try {
                                                        JSONObject jsonData = new JSONObject(response.body().string());
                                                        String superKey = jsonData.getString("super_key");
                                                        downloadEntity.superKey = superKey;
                                                        downloadEntity.subjectName = "";
                                                        // The bookshelf name becomes the chapter name, with
                                                        // its description as the fallback when the name is
                                                        // null.
                                                        downloadEntity.chapterName = currentBookshelf.getName() != null ? currentBookshelf.getName() : currentBookshelf.getDesc();

                                                        downloadEntity.itemType = "ebooks";

                                                        // Storing the key by download id means the next
                                                        // completion for this id takes the local branch
                                                        // below.
                                                        DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadGUID, superKey);
                                                        DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                                        updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                                    } catch (JSONException | IOException | NullPointerException e) {
                                                        e.printStackTrace();
                                                        updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                                    }
                                                } else {
                                                    updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                            }
                                        });

                                    } else {
                                        downloadEntity.superKey = superkey;
                                        downloadEntity.subjectName = "";
                                        downloadEntity.chapterName = currentBookshelf.getName()  != null ? currentBookshelf.getName() : currentBookshelf.getDesc();
                                        downloadEntity.itemType = "ebooks";
                                        DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                        updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                    }
                                } catch (Exception e) {
                                    // Any failure in the key step, including a repository error,
                                    // goes to the same handler as an unzip failure.
                                    onUnzipError();
                                }
                            }

                            @Override
                            public void onUnzipError() {
                                LogInstrumentation.d("Chapter Download", "Error fetching super key");
                                updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                            }
                        });
                    }

                    @Override
                    public long onProgress(long percent) {
                        updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, (int) percent);
                        // At 100 the status moves straight from IN_PROGRESS to UNZIPPING, so a
                        // poll just after sees the unzip spinner and not a full ring.
                        if (percent == 100) {
                            updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING);
                        }
                        return percent;
                    }

                    @Override
                    public void onError(final String error, long currentBytes, long totalBytes) {
                        try {
                            // Only the storage error gets a toast, posted through runOnUiThread; a
                            // context that is not an Activity fails the cast, and the toast is
                            // skipped.
                            if ( error != null && error.equals("NO_STORAGE_SPACE")) {
                                ((Activity) context).runOnUiThread(() -> {
                                    ViewUtils.showToast(context, R.string.insufficient_storage);
                                });
                            }
                        } catch(Exception e) {
                            // Do nothing
                        }

                        updateDownloadStatus(downloadGUID, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    }
                }
        );
    }

    /**
     * Puts the download behind the subscription check; the file is fetched only from isSubscribed.
     */
    private void fetchFile(String downloadId, Bookshelf currentBookshelf) {
        SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
            @Override
            public void isSubscribed() {
                String id_url = "https://portal.example/content_assets/" + downloadId + "/app_zip_v1";
                String dirPath = DownloadUtil.getDownloadFileLocation(downloadId);
                // The download id also serves as the GUID that keys all shared state for this
                // item.
                downloadFile(id_url, dirPath, downloadId, currentBookshelf);
            }

            @Override
            public void onOpenDialog() {
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog clears the WAITING state set by the download click.
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        });

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Bookshelf currentBookshelf = values.get(position);
        holder.ebookName.setText(currentBookshelf.getName());
        holder.ebookName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        ImageUtils.loadImageViewFromUrl(holder.ebookIcon, currentBookshelf.getImgUrl(), true);
        final String downloadId = currentBookshelf.getContent().getDownloadId();
        // Read once per bind. The download handler sees only this snapshot, while the delete
        // handler reads it again from the repository when it is null.
        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(currentBookshelf.getContent().getDownloadId());

        holder.ebookThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pdf player opens in place, and only when the stored entity says
                // completed and the file is on disk. Otherwise an offline device gets a toast and
                // an online one gets nothing.
                if (currentBookshelf.getContent().getPlayer().equalsIgnoreCase("pdf")) {
                    Content content = currentBookshelf.getContent();
                    DownloadEntity download = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(currentBookshelf.getContent().getDownloadId());
                    if (download != null && download.status.equalsIgnoreCase("completed") && FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(content.getDownloadId()))) {
                        ContentPlayerUtil.openContentPlayer(context, currentBookshelf, false);
                    } else if (!HelperUtil.isNetworkAvailable()) {
                        ViewUtils.showToast(context, R.string.check_your_internet);
                    }
                }else {
                    // The bookshelf reaches SubjectActivity through the static
                    // BritetorApp.currentBookshelf field, not through the intent.
                    holder.ebookThumbnail.setEnabled(false);
                    Intent intent = new Intent(context, SubjectActivity.class);
                    BritetorApp.currentBookshelf = currentBookshelf;
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_from_right, 0);
                    holder.ebookThumbnail.setEnabled(true);
                }
            }
        });

        holder.downloadIcon.setOnClickListener(v -> {
            // The checks run in order: storage permission, network, then at least 100 * 1024 *
            // 1024 = 104,857,600 bytes of free internal memory. A failed check returns without
            // changing any state.
            if (!ActivityUtil.checkStoragePermission(context)) return;
            if(!HelperUtil.isNetworkAvailable()) {
                ViewUtils.showToast(context, R.string.check_your_internet);
                return;
            }
            if (DownloadUtil.getAvailableInternalMemorySize() < 100 * 1024 * 1024) {
                ViewUtils.showToast(context, R.string.insufficient_storage);
                return;
            }

            // The shared status and the row change together, so the spinner shows before the next
            // poll.
            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
            // A fetch starts only when the file is missing or when no entity existed at bind time.
            if (!FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(values.get(position).getContent().getDownloadId())) || downloadEntity == null) {
                fetchFile(downloadId, values.get(position));
            }
        });


        holder.deleteIcon.setOnClickListener(v -> {
            if (!ActivityUtil.checkStoragePermission(context)) return;
            // Only the Yes button does any work; No just dismisses the dialog.
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                DownloadEntity downloadEntity1 = downloadEntity;
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                        if (downloadEntity1 == null) {
                            downloadEntity1 = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                        }
                        String downloadFileDir = DownloadUtil.getDownloadFileLocation(downloadId);
                        // Once the directory is deleted the item becomes unavailable; if the
                        // delete fails, the status returns to AVAILABLE.
                        if (FilesUtil.deleteFile(downloadFileDir, "")) { //deleting file
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                            ViewHolder viewHolder = viewHolderMap.get(downloadId);
                            if (viewHolder != null) {
                                viewHolder.cancelIcon.setVisibility(View.GONE);
                            }
                            // Failures in the fetch cleanup, such as an id that is not numeric,
                            // are only logged, so the entity is still removed below.
                            try {
                                BritetorApp.getDownloadFetchLibrary().remove(Integer.parseInt(downloadEntity1.downloadId));
                                BritetorApp.getFetchRequests().remove(downloadEntity1.downloadGuid);
                            } catch (Exception e) {
                                LogInstrumentation.w("Chapter Ebook Adapter", "Unable to remove fetch request");
                            }
                            if (downloadEntity1 != null) {
                                DownloadsRepository.getInstance().deleteDownloadEntity(downloadEntity1);
                            }
                        } else {
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.sure_to_delete).setPositiveButton("Yes", listener)
                    .setNegativeButton("No", listener).show();
        });
        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownload(downloadId);
            }
        });

        // Drops the entry that still points at this holder from an earlier bind, so a recycled
        // holder is repainted only for the id it now shows. Example: a holder bound to id A and
        // then rebound to B is left mapped only from B.
        viewHolderMap.values().remove(holder);
        viewHolderMap.put(downloadId, holder);

        ImageUtils.loadImageViewFromUrl(holder.ebookIcon, currentBookshelf.getImgUrl(), true);
        if (currentBookshelf.getMetadata() != null) {
            // When metadata is present, its title replaces the name set at the top of the method.
            holder.ebookName.setText(currentBookshelf.getMetadata().getTitle());
        }
        // A file on disk with a stored entity marks the item available and shows delete; a file
        // without an entity leaves the row as it is.
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(currentBookshelf.getContent().getDownloadId()))) {
            if (downloadEntity != null) {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
        } else {
            DownloadDTO active = BritetorApp.getActiveDownloads().get(downloadId);
            Constants.OFFLINE_DOWNLOAD_STATE activeState = active != null ? active.getStatus() : null;
            // WAITING counts as active only while a fetcher is registered for the id, while
            // IN_PROGRESS and UNZIPPING always count. Any other state, or no entry at all, resets
            // the row to the download icon.
            if ((activeState == Constants.OFFLINE_DOWNLOAD_STATE.WAITING && BritetorApp.getDownloadsFetchersList().containsKey(downloadId))
                    || activeState == Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS
                    || activeState == Constants.OFFLINE_DOWNLOAD_STATE.UNZIPPING) {
                updateDownloadIcon(downloadId, activeState, active.getProgress());
            } else {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.cancelIcon.setVisibility(View.GONE);
            }
        }
    }

    private void updateDownloadUI() {
        // Only ids with an entry in the active-download map are repainted; other rows keep what
        // onBindViewHolder set.
        for (String downloadId : downloadIds) {
            DownloadDTO dto = BritetorApp.getActiveDownloads().get(downloadId);
            if (dto != null) {
                // SD card content is shown as IMMUTABLE_SD_CARD_CONTENT whatever its stored state.
                // That state has no case in updateDownloadIcon, so the row shows none of its five
                // controls.
                if(DownloadUtil.isSDCardContent(downloadId)) {
                    updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.IMMUTABLE_SD_CARD_CONTENT, 0);
                } else {
                    updateDownloadIcon(downloadId, dto.getStatus(), dto.getProgress());
                }
            }
        }
    }

    /**
     * Cancels a download only while it still has a fetch request; otherwise nothing changes, and
     * exceptions are only logged.
     */
    private void cancelDownload(String downloadId) {
        try {
            if (BritetorApp.getFetchRequests().containsKey(downloadId)) {
                BritetorApp.clearFetchRequest(downloadId);
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        } catch(Exception e) {
            LogInstrumentation.i("Chapter Page", "No request found");
        }
    }

    /**
     * Hides all five status controls and resets the ring to 0, then shows the controls for one
     * state; a state with no case leaves them all hidden. Does nothing when no holder is mapped to
     * the id.
     */
    private void updateDownloadIcon(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE status, Integer... percent) {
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
                    // Example: IN_PROGRESS with 40 shows the ring at 40 together with the cancel
                    // icon; with no percent the ring stays at 0.
                    if (percent.length > 0) {
                        viewHolder.progressCircular.setProgress(percent[0]);
                    }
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
                    // Cancel is shown but disabled while unzipping; the reset at the top enables
                    // it again for every other state.
                    viewHolder.cancelIcon.setEnabled(false);
                    break;
                case AVAILABLE:
                    viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts the caller's list, which the constructor stores directly without copying it.
        return values.size();
    }
}
