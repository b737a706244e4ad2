/*
 * Renders a list of content items as tappable rows in one of three layouts, chosen by a single
 * view type for the whole adapter. Each row shows its title, a completion mark, note and bookmark
 * indicators, and controls to download, cancel or delete the item for offline use. Notes for the
 * current subject are cached in allNotes, scanned on every bind, and changed in place by the
 * bookmark and note actions. A download click goes through a subscription check in fetchFile, then
 * to downloadAsset, which downloads and unzips the item in the background. Progress reaches the
 * right row through three maps that link a download id to the holder now showing it. Tapping a row
 * opens the content player, after a storage-permission check on older platform levels.
 */
package com.britetor.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.AllNotesActivity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.NotesDTO;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.SyncUtils;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.britetor.utils.Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE;
import static com.britetor.utils.Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE;
import static com.britetor.utils.Constants.OFFLINE_DOWNLOAD_STATE.WAITING;
import static java.lang.Integer.parseInt;

public class ConceptSubListAdapter extends RecyclerView.Adapter {

    /**
     * One endpoint object is shared by every adapter instance and is built when the class loads.
     * Only downloadAttachment uses it, to ask the server for an add-on download URL.
     */
    static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    private Context context;
    /**
     * The rows in display order. getItemCount returns its size, and onBindViewHolder reads one
     * item per position.
     */
    private List<Toc> practiceList;
    /**
     * One layout code for the whole adapter, returned by getItemViewType for every position, so
     * every row uses the same holder class. The bind code also reads it directly: 3 turns on the
     * practice description text, and 1 turns on the milestone tryout label.
     */
    private int viewType;
    /**
     * The item whose more-menu or note-menu icon was tapped last. The popup menu listener reads it
     * later, when an item in the menu is chosen, so it must be set before the user picks from the
     * menu.
     */
    private Toc selectedAssetTOC;

    private String conceptName;
    private NotesRespository notesRespository = NotesRespository.getInstance();
    /**
     * Cache of every note and bookmark for the current subject. Binding only scans it. Bookmark
     * clicks reload it from the repository first, and saveBookMark and the note dialog's save
     * handler append the new entry to it before notifying the adapter.
     */
    List<NotesDTO> allNotes;
    /**
     * Read once in the constructor. A login change after that has no effect until a new adapter is
     * built.
     */
    private boolean isTeacher = false;
    /**
     * Links a download id to the practice holder now bound to it. Download callbacks, which know
     * only the id, use this map to find the row to update. A holder appears under at most one key,
     * because bind removes its old entry before adding the new one.
     */
    private Map<String, PracticeViewHolder> viewPracticeHolderMapSingleAsset = new HashMap<>();
    /**
     * Same id-to-holder link for revision rows; the revision icon updater reads it.
     */
    private Map<String, RevisionViewHolder> viewRevisionHolderMapSingleAsset = new HashMap<>();
    /**
     * Same id-to-holder link for milestone rows; the milestone icon updater reads it.
     */
    private Map<String, MilestoneViewholder> viewMilestoneHolderMapSingleAsset = new HashMap<>();
    private String downloadPath = null;
    private String downloadId = null;

    /**
     * Notes for the current subject are loaded once here, so BritetorApp.currentSubjectToc must be
     * set before the adapter is built.
     */
    public ConceptSubListAdapter(Context context, int viewType, List<Toc> subListItemsList, String conceptName) {
        this.context = context;
        this.practiceList = subListItemsList;
        this.viewType = viewType;
        this.conceptName = conceptName;
        // Reads BritetorApp.currentSubjectToc without a null check, so building the adapter fails
        // if no subject has been set.
        allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
        // Teacher status decides whether the more-menu icon appears; it is fixed for the adapter's
        // lifetime.
        this.isTeacher = SharedPreferencesUtil.isTeacherLogin();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 1 and 6 inflate the milestone layout, 2 and 4 the revision layout, and 3 and 5 the
        // practice layout. For example, an adapter built with viewType 4 gets a RevisionViewHolder
        // for every row. Any other code matches no case, and the method returns null.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ParentHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
            case 6:
                view = inflater.inflate(R.layout.pallet_milestone, parent, false);
                holder = new MilestoneViewholder(view);
                break;

            case 2:
            case 4:
                view = inflater.inflate(R.layout.pallet_revision, parent, false);
                holder = new RevisionViewHolder(view);
                break;

            case 3:
            case 5:
                view = inflater.inflate(R.layout.pallet_practice, parent, false);
                holder = new PracticeViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Toc subListItem = practiceList.get(position);
        // The shared downloadId field is overwritten on every bind, so it holds the id of
        // whichever row was bound last. Click handlers assign it again before calling into
        // download code; downloadAsset(String...) and its callbacks read the id from params[3].
        downloadId = subListItem.getDownloadId();
        // Looked up once per bind and captured by the download and delete handlers below. It is
        // null when no download record exists for the id, and the delete handler then looks it up
        // again at click time.
        final DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(subListItem.getDownloadId());
        // Each branch fills one holder class. The shared part for all three, with the row tap,
        // background and icon, runs after the branches.
        if (holder instanceof PracticeViewHolder) {
            final PracticeViewHolder practiceViewHolder = (PracticeViewHolder) holder;
            practiceViewHolder.practiceTitle.setText(subListItem.getName());
            String desc = "";
            // Completion is checked on the leaf found by following first children, not on the row
            // itself. A row whose first child is already completed therefore reads "Practice
            // Completed".
            if (ProgressRepository.isAssetCompleted(getLeafAssetGuid(subListItem))) {
                desc = "Practice Completed";
            } else {
                desc = "Start Practice";
            }
            // Only view type 3 sets the description. For view type 5 the text is whatever the
            // layout, or an earlier bind of this holder, left there.
            if (viewType == 3)
                practiceViewHolder.practiceDesc.setText(desc);

            // Both indicators are reset before the scan because holders are recycled. Without the
            // reset, a reused row would keep the previous item's note icon or filled bookmark.
            practiceViewHolder.noteIcon.setVisibility(View.GONE);
            practiceViewHolder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected_white));

            // A note of type "note" for this asset guid, compared without case, shows the note
            // icon. Only a "bookmark" with page 0 whose download guid matches the row's download
            // id fills the bookmark. For example, a bookmark for the same asset at page 4 leaves
            // the icon empty, because it belongs to a page inside the content.
            for (NotesDTO dto : allNotes) {
                if (dto.getAssetGuid() != null) {
                    if (dto.getAssetGuid().equalsIgnoreCase(subListItem.getGuid()) && dto.getNoteType().equalsIgnoreCase("note")) {
                        practiceViewHolder.noteIcon.setVisibility(View.VISIBLE);
                    }
                    if (dto.getAssetGuid().equalsIgnoreCase(subListItem.getGuid()) && dto.getNoteType().equalsIgnoreCase("bookmark")) {
                        if (dto.getPageNo() == 0) {
                            //check of bookmark has page no
                            if (dto.getDownloadGuid() != null) {
                                //first level
                                if (dto.getDownloadGuid().equalsIgnoreCase(subListItem.getDownloadId())) {
                                    practiceViewHolder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_selected_white));
                                }
                            }
                        }
                    }
                }
            }


            // Toggles the row-level bookmark. The list is reloaded from the repository first, so
            // the decision uses stored notes and not a list changed since binding. The first
            // matching bookmark is deleted locally and through SyncUtils; if none matches, a new
            // one is saved.
            practiceViewHolder.bookMark.setOnClickListener(v -> {
                allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
                boolean hasBookMark = false;
                for (NotesDTO dto : allNotes) {
                    if (subListItem.getGuid().equalsIgnoreCase(dto.getAssetGuid()) && dto.getNoteType().equalsIgnoreCase("bookmark")) {
                        if (dto.getPageNo() == 0) {

                            if (dto.getDownloadGuid() != null) {
                                if (dto.getDownloadGuid().equalsIgnoreCase(subListItem.getDownloadId())) {
                                    // Only bookmarks without a note id get the extra
                                    // deleteNotesFromList call keyed by asset guid; every match is
                                    // then deleted through deleteNote.
                                    if (dto.getNote_id() == null) {
                                        notesRespository.deleteNotesFromList(dto.getAssetGuid());
                                    }
                                    notesRespository.deleteNote(dto);
                                    SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(dto));
                                    // The loop breaks right after this removal. Continuing a
                                    // for-each over a list that was just changed would throw
                                    // ConcurrentModificationException on the next step.
                                    allNotes.remove(dto);
                                    practiceViewHolder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected_white));
                                    // Rebinds every row, so all bookmark icons are redrawn from
                                    // the updated list, not just this one.
                                    notifyDataSetChanged();
                                    hasBookMark = true;
                                    break;
                                }

                            }
                        }
                    }
                }
                if (!hasBookMark) {
                    saveBookMark(subListItem);
                }
            });

            // The more menu appears only when all three hold: teacher login, a downloadable item,
            // and a player of "pdf" in any case. The click handler checks the same three
            // conditions again before showing the popup.
            if (isTeacher && subListItem.isDownloadable() && subListItem.getPlayer().equalsIgnoreCase("pdf")) {
                practiceViewHolder.moreMenuIcon.setVisibility(View.VISIBLE);
            } else {
                practiceViewHolder.moreMenuIcon.setVisibility(View.GONE);
            }
            // selectedAssetTOC is set after showPopup returns. This is enough, because the popup's
            // item listener runs only later, when the user picks an entry.
            practiceViewHolder.moreMenuIcon.setOnClickListener(v -> {
                if (isTeacher && subListItem.isDownloadable() && subListItem.getPlayer().equalsIgnoreCase("pdf")) {
                    showPopup(v);
                }
                selectedAssetTOC = subListItem;
            });
            // Opens the add-note dialog for this row and records the row as selected, so the popup
            // actions also act on it.
            practiceViewHolder.noteMenuIcon.setOnClickListener(v -> {
                showNotesDailog(subListItem);
                selectedAssetTOC = subListItem;
            });
            // Opens the full notes screen, filtered by this item's guid passed as the "guid"
            // extra.
            practiceViewHolder.noteIcon.setOnClickListener(v -> {
                Intent intent = new Intent(context, AllNotesActivity.class);
                Bundle extras = new Bundle();
                extras.putString("guid", subListItem.getGuid());
                intent.putExtras(extras);
                context.startActivity(intent);
            });

            // Detach this holder from whatever id it showed before, then file it under the new id.
            // For example, a holder that showed id "A" and is rebound to "B" loses the A entry and
            // gains B, so later updates for A no longer repaint it. If two rows share an id, the
            // one bound last wins.
            viewPracticeHolderMapSingleAsset.values().remove(practiceViewHolder);
            viewPracticeHolderMapSingleAsset.put(downloadId, practiceViewHolder);

            // Checks run in order: storage permission, network, then at least 104857600 bytes
            // free. Items with player "other" use the attachment API. All other items are marked
            // WAITING first, then passed to fetchFile when the file is missing or no download
            // record was found at bind time.
            practiceViewHolder.downloadIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context)) {
                    return;
                }
                if (HelperUtil.isNetworkAvailable()) {
                    if (DownloadUtil.getAvailableInternalMemorySize() >= 104857600L) {
                        // The attachment path gets the download id and guid; its progress is
                        // reported only by toasts, not by the row icons.
                        if (subListItem.getPlayer().equalsIgnoreCase("other")) {
                            downloadAttachment(downloadPath, subListItem.getDownloadId(), subListItem.getGuid());
                        } else {
                            // The shared field is set again here because another row's bind may
                            // have overwritten it since this row was bound.
                            downloadId = subListItem.getDownloadId();
                            updateDownloadStatus(downloadId, WAITING, 0);
                            updateDownloadIconPracticeViewHolder(downloadId, WAITING, 0);
                            if (!FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subListItem.getDownloadId())) || downloadEntity == null) {
                                fetchFile(downloadId, practiceViewHolder, null, null);
                            }
                        }
                    } else {
                        ViewUtils.showToast(context, R.string.insufficient_storage);
                    }
                } else {
                    ViewUtils.showToast(context, R.string.check_your_internet);
                }
            });

            // Deletion asks for confirmation first. Only the positive button acts; the negative
            // button just dismisses the dialog.
            practiceViewHolder.deleteIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context)) {
                    return;
                }
                DialogInterface.OnClickListener dialogClickListener = null;
                dialogClickListener = (dialog, which) -> {
                    // Starts from the record found at bind time. If that was null, it is fetched
                    // again, since a download may have finished after the row was bound.
                    DownloadEntity tempDownloadEntity = downloadEntity;
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            downloadId = subListItem.getDownloadId();
                            updateDownloadStatus(downloadId, WAITING, 0);
                            if (tempDownloadEntity == null) {
                                tempDownloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                            }
                            // On a successful file delete the row goes to UNAVAILABLE, and the
                            // item is removed from the fetch library, from the pending fetch
                            // requests and from the downloads table. If the delete fails, the row
                            // is put back to AVAILABLE with its delete icon.
                            if (FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "")) {
                                updateDownloadStatus(downloadId, UNAVAILABLE);
                                updateDownloadIconPracticeViewHolder(downloadId, UNAVAILABLE, 0);
                                PracticeViewHolder cachedHolder = viewPracticeHolderMapSingleAsset.get(downloadId);
                                if (cachedHolder != null) {
                                    cachedHolder.cancelIcon.setVisibility(View.GONE);
                                }
                                // The fetch library id is the record's downloadId parsed as an
                                // int. Any exception in this block, such as a
                                // NumberFormatException from a non-numeric id, is logged, and the
                                // record deletion below still runs.
                                try {
                                    BritetorApp.getDownloadFetchLibrary().remove(parseInt(tempDownloadEntity.downloadId));
                                    BritetorApp.getFetchRequests().remove(tempDownloadEntity.downloadGuid);
                                } catch (Exception e) {
                                    LogInstrumentation.w("Chapter Ebook Adapter", "Unable to remove fetch request");
                                }
                                if (tempDownloadEntity != null) {
                                    DownloadsRepository.getInstance().deleteDownloadEntity(tempDownloadEntity);
                                }
                            } else {
                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                                updateDownloadIconPracticeViewHolder(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                            }

                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                };
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setMessage(R.string.sure_to_delete).setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            });
            // Cancels by the row's own id, set into the shared field first for the same reason as
            // in the download handler.
            practiceViewHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadId = subListItem.getDownloadId();
                    cancelDownloadPractice(downloadId);
                }
            });


            // Sets the row's starting state from disk. An existing file with a download record
            // shows the delete icon. A missing file shows the download icon, except for "other"
            // items, which hide all three controls because they have no file location of their
            // own.
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subListItem.getDownloadId()))) {
                if (downloadEntity != null) {
                    // The icon update finds this holder, because the map entry for this id was
                    // added a few lines above.
                    updateDownloadStatus(subListItem.getDownloadId(), Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                    updateDownloadIconPracticeViewHolder(subListItem.getDownloadId(), Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                    practiceViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    practiceViewHolder.downloadIcon.setVisibility(View.GONE);
                    practiceViewHolder.cancelIcon.setVisibility(View.GONE);
                }
            } else {
                if (subListItem.getPlayer().equalsIgnoreCase("other")) {
                    practiceViewHolder.downloadIcon.setVisibility(View.GONE);
                    practiceViewHolder.cancelIcon.setVisibility(View.GONE);
                    practiceViewHolder.deleteIcon.setVisibility(View.GONE);
                } else {
                    updateDownloadStatus(subListItem.getDownloadId(), UNAVAILABLE, 0);
                    updateDownloadIconPracticeViewHolder(subListItem.getDownloadId(), UNAVAILABLE, 0);
                    practiceViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                    practiceViewHolder.deleteIcon.setVisibility(View.GONE);
                    practiceViewHolder.cancelIcon.setVisibility(View.GONE);
                }
            }
            // && binds tighter than ||, so the controls hide for any "weblink" item, or for an
            // item with no download id that has children. For example, player "video" with
            // download id "" and two children hides them; the same item with no children keeps
            // them. INVISIBLE keeps the layout's space, so titles stay aligned.
            if (subListItem.getPlayer().equalsIgnoreCase("weblink") || (subListItem.getDownloadId() == null || subListItem.getDownloadId().equalsIgnoreCase("")) && subListItem.getChilds().size() > 0) {
                practiceViewHolder.downloadIcon.setVisibility(View.GONE);
                practiceViewHolder.cancelIcon.setVisibility(View.GONE);
                practiceViewHolder.deleteIcon.setVisibility(View.GONE);
                practiceViewHolder.downloadStateLayout.setVisibility(View.INVISIBLE);
            } else {
                practiceViewHolder.downloadStateLayout.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof RevisionViewHolder) {
            // Revision rows run the same steps as practice rows, but with the revision holder map
            // and the revision icon updater.
            final RevisionViewHolder revisionViewHolder = (RevisionViewHolder) holder;
            revisionViewHolder.revisionTitle.setText(subListItem.getName());
            revisionViewHolder.noteIcon.setVisibility(View.GONE);
            revisionViewHolder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected_white));
            // Same note and bookmark scan as the practice row. Here the null download-guid check
            // and the page-0 check are merged into one condition.
            for (NotesDTO dto : allNotes) {
                if (dto.getAssetGuid() != null) {
                    if (dto.getAssetGuid().equalsIgnoreCase(subListItem.getGuid()) && dto.getNoteType().equalsIgnoreCase("note")) {
                        revisionViewHolder.noteIcon.setVisibility(View.VISIBLE);

                    }
                    if (dto.getAssetGuid().equalsIgnoreCase(subListItem.getGuid()) && dto.getNoteType().equalsIgnoreCase("bookmark")) {
                        if (dto.getDownloadGuid() != null && dto.getPageNo() == 0) {
                            if (dto.getDownloadGuid().equalsIgnoreCase(subListItem.getDownloadId())) {
                                revisionViewHolder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_selected_white));
                            }
                        }
                    }
                }
            }


            // Same bookmark toggle as the practice row: reload, delete the first matching page-0
            // bookmark and stop, or save a new one.
            revisionViewHolder.bookMark.setOnClickListener(v -> {
                allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
                boolean hasBookMark = false;
                for (NotesDTO dto : allNotes) {
                    if (subListItem.getGuid().equalsIgnoreCase(dto.getAssetGuid()) && dto.getNoteType().equalsIgnoreCase("bookmark")) {
                        if (dto.getDownloadGuid() != null && dto.getPageNo() == 0) {
                            if (dto.getDownloadGuid().equalsIgnoreCase(subListItem.getDownloadId())) {
                                if (dto.getNote_id() == null) {
                                    notesRespository.deleteNotesFromList(dto.getAssetGuid());
                                }
                                notesRespository.deleteNote(dto);
                                SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(dto));
                                // Removing from the list being iterated is safe only because of
                                // the break just below.
                                allNotes.remove(dto);

                                revisionViewHolder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected_white));
                                notifyDataSetChanged();
                                hasBookMark = true;
                                break;
                            }
                        }
                    }
                }
                if (!hasBookMark) {
                    saveBookMark(subListItem);
                }
            });
            // Same teacher, downloadable and pdf gate as the practice row.
            if (isTeacher && subListItem.isDownloadable() && subListItem.getPlayer().equalsIgnoreCase("pdf")) {
                revisionViewHolder.moreMenuIcon.setVisibility(View.VISIBLE);
            } else {
                revisionViewHolder.moreMenuIcon.setVisibility(View.GONE);
            }
            revisionViewHolder.moreMenuIcon.setOnClickListener(v -> {
                if (isTeacher && subListItem.isDownloadable() && subListItem.getPlayer().equalsIgnoreCase("pdf")) {
                    showPopup(v);
                }
                selectedAssetTOC = subListItem;
            });

            revisionViewHolder.noteMenuIcon.setOnClickListener(v -> {
                showNotesDailog(subListItem);
                selectedAssetTOC = subListItem;
            });
            revisionViewHolder.noteIcon.setOnClickListener(v -> {
                Intent intent = new Intent(context, AllNotesActivity.class);
                Bundle extras = new Bundle();
                extras.putString("guid", subListItem.getGuid());
                intent.putExtras(extras);
                context.startActivity(intent);
            });

            // Keeps the revision map to one entry per holder, keyed by the id this bind is
            // showing.
            viewRevisionHolderMapSingleAsset.values().remove(revisionViewHolder);
            viewRevisionHolderMapSingleAsset.put(downloadId, revisionViewHolder);

            // Same permission, network and space checks. fetchFile gets the holder in its revision
            // slot, with the other two slots null.
            revisionViewHolder.downloadIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context)) {
                    return;
                }
                if (HelperUtil.isNetworkAvailable()) {
                    if (DownloadUtil.getAvailableInternalMemorySize() >= 104857600L) {
                        if (subListItem.getPlayer().equalsIgnoreCase("other")) {
                            downloadAttachment(downloadPath, subListItem.getDownloadId(), subListItem.getGuid());
                        } else {
                            downloadId = subListItem.getDownloadId();
                            updateDownloadStatus(downloadId, WAITING, 0);
                            updateDownloadIconRevisionViewHolder(downloadId, WAITING, 0);
                            if (!FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subListItem.getDownloadId())) || downloadEntity == null) {
                                fetchFile(downloadId, null, revisionViewHolder, null);
                            }
                        }


                    } else {
                        ViewUtils.showToast(context, R.string.insufficient_storage);
                    }
                } else {
                    ViewUtils.showToast(context, R.string.check_your_internet);
                }
            });

            // Same confirmed delete as the practice row, but it repaints through the revision map.
            revisionViewHolder.deleteIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context)) {
                    return;
                }
                DialogInterface.OnClickListener dialogClickListener = null;
                dialogClickListener = (dialog, which) -> {
                    // The bind-time record is only a starting value; a null one is replaced by a
                    // fresh lookup once the user confirms.
                    DownloadEntity tempDownloadEntity = downloadEntity;
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            downloadId = subListItem.getDownloadId();
                            updateDownloadStatus(downloadId, WAITING, 0);
                            if (tempDownloadEntity == null) {
                                tempDownloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                            }
                            if (FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "")) {
                                updateDownloadStatus(downloadId, UNAVAILABLE);
                                updateDownloadIconRevisionViewHolder(downloadId, UNAVAILABLE, 0);
                                RevisionViewHolder cachedHolder = viewRevisionHolderMapSingleAsset.get(downloadId);
                                if (cachedHolder != null) {
                                    cachedHolder.cancelIcon.setVisibility(View.GONE);
                                }
                                try {
                                    // Failures in removing the fetch entries are logged and do not
                                    // stop the record deletion.
                                    BritetorApp.getDownloadFetchLibrary().remove(parseInt(tempDownloadEntity.downloadId));
                                    BritetorApp.getFetchRequests().remove(tempDownloadEntity.downloadGuid);
                                } catch (Exception e) {
                                    LogInstrumentation.w("Chapter Ebook Adapter", "Unable to remove fetch request");
                                }
                                if (tempDownloadEntity != null) {
                                    DownloadsRepository.getInstance().deleteDownloadEntity(tempDownloadEntity);
                                }
                            } else {
                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                                updateDownloadIconRevisionViewHolder(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                };
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setMessage(R.string.sure_to_delete).setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            });

            // Cancels through cancelDownloadRevision, which acts only when a pending fetch request
            // exists for the id.
            revisionViewHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadId = subListItem.getDownloadId();
                    cancelDownloadRevision(downloadId);
                }
            });

            // Starting state from disk, using the same rules as the practice row.
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subListItem.getDownloadId()))) {
                if (downloadEntity != null) {
                    updateDownloadStatus(subListItem.getDownloadId(), AVAILABLE, 0);
                    updateDownloadIconRevisionViewHolder(subListItem.getDownloadId(), AVAILABLE, 0);
                    revisionViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    revisionViewHolder.downloadIcon.setVisibility(View.GONE);
                    revisionViewHolder.cancelIcon.setVisibility(View.GONE);
                }
            } else {
                if (subListItem.getPlayer().equalsIgnoreCase("other")) {
                    revisionViewHolder.downloadIcon.setVisibility(View.GONE);
                    revisionViewHolder.cancelIcon.setVisibility(View.GONE);
                    revisionViewHolder.deleteIcon.setVisibility(View.GONE);
                } else {
                    updateDownloadStatus(subListItem.getDownloadId(), UNAVAILABLE, 0);
                    updateDownloadIconRevisionViewHolder(subListItem.getDownloadId(), UNAVAILABLE, 0);
                    revisionViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                    revisionViewHolder.deleteIcon.setVisibility(View.GONE);
                    revisionViewHolder.cancelIcon.setVisibility(View.GONE);
                }
            }
            // Same visibility rule as the practice row; the precedence of && over || applies here
            // too.
            if (subListItem.getPlayer().equalsIgnoreCase("weblink") || (subListItem.getDownloadId() == null || subListItem.getDownloadId().equalsIgnoreCase("")) && subListItem.getChilds().size() > 0) {
                revisionViewHolder.downloadIcon.setVisibility(View.GONE);
                revisionViewHolder.cancelIcon.setVisibility(View.GONE);
                revisionViewHolder.deleteIcon.setVisibility(View.GONE);
                revisionViewHolder.downloadStateLayout.setVisibility(View.INVISIBLE);
            } else {
                revisionViewHolder.downloadStateLayout.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof MilestoneViewholder) {
            // Milestone rows also show the raw player string and, for view type 1, a tryout label.
            final MilestoneViewholder milestoneViewholder = (MilestoneViewholder) holder;
            milestoneViewholder.videoTitle.setText(subListItem.getName());
            // For view type 1, the tryout label is shown only when the item has children, and is
            // INVISIBLE otherwise so the row keeps its height. For view type 6, the label is left
            // as the layout defines it.
            if (viewType == 1) {
                if (subListItem.getChilds().size() > 0) {
                    milestoneViewholder.withTryout.setText(R.string.with_tryout);
                    milestoneViewholder.withTryout.setVisibility(View.VISIBLE);
                } else {
                    milestoneViewholder.withTryout.setVisibility(View.INVISIBLE);
                }
            }
            // Shows the player string exactly as stored, for example "video", with no case change.
            milestoneViewholder.assetTypeLabel.setText(subListItem.getPlayer());
            milestoneViewholder.noteIcon.setVisibility(View.GONE);
            milestoneViewholder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected_white));

            // Same note and bookmark scan as the other two row types.
            for (NotesDTO dto : allNotes) {
                if (dto.getAssetGuid() != null) {
                    if (dto.getAssetGuid().equalsIgnoreCase(subListItem.getGuid()) && dto.getNoteType().equalsIgnoreCase("note")) {
                        milestoneViewholder.noteIcon.setVisibility(View.VISIBLE);

                    }
                    if (dto.getAssetGuid().equalsIgnoreCase(subListItem.getGuid()) && dto.getNoteType().equalsIgnoreCase("bookmark")) {
                        if (dto.getDownloadGuid() != null && dto.getPageNo() == 0) {
                            if (dto.getDownloadGuid().equalsIgnoreCase(subListItem.getDownloadId())) {
                                milestoneViewholder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_selected_white));
                            }
                        }
                    }
                }
            }

            // Same bookmark toggle; the break after the removal avoids iterating a list that has
            // just changed.
            milestoneViewholder.bookMark.setOnClickListener(v -> {
                allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
                boolean hasBookMark = false;
                for (NotesDTO dto : allNotes) {
                    if (subListItem.getGuid().equalsIgnoreCase(dto.getAssetGuid()) && dto.getNoteType().equalsIgnoreCase("bookmark")) {
                        if (dto.getDownloadGuid() != null && dto.getPageNo() == 0) {
                            if (dto.getDownloadGuid().equalsIgnoreCase(subListItem.getDownloadId())) {
                                if (dto.getNote_id() == null) {
                                    notesRespository.deleteNotesFromList(dto.getAssetGuid());
                                }
                                notesRespository.deleteNote(dto);
                                SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(dto));
                                allNotes.remove(dto);

                                milestoneViewholder.bookMark.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected_white));
                                notifyDataSetChanged();
                                hasBookMark = true;
                                //remove from list and db
                                break;
                            }
                        }
                    }
                }
                if (!hasBookMark) {
                    saveBookMark(subListItem);
                }

            });
            // Same teacher, downloadable and pdf gate for the more menu.
            if (isTeacher && subListItem.isDownloadable() && subListItem.getPlayer().equalsIgnoreCase("pdf")) {
                milestoneViewholder.moreMenuIcon.setVisibility(View.VISIBLE);
            } else {
                milestoneViewholder.moreMenuIcon.setVisibility(View.GONE);
            }
            milestoneViewholder.moreMenuIcon.setOnClickListener(v -> {
                if (isTeacher && subListItem.isDownloadable() && subListItem.getPlayer().equalsIgnoreCase("pdf")) {
                    showPopup(v);
                }
                selectedAssetTOC = subListItem;
            });

            milestoneViewholder.noteMenuIcon.setOnClickListener(v -> {
                showNotesDailog(subListItem);
                selectedAssetTOC = subListItem;
            });
            milestoneViewholder.noteIcon.setOnClickListener(v -> {
                Intent intent = new Intent(context, AllNotesActivity.class);
                Bundle extras = new Bundle();
                extras.putString("guid", subListItem.getGuid());
                intent.putExtras(extras);
                context.startActivity(intent);
            });

            // Files this milestone holder under the id it now shows, after removing any older
            // entry for it.
            viewMilestoneHolderMapSingleAsset.values().remove(milestoneViewholder);
            viewMilestoneHolderMapSingleAsset.put(downloadId, milestoneViewholder);

            // Same checks as the other rows; fetchFile gets the holder in its milestone slot.
            milestoneViewholder.downloadIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context)) {
                    return;
                }
                if (HelperUtil.isNetworkAvailable()) {
                    if (DownloadUtil.getAvailableInternalMemorySize() >= 104857600L) {
                        if (subListItem.getPlayer().equalsIgnoreCase("other")) {
                            downloadAttachment(downloadPath, subListItem.getDownloadId(), subListItem.getGuid());
                        } else {
                            downloadId = subListItem.getDownloadId();
                            updateDownloadStatus(downloadId, WAITING, 0);
                            updateDownloadIconMilestoneViewholder(downloadId, WAITING, 0);
                            if (!FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subListItem.getDownloadId())) || downloadEntity == null) {
                                fetchFile(downloadId, null, null, milestoneViewholder);
                            }
                        }

                    } else {
                        ViewUtils.showToast(context, R.string.insufficient_storage);
                    }
                } else {
                    ViewUtils.showToast(context, R.string.check_your_internet);
                }
            });
            // Same confirmed delete, but it repaints through the milestone map.
            milestoneViewholder.deleteIcon.setOnClickListener(v -> {
                if (!ActivityUtil.checkStoragePermission(context)) {
                    return;
                }
                DialogInterface.OnClickListener dialogClickListener = null;
                dialogClickListener = (dialog, which) -> {
                    // A null bind-time record is looked up again after confirmation.
                    DownloadEntity tempDownloadEntity = downloadEntity;
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            downloadId = subListItem.getDownloadId();
                            updateDownloadStatus(downloadId, WAITING, 0);
                            if (tempDownloadEntity == null) {
                                tempDownloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                            }
                            if (FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "")) {
                                updateDownloadStatus(downloadId, UNAVAILABLE);
                                updateDownloadIconMilestoneViewholder(downloadId, UNAVAILABLE, 0);
                                MilestoneViewholder cachedHolder = viewMilestoneHolderMapSingleAsset.get(downloadId);
                                if (cachedHolder != null) {
                                    cachedHolder.cancelIcon.setVisibility(View.GONE);
                                }
                                try {
                                    // Any exception while clearing the fetch entries is logged,
                                    // and the record deletion continues.
                                    BritetorApp.getDownloadFetchLibrary().remove(parseInt(tempDownloadEntity.downloadId));
                                    BritetorApp.getFetchRequests().remove(tempDownloadEntity.downloadGuid);
                                } catch (Exception e) {
                                    LogInstrumentation.w("Chapter Ebook Adapter", "Unable to remove fetch request");
                                }
                                if (tempDownloadEntity != null) {
                                    DownloadsRepository.getInstance().deleteDownloadEntity(tempDownloadEntity);
                                }
                            } else {
                                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                                updateDownloadIconMilestoneViewholder(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            //No button clicked
                            dialog.dismiss();
                            break;
                    }
                };
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setMessage(R.string.sure_to_delete).setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            });


            // Cancels through cancelDownloadMilestone, which does nothing when no pending request
            // is stored for the id.
            milestoneViewholder.cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadId = subListItem.getDownloadId();
                    cancelDownloadMilestone(downloadId);
                }
            });


            // Starting state from disk, using the same rules as the other rows.
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subListItem.getDownloadId()))) {
                if (downloadEntity != null) {
                    updateDownloadStatus(subListItem.getDownloadId(), Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                    updateDownloadIconMilestoneViewholder(subListItem.getDownloadId(), Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                    milestoneViewholder.deleteIcon.setVisibility(View.VISIBLE);
                    milestoneViewholder.downloadIcon.setVisibility(View.GONE);
                    milestoneViewholder.cancelIcon.setVisibility(View.GONE);
                }
            } else {
                if (subListItem.getPlayer().equalsIgnoreCase("other")) {
                    milestoneViewholder.downloadIcon.setVisibility(View.GONE);
                    milestoneViewholder.cancelIcon.setVisibility(View.GONE);
                    milestoneViewholder.deleteIcon.setVisibility(View.GONE);
                } else {
                    updateDownloadStatus(subListItem.getDownloadId(), UNAVAILABLE, 0);
                    updateDownloadIconMilestoneViewholder(subListItem.getDownloadId(), UNAVAILABLE, 0);
                    milestoneViewholder.downloadIcon.setVisibility(View.VISIBLE);
                    milestoneViewholder.deleteIcon.setVisibility(View.GONE);
                    milestoneViewholder.cancelIcon.setVisibility(View.GONE);
                }
            }
            // Same rule for hiding the download controls as the practice and revision rows.
            if (subListItem.getPlayer().equalsIgnoreCase("weblink") || (subListItem.getDownloadId() == null || subListItem.getDownloadId().equalsIgnoreCase("")) && subListItem.getChilds().size() > 0) {
                milestoneViewholder.downloadIcon.setVisibility(View.GONE);
                milestoneViewholder.cancelIcon.setVisibility(View.GONE);
                milestoneViewholder.deleteIcon.setVisibility(View.GONE);
                milestoneViewholder.downloadStateLayout.setVisibility(View.INVISIBLE);
            } else {
                milestoneViewholder.downloadStateLayout.setVisibility(View.VISIBLE);
            }
        }
        // All three holder classes extend ParentHolder, so this part runs for every row the switch
        // above handled.
        if (holder instanceof ParentHolder) {
            ParentHolder mparentHolder = (ParentHolder) holder;
            // Completion again uses the leaf found by following first children, matching the
            // practice description check.
            mparentHolder.isCompleted.setVisibility(ProgressRepository.isAssetCompleted(getLeafAssetGuid(subListItem)) ? View.VISIBLE : View.GONE);
            // Every item is labelled "PRACTICE" here, whatever its layout. The label is written
            // onto the shared item object, so it stays after the bind.
            subListItem.setLabel("PRACTICE");
            // A fresh bundle per bind carries the concept name to the content player opened by the
            // row tap.
            Bundle bundle = new Bundle();
            bundle.putString("CONCEPT_NAME", conceptName);
            mparentHolder.element.setOnClickListener(v -> checkNetworkAndProceed(context, subListItem, false,bundle));

            // The background depends on the player in lower case. "assessment" gets the practice
            // background, "audio" and "video" the milestone one, and anything else, "pdf" and
            // "html" included, the revise one. For example, "Video" becomes "video" and gets the
            // milestone background.
            switch (subListItem.getPlayer().toLowerCase()) {
                case "assessment":
                    mparentHolder.element.setBackground(context.getDrawable(R.drawable.background_practice));
                    break;
                case "audio":
                case "video":
                    mparentHolder.element.setBackground(context.getDrawable(R.drawable.background_milestone));
                    break;
                case "pdf":
                case "html":
                default:
                    mparentHolder.element.setBackground(context.getDrawable(R.drawable.background_revise));
                    break;
            }

            // The type icon uses the same lower-case player: a target for "assessment", one shared
            // icon for "audio" and "video", and the revise icon for "revision" and every other
            // value.
            switch (subListItem.getPlayer().toLowerCase()) {
                case "assessment":
                    mparentHolder.assetTypeImage.setImageDrawable(context.getDrawable(R.drawable.target));
                    break;
                case "audio":
                case "video":
                    mparentHolder.assetTypeImage.setImageDrawable(context.getDrawable(R.drawable.group_2));
                    break;
                case "revision":
                default:
                    mparentHolder.assetTypeImage.setImageDrawable(context.getDrawable(R.drawable.revise_white));
                    break;
            }
        }
    }

    /**
     * Writes the app-wide status for the id. Progress is optional: a call such as (id, AVAILABLE)
     * leaves the stored progress unchanged, while (id, WAITING, 0) also resets it to 0.
     */
    private void updateDownloadStatus(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE status, Integer... progress) {
        BritetorApp.updateActiveDownloadStatus(downloadId, status);
        if (progress.length > 0) {
            BritetorApp.updateActiveDownloadProgress(downloadId, progress[0]);
        }
    }

    /**
     * Repaints the practice row mapped to this id and does nothing when no row is mapped, for
     * example after the holder was rebound to another id. All five controls are hidden and the
     * cancel icon is re-enabled first, so each state shows only its own set.
     */
    private void updateDownloadIconPracticeViewHolder(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE event, Integer... progress) {
        PracticeViewHolder practiceViewHolder = viewPracticeHolderMapSingleAsset.get(downloadId);
        if (practiceViewHolder != null) {
            practiceViewHolder.downloadIcon.setVisibility(View.GONE);
            practiceViewHolder.progressCircular.setVisibility(View.GONE);
            practiceViewHolder.deleteIcon.setVisibility(View.GONE);
            practiceViewHolder.cancelIcon.setVisibility(View.GONE);
            practiceViewHolder.unzippingProgress.setVisibility(View.GONE);
            practiceViewHolder.cancelIcon.setEnabled(true);
            practiceViewHolder.progressCircular.setProgress(0);
            // UNAVAILABLE shows the download icon. WAITING shows the spinner with an enabled
            // cancel. AVAILABLE shows delete. IN_PROGRESS shows the circular bar at progress[0],
            // or 0 if none is given, with cancel. UNZIPPING shows the spinner with cancel
            // disabled.
            switch (event) {
                case UNAVAILABLE:
                    practiceViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                    break;
                case WAITING:
                    practiceViewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setEnabled(true);
                    break;
                case AVAILABLE:
                    practiceViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    break;
                case IN_PROGRESS:
                    practiceViewHolder.progressCircular.setVisibility(View.VISIBLE);
                    if (progress.length > 0) {
                        practiceViewHolder.progressCircular.setProgress(progress[0]);
                    }
                    practiceViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    break;
                case UNZIPPING:
                    practiceViewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Repaints the revision row mapped to the id, following the same state table as the practice
     * updater. It does nothing when no revision holder is mapped.
     */
    private void updateDownloadIconRevisionViewHolder(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE event, Integer... progress) {
        RevisionViewHolder revisionViewHolder = viewRevisionHolderMapSingleAsset.get(downloadId);
        if (revisionViewHolder != null) {
            revisionViewHolder.downloadIcon.setVisibility(View.GONE);
            revisionViewHolder.progressCircular.setVisibility(View.GONE);
            revisionViewHolder.deleteIcon.setVisibility(View.GONE);
            revisionViewHolder.cancelIcon.setVisibility(View.GONE);
            revisionViewHolder.unzippingProgress.setVisibility(View.GONE);
            revisionViewHolder.cancelIcon.setEnabled(true);
            revisionViewHolder.progressCircular.setProgress(0);
            // Every state starts from all controls hidden and progress 0. For example, IN_PROGRESS
            // with 40 shows only the circular bar at 40 and the cancel icon.
            switch (event) {
                case UNAVAILABLE:
                    revisionViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                    break;
                case WAITING:
                    revisionViewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    revisionViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    revisionViewHolder.cancelIcon.setEnabled(true);
                    break;
                case AVAILABLE:
                    revisionViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    break;
                case IN_PROGRESS:
                    revisionViewHolder.progressCircular.setVisibility(View.VISIBLE);
                    if (progress.length > 0) {
                        revisionViewHolder.progressCircular.setProgress(progress[0]);
                    }
                    revisionViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    break;
                case UNZIPPING:
                    revisionViewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    revisionViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    revisionViewHolder.cancelIcon.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Repaints the milestone row mapped to the id, following the same state table. It does nothing
     * when the milestone map has no entry for the id.
     */
    private void updateDownloadIconMilestoneViewholder(String downloadId, Constants.OFFLINE_DOWNLOAD_STATE event, Integer... progress) {
        MilestoneViewholder practiceViewHolder = viewMilestoneHolderMapSingleAsset.get(downloadId);
        if (practiceViewHolder != null) {
            practiceViewHolder.downloadIcon.setVisibility(View.GONE);
            practiceViewHolder.progressCircular.setVisibility(View.GONE);
            practiceViewHolder.deleteIcon.setVisibility(View.GONE);
            practiceViewHolder.cancelIcon.setVisibility(View.GONE);
            practiceViewHolder.unzippingProgress.setVisibility(View.GONE);
            practiceViewHolder.cancelIcon.setEnabled(true);
            practiceViewHolder.progressCircular.setProgress(0);
            // UNZIPPING disables cancel, so an unzip that has already started cannot be cancelled
            // from the row.
            switch (event) {
                case UNAVAILABLE:
                    practiceViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                    break;
                case WAITING:
                    practiceViewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setEnabled(true);
                    break;
                case AVAILABLE:
                    practiceViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    break;
                case IN_PROGRESS:
                    practiceViewHolder.progressCircular.setVisibility(View.VISIBLE);
                    if (progress.length > 0) {
                        practiceViewHolder.progressCircular.setProgress(progress[0]);
                    }
                    practiceViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    break;
                case UNZIPPING:
                    practiceViewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    practiceViewHolder.cancelIcon.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * Acts only if a pending fetch request is stored under this id. It then clears the request,
     * records UNAVAILABLE with progress 0 and shows the download icon again. Without a stored
     * request nothing changes, and any exception is logged.
     */
    private void cancelDownloadPractice(String downloadId) {
        try {
            if (BritetorApp.getFetchRequests().containsKey(downloadId)) {
                BritetorApp.clearFetchRequest(downloadId);
                updateDownloadStatus(downloadId, UNAVAILABLE, 0);
                updateDownloadIconPracticeViewHolder(downloadId, UNAVAILABLE, 0);
            }
        } catch (Exception e) {
            LogInstrumentation.i("Chapter Page", "No request found");
        }
    }

    /**
     * Revision-row version of the cancel; only the icon updater it calls differs.
     */
    private void cancelDownloadRevision(String downloadId) {
        try {
            if (BritetorApp.getFetchRequests().containsKey(downloadId)) {
                BritetorApp.clearFetchRequest(downloadId);
                updateDownloadStatus(downloadId, UNAVAILABLE, 0);
                updateDownloadIconRevisionViewHolder(downloadId, UNAVAILABLE, 0);
            }
        } catch (Exception e) {
            LogInstrumentation.i("Chapter Page", "No request found");
        }
    }

    /**
     * Milestone-row version of the cancel; only the icon updater it calls differs.
     */
    private void cancelDownloadMilestone(String downloadId) {
        try {
            if (BritetorApp.getFetchRequests().containsKey(downloadId)) {
                BritetorApp.clearFetchRequest(downloadId);
                updateDownloadStatus(downloadId, UNAVAILABLE, 0);
                updateDownloadIconMilestoneViewholder(downloadId, UNAVAILABLE, 0);
            }
        } catch (Exception e) {
            LogInstrumentation.i("Chapter Page", "No request found");
        }
    }

    /**
     * Asks the server for the add-on download URL for the id, then passes it to the five-argument
     * downloadAsset. It does nothing but log when offline, and does nothing when the response is
     * not successful.
     */
    private void downloadAttachment(String url, String id, String guid) {
        if (HelperUtil.isNetworkAvailable()) {
            Call<ResponseBody> call = taskService.getTOCAddOnDownload(HelperUtil.getHeader(), id, false);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());

                    if (response.isSuccessful()) {
                        try {
                            // The body is read once as text and parsed as JSON. A body without a
                            // "url" key throws JSONException, which is only printed.
                            JSONObject obj = new JSONObject(response.body().string());

                            // String.valueOf turns any JSON value into text. For example, {"url":
                            // false} gives "false" and shows the "URL is false" toast, while
                            // {"url": ""} shows the "URL is empty" toast.
                            String urlNew = String.valueOf(obj.get("url"));

                            if (urlNew.equalsIgnoreCase("false")) {
                                Toast.makeText(context, "No data available... URL is false", Toast.LENGTH_LONG).show();
                            } else {
                                if (urlNew.equalsIgnoreCase("") || urlNew == null) {
                                    Toast.makeText(context, "No data available... URL is empty", Toast.LENGTH_LONG).show();
                                } else {
                                    downloadAsset(context, "", id, urlNew, guid);
                                }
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
                    // A network failure is only logged, so the row gives no visible feedback.
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }


    /**
     * Attachment download: it checks for at least 104857600 bytes free, then runs
     * downloadK12Assignment through AsyncTaskUtil. Completion and errors are reported only by
     * toasts, and no row icon or status map is updated.
     */
    private void downloadAsset(final Context context, final String testName, final String attID, final String url, final String gudi) {
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(context, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");
        AsyncTaskUtil.IAsyncCallbacks callbacks = new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                try {
                    DownloadUtil.downloadK12Assignment(context, testName, attID, url, gudi, new DownloadUtil.Callback() {

                        @Override
                        public void onStarted(Download download) {
                        }

                        @Override
                        public void onQueued(Download download) {

                        }

                        @Override
                        public void onDownloadComplete(String dirPath, String filename, final DownloadEntity downloadEntity) {
                            // The record passed to this callback is not stored here; only the
                            // success toast is shown.
                            ViewUtils.showToast(context, "Download Success");
                        }

                        @Override
                        public void onError(String error, long currentBytes, long totalBytes) {
                            // Any exception while building or showing the error toast, including
                            // one from a null error, is swallowed.
                            try {
                                ViewUtils.showToast(context, error.toString());
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onPause(Download download) {

                        }

                        // Returns the value it receives unchanged.
                        @Override
                        public long onProgress(long id) {
                            return id;
                        }

                    });
                } catch (Exception e) {
                    Logger.e("Error download asset" + e.getMessage());
                }
                return null;

            }

            @Override
            public void onPostExecute(String result) {

            }
        };

        AsyncTaskUtil.newInstance(callbacks);
    }


    /**
     * params are, in order: the zip URL, the target directory, the file name and the download id,
     * which is also the key used in the fetchers list. The superkey is looked up by that id.
     */
    private void downloadAsset(final String... params) {
        // The id is read from the fourth element and also captured by the callbacks below,
        // alongside the superkey.
        final String downloadId = params[3];
        final String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);

        // Without a stored superkey the download is refused, and every holder type mapped to the
        // id is reset to UNAVAILABLE, since this method does not know which row type started it.
        if (superKey == null) {
            ViewUtils.showToast(context, "Unable to download asset.");
            updateDownloadStatus(downloadId, UNAVAILABLE, 0);
            updateDownloadIconPracticeViewHolder(downloadId, UNAVAILABLE, 0);
            updateDownloadIconRevisionViewHolder(downloadId, UNAVAILABLE, 0);
            updateDownloadIconRevisionViewHolder(downloadId, UNAVAILABLE, 0);
            updateDownloadIconMilestoneViewholder(downloadId, UNAVAILABLE, 0);
            updateDownloadIconMilestoneViewholder(downloadId, UNAVAILABLE, 0);
            return;
        }

        // The same free-space floor as the click handlers. When it fails, every holder type mapped
        // to the id goes back to UNAVAILABLE.
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(context, R.string.insufficient_storage);
            updateDownloadStatus(downloadId, UNAVAILABLE, 0);
            updateDownloadIconPracticeViewHolder(downloadId, UNAVAILABLE, 0);
            updateDownloadIconRevisionViewHolder(downloadId, UNAVAILABLE, 0);
            updateDownloadIconMilestoneViewholder(downloadId, UNAVAILABLE, 0);
            return;
        }

        Logger.i("Starting asynchronous download ...");

        // The params of doInBackground hide the outer params. They are whatever AsyncTaskUtil
        // hands back from the array given to newInstance below, and params[3] in the nested
        // callbacks refers to them.
        AsyncTaskUtil.IAsyncCallbacks callbacks = new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                try {
                    // URL, directory, file name and id are passed through in the same order as the
                    // outer params, with no extra headers.
                    DownloadUtil.downloadFileWithHeaders(params[0], params[1], params[2], params[3], null, new DownloadUtil.Callback() {
                        @Override
                        public void onStarted(Download download) {
                        }

                        @Override
                        public void onQueued(Download download) {

                        }

                        @Override
                        public void onDownloadComplete(String dirPath, String filename, final DownloadEntity downloadEntity) {
                            // The zip is unpacked where it was saved. Only after a successful
                            // unzip is the record saved with its superkey and the row marked
                            // AVAILABLE, so a half-unpacked item never shows the delete state.
                            HelperUtil.unpackZip(dirPath, filename, new HelperUtil.UnzipCallback() {
                                @Override
                                public void onComplete() {
                                    // The updates below use params[3], the id captured when the
                                    // download started.
                                    downloadEntity.superKey = superKey;

                                    // The superkey captured before the download started is
                                    // attached to the record before it is saved.
                                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                    // The id is removed from the app's fetchers list before the
                                    // icons change, so the item no longer counts as being fetched.
                                    BritetorApp.getDownloadsFetchersList().remove(params[3]);
                                    updateDownloadIconPracticeViewHolder(params[3], AVAILABLE, 100);
                                    updateDownloadIconRevisionViewHolder(params[3], AVAILABLE, 100);
                                    updateDownloadIconMilestoneViewholder(params[3], AVAILABLE, 100);
                                    // Called without a progress value, so the stored progress
                                    // keeps its last value, while the icons were drawn at 100.
                                    updateDownloadStatus(params[3], AVAILABLE);
                                }

                                @Override
                                public void onUnzipError() {
                                    // onError with a null error changes nothing, because onError
                                    // acts only on "NO_STORAGE_SPACE". The fetchers-list removal
                                    // and UNAVAILABLE reset that follow do the cleanup.
                                    onError(null, 0, 0);
                                    BritetorApp.getDownloadsFetchersList().remove(params[3]);
                                    updateDownloadStatus(params[3], UNAVAILABLE);
                                    updateDownloadIconPracticeViewHolder(params[3], UNAVAILABLE);
                                    updateDownloadIconRevisionViewHolder(params[3], UNAVAILABLE);
                                    updateDownloadIconMilestoneViewholder(params[3], UNAVAILABLE);
                                }
                            });
                        }

                        @Override
                        public void onError(String error, long currentBytes, long totalBytes) {
                            try {
                                if (error != null) {
                                    // Only the "NO_STORAGE_SPACE" error resets the row and shows a
                                    // toast. Any other error text leaves the status and icons as
                                    // they were.
                                    if (error.equals("NO_STORAGE_SPACE")) {
                                        ViewUtils.showToast(context, R.string.insufficient_storage);
                                        updateDownloadStatus(downloadId, UNAVAILABLE);
                                        updateDownloadIconPracticeViewHolder(downloadId, UNAVAILABLE);
                                        updateDownloadIconRevisionViewHolder(downloadId, UNAVAILABLE);
                                        updateDownloadIconMilestoneViewholder(downloadId, UNAVAILABLE);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onPause(Download download) {
                        }

                        @Override
                        public long onProgress(long id) {
                            return id;
                        }
                    });
                } catch (Exception e) {
                    Logger.e("Error download asset" + e.getMessage());
                    // doInBackground runs off the main thread, and Android views may be changed
                    // only on the main thread. The reset is therefore posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        updateDownloadStatus(params[3], UNAVAILABLE);
                        updateDownloadIconPracticeViewHolder(params[3], UNAVAILABLE);
                        updateDownloadIconRevisionViewHolder(params[3], UNAVAILABLE);
                        updateDownloadIconMilestoneViewholder(params[3], UNAVAILABLE);
                    });
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {

            }
        };

        // The outer params array is passed along, so the background step sees the same four
        // values.
        AsyncTaskUtil.newInstance(callbacks, params);
    }

    /**
     * The download starts only after the subscription check calls isSubscribed; dismissing the
     * dialog puts the row back to UNAVAILABLE. The zip URL is built from the download id and saved
     * as "video.zip" in that id's download location, and the id is passed again as the
     * fetchers-list key.
     */
    private void fetchFile(String downloadId, PracticeViewHolder practiceViewHolder, RevisionViewHolder revisionViewHolder, MilestoneViewholder milestoneViewholder) {
        SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
            @Override
            public void isSubscribed() {
                downloadAsset("https://content.portal.example/content_assets/" + downloadId + "/app_zip_v1", DownloadUtil.getDownloadFileLocation(downloadId), "video" + ".zip", downloadId);

            }

            @Override
            public void onDismiss() {
                // The dismissed check does not record which row type started it, so all three
                // holder maps are reset for the id.
                updateDownloadStatus(downloadId, UNAVAILABLE, 0);
                updateDownloadIconPracticeViewHolder(downloadId, UNAVAILABLE, 0);
                updateDownloadIconRevisionViewHolder(downloadId, UNAVAILABLE, 0);
                updateDownloadIconMilestoneViewholder(downloadId, UNAVAILABLE, 0);
            }

            @Override
            public void onOpenDialog() {

            }
        });

    }


    /**
     * Builds a bookmark with page 0 and the item's download id as its download guid, exactly what
     * the bind scan looks for. After notifyDataSetChanged the row shows a filled icon. It reads
     * the current subject and chapter from BritetorApp, so both must be set.
     */
    private void saveBookMark(Toc subContent) {
        Toc toc = BritetorApp.currentSubjectToc.getChilds().get(ContentAndResumeUtil.getChapterIndex());
        NotesDTO dto = new NotesDTO();
        dto.setSubject(BritetorApp.currentSubjectToc.getName());
        dto.setDescription("bookmark");
        dto.setTitle(BritetorApp.currentChapterToc.getName());
        dto.setSubject(BritetorApp.currentSubjectToc.getName());
        dto.setUserId(SharedPreferencesUtil.getUserId());
        dto.setColor("");
        dto.setAssetName(subContent.getName());
        dto.setAssetType(subContent.getItemType());
        dto.setChapterGuid(BritetorApp.currentChapterToc.getGuid());
        dto.setTopicGuid("");
        dto.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
        dto.setAssetGuid(subContent.getGuid());
        dto.setDownloadGuid(subContent.getDownloadId());
        dto.setNoteType("bookmark");
        dto.setPageNo(0);
        dto.setPlayTime(0);
        // The time is divided by 1000, so a value in milliseconds is stored as seconds; for
        // example 12345678 becomes 12345, with integer division dropping the remainder.
        dto.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);
        NotesEntity entity = NotesEntity.getNotesEntityFromDto(dto);
        // The entity is stored before the dto is added to the cache, so the bookmark click, which
        // reloads from the repository, can find it.
        notesRespository.insertNotes(entity);
        allNotes.add(dto);
        notifyDataSetChanged();
        // Sends everything the repository reports as not yet synced for this user, not just this
        // bookmark.
        SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));

    }

    /**
     * Puts all four colour swatches back to the unselected circle, before a click highlights one
     * of them.
     */
    private void resetAllColors(View colorYellow, View colorGreen, View colorRed, View colorBlack) {
        colorYellow.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
        colorGreen.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
        colorRed.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
        colorBlack.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
    }

    /**
     * Shows the teacher menu at the tapped icon. The listener acts on selectedAssetTOC as it is
     * when an entry is picked. Handled entries return true; any other entry returns false.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_toc, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.toc_new_note:
                        showNotesDailog(selectedAssetTOC);
                        return true;
                    case R.id.toc_asset_download:
                        downloadTOCAsset(selectedAssetTOC);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The second argument is the item's name followed directly by its guid; for example, name
     * "Ch1" and guid "g9" give "Ch1g9".
     */
    private void downloadTOCAsset(Toc toc) {
        DownloadUtil.downloadTOCAsset(context, toc.getDownloadId(), toc.getName() + toc.getGuid());
    }


    /**
     * Builds the add-note dialog. A hidden text view holds the chosen colour as a hex string,
     * starting at "#FFFFFF", and each swatch click replaces it. The dialog is created first, and
     * the view is set on the dialog itself before show.
     */
    private void showNotesDailog(Toc item) {
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.pallet_notes_dialog, null);
        TextView title = (TextView) mView.findViewById(R.id.notes_title_txt);
        TextView desc = (TextView) mView.findViewById(R.id.notes_desc_txt);
        TextView hiddentext = (TextView) mView.findViewById(R.id.hidden_text);
        View colorYellow = mView.findViewById(R.id.color_yellow);
        View colorred = mView.findViewById(R.id.color_red);
        View colorGreen = mView.findViewById(R.id.color_green);
        View colorBlack = mView.findViewById(R.id.color_black);


        Button save = (Button) mView.findViewById(R.id.notes_save);
        Button cancel = (Button) mView.findViewById(R.id.notes_cancel);
        final AlertDialog dialog = alertDialogBuilderUserInput.create();
        hiddentext.setText("#FFFFFF");

        // Each swatch handler clears all four, highlights itself, and writes its own hex string
        // into the hidden text that the save handler reads.
        colorBlack.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorred, colorBlack);
            colorBlack.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hiddentext.setText("#FFFFFF");
        });
        colorYellow.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorred, colorBlack);
            colorYellow.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hiddentext.setText("#F8EC84");
        });
        colorred.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorred, colorBlack);
            colorred.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hiddentext.setText("#FF9877");
        });
        colorGreen.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorred, colorBlack);
            colorGreen.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hiddentext.setText("#C5E27F");
        });
        // The view is attached to the dialog after create(), and must be in place before show() is
        // called below.
        dialog.setView(mView);

        save.setOnClickListener(v -> {
            // Both title and description must be non-empty. Comparing with "" checks only
            // emptiness, so text made only of spaces, such as "  ", passes.
            if (!desc.getText().toString().equalsIgnoreCase("") && !title.getText().toString().equalsIgnoreCase("")) {
                Toc toc = BritetorApp.currentSubjectToc.getChilds().get(ContentAndResumeUtil.getChapterIndex());
                NotesDTO dto = new NotesDTO();
                dto.setSubject(BritetorApp.currentSubjectToc.getName());
                dto.setDescription(desc.getText().toString());
                dto.setTitle(title.getText().toString());
                dto.setUserId(SharedPreferencesUtil.getUserId());
                // The colour saved is whatever string the hidden text holds when save is clicked.
                dto.setColor(hiddentext.getText().toString());
                dto.setAssetName(item.getName());
                dto.setAssetType(item.getItemType());
                dto.setChapterGuid(BritetorApp.currentChapterToc.getGuid());
                dto.setTopicGuid("");
                dto.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
                dto.setAssetGuid(item.getGuid());
                // The note carries the item's download id and page 0, like a row-level bookmark,
                // but with type "note". The bind scan therefore shows it through the note icon.
                dto.setDownloadGuid(item.getDownloadId());
                dto.setNoteType("note");
                dto.setPageNo(0);
                dto.setPlayTime(0);
                dto.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);
                NotesEntity entity = NotesEntity.getNotesEntityFromDto(dto);
                notesRespository.insertNotes(entity);
                // Appended to the cache before notifyDataSetChanged, so the row's note icon
                // appears without a reload from the repository.
                allNotes.add(dto);
                notifyDataSetChanged();
                dialog.dismiss();
                // Syncs every note the repository reports as not yet synced for this user after
                // the dialog has been dismissed.
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
            } else {
                ViewUtils.showToast(context, "Cannot save. Title and Description are required");

            }
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    @Override
    public int getItemCount() {
        // One row per item; an empty list shows no rows.
        return practiceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same code for every position, which is why onCreateViewHolder only ever builds one
        // holder class per adapter.
        return viewType;
    }

    /**
     * Base holder shared by all three layouts. element is left for each subclass to set, because
     * its view id differs per layout, while the completion mark and type image use ids common to
     * all three layouts.
     */
    class ParentHolder extends RecyclerView.ViewHolder {
        View element;
        ImageView assetTypeImage;
        View isCompleted;

        ParentHolder(View itemView) {
            super(itemView);
            isCompleted = itemView.findViewById(R.id.isCompleted);
            assetTypeImage = (ImageView) itemView.findViewById(R.id.asset_type_image);
        }
    }

    /**
     * Holder for the practice layout. Fonts are applied once when the holder is created, so
     * rebinding does not repeat them.
     */
    class PracticeViewHolder extends ParentHolder {
        TextView practiceTitle;
        TextView practiceDesc;
        ImageView bookMark;
        ImageView noteMenuIcon;
        ImageView noteIcon;
        ImageView moreMenuIcon;
        ProgressBar progressCircular;
        View downloadStateLayout;
        View downloadProgressLayout;
        ImageView downloadIcon;
        ImageView updateButton;
        ImageView cancelIcon;
        ProgressBar unzippingProgress;
        ImageView deleteIcon;

        PracticeViewHolder(View itemView) {
            super(itemView);
            element = itemView.findViewById(R.id.practice_element);
            practiceTitle = (TextView) itemView.findViewById(R.id.practice_title);
            practiceTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            practiceDesc = (TextView) itemView.findViewById(R.id.practice_desc);
            practiceDesc.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            bookMark = (ImageView) itemView.findViewById(R.id.bookmark_unselected);
            noteMenuIcon = (ImageView) itemView.findViewById(R.id.note_menu_icon);
            noteIcon = (ImageView) itemView.findViewById(R.id.note_icon);
            moreMenuIcon = (ImageView) itemView.findViewById(R.id.more_menu_icon);
            progressCircular = (ProgressBar) itemView.findViewById(R.id.progress_circular);
            downloadStateLayout = itemView.findViewById(R.id.download_state_layout);
            downloadProgressLayout = itemView.findViewById(R.id.download_state);
            downloadIcon = (ImageView) itemView.findViewById(R.id.download_icon);
            updateButton = (ImageView) itemView.findViewById(R.id.update_button);
            cancelIcon = (ImageView) itemView.findViewById(R.id.cancel_icon);
            unzippingProgress = (ProgressBar) itemView.findViewById(R.id.unzipping_progress);
            deleteIcon = (ImageView) itemView.findViewById(R.id.delete_icon);
        }
    }

    /**
     * Holder for the revision layout, with the same download controls as the practice holder; its
     * tappable element uses the revise element id.
     */
    class RevisionViewHolder extends ParentHolder {
        TextView revisionTitle;
        ImageView noteMenuIcon;
        ImageView noteIcon;
        ImageView moreMenuIcon;
        ProgressBar progressCircular;
        View downloadStateLayout;
        View downloadProgressLayout;
        ImageView downloadIcon;
        ImageView updateButton;
        ImageView cancelIcon;
        ProgressBar unzippingProgress;
        ImageView deleteIcon;
        ImageView bookMark;

        RevisionViewHolder(View itemView) {
            super(itemView);
            element = itemView.findViewById(R.id.revise_element);
            revisionTitle = (TextView) itemView.findViewById(R.id.revise_title);
            revisionTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            bookMark = (ImageView) itemView.findViewById(R.id.bookmark_unselected);
            noteMenuIcon = (ImageView) itemView.findViewById(R.id.note_menu_icon);
            noteIcon = (ImageView) itemView.findViewById(R.id.note_icon);
            moreMenuIcon = (ImageView) itemView.findViewById(R.id.more_menu_icon);
            progressCircular = (ProgressBar) itemView.findViewById(R.id.progress_circular);
            downloadStateLayout = itemView.findViewById(R.id.download_state_layout);
            downloadProgressLayout = itemView.findViewById(R.id.download_state);
            downloadIcon = (ImageView) itemView.findViewById(R.id.download_icon);
            updateButton = (ImageView) itemView.findViewById(R.id.update_button);
            cancelIcon = (ImageView) itemView.findViewById(R.id.cancel_icon);
            unzippingProgress = (ProgressBar) itemView.findViewById(R.id.unzipping_progress);
            deleteIcon = (ImageView) itemView.findViewById(R.id.delete_icon);
        }
    }

    /**
     * Holder for the milestone layout. It adds the asset type label and the tryout label, and sets
     * the title in the heavier font.
     */
    class MilestoneViewholder extends ParentHolder {
        TextView assetTypeLabel;
        TextView videoTitle;
        TextView withTryout;
        ImageView bookMark;
        ImageView noteMenuIcon;
        ImageView noteIcon;
        ImageView moreMenuIcon;
        ProgressBar progressCircular;
        View downloadStateLayout;
        View downloadProgressLayout;
        ImageView downloadIcon;
        ImageView updateButton;
        ImageView cancelIcon;
        ProgressBar unzippingProgress;
        ImageView deleteIcon;

        MilestoneViewholder(View itemView) {
            super(itemView);
            assetTypeLabel = (TextView) itemView.findViewById(R.id.asset_type_label);
            assetTypeLabel.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            element = itemView.findViewById(R.id.video_element);
            videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            videoTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            withTryout = (TextView) itemView.findViewById(R.id.tryout_check);
            withTryout.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            bookMark = (ImageView) itemView.findViewById(R.id.bookmark_unselected);
            noteMenuIcon = (ImageView) itemView.findViewById(R.id.note_menu_icon);
            noteIcon = (ImageView) itemView.findViewById(R.id.note_icon);
            moreMenuIcon = (ImageView) itemView.findViewById(R.id.more_menu_icon);
            progressCircular = (ProgressBar) itemView.findViewById(R.id.progress_circular);
            downloadStateLayout = itemView.findViewById(R.id.download_state_layout);
            downloadProgressLayout = itemView.findViewById(R.id.download_state);
            downloadIcon = (ImageView) itemView.findViewById(R.id.download_icon);
            updateButton = (ImageView) itemView.findViewById(R.id.update_button);
            cancelIcon = (ImageView) itemView.findViewById(R.id.cancel_icon);
            unzippingProgress = (ProgressBar) itemView.findViewById(R.id.unzipping_progress);
            deleteIcon = (ImageView) itemView.findViewById(R.id.delete_icon);
        }
    }

    /**
     * Checks only the write-storage permission, and only at platform level 32 or below. Above that
     * level, or when the permission is already granted, it opens the content player and returns.
     * Otherwise it requests the permission with request code 0, which needs context to be an
     * Activity, then reads the permission again at once and opens the player only if it is now
     * granted.
     */
    private void checkNetworkAndProceed(Context context, Toc content, boolean isDeepLinked, Bundle bundle) {
        if ((Build.VERSION.SDK_INT <= 32) && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //NO PERMISSION - Request for permission
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        } else {
            ContentPlayerUtil.openContentPlayer(context, content, false, bundle);
            return;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentPlayerUtil.openContentPlayer(context, content, false, bundle);
    }

    /**
     * Follows the first child at each level until reaching an item with no children, and returns
     * that item's guid. For example, A with children [B, D], where B has child C, gives C's guid.
     * An item with null or empty children returns its own guid.
     */
    private String getLeafAssetGuid(Toc assets) {
        if (null == assets.getChilds() || assets.getChilds().size() == 0) {
            return assets.getGuid();
        }
        return getLeafAssetGuid(assets.getChilds().get(0));
    }
}
