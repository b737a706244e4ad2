/*
 * Shows a list of table-of-contents assets in a RecyclerView and manages offline downloads for
 * each row. onBindViewHolder fills a row with the asset's title, type icon, lock, completion tick
 * and note or bookmark badges, then wires clicks for opening the asset and for downloading,
 * deleting or cancelling its files. A download click passes through fetchFile's subscription check
 * into downloadAsset, which downloads a zip in the background, unpacks it and stores the superkey
 * on the download record. viewHolderMap lets those later callbacks, which only know a download id,
 * find the row to redraw. updateDownloadStatus records state in BritetorApp's app-wide store,
 * while updateDownloadIcon redraws only the visible row.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.NotesDTO;
import com.britetor.models.Toc;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterAssetListAdapter extends RecyclerView.Adapter<FilterAssetListAdapter.ViewHolder> {
    /**
     * Context used for inflating rows, loading drawables, toasts, dialogs and the permission and
     * subscription checks.
     */
    private Context mContext;
    /**
     * Passed as the target path when an "other" asset is downloaded from the download icon; the
     * row click passes an empty string instead.
     */
    private String downloadPath = null;
    private String TEST_GUID = "";
    private String assetName, activityName;
    private List<Toc> assetList;
    /**
     * Shared by every row: each bind writes its row's id here, and the click handlers overwrite it
     * again before using it.
     */
    private String downloadId = null;
    /**
     * Maps a download id to the holder most recently bound for it, so async download callbacks can
     * update that row's icons.
     */
    private Map<String, ViewHolder> viewHolderMap = new HashMap<>();
    private NotesRespository notesRespository = NotesRespository.getInstance();
    List<NotesDTO> allNotes;

    /**
     * Keeps the asset list as passed in; getItemCount and every bind read it by position.
     */
    public FilterAssetListAdapter(Context mContext, List<Toc> assetList, String assetName, String activityName) {
        this.mContext = mContext;
        this.assetList = assetList;
        this.assetName = assetName;
        this.activityName = activityName;
        // Notes are loaded once, for the subject in BritetorApp.currentSubjectToc. Notes added
        // later show only once a new adapter is built.
        this.allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
    }

    /**
     * Only an activityName equal to "filter", ignoring case, gets the filter row layout; any other
     * value gets the PDF row layout. Both layouts are read through the same view ids in
     * ViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (activityName.equalsIgnoreCase("filter")) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.filter_asset_list_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.pdf_asset_list_item, parent, false);
            return new ViewHolder(view);
        }

    }

    /**
     * Holders are recycled, so every visibility a previous row may have set is set again here, and
     * click listeners are replaced, not added.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        holder.videoSubTitle.setText(assetList.get(pos).getAssetSubTitle());
        String nodeName = assetList.get(pos).getName();
        // Capitalises only the first character, e.g. "algebra" becomes "Algebra"; an empty or null
        // name leaves the previous row's text in place.
        if (!TextUtils.isEmpty(nodeName))
            holder.assetName.setText(nodeName.substring(0, 1).toUpperCase() + nodeName.substring(1));

        // The subtitle row is hidden only when the subtitle is null; an empty string still shows
        // the view.
        if (assetList.get(pos).getAssetSubTitle() == null) {
            holder.videoSubTitle.setVisibility(View.GONE);
        } else {
            holder.videoSubTitle.setVisibility(View.VISIBLE);
        }

        // Inactive assets are disabled and drawn at half opacity, so the layout's click listener
        // below does not fire for them.
        if (assetList.get(pos).isActive()) {
            holder.assetRelLayout.setEnabled(true);
            holder.assetRelLayout.setAlpha(1f);
        } else {
            holder.assetRelLayout.setEnabled(false);
            holder.assetRelLayout.setAlpha(0.5f);
        }

        // Picks the type icon from the player string, ignoring case; web players share the weblink
        // icon, and any unmatched player falls back to the digital resource icon.
        if (assetList.get(pos).getPlayer().equalsIgnoreCase("video")) {
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.ic_video_white));
        } else if (assetList.get(pos).getPlayer().equalsIgnoreCase("audio")) {
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.audio));
        } else if (assetList.get(pos).getPlayer().equalsIgnoreCase("assessment")) {
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.ic_filter_quiz_color));
        } else if (assetList.get(pos).getPlayer().equalsIgnoreCase("web youtube") || assetList.get(pos).getPlayer().equalsIgnoreCase("web youtube") || assetList.get(pos).getPlayer().equalsIgnoreCase("weblink"))
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.ic_filter_weblink_color));
        else if (assetList.get(pos).getPlayer().equalsIgnoreCase("pdf"))
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.ic_filter_pdf_color));
        else if (assetList.get(pos).getPlayer().equalsIgnoreCase("other") || assetList.get(pos).getPlayer().equalsIgnoreCase("resources"))
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.ic_digital_res_white));
        else if (assetList.get(pos).getPlayer().equalsIgnoreCase("html"))
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.ic_filter_interactive_color));
        else
            holder.assetIcon.setBackground(mContext.getDrawable(R.drawable.ic_digital_res_white));

        // The listener captures pos from this bind, so it always reads the asset that was at this
        // position when the row was bound.
        holder.assetRelLayout.setOnClickListener(view -> {

            // Locked assets only show a toast; nothing is opened or downloaded.
            if (!assetList.get(pos).isAccessible()) {
                Toast.makeText(mContext, R.string.locked_asset_message, Toast.LENGTH_LONG).show();
                return;
            }
            // "other" assets are attachments handed to DownloadUtil; every other player type opens
            // in the content player.
            if (assetList.get(pos).getPlayer().equalsIgnoreCase("other")) {
                DownloadUtil.downloadAttachment(mContext, "", assetList.get(pos).getDownloadId(), assetList.get(pos).getGuid());
            } else {
                ContentPlayerUtil.openContentPlayer(mContext, assetList.get(pos), true, null);
            }
        });

        // Both badges are hidden first so the notes loop below only has to turn them on for
        // matching notes.
        holder.noteIcon.setVisibility(View.GONE);
        holder.bookmarkIcon.setVisibility(View.GONE);

        // The open-lock icon is hidden in both branches; only the closed lock is ever shown, and
        // only for inaccessible assets.
        if(assetList.get(pos).isAccessible()) {
            holder.lockOPenIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            holder.lockOPenIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        /*
         * check if asset completed
         */
        if (ProgressRepository.isAssetCompleted(assetList.get(pos).getGuid())) {
            // Completion is read from ProgressRepository on each bind, so the tick reflects
            // progress saved since the adapter was created.
            holder.isCompleteView.setVisibility(View.VISIBLE);
        } else {
            holder.isCompleteView.setVisibility(View.GONE);
        }
        //BOOKMARK && Notes
        for (NotesDTO notesDTO : allNotes) {
            // Notes with no asset guid are skipped. A note matches when its asset guid equals this
            // row's guid, ignoring case, and its type is "note" or "bookmark".
            if (notesDTO.getAssetGuid()!=null){
                if (notesDTO.getAssetGuid().equalsIgnoreCase(assetList.get(pos).getGuid()) && notesDTO.getNoteType().equalsIgnoreCase("note"))
                    holder.noteIcon.setVisibility(View.VISIBLE);
                if (notesDTO.getAssetGuid().equalsIgnoreCase(assetList.get(pos).getGuid()) && notesDTO.getNoteType().equalsIgnoreCase("bookmark"))
                    holder.bookmarkIcon.setVisibility(View.VISIBLE);
            }


        }
        // DOWNLOADS
        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(assetList.get(pos).getDownloadId());
        // From here on the shared field holds this row's id, which the status updates at the end
        // of this bind rely on.
        downloadId = assetList.get(pos).getDownloadId();
        // Collection.remove on the map's values drops one entry pointing to this recycled holder,
        // so an id left from its previous row no longer updates it.
        viewHolderMap.values().remove(holder);
        // A later bind of another row with the same download id replaces this mapping.
        viewHolderMap.put(downloadId, holder);
        // Runs three guards in order: storage permission, network, then free space. Each failing
        // guard returns before any status changes.
        holder.downloadIcon.setOnClickListener(view -> {

            if (!ActivityUtil.checkStoragePermission(mContext)) {
                return;
            }
            if (!HelperUtil.isNetworkAvailable()) {
                ViewUtils.showToast(mContext, R.string.check_your_internet);
                return;
            }

            // 104857600 bytes is 100 × 1024 × 1024, so at least 100 MiB of internal memory must be
            // free.
            if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
                // if memory not enough
                ViewUtils.showToast(mContext, R.string.insufficient_storage);
                return;
            }

            if (assetList.get(pos).getPlayer().equalsIgnoreCase("other")) {
                // TEST_GUID is set to the guid followed by "_toc" before the attachment download
                // starts.
                TEST_GUID = assetList.get(pos).getGuid() + "_toc";

                DownloadUtil.downloadAttachment(mContext, downloadPath, assetList.get(pos).getDownloadId(), assetList.get(pos).getGuid());
            } else {

                // use fetch to download
                downloadId = assetList.get(pos).getDownloadId();
                // Marks the download as waiting with progress 0, both in the app-wide store and on
                // the row, before the subscription check runs.
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                // only download if the file is missing locally or not recorded in the db
                boolean fileLocalyAvailable = FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(assetList.get(pos).getDownloadId()));

                // downloadEntity was read when the row was bound. A download starts if either the
                // file or its record is missing; when both exist the row keeps the waiting state
                // set above.
                if (!fileLocalyAvailable || downloadEntity == null) {
                    fetchFile(downloadId);
                }
            }
        });
        // Deletion asks for storage permission first, then confirms with a Yes/No dialog before
        // touching any files.
        holder.deleteIcon.setOnClickListener(view -> {

            if (!ActivityUtil.checkStoragePermission(mContext)) {
                return;
            }

            // The dialog listener handles Yes by deleting the downloaded folder and No by
            // dismissing; any other button value does nothing.
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                // Starts from the entity captured at bind time; if that was null, the record is
                // read again from the database.
                DownloadEntity entity = downloadEntity;
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        // delete folder
                        downloadId = assetList.get(pos).getDownloadId();
                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);

                        if (entity == null) {
                            // get download entity from db
                            entity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                        }

                        // delete file
                        boolean fileExists = FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "");
                        // deleteFile's result decides the outcome: true clears the row back to the
                        // download icon, and false restores it to available.
                        if (fileExists) {
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);

                            // The cancel icon is hidden explicitly on the row now mapped to this
                            // id, after updateDownloadIcon has drawn the unavailable state.
                            ViewHolder viewHolder = viewHolderMap.get(downloadId);
                            if (viewHolder != null) {
                                viewHolder.cancelIcon.setVisibility(View.GONE);
                            }
                            // Removes the download from the Fetch library by its numeric id and
                            // drops the app's stored request. Any exception, such as a non-numeric
                            // id, is logged as a warning and the record deletion below still runs.
                            try {
                                BritetorApp.getDownloadFetchLibrary().remove(Integer.parseInt(entity.downloadId));

                                BritetorApp.getFetchRequests().remove(entity.downloadGuid);
                            } catch (Exception e) {
                                LogInstrumentation.w("Chapter Ebook Adapter", "Unable to remove fetch request");
                            }

                            // Deletes the database record only when an entity was found, so later
                            // binds see no record for this id.
                            if (entity != null) {
                                DownloadsRepository.getInstance().deleteDownloadEntity(entity);
                            }
                        } else {
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        dialog.dismiss();
                        break;
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // Both buttons share one listener, which tells them apart by the which value.
            builder.setMessage(R.string.sure_to_delete).setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
        });
        // Cancel uses the id of the asset at this row's position, read when clicked.
        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadId = assetList.get(pos).getDownloadId();
                cancelDownload(downloadId);
            }
        });
        // show download details

        boolean fileExists = FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(assetList.get(pos).getDownloadId()));

        // With the file on disk and a record in the database, the row shows only the delete
        // control. With the file but no record, the download controls are left as they were.
        if (fileExists) {
            if (downloadEntity != null) {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);

                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.downloadIcon.setVisibility(View.GONE);
                holder.cancelIcon.setVisibility(View.GONE);
            }
        } else {
            // "other" attachments without a local file show no download controls at all; their
            // download goes through the row click instead.
            if (assetList.get(pos).getPlayer().equalsIgnoreCase("other")) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.cancelIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
            } else {
                // Resets both the stored status and the row to unavailable with progress 0,
                // showing only the download icon.
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);

                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.GONE);
                holder.cancelIcon.setVisibility(View.GONE);
            }
        }

        // Runs last, so for weblink assets it overrides every download control set above and hides
        // the whole download area.
        if (assetList.get(pos).getPlayer().equalsIgnoreCase("weblink")) {
            holder.downloadIcon.setVisibility(View.GONE);
            holder.cancelIcon.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.downloadStateLayout.setVisibility(View.GONE);
        } else {
            holder.downloadStateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetch file via library
     *
     * @param downloadId String
     */
    private void fetchFile(String downloadId) {
        // check if user is authorized to download
        SubscriptionUtil.checkExpiry(mContext, new SubscriptionDialog.ICallback() {
            // On an active subscription, downloadAsset gets four values in order: the asset's zip
            // URL built from the download id, the local folder for this id, the file name
            // "video.zip" and the download id.
            @Override
            public void isSubscribed() {
                downloadAsset("https://login.content-host.example/content_assets/" + downloadId + "/app_zip_v1", DownloadUtil.getDownloadFileLocation(downloadId), "video.zip", downloadId);
            }

            // Nothing is done when the subscription dialog opens, so the row stays in the waiting
            // state while it is shown.
            @Override
            public void onOpenDialog() {
            }

            // Closing the subscription dialog without subscribing resets the download to
            // unavailable, undoing the waiting state.
            @Override
            public void onDismiss() {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        });
    }

    /**
     * Async task to download file from server
     *
     * @param params String; first index: download url; second index: directory path; third index: file name;
     *               fourth index: downloadId
     */
    private void downloadAsset(String... params) {
        // The superkey is looked up by params[3], the id this download was requested for.
        String downloadId = params[3];
        // Without a stored superkey for this id the download is refused and the row is reset
        // before any network work starts.
        String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);

        if (superKey == null) {
            ViewUtils.showToast(mContext, "Unable to download asset.");
            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            return;
        }

        // The same 100 MiB free-space check as the download click, repeated because the
        // subscription dialog may have taken time.
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            // if memory not enough
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            return;
        }

        Logger.i("Starting asynchronous download ...");

        // The same params array is handed to the async task, so doInBackground reads the same four
        // values by index.
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                // The fifth argument of downloadFileWithHeaders is passed as null; the callback
                // receives the download's progress and outcome.
                try {
                    DownloadUtil.downloadFileWithHeaders(params[0], params[1], params[2], params[3], null, new DownloadUtil.Callback() {
                        @Override
                        public void onStarted(Download download) {

                        }

                        @Override
                        public void onPause(Download download) {

                        }

                        // Only the "NO_STORAGE_SPACE" error resets the row; a null or any other
                        // error string changes nothing here. Exceptions inside are silently
                        // ignored.
                        @Override
                        public void onError(String error, long currentBytes, long totalBytes) {
                            try {
                                if (error != null && error.equals("NO_STORAGE_SPACE")) {
                                    ViewUtils.showToast(mContext, R.string.insufficient_storage);
                                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                    updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);

                                }
                            } catch (Exception e) {
                            }
                        }

                        // A finished download is unpacked first; the record is updated only once
                        // unzipping succeeds.
                        @Override
                        public void onDownloadComplete(String dirPath, String fileName, DownloadEntity downloadEntity) {
                            HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                                // Saves the superkey looked up before the download on the entity,
                                // writes it to the database, and removes the id from the app's
                                // active fetcher list.
                                @Override
                                public void onComplete() {
                                    // save superkey in database
                                    downloadEntity.superKey = superKey;

                                    // update db
                                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);

                                    // update status in repo
                                    BritetorApp.getDownloadsFetchersList().remove(params[3]);

                                    // update the download icon
                                    updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 100);
                                    // No progress is passed here, so the stored progress value is
                                    // left unchanged.
                                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                }

                                // Calls onError with a null error, which the handler above
                                // ignores, then resets the stored status and the row to
                                // unavailable.
                                @Override
                                public void onUnzipError() {
                                    onError(null, 0, 0);
                                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                    updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                }
                            });
                        }

                        @Override
                        public void onQueued(Download download) {

                        }


                        // Returns the progress it is given unchanged and does not redraw the row.
                        @Override
                        public long onProgress(long progress) {
                            return progress;
                        }
                    });
                } catch (Exception e) {
                    // Any exception thrown while starting the download is logged, then the reset
                    // is posted to the main looper because Android views may only be changed on
                    // the main thread.
                    Logger.e("Error download asset" + e.getMessage());
                    new Handler(Looper.getMainLooper()).post(() -> {
                        updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                        updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                    });
                }
                // No result is returned, and onPostExecute does nothing with it.
                return null;
            }

            @Override
            public void onPostExecute(String data) {
            }

        }, params);
    }

    /**
     * Cancel Download
     */
    private void cancelDownload(String cancelId) {
        try {
            // Only ids with a stored fetch request are cancelled; for any other id nothing
            // changes. Exceptions are logged at info level and swallowed.
            if (BritetorApp.getFetchRequests().containsKey(cancelId)) {
                // After the request is cleared, the stored status and the row go back to
                // unavailable with progress 0.
                BritetorApp.clearFetchRequest(cancelId);

                updateDownloadStatus(cancelId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(cancelId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        } catch (Exception e) {
            LogInstrumentation.i("Chapter Page", "No request found");
        }
    }

    /**
     * Writes the status to BritetorApp's app-wide store. Progress is optional: (id, WAITING, 0)
     * also resets stored progress to 0, while (id, AVAILABLE) leaves it as it was.
     */
    private void updateDownloadStatus(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE status, Integer... progress) {
        // update the status in repo
        BritetorApp.updateActiveDownloadStatus(downloadId, status);

        // Only the first progress value is used; any extra values are ignored.
        if (progress.length > 0) {
            BritetorApp.updateActiveDownloadProgress(downloadId, progress[0]);
        }
    }

    /**
     * Redraws only the row mapped to this id; if none is mapped, the call does nothing. The stored
     * status is not touched here.
     */
    private void updateDownloadIcon(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE status, Integer... progress) {
        ViewHolder viewHolder = viewHolderMap.get(downloadId);
        // No holder means the id has not been bound yet or its holder was remapped to another id.
        if (viewHolder == null) {
            return;
        }

        // hide all icons first and then show only those the is needed
        viewHolder.downloadIcon.setVisibility(View.GONE);
        // Every control is hidden and the cancel icon re-enabled first, so each state below turns
        // on only its own views.
        viewHolder.progressCircular.setVisibility(View.GONE);
        viewHolder.deleteIcon.setVisibility(View.GONE);
        viewHolder.cancelIcon.setVisibility(View.GONE);
        viewHolder.unzippingProgress.setVisibility(View.GONE);

        // default values of the views
        viewHolder.cancelIcon.setEnabled(true);
        // The ring starts at 0 so a previous row's value does not remain visible; only IN_PROGRESS
        // sets it again.
        viewHolder.progressCircular.setProgress(0);

        // update UI according to download status
        switch (status) {
            // Unavailable shows just the download icon.
            case UNAVAILABLE:
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                break;

            // Waiting shows the indeterminate spinner with an enabled cancel icon.
            case WAITING:
                viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setEnabled(true);
                break;

            // In progress shows the progress ring; for example (id, IN_PROGRESS, 42) fills it to
            // 42, and with no progress value it stays at 0.
            case IN_PROGRESS:
                viewHolder.progressCircular.setVisibility(View.VISIBLE);

                if (progress.length > 0) {
                    viewHolder.progressCircular.setProgress(progress[0]);
                }

                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                break;

            // Unzipping shows the same spinner as waiting, but the cancel icon is shown disabled.
            case UNZIPPING:
                viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setEnabled(false);
                break;

            // Available shows only the delete icon. Any progress value passed, such as 100, is not
            // drawn.
            case AVAILABLE:
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the list given to the constructor.
        return assetList.size();
    }

    /**
     * Holds views looked up once from either row layout; onBindViewHolder uses all of them except
     * updateButton and downloadProgressLayout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView assetName, videoSubTitle;
        private ImageView assetIcon, isCompleteView, bookmarkIcon, noteIcon;
        private RelativeLayout assetRelLayout;

        /**
         * The download fields are package-private so the adapter's helper methods can change their
         * visibility directly.
         */
        View downloadStateLayout;
        View downloadProgressLayout;
        ProgressBar progressCircular;
        ImageView updateButton;
        ImageView cancelIcon;
        ProgressBar unzippingProgress;
        ImageView deleteIcon;
        ImageView downloadIcon;
        private ImageView lockIcon, lockOPenIcon;

        /**
         * Each id must exist in both row layouts, since findViewById results are used without null
         * checks during binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            videoSubTitle = itemView.findViewById(R.id.videoSubTitle);
            assetName = itemView.findViewById(R.id.assetName);
            assetIcon = itemView.findViewById(R.id.assetIcon);
            isCompleteView = itemView.findViewById(R.id.tickMark);
            bookmarkIcon = itemView.findViewById(R.id.bookmark);
            noteIcon = itemView.findViewById(R.id.notes);
            assetRelLayout = itemView.findViewById(R.id.assetRelLayout);

            downloadStateLayout = itemView.findViewById(R.id.download_state_layout);
            downloadProgressLayout = itemView.findViewById(R.id.download_state);
            progressCircular = itemView.findViewById(R.id.progress_circular);
            updateButton = itemView.findViewById(R.id.update_button);
            cancelIcon = itemView.findViewById(R.id.cancel_icon);
            unzippingProgress = itemView.findViewById(R.id.unzipping_progress);
            deleteIcon = itemView.findViewById(R.id.delete_icon);
            downloadIcon = itemView.findViewById(R.id.download_icon);
            lockIcon = itemView.findViewById(R.id.content_lock);
            lockOPenIcon = itemView.findViewById(R.id.content_lock_open);
        }
    }
}
