/*
 * Shows the child items of one chapter's table of contents as list rows, each with a completion
 * mark, lock, note and bookmark icons, download controls and, for a teacher, the class's progress
 * on that item. onBindViewHolder reads the row's Toc and paints the row from local notes, progress
 * and download records. It also wires the click handlers that open players, edit bookmarks and
 * notes, or start, cancel and delete downloads. Download work runs through fetchFile,
 * downloadAsset and the two status helpers, which repaint a row by finding its holder in
 * viewHolderMap under the row's download id. BritetorApp.currentSubjectToc must stay set while the
 * adapter is in use, since notes and bookmarks are read and written under its guid.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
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
import com.britetor.models.ProgressTeacher;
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
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.SyncUtils;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.tonyodev.fetch2.Download;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DigiAssetExpandViewListAdapter extends RecyclerView.Adapter<DigiAssetExpandViewListAdapter.DigiAssetsViewHolder> {

    /**
     * The row whose menu icon was last tapped. The popup's New note and Download actions read it
     * when a menu item is chosen; it is set right after the popup opens, which is before any item
     * can be tapped.
     */
    private Toc selectedAssetTOC;
    /**
     * Index of this chapter among BritetorApp.currentSubjectToc's children. saveBookMark reads the
     * chapter's name at this index for the bookmark title, and the index goes into the resume data
     * when a player opens.
     */
    int chapterIndex;
    private String TEST_GUID = "";
    private String downloadPath = null;
    /**
     * Download id shared by all rows. Each bind and each download, delete or cancel click
     * overwrites it with its own row's id, and the status calls that follow read it, so it holds
     * the id of whichever row set it last.
     */
    private String downloadId = null;
    private String chapterGuid;
    /**
     * Teacher-only class progress cached in shared preferences: asset guid to a JSON object, which
     * is parsed into ProgressTeacher.GuidProgress while binding.
     */
    private HashMap<String, JSONObject> assetsProgressTeacher = new HashMap<>();
    /**
     * Every user id in the teacher's class, read as ints when the list of users who have not
     * completed an item is built.
     */
    private JSONArray allUserIDS = new JSONArray();
    /**
     * User id, as a string key, to the text shown for that user in the users dialog; it turns the
     * ids in a progress record into names.
     */
    private JSONObject usersMap = new JSONObject();
    /**
     * Used by downloadAttachment to ask the backend for an attachment's URL.
     */
    protected final LearnflixEndpoints taskService =
            RetrofitSingleton.getInstance().getLearnflixEndPoints();
    Context mContext;
    private NotesRespository notesRespository = NotesRespository.getInstance();
    /**
     * Notes and bookmarks of the current subject held in memory. Binding scans it for each row,
     * saves append to it, and a bookmark tap reloads it from the repository first.
     */
    List<NotesDTO> allNotes;
    /**
     * Read once at construction. The teacher-only menu checks use this field, while the progress
     * block asks SharedPreferencesUtil directly.
     */
    private boolean isTeacher = false;

    /**
     * Sends the analytics events fired by row taps, bookmarks and the note dialog.
     */
    private MatomoApp matomoApp = new MatomoApp();

    /**
     * Download id to the holder currently showing that row, so asynchronous download callbacks can
     * repaint the right row. Binding moves a recycled holder to its new id; an id with no holder
     * makes updateDownloadIcon do nothing.
     */
    private Map<String, DigiAssetsViewHolder> viewHolderMap = new HashMap<>();

    /**
     * BritetorApp.currentSubjectToc must be set before construction, because its guid selects which
     * notes are loaded.
     */
    public DigiAssetExpandViewListAdapter(final Context context, final Toc data, final String currentChapterGuid, final int currentChapterIndex) {
        // The chapter's Toc. Its children are the rows, so getItemCount and every bind read
        // myToc.getChilds().
        myToc = data;
        mContext = context;
        chapterGuid = currentChapterGuid;
        chapterIndex = currentChapterIndex;
        // Loads the cached class progress before any row binds. For a student, or with nothing
        // cached, the empty defaults above stay.
        getStudentsProgressForTeacher();
        // Notes are loaded once here by subject guid; afterwards the list is reloaded only when a
        // bookmark is tapped.
        allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
        isTeacher = SharedPreferencesUtil.isTeacherLogin();
    }


    /**
     * Copies the progress map, users map and user id list from shared preferences, but only for a
     * teacher and only when a progress map has been cached. Otherwise all three keep their empty
     * defaults, and no row shows a progress box.
     */
    private void getStudentsProgressForTeacher() {
        if (SharedPreferencesUtil.isTeacherLogin()) {
            if (SharedPreferencesUtil.getAssetsProgressTeacher() != null) {
                assetsProgressTeacher = SharedPreferencesUtil.getAssetsProgressTeacher();
                usersMap = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();
                allUserIDS = SharedPreferencesUtil.getAssetsProgressAllUserIDSTeacher();
            }
        }
    }

    Toc myToc;
    @Override
    public DigiAssetsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, as RecyclerView expects; the holder
        // looks up all its views once.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pallet_chapter_sub_content, parent, false);
        return new DigiAssetExpandViewListAdapter.DigiAssetsViewHolder(view);
    }


    /**
     * Depth-first walk that appends the guid of every node with a non-empty player, toc itself
     * included; a node without a player adds nothing, but its children are still visited. For
     * example, a group holding two assets and a subgroup with one asset yields three guids, in
     * tree order.
     */
    private void getChildAssetGuids(Toc toc, List<String> guids) {
        // only TOCs that have a player are collected; children are searched recursively
        if (toc.getPlayer() != null && !toc.getPlayer().isEmpty()) {
            guids.add(toc.getGuid());
        }
        for (Toc childItem : toc.getChilds()) {
            getChildAssetGuids(childItem, guids);
        }
    }


    @Override
    public void onBindViewHolder(final DigiAssetsViewHolder holder, final int position) {

        holder.subContentHeader.setText(myToc.getChilds().get(position).getName());
        final Toc subContent = myToc.getChilds().get(position);


        // An accessible row hides both lock icons, and a locked row shows the closed lock; the
        // open-lock icon stays hidden either way. Both branches set every icon because holders are
        // reused between rows.
        if (myToc.getChilds().get(position).isAccessible()) {
            holder.lockOPenIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            holder.lockOPenIcon.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        }

        // The row's download id goes into the shared field, and the holder is re-keyed under it.
        // Removing the holder from the map's values first drops the mapping left from the row it
        // showed before recycling, so callbacks for that old id no longer repaint this row. When
        // two rows share a download id, only the holder bound later is kept.
        downloadId = myToc.getChilds().get(position).getDownloadId();
        viewHolderMap.values().remove(holder);
        viewHolderMap.put(downloadId, holder);

        // A row without a player is a group, and its mark comes from
        // ProgressRepository.isSubContentCompleted over the guids of its descendant assets. That
        // check runs off the UI thread, and the result is applied only if the holder still sits at
        // this position. For example, a holder bound at position 3 and rebound at position 7
        // before the check ends keeps the mark of row 7.
        if (subContent.getPlayer() == null || subContent.getPlayer().isEmpty()) {
            List<String> assetGUIDList = new ArrayList<>();
            getChildAssetGuids(subContent, assetGUIDList);
            AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
                @Override
                public String doInBackground(String... params) {
                    boolean isSubContentCompleted = ProgressRepository.isSubContentCompleted(assetGUIDList);
                    ((Activity) mContext).runOnUiThread(() -> {
                        // Only the view update runs inside the block posted to the UI thread,
                        // since views may only be changed there.
                        if (holder.getAdapterPosition() == position) {
                            holder.isCompleteView.setEnabled(isSubContentCompleted);
                        }
                    });
                    return null;
                }

                @Override
                public void onPostExecute(String response) {

                }
            });
        } else {
            // A row with a player is checked right away by its own guid. The enabled state of
            // isCompleteView is what marks a row as complete.
            String assetGuid = subContent.getGuid();
            boolean isComplete = ProgressRepository.isAssetCompleted(assetGuid);
            holder.isCompleteView.setEnabled(isComplete);
        }

        // For anyone but a teacher, the asset whose guid matches
        // BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP is shown as complete. This overrides
        // the repository result set just above for a player row; for a group row, the background
        // check may still land later.
        if (!isTeacher) {  // this is for tacher explicilt temp code
            if (subContent.getGuid() != null && subContent.getGuid().equalsIgnoreCase(BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP)) {
                holder.isCompleteView.setEnabled(true);
            }
        }


        // Looked up once per bind and captured by the download and delete handlers, so they see
        // the record as it was at bind time.
        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(myToc.getChilds().get(position).getDownloadId());

        // Teacher rows show the class's progress on this asset. The cached JSON is turned into a
        // string and parsed by Gson. When the map has no entry, String.valueOf yields "null", Gson
        // returns null, and the progress box is hidden.
        if (SharedPreferencesUtil.isTeacherLogin()) {
            Gson gson = new Gson();
            final ProgressTeacher.GuidProgress progress = gson.fromJson(String.valueOf(assetsProgressTeacher.get(myToc.getChilds().get(position).getGuid())), ProgressTeacher.GuidProgress.class);
            if (progress != null) {
                // Progress is capped at 100. A p of 120 shows a full bar and "100.0%", while a p
                // of 45.5 fills the bar to 45 and reads "45.5%", because the bar takes the
                // truncated int and the text takes the double.
                double assetProgress = progress.getP() > 100 ? 100 : progress.getP();

                holder.assetProgressRelLayout.setVisibility(View.VISIBLE);

                holder.assetProgressBar.setProgress((int) assetProgress);
                holder.assetProgressText.setText(assetProgress + "%");

                holder.assetProgressRelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the two lists of the bottom sheet: the names of users who
                        // completed the asset and the names of the rest of the class.
                        List<String> completedUsers = new ArrayList<>();
                        List<String> OtherUsers = new ArrayList<>();
                        JSONObject progressTeacherUsersMap = new JSONObject();
                        progressTeacherUsersMap = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();
                        if (progress != null) {
                            // Each completed id is turned into a name through usersMap and removed
                            // from the users map just read from preferences, so the second loop
                            // cannot find it there.
                            for (int i = 0; i < progress.getC_u_ids().size(); i++) {
                                try {
                                    completedUsers.add(String.valueOf(usersMap.get(String.valueOf(progress.getC_u_ids().get(i)))));
                                    progressTeacherUsersMap.remove(String.valueOf(progress.getC_u_ids().get(i)));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Every class id is looked up in that reduced map, and JSONObject.get
                            // throws for a missing key, so completed ids land in the catch and are
                            // skipped. Example: class ids 1, 2 and 3 with id 2 completed give
                            // completed [name of 2] and others [names of 1 and 3].
                            for (int i = 0; i < allUserIDS.length(); i++) {
                                try {
                                    OtherUsers.add(String.valueOf(progressTeacherUsersMap.get(String.valueOf(allUserIDS.getInt((i))))));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        ArrayAdapter<String> completedAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, completedUsers);
                        ArrayAdapter<String> othersAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, OtherUsers);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.pallet_users_list, null);
                        TextView titleText = view.findViewById(R.id.test_name_sr);
                        ImageView closeBtn = view.findViewById(R.id.dialog_sr_close);
                        ListView lstUsers = view.findViewById(R.id.lst_users);
                        ListView lstOtherUsers = view.findViewById(R.id.lst_users_2);
                        titleText.setText(myToc.getChilds().get(position).getName());
                        lstUsers.setAdapter(completedAdapter);
                        lstOtherUsers.setAdapter(othersAdapter);
                        BottomSheetDialog selectAssetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
                        selectAssetDialog.setContentView(view);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectAssetDialog.dismiss();
                            }
                        });
                        // Back presses and outside taps do not close the sheet; only the close
                        // icon dismisses it.
                        selectAssetDialog.setCancelable(false);
                        selectAssetDialog.show();
                    }
                });
            } else {
                // With no progress entry, the box is hidden and its listener cleared, since a
                // recycled holder may still carry the listener of another row.
                holder.assetProgressRelLayout.setVisibility(View.GONE);
                holder.assetProgressRelLayout.setOnClickListener(null);
            }
        }


        // The note and bookmark icons are reset first, then set from allNotes. Any "note" for this
        // asset guid shows the note icon, and a "bookmark" on page 0 whose download guid and asset
        // guid match this row selects the bookmark icon. These are the fields saveBookMark writes,
        // so a bookmark just saved shows as selected; guids compare without case, and notes with
        // no asset guid are skipped.
        holder.noteIcon.setVisibility(View.GONE);
        holder.bookmarkIcon.setBackground(mContext.getDrawable(R.drawable.ic_bookmark_unselected));
        for (NotesDTO notesDTO : allNotes) {
            if (notesDTO.getAssetGuid() != null) {
                if (notesDTO.getAssetGuid().equalsIgnoreCase(myToc.getChilds().get(position).getGuid())) {
                    if (notesDTO.getNoteType().equalsIgnoreCase("note")) {
                        holder.noteIcon.setVisibility(View.VISIBLE);
                    }
                }
                if (notesDTO.getAssetGuid().equalsIgnoreCase(myToc.getChilds().get(position).getGuid())) {
                    if (notesDTO.getPageNo() == 0 && notesDTO.getDownloadGuid() != null &&
                            notesDTO.getDownloadGuid().equalsIgnoreCase(subContent.getDownloadId()) &&
                            notesDTO.getAssetGuid().equalsIgnoreCase(subContent.getGuid()) &&
                            notesDTO.getNoteType().equalsIgnoreCase("bookmark")) {
                        holder.bookmarkIcon.setBackground(mContext.getDrawable(R.drawable.ic_bookmark_selected));
                    }
                }
            }
        }

        // The more-menu icon is shown only to teachers on downloadable pdf rows. The click handler
        // repeats the same check when tapped.
        if (isTeacher && myToc.getChilds().get(position).isDownloadable() && myToc.getChilds().get(position).getPlayer().equalsIgnoreCase("pdf")) {
            holder.moreMenuIcon.setVisibility(View.VISIBLE);
        } else {
            holder.moreMenuIcon.setVisibility(View.GONE);
        }

        // The popup opens before this row is recorded in selectedAssetTOC. The popup's actions run
        // only when an item is tapped later, and by then the field holds this row.
        holder.moreMenuIcon.setOnClickListener(view -> {
            if (isTeacher && myToc.getChilds().get(position).isDownloadable() && myToc.getChilds().get(position).getPlayer().equalsIgnoreCase("pdf")) {
                //menu
                showPopup(view);
                selectedAssetTOC = subContent;
            }
        });

        // On the same teacher pdf rows, the content menu opens the popup; on every other row it
        // opens the new-note dialog directly. Either way the row is recorded for the popup's
        // actions.
        holder.contentMenuIcon.setOnClickListener(view -> {
            if (isTeacher && myToc.getChilds().get(position).isDownloadable() && myToc.getChilds().get(position).getPlayer().equalsIgnoreCase("pdf")) {
                showPopup(view);
            } else {
                showNotesDailog(chapterIndex, chapterGuid, myToc.getChilds().get(position));
                matomoApp.setMatomoEvents("Take Notes [TOC]", "DigiAssetAdapter", "Click [Add Note]", "Initiate New Note", "Click [Add Note]", "Initiate New Note - Add new note clicked");
            }
            selectedAssetTOC = myToc.getChilds().get(position);
        });


        holder.bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles this row's bookmark. The note list is reloaded first, so that bookmarks
                // saved or removed elsewhere are seen.
                boolean isBookmarked = false;

                allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
                // The first bookmark matching the same fields as the bind loop is deleted from the
                // database, the in-memory list and the server sync. A record with no note_id is
                // also passed to deleteNotesFromList by asset guid.
                for (NotesDTO notesDTO : allNotes) {
                    if (myToc.getChilds().get(position).getGuid().equalsIgnoreCase(notesDTO.getAssetGuid())) {
                        if (notesDTO.getNoteType().equalsIgnoreCase("bookmark")) {
                            if (notesDTO.getPageNo() == 0 && notesDTO.getDownloadGuid() != null &&
                                    notesDTO.getDownloadGuid().equalsIgnoreCase(subContent.getDownloadId()) &&
                                    notesDTO.getAssetGuid().equalsIgnoreCase(subContent.getGuid())) {
                                isBookmarked = true;
                                if (notesDTO.getNote_id() == null) {
                                    notesRespository.deleteNotesFromList(notesDTO.getAssetGuid());
                                }
                                notesRespository.deleteNote(notesDTO);
                                allNotes.remove(notesDTO);
                                SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(notesDTO));
                                holder.bookmarkIcon.setBackground(mContext.getDrawable(R.drawable.ic_bookmark_unselected));
                                // Leaving the loop right after removing from allNotes matters:
                                // continuing a for-each over a standard Java list after removing
                                // from it throws ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                }

                // Rebinding every row repaints the bookmark icons from allNotes. When no bookmark
                // was found, a new one is saved, and saveBookMark rebinds the rows again.
                notifyDataSetChanged();
                if (!isBookmarked) {
                    saveBookMark(chapterIndex, chapterGuid, myToc.getChilds().get(position));
                } else {
                    matomoApp.setMatomoEvents("Boomark [TOC]", "DigiAssetAdapter", "Click [UnBookmark]", "Clicked UnBookmark", "Click [UnBookmark]", "UnBookmark");
                }

            }
        });

        // Opens the screen of all notes, given this asset's guid under the key "guid".
        holder.noteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bdl = new Bundle();
                Intent intent = new Intent(mContext, AllNotesActivity.class);
                bdl.putString("guid", myToc.getChilds().get(position).getGuid());
                intent.putExtras(bdl);
                mContext.startActivity(intent);
            }
        });
        // Inactive rows are dimmed to half opacity, and their row, note, bookmark and title views
        // are disabled. Active rows restore each of these, since a recycled holder may come from
        // an inactive row. The lock icons depend on the accessible flag instead, so an inactive
        // row can still be accessible.
        if (!myToc.getChilds().get(position).isActive()) {
            holder.tocCHapteritem.setAlpha((float) 0.5);
            holder.tocCHapteritem.setEnabled(false);
            holder.noteIcon.setEnabled(false);
            holder.bookmarkIcon.setEnabled(false);
            holder.subContentHeader.setEnabled(false);

        } else {
            holder.tocCHapteritem.setAlpha((float) 1.0);
            holder.tocCHapteritem.setClickable(true);
            holder.tocCHapteritem.setEnabled(true);
            holder.tocCHapteritem.setFocusable(true);
            holder.noteIcon.setEnabled(true);
            holder.bookmarkIcon.setEnabled(true);
            holder.subContentHeader.setEnabled(true);
        }

        // Tapping the title logs an analytics event. Then a locked row shows a toast, an
        // accessible "other" row fetches its attachment through downloadAttachment, and any other
        // player opens in the content player.
        holder.subContentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                matomoApp.setMatomoEvents("Browse TOC", "DigiAssetAdapter", "View Asset/Sub TOC", "Open Digital Asset", "View Asset/Sub TOC", "Open Digital Asset");
                if (myToc.getChilds().get(position).isAccessible()) {
                    if (myToc.getChilds().get(position).getPlayer().equalsIgnoreCase("other")) {
                        TEST_GUID = myToc.getChilds().get(position).getGuid() + "_toc";
                        downloadAttachment(downloadPath, myToc.getChilds().get(position).getDownloadId(), myToc.getChilds().get(position).getGuid());
                    } else {
                        onSubcontentClickListener(v, myToc.getChilds().get(position));
                    }
                } else {
                    Toast.makeText(mContext, "Content is not accessible", Toast.LENGTH_LONG).show();
                }
            }
        });


        // A download tap must pass three gates in order: storage permission, a network connection,
        // and at least 100 MiB free (100 * 1024 * 1024 = 104,857,600 bytes). If any gate fails,
        // the handler returns with the row unchanged.
        holder.downloadIcon.setOnClickListener(v -> {

            if (!ActivityUtil.checkStoragePermission(mContext)) {
                return;
            }
            if (!HelperUtil.isNetworkAvailable()) {
                ViewUtils.showToast(mContext, R.string.check_your_internet);
                return;
            }
            if (DownloadUtil.getAvailableInternalMemorySize() < (100 * 1024 * 1024)) {
                ViewUtils.showToast(mContext, R.string.insufficient_storage);
                return;
            }


            // "other" rows are attachments with their own download flow and never enter the
            // download-status tracking.
            if (myToc.getChilds().get(position).getPlayer().equalsIgnoreCase("other")) {
                TEST_GUID = myToc.getChilds().get(position).getGuid() + "_toc";
                downloadAttachment(downloadPath, myToc.getChilds().get(position).getDownloadId(), myToc.getChilds().get(position).getGuid());
                return;
            }
            // The row goes to WAITING, showing the spinner and the cancel icon, before the
            // subscription check. fetchFile runs when the file is absent or no download record
            // exists.
            downloadId = myToc.getChilds().get(position).getDownloadId();
            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
            if (!FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(myToc.getChilds().get(position).getDownloadId())) || downloadEntity == null) {
                fetchFile(downloadId);
            }

        });

        // Deletion asks for confirmation. On Yes, the row is set WAITING and the file at the
        // download location is deleted. On success, the row becomes UNAVAILABLE, its cancel icon
        // is hidden, and the fetch request and database record are dropped; if deletion fails, the
        // row goes back to AVAILABLE.
        holder.deleteIcon.setOnClickListener(v -> {
            if (!ActivityUtil.checkStoragePermission(mContext)) {
                return;
            }
            final DownloadEntity finalDownloadEntity = downloadEntity;
            DialogInterface.OnClickListener deleteDialogListener = (dialog, position1) -> {
                DownloadEntity downloadEntity1 = finalDownloadEntity;
                switch (position1) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The assignment inside the argument stores this row's id in the shared
                        // field before every later step reads it.
                        updateDownloadStatus(downloadId = myToc.getChilds().get(position).getDownloadId(), Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                        if (downloadEntity1 == null) {
                            // A null record captured at bind time is looked up again by id, since
                            // one may have been saved since the bind.
                            downloadEntity1 = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                        }

                        String fileLocation = DownloadUtil.getDownloadFileLocation(downloadId);
                        if (FilesUtil.deleteFile(fileLocation, "")) {
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                            DigiAssetExpandViewListAdapter.DigiAssetsViewHolder view = viewHolderMap.get(downloadId);
                            if (view != null) {
                                view.cancelIcon.setVisibility(View.GONE);
                            }

                            // Cancel the request from fetch library as well
                            try {
                                // Removing the download from the fetch library needs the record's
                                // id as an int. A null record or a non-numeric id raises an
                                // exception, which is caught and only logged, so the database step
                                // below still runs.
                                BritetorApp.getDownloadFetchLibrary().remove(Integer.parseInt(downloadEntity1.downloadId));
                                BritetorApp.getFetchRequests().remove(downloadEntity1.downloadGuid);
                            } catch (Exception e) {
                                LogInstrumentation.w("Chapter Ebook Adapter", "Unable to remove fetch request");
                            }

                            // Delete the entity from database
                            if (downloadEntity1 != null) {
                                DownloadsRepository.getInstance().deleteDownloadEntity(downloadEntity1);
                            }
                        } else {
                            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            };
            new AlertDialog.Builder(mContext).setMessage(R.string.sure_to_delete).setPositiveButton("Yes", deleteDialogListener)
                    .setNegativeButton("No", deleteDialogListener).show();
        });


        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling reads this row's id into the shared field and hands it to
                // cancelDownload.
                downloadId = myToc.getChilds().get(position).getDownloadId();
                cancelDownload(downloadId);
            }
        });

        // Sets the row's initial download state. A file on disk with a record shows AVAILABLE and
        // the delete icon, while a file without a record leaves the icons as the holder had them.
        // Without a file, "other" rows hide the download and cancel icons, and the rest show
        // UNAVAILABLE with the download icon. These calls read the shared downloadId, which was
        // set to this row's id above, and each also records a progress of 0 in BritetorApp.
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(myToc.getChilds().get(position).getDownloadId()))) {
            if (downloadEntity != null) {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if ("other".equalsIgnoreCase(myToc.getChilds().get(position).getPlayer())) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.cancelIcon.setVisibility(View.GONE);
            } else {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.cancelIcon.setVisibility(View.GONE);
            }
        }


        // Web links are never downloaded, so their download and cancel icons are hidden whatever
        // the branch above showed.
        if ("weblink".equalsIgnoreCase(myToc.getChilds().get(position).getPlayer())) {
            holder.downloadIcon.setVisibility(View.GONE);
            holder.cancelIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Only a download still tracked in BritetorApp's fetch requests is cleared and set back to
     * UNAVAILABLE. An unknown id leaves the row as it is, and any exception is only logged.
     */
    private void cancelDownload(String downloadId) {
        try {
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
     * The download starts only after the subscription check reports the user as subscribed;
     * dismissing the dialog puts the row back to UNAVAILABLE.
     */
    private void fetchFile(final String downloadId) {
        SubscriptionUtil.checkExpiry(mContext, new SubscriptionDialog.ICallback() {
            @Override
            public void isSubscribed() {
                // Starts the zip download with four values in a fixed order: source, target
                // location, file name and download id; downloadAsset reads them by index.
                downloadAsset("https://login.content-host.example/content_assets/" + downloadId + "/app_zip_v1",
                        DownloadUtil.getDownloadFileLocation(downloadId), "video.zip", downloadId);
            }

            @Override
            public void onDismiss() {
                updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }

            // Nothing happens when the subscription dialog opens, so the row keeps its WAITING
            // state while the dialog is shown.
            @Override
            public void onOpenDialog() {
            }
        });

    }

    /**
     * params hold, by index, the source, the target location, the file name and the download id,
     * in the order fetchFile passes them.
     */
    private void downloadAsset(final String... params) {

        // The super key is looked up by params[3], the id this download was requested for; a null
        // key aborts with the row reset to UNAVAILABLE.
        final String downloadId = params[3];
        final String superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);

        if (superKey == null) {
            ViewUtils.showToast(mContext, "Unable to download asset.");
            updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            return;
        }

        // Free space is checked again here, after the subscription check, with the same 100 MiB
        // threshold. These two calls pass no progress, so BritetorApp keeps whatever progress it
        // stored.
        if (DownloadUtil.getAvailableInternalMemorySize() < (100 * 1024 * 1024)) {
            ViewUtils.showToast(mContext, R.string.insufficient_storage);
            updateDownloadStatus(params[3], Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
            updateDownloadIcon(params[3], Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
            return;
        }

        Logger.i("Starting asynchronous download ...");

        // The download runs in the background. The inner params parameter shadows the outer array,
        // and the callback code below reads the inner one.
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                try {

                    DownloadUtil.downloadFileWithHeaders(params[0], params[1], params[2], params[3], null, new DownloadUtil.Callback() {
                        @Override
                        public void onStarted(Download download) {
                        }

                        @Override
                        public void onQueued(Download download) {

                        }

                        @Override
                        public void onDownloadComplete(String dirPath, String fileName, final DownloadEntity downloadEntity) {
                            // A finished download is a zip, unpacked where it was saved. Only
                            // after unpacking succeeds are the super key stored on the record, the
                            // id dropped from the fetchers list and the row marked AVAILABLE at
                            // 100.
                            HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                                @Override
                                public void onComplete() {
                                    downloadEntity.superKey = superKey;
                                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                    BritetorApp.getDownloadsFetchersList().remove(params[3]);
                                    // Status callbacks use this download's id (params[3]), so
                                    // they repaint the row that was downloaded.
                                    updateDownloadIcon(params[3], Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, 100);
                                    updateDownloadStatus(params[3], Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                }

                                @Override
                                public void onUnzipError() {
                                    // An unzip failure is reported with a null error; onError only
                                    // acts on "NO_STORAGE_SPACE", so the row is reset here.
                                    onError(null, 0L, 0L);
                                    ViewUtils.showToast(mContext, "Unable to download asset.");
                                    updateDownloadStatus(params[3], Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                    updateDownloadIcon(params[3], Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                }
                            });
                        }

                        @Override
                        public void onError(final String error, final long currentBytes, final long totalBytes) {
                            try {
                                // Only a NO_STORAGE_SPACE error shows a toast and resets the row;
                                // other errors leave the row in its current state, and any
                                // exception here is swallowed.
                                if (error != null && error.equals("NO_STORAGE_SPACE")) {
                                    ViewUtils.showToast(mContext, R.string.insufficient_storage);

                                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                    updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public long onProgress(final long progress) {
                            // Progress is returned unchanged; this adapter does not repaint the
                            // bar from it.
                            return progress;
                        }

                        @Override
                        public void onPause(Download download) {

                        }
                    });
                } catch (Exception e) {
                    // A failure while starting the download resets the state at once and the icon
                    // on the UI thread, since views may only be changed there.
                    Logger.e("Error download asset" + e.getMessage());
                    updateDownloadStatus(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                    ((Activity) mContext).runOnUiThread(() -> updateDownloadIcon(downloadId, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE));
                }
                return null;
            }

            @Override
            public void onPostExecute(String response) {
            }
        }, params);
    }


    /**
     * Records the state for downloadId in BritetorApp and, when a progress value is given, the
     * progress too; without one, the stored progress is left alone. Example: (id, AVAILABLE, 100)
     * sets both, while (id, AVAILABLE) sets only the state.
     */
    private void updateDownloadStatus(final String downloadId, Constants.OFFLINE_DOWNLOAD_STATE offlineDownloadState, Integer... downloadProgress) {
        BritetorApp.updateActiveDownloadStatus(downloadId, offlineDownloadState);
        if (downloadProgress.length > 0) {
            BritetorApp.updateActiveDownloadProgress(downloadId, downloadProgress[0]);
        }
    }


    /**
     * Repaints the row mapped to downloadId, if one is. All download views are hidden, the bar is
     * set to 0 and cancel is enabled, then the state picks what to show. IN_PROGRESS shows the bar
     * at the given progress plus cancel, AVAILABLE the delete icon, UNAVAILABLE the download icon,
     * WAITING the spinner with an enabled cancel, and UNZIPPING the spinner with a disabled
     * cancel. Any other value leaves every download view hidden.
     */
    private void updateDownloadIcon(final String downloadId, final Constants.OFFLINE_DOWNLOAD_STATE offlineDownloadState, Integer... progress) {
        DigiAssetExpandViewListAdapter.DigiAssetsViewHolder view = viewHolderMap.get(downloadId);

        if (view != null) {
            view.downloadIcon.setVisibility(View.GONE);
            view.progressCircular.setVisibility(View.GONE);
            view.deleteIcon.setVisibility(View.GONE);
            view.cancelIcon.setVisibility(View.GONE);
            view.unzippingProgress.setVisibility(View.GONE);
            view.cancelIcon.setEnabled(true);
            view.progressCircular.setProgress(0);

            switch (offlineDownloadState) {
                case IN_PROGRESS:
                    view.progressCircular.setVisibility(View.VISIBLE);
                    if (progress.length > 0) {
                        view.progressCircular.setProgress(progress[0]);
                    }
                    view.cancelIcon.setVisibility(View.VISIBLE);
                    break;
                case AVAILABLE:
                    view.deleteIcon.setVisibility(View.VISIBLE);
                    break;
                case UNAVAILABLE:
                    view.downloadIcon.setVisibility(View.VISIBLE);
                    break;
                case WAITING:
                    view.unzippingProgress.setVisibility(View.VISIBLE);
                    view.cancelIcon.setVisibility(View.VISIBLE);
                    view.cancelIcon.setEnabled(true);
                    break;
                case UNZIPPING:
                    view.unzippingProgress.setVisibility(View.VISIBLE);
                    view.cancelIcon.setVisibility(View.VISIBLE);
                    view.cancelIcon.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per child of the chapter Toc, so a chapter with no children gives an empty list.
        return myToc.getChilds().size();
    }

    /**
     * Gives all four color swatches the plain white circle, so that only the swatch selected next
     * is highlighted.
     */
    private void resetAllColors(View view, View view2, View view3, View view4) {
        view.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
        view2.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
        view3.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
        view4.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
    }

    //method to display popup
    public void showPopup(View v) {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(mContext, v);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.menu_toc, popup.getMenu());
        // The menu is shown before its listener is set. This works because an item can be tapped
        // only after this method has returned.
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both actions use selectedAssetTOC, the row recorded when its menu icon was
                // tapped; other ids are left unhandled.
                switch (item.getItemId()) {
                    case R.id.toc_new_note:
                        showNotesDailog(chapterIndex, chapterGuid, selectedAssetTOC);
                        return true;
                    case R.id.toc_asset_download:
                        downloadTOCAsset(selectedAssetTOC);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }


    private void downloadTOCAsset(Toc item) {
        // The file name joins the asset's name and guid, and the empty string between them adds
        // nothing. Example: name "Algebra" and guid "g1" give "Algebrag1".
        DownloadUtil.downloadTOCAsset(mContext, item.getDownloadId(), item.getName() + "" + item.getGuid());
    }

    /**
     * Builds the note dialog for item. The chosen color is kept as text in a hidden view and read
     * when saving; it starts with the same value the black swatch sets.
     */
    private void showNotesDailog(int chpaterIndex, String chapterGuid, Toc item) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        View notesDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.pallet_notes_dialog, null);
        TextView titleEditText = notesDialogLayout.findViewById(R.id.notes_title_txt);
        TextView descEditText = notesDialogLayout.findViewById(R.id.notes_desc_txt);
        TextView hiddenTextView = notesDialogLayout.findViewById(R.id.hidden_text);
        Button saveButton = notesDialogLayout.findViewById(R.id.notes_save);
        Button cancekButton = notesDialogLayout.findViewById(R.id.notes_cancel);

        View colorYellow = notesDialogLayout.findViewById(R.id.color_yellow);
        View colorRed = notesDialogLayout.findViewById(R.id.color_red);
        View colorGreen = notesDialogLayout.findViewById(R.id.color_green);
        View colorBlack = notesDialogLayout.findViewById(R.id.color_black);
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        hiddenTextView.setText("#FFFFFF");

        // Each swatch click resets all four swatches, highlights the tapped one and writes its
        // color string into the hidden view.
        colorBlack.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorBlack.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            hiddenTextView.setText("#FFFFFF");
        });

        colorYellow.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorYellow.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            hiddenTextView.setText("#F8EC84");
        });

        colorRed.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorRed.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            hiddenTextView.setText("#FF9877");
        });

        colorGreen.setOnClickListener(v -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorGreen.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            hiddenTextView.setText("#C5E27F");
        });


        alertDialog.setView(notesDialogLayout);

        saveButton.setOnClickListener(v -> {
            // Both title and description must be non-empty, since equalsIgnoreCase("") is true
            // only for an empty string; text made only of spaces passes.
            if (descEditText.getText().toString().equalsIgnoreCase("") || titleEditText.getText().toString().equalsIgnoreCase("")) {
                ViewUtils.showToast(mContext, "Cannot save. Title and Description are required");
            } else {
                matomoApp.setMatomoEvents("Take Notes [TOC]", "DigiAssetAdapter", "Click [Save]", "Save Note", "Click [Save]", "User saved note - [Save Note]");
                // The note is tied to the book, chapter and asset, and saved as type "note" on
                // page 0 with play time 0 and an empty topic. Its creation time is the current
                // time divided by 1000.
                NotesDTO notesDTO = new NotesDTO();
                notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
                notesDTO.setDescription(descEditText.getText().toString());
                notesDTO.setTitle(titleEditText.getText().toString());
                notesDTO.setUserId(SharedPreferencesUtil.getUserId());
                notesDTO.setColor(hiddenTextView.getText().toString());
                notesDTO.setAssetName(item.getName());
                notesDTO.setAssetType(item.getItemType());
                notesDTO.setChapterGuid(chapterGuid);
                notesDTO.setTopicGuid("");
                notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
                notesDTO.setAssetGuid(item.getGuid());
                notesDTO.setDownloadGuid(item.getDownloadId());
                notesDTO.setNoteType("note");
                notesDTO.setPageNo(0);
                notesDTO.setPlayTime(0);
                notesDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);

                NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(notesDTO);
                // The note is stored locally and appended to the in-memory list, and the rows are
                // rebound so its note icon shows. Then the dialog closes, and every note waiting
                // to sync for the user is posted.
                notesRespository.insertNotes(notesEntity);
                allNotes.add(notesDTO);
                notifyDataSetChanged();
                alertDialog.dismiss();
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
            }

        });

        cancekButton.setOnClickListener(v -> {
            matomoApp.setMatomoEvents("Take Notes [TOC]", "DigiAssetAdapter", "Click [Cancel]", "Cancel Note", "Click [Cancel]", "User cancelled note - [Cancel Note]");
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Saves a bookmark for item in the current subject. The title is the name of the chapter at
     * chapterIndex, so chapterIndex must be a valid index into currentSubjectToc's children. Page
     * 0 and the download guid from item.getDownloadId() are the fields the row's bookmark check
     * compares.
     */
    private void saveBookMark(int chapterIndex, final String chapterGuid, Toc item) {
        matomoApp.setMatomoEvents("Boomark [TOC]", "DigiAssetAdapter", "Click [Bookmark]", "Clicked Bookmark", "Click [Bookmark]", "Initiate New  - Bookmark");

        NotesDTO notesDTO = new NotesDTO();
        notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
        notesDTO.setDescription("bookmark");
        notesDTO.setTitle(BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).getName());
        notesDTO.setUserId(SharedPreferencesUtil.getUserId());
        notesDTO.setColor("");
        notesDTO.setAssetName(item.getName());
        notesDTO.setAssetType(item.getItemType());
        notesDTO.setChapterGuid(chapterGuid);
        notesDTO.setTopicGuid("");
        notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
        notesDTO.setAssetGuid(item.getGuid());
        notesDTO.setDownloadGuid(item.getDownloadId());
        notesDTO.setNoteType("bookmark");
        notesDTO.setPageNo(0);
        notesDTO.setPlayTime(0);
        notesDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);

        NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(notesDTO);
        notesRespository.insertNotes(notesEntity);
        allNotes.add(notesDTO);
        // Pending notes are posted before the rows are rebound, so the new bookmark both syncs and
        // shows as selected.
        SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
        notifyDataSetChanged();
    }

    /**
     * The tapped view is disabled while the player opens and enabled again once openContentPlayer
     * returns. Before the player starts, the resume data gets topic "" and this chapter's guid and
     * index.
     */
    private void onSubcontentClickListener(View view, final Toc data) {
        view.setEnabled(false);

        ContentAndResumeUtil.updateResumeData("topic", "");
        ContentAndResumeUtil.setChapterGuidAndIndex(chapterGuid, chapterIndex);
        ContentPlayerUtil.openContentPlayer(mContext, data, true, true, null);
        view.setEnabled(true);
    }


    // On Download Attachment remote call to get URL
    private void downloadAttachment(String downloadPath, String downloadId, final String guidURL) {

        // Without a network, only a log line is written and the user sees nothing.
        if (HelperUtil.isNetworkAvailable()) {
            matomoApp.setMatomoEvents("Browse TOC", "ChapterSubContentAdapter", "Download Asset", "Download Digital Asset", "Download Digital Asset", "Download Digital Asset");
            // Requests the attachment's download URL for downloadId; the JSON response carries it
            // under "url".
            Call<ResponseBody> getTOCAddOnDownloadCall = taskService.getTOCAddOnDownload(HelperUtil.getHeader(), downloadId, false);
            Logger.i("Making api request to portal....");
            Logger.i(getTOCAddOnDownloadCall.request().url().toString());
            getTOCAddOnDownloadCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    response.code();
                    if (response.isSuccessful()) {
                        JSONObject responseObject = null;
                        try {
                            responseObject = new JSONObject(response.body().string());
                            // String.valueOf turns a JSON false into "false", so the first check
                            // catches it, and the second check catches an empty url. Any other
                            // value starts the download under guidURL. A response without "url"
                            // throws JSONException, which is only printed.
                            String URL = String.valueOf(responseObject.get("url"));

                            if (URL.equalsIgnoreCase("false")) {
                                Toast.makeText(mContext, "No data available... URL is false", Toast.LENGTH_LONG).show();
                            } else if (URL.equalsIgnoreCase("") || URL == null) {
                                Toast.makeText(mContext, "No data available... URL is empty", Toast.LENGTH_LONG).show();
                            } else {
                                // Five arguments with a Context first select the attachment
                                // overload below, not the varargs one used for zip packages.
                                downloadAsset(mContext, "", downloadId, URL, guidURL);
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
                    // A failed call is only logged.
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });

        } else {
            Logger.i("Missing internet connection.");
        }

    }

    /**
     * Downloads an attachment from url under attID and guidURL, after the same 100 MiB free-space
     * gate. Unlike the zip path, it touches no download status or icon and reports only through
     * toasts.
     */
    private void downloadAsset(Context context, final String testName, final String attID, final String url, final String guidURL) {

        if (DownloadUtil.getAvailableInternalMemorySize() < (100 * 1024 * 1024)) {
            ViewUtils.showToast(context, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                try {
                    DownloadUtil.downloadK12Assignment(context, testName, attID, url, guidURL, new DownloadUtil.Callback() {
                        @Override
                        public void onStarted(Download download) {

                        }

                        @Override
                        public void onQueued(Download download) {

                        }

                        @Override
                        public void onDownloadComplete(String dirPath, String fileName, final DownloadEntity downloadEntity) {
                            ViewUtils.showToast(context, "Download Success");

                        }

                        @Override
                        public void onError(final String error, final long currentBytes, final long totalBytes) {

                            try {
                                // A null error makes toString throw, and the empty catch swallows
                                // it, so no toast appears.
                                ViewUtils.showToast(context, error.toString());

                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public long onProgress(final long progress) {
                            return progress;
                        }

                        @Override
                        public void onPause(Download download) {

                        }
                    });
                } catch (Exception e) {
                    Logger.e("Error download asset" + e.getMessage());

                }
                return null;
            }

            @Override
            public void onPostExecute(String response) {
            }
        });
    }

    /**
     * Holds the views of one row. Binding and the download callbacks set their visibility and
     * enabled state.
     */
    public static class DigiAssetsViewHolder extends RecyclerView.ViewHolder {
        private ImageView isCompleteView;
        private TextView subContentHeader;
        ImageView chapterSubContentForwardImageView;
        private LinearLayout tocCHapteritem;
        ImageView noteIcon;
        ImageView lockOPenIcon;
        ImageView lockIcon;
        ImageView bookmarkIcon;
        ImageView contentMenuIcon;
        ImageView moreMenuIcon;
        private RelativeLayout assetProgressRelLayout;
        private TextView assetProgressText;
        private ProgressBar assetProgressBar;
        private View convertView;
        View downloadStateLayout, downloadProgressLayout;
        ImageView downloadIcon;
        ProgressBar progressCircular;
        ImageView updateButton;
        ImageView cancelIcon;
        ProgressBar unzippingProgress;
        ImageView deleteIcon;
        LinearLayout pallet_chapter_sub_content;


        public DigiAssetsViewHolder(View itemView) {
            super(itemView);
            convertView = itemView;
            subContentHeader = itemView.findViewById(R.id.chapter_sub_content_header);
            subContentHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
            downloadStateLayout = convertView.findViewById(R.id.download_state_layout);
            downloadProgressLayout = convertView.findViewById(R.id.download_state);
            downloadIcon = (ImageView) convertView.findViewById(R.id.download_icon);
            progressCircular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
            chapterSubContentForwardImageView = itemView.findViewById(R.id.sub_content_forward_icon);
            updateButton = (ImageView) convertView.findViewById(R.id.update_button);
            cancelIcon = (ImageView) convertView.findViewById(R.id.cancel_icon);
            unzippingProgress = (ProgressBar) convertView.findViewById(R.id.unzipping_progress);
            deleteIcon = (ImageView) convertView.findViewById(R.id.delete_icon);
            isCompleteView = itemView.findViewById(R.id.concept_progress_icon);
            // Starts disabled, meaning not complete, until binding sets the enabled state from the
            // progress records.
            isCompleteView.setEnabled(false);
            bookmarkIcon = itemView.findViewById(R.id.bookmark_unselected);
            lockIcon = itemView.findViewById(R.id.content_lock);
            lockOPenIcon = itemView.findViewById(R.id.content_lock_open);
            pallet_chapter_sub_content = itemView.findViewById(R.id.pallet_chapter_sub_content_layout);
            assetProgressBar = itemView.findViewById(R.id.asset_progress);
            assetProgressRelLayout = itemView.findViewById(R.id.asset_progress_rellayout);
            assetProgressText = itemView.findViewById(R.id.assetTextProgress);
            contentMenuIcon = itemView.findViewById(R.id.content_menu_icon);
            moreMenuIcon = itemView.findViewById(R.id.more_menu_icon);
            noteIcon = itemView.findViewById(R.id.note_icon);
            tocCHapteritem = itemView.findViewById(R.id.chapterSubsContentLayout);

        }
    }


}
