/*
 * Shows the children of one table-of-contents node inside a chapter as RecyclerView rows, each
 * with its name, lock and completion state, note and bookmark markers, teacher progress and
 * download controls. The constructor loads teacher progress and groups every direct child's
 * download ids, and binding files each holder under its row guid and under its download id so
 * later updates can find the row to repaint. A download click runs fetchFile, which fetches and
 * stores a super key, checks the subscription, then downloadAsset fetches and unzips the file;
 * each step is mirrored into the app-wide download status by updateDownloadStatus. Notes and
 * bookmarks are written through NotesRespository, pushed with SyncUtils and fetched again through
 * ApiManager, while updateNotes supplies a fresh list that binding uses to drop stale notes.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.britetor.ApiManager;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.AllNotesActivity;
import com.britetor.datasource.dto.DownloadDTO;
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
import com.britetor.utils.Constants.OFFLINE_DOWNLOAD_STATE;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts
 * it to SubContentViewHolder, which onCreateViewHolder always returns.
 */
public class ChapterSubContentAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Parent node whose children are the rows; its guid is stored as the topic guid of every note
     * and bookmark made here.
     */
    private Toc content;
    /**
     * The list object returned by content.getChilds(); the constructor writes teacher progress
     * into these same Toc objects, and row positions index into it.
     */
    private List<Toc> subContentList;
    /**
     * Index into BritetorApp.currentSubjectToc's children; it names bookmarks, feeds the resume
     * data, and onSubcontentClickListener can increment it.
     */
    private int chapterIndex;
    private String chapterGuid;
    /**
     * Row guid to the holder showing it, read by updateDownloadUI to repaint group rows;
     * onBindViewHolder removes a holder's old key before adding the new one.
     */
    private LinkedHashMap<String, SubContentViewHolder> viewHolderMap = new LinkedHashMap<>();
    /**
     * Download id to the holder showing it, read by the id-based updateDownloadIcon; rows with the
     * same download id, null included since HashMap takes a null key, share one entry held by the
     * last bound row.
     */
    private Map<String, SubContentViewHolder> viewHolderMapSingleAsset = new HashMap<>();
    /**
     * Direct child guid to an ordered map of download id to Toc, built once in the constructor;
     * updateDownloadUI uses each inner key set as the ids of a group.
     */
    private LinkedHashMap<String, LinkedHashMap<String, Toc>> downloadTocsByGroup = new LinkedHashMap<>();
    /**
     * Same keys as downloadTocsByGroup, so the get in updateDownloadUI finds a map for every id it
     * iterates.
     */
    private Set<String> groupIds = new HashSet<>();
    /**
     * Guid to a JSON progress record, filled only for teacher logins; parsed with Gson into
     * ProgressTeacher.GuidProgress.
     */
    private HashMap<String, JSONObject> assetsProgressTeacher = new HashMap<>();
    /**
     * Every user id known to the teacher progress data; the progress dialog walks it to list the
     * users left over.
     */
    private JSONArray allUserIDS = new JSONArray();
    /**
     * User id string to display name, read when the progress dialog lists users.
     */
    private JSONObject usersMap = new JSONObject();
    private NotesRespository notesRespository = NotesRespository.getInstance();
    /**
     * Notes and bookmarks for the current subject, fetched again on each bind and on bookmark
     * clicks.
     */
    List<NotesDTO> allNotes;
    /**
     * Captured once in the constructor and used for the PDF menu, while the progress section
     * re-reads the login flag on every bind.
     */
    private boolean isTeacher = false;
    private MatomoApp matomoApp = new MatomoApp();
    private String subjectName;
    /**
     * Fresh list set by updateNotes; while it is empty the reconciliation in onBindViewHolder is
     * skipped.
     */
    List<NotesDTO> updatedAllNotes = new ArrayList<>();
    /**
     * Passed as the attachment name when the download icon of an "other" row is clicked; starts as
     * null.
     */
    private String downloadPath = null;
    /**
     * Shared by the bind code and every click handler, each of which assigns it before use, so it
     * holds whichever id was set last.
     */
    private String downloadId = null;

    /**
     * Row most recently picked from the PDF or notes menu; the popup item handler reads it when an
     * item is chosen.
     */
    private Toc selectedAssetTOC;

    /**
     * Looks up each child view once per inflated row so binding only sets state and listeners.
     */
    public class SubContentViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        private TextView subContentHeader;
        private ImageView isCompleteView;
        View downloadStateLayout;
        View downloadProgressLayout;
        ImageView downloadIcon;
        ProgressBar progressCircular;
        ImageView chapterSubContentForwardImageView;
        ImageView updateButton;
        ImageView cancelIcon;
        ImageView deleteIcon;
        ProgressBar unzippingProgress;
        LinearLayout chapterSubConLLayout, chapterSubContentLLayout;
        ImageView lockIcon, lockOPenIcon;
        ProgressBar assetProgressBar;
        RelativeLayout assetProgressRelLayout;
        TextView assetProgressText;
        ImageView contentMenuIcon;
        ImageView moreMenuIcon;
        ImageView noteIcon, bookmarkIcon;

        public SubContentViewHolder(View itemView) {
            super(itemView);
            // The whole row; its click listener opens the asset or starts an attachment download.
            this.convertView = itemView;
            chapterSubConLLayout = itemView.findViewById(R.id.pallet_chapter_sub_content_layout);
            subContentHeader = itemView.findViewById(R.id.chapter_sub_content_header);
            subContentHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
            downloadStateLayout = convertView.findViewById(R.id.download_state_layout);
            downloadProgressLayout = convertView.findViewById(R.id.download_state);
            downloadIcon = convertView.findViewById(R.id.download_icon);
            progressCircular = convertView.findViewById(R.id.progress_circular);
            chapterSubContentForwardImageView = convertView.findViewById(R.id.sub_content_forward_icon);
            updateButton = convertView.findViewById(R.id.update_button);
            cancelIcon = convertView.findViewById(R.id.cancel_icon);
            unzippingProgress = convertView.findViewById(R.id.unzipping_progress);
            deleteIcon = convertView.findViewById(R.id.delete_icon);
            isCompleteView = itemView.findViewById(R.id.concept_progress_icon);
            // The enabled state of this icon is the completion marker; onBindViewHolder sets it
            // from the progress repository.
            isCompleteView.setEnabled(false);
            lockIcon = itemView.findViewById(R.id.content_lock);
            lockOPenIcon = itemView.findViewById(R.id.content_lock_open);
            assetProgressBar=itemView.findViewById(R.id.asset_progress);
            assetProgressRelLayout=itemView.findViewById(R.id.asset_progress_rellayout);
            assetProgressText=itemView.findViewById(R.id.assetTextProgress);
            contentMenuIcon = itemView.findViewById(R.id.content_menu_icon);
            moreMenuIcon = itemView.findViewById(R.id.more_menu_icon);
            noteIcon = itemView.findViewById(R.id.note_icon);
            bookmarkIcon = itemView.findViewById(R.id.bookmark_unselected);
        }
    }

    /**
     * Created when the class loads and shared by all instances; used for the super key and
     * attachment URL requests.
     */
    static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    /**
     * Needs BritetorApp.currentSubjectToc to be set, since its name, guid and children are read
     * here and later.
     */
    ChapterSubContentAdapter(Activity activity, Toc content, int chapterIndex,String chapterGuid) {
        this.context = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.content = content;
        this.subContentList = content.getChilds();
        this.chapterIndex = chapterIndex;
        this.chapterGuid = chapterGuid;
        this.subjectName = BritetorApp.currentSubjectToc.getName();

        // Teacher progress is loaded only for a teacher login with a stored map; otherwise the
        // fields keep their empty defaults and the loop below leaves progress untouched.
        if (SharedPreferencesUtil.isTeacherLogin())
            if (SharedPreferencesUtil.getAssetsProgressTeacher() != null) {
                assetsProgressTeacher = SharedPreferencesUtil.getAssetsProgressTeacher();
                usersMap = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();
                allUserIDS = SharedPreferencesUtil.getAssetsProgressAllUserIDSTeacher();
            }
        for (Toc toc : subContentList) {
            if (assetsProgressTeacher.size() > 0) {
                Gson gson = new Gson();

                // A guid missing from the map gives String.valueOf(null), the text "null", which
                // Gson parses to null, so that child gets progress 0.
                ProgressTeacher.GuidProgress resultTest = gson.fromJson(
                        String.valueOf(assetsProgressTeacher.get(toc.getGuid())),
                        ProgressTeacher.GuidProgress.class);

                if (resultTest == null) {
                    toc.setProgress(0);
                } else {
                    toc.setProgress(resultTest.getP());
                }
            }

            // Every direct child guid becomes a group for updateDownloadUI, with its download ids.
            groupIds.add(toc.getGuid());
            // A LinkedHashMap keeps the order in which DownloadUtil.getAllDownloadIds adds ids;
            // two siblings with the same guid leave only the later map in downloadTocsByGroup.
            LinkedHashMap<String, Toc> groupTocs = new LinkedHashMap<>();
            DownloadUtil.getAllDownloadIds(toc, groupTocs);
            downloadTocsByGroup.put(toc.getGuid(), groupTocs);
        }
        allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
        this.isTeacher = SharedPreferencesUtil.isTeacherLogin();
    }

    /**
     * Replaces updatedAllNotes and rebinds every row, which turns on the note reconciliation in
     * onBindViewHolder.
     */
    public void updateNotes() {
        updatedAllNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Toc subContent = subContentList.get(position);
        String guid = subContent.getGuid();
        SubContentViewHolder viewHolder = (SubContentViewHolder) holder;
        // A recycled holder is first dropped from its previous key, so each holder sits under the
        // key of the row it shows now.
        viewHolderMap.values().remove(viewHolder);
        // The guid key lets updateDownloadUI reach this holder by group id.
        viewHolderMap.put(guid, viewHolder);

        // Binding overwrites the shared field with this row's id; the click handlers below assign
        // it again before they use it.
        downloadId = subContent.getDownloadId();
        viewHolderMapSingleAsset.values().remove(viewHolder);
        viewHolderMapSingleAsset.put(downloadId, (SubContentViewHolder) holder);
        viewHolder.subContentHeader.setText(subContent.getName());

        // The progress bar gets the value cast to int while the label shows String.valueOf of the
        // raw value.
        if(SharedPreferencesUtil.isTeacherLogin()){
            viewHolder.assetProgressRelLayout.setVisibility(View.VISIBLE);
            viewHolder.assetProgressBar.setProgress((int) subContent.getProgress());
            viewHolder.assetProgressText.setText(String.valueOf(subContent.getProgress()));
            viewHolder.assetProgressRelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();

                    // A guid with no stored record again parses to null here, and the dialog then
                    // opens with both lists empty.
                    ProgressTeacher.GuidProgress resultTest = gson.fromJson(
                            String.valueOf(assetsProgressTeacher.get(subContent.getGuid())),
                            ProgressTeacher.GuidProgress.class);
                    List<String> usersNames = new ArrayList<String>();
                    List<String> allUserNames = new ArrayList<String>();
                    // Completed users are removed from this map below, which decides which names
                    // reach the second list.
                    JSONObject localUsersMap = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();

                    if(resultTest!=null){
                        // First list: the name from usersMap of each user id in the record's
                        // completed list, each id also removed from localUsersMap.
                        for (int l = 0; l < resultTest.getC_u_ids().size(); l++)
                            try {
                                usersNames.add(String.valueOf(usersMap.get(String.valueOf(resultTest.getC_u_ids().get(l)))));
                                localUsersMap.remove(String.valueOf(resultTest.getC_u_ids().get(l)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        // org.json's get throws JSONException for a missing key, which is caught,
                        // so removed or unknown ids are skipped. Example: all ids [1, 2, 3] with
                        // completed [2] gives name 2 in the first list and names 1 and 3 in the
                        // second.
                        for (int l = 0; l < allUserIDS.length(); l++)
                            try {
                                allUserNames.add(String.valueOf(localUsersMap.get(String.valueOf(allUserIDS.getInt(l)))));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                    ArrayAdapter<String> progreesAdapter = new ArrayAdapter<String>
                            (context,
                                    android.R.layout.simple_list_item_1,
                                    usersNames);

                    ArrayAdapter<String> progreesAdapter2 = new ArrayAdapter<String>
                            (context,
                                    android.R.layout.simple_list_item_1,
                                    allUserNames);

                    // Inflated with no parent because the view is handed to the bottom sheet as
                    // its content.
                    View view = LayoutInflater.from(context).inflate(R.layout.pallet_users_list, null);
                    TextView testName = (TextView) view.findViewById(R.id.test_name_sr);
                    ImageView sr_close = (ImageView) view.findViewById(R.id.dialog_sr_close);
                    ListView usersLst = (ListView) view.findViewById(R.id.lst_users);
                    ListView usersLst2 = (ListView) view.findViewById(R.id.lst_users_2);

                    testName.setText(subContent.getName());
                    usersLst.setAdapter(progreesAdapter);
                    usersLst2.setAdapter(progreesAdapter2);

                    final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                    dialog.setContentView(view);

                    sr_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Not cancelable, so back presses and outside touches are ignored and only the
                    // close icon dismisses the sheet.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
        }

        // Fetched on every bind so the note and bookmark markers match the repository even after
        // edits elsewhere.
        allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());

        // Hidden first because holders are reused; the loop below shows it again only when this
        // row has a note.
        viewHolder.noteIcon.setVisibility(View.GONE);

        // Runs only when both lists hold notes and their sizes differ. Example: five local notes
        // against four fresh ones removes the one with no match from allNotes.
        if (allNotes.size() > 0 && updatedAllNotes.size() > 0) {
            if (updatedAllNotes.size() != allNotes.size()) {
                Iterator<NotesDTO> iter = allNotes.iterator();

                while (iter.hasNext()) {
                    NotesDTO str = iter.next();
                    boolean containsNote = false;
                    for (NotesDTO dto : updatedAllNotes) {
                        // Synced notes match on server note id, compared case-insensitively.
                        if (dto.getNote_id() != null && str.getNote_id() != null && dto.getNote_id().equalsIgnoreCase(str.getNote_id())) {
                            containsNote = true;
                            break;
                        } else if (str.getNote_id() == null && dto.getAssetGuid().equalsIgnoreCase(str.getAssetGuid()) && dto.getTitle().equalsIgnoreCase(str.getTitle()) && dto.getDescription().equalsIgnoreCase(str.getDescription())) {
                            containsNote = true;
                            break;
                        }
                    }
                    if (!containsNote) {
                        iter.remove();
                        if (str.getNote_id() == null) // unsynced note missing from the refreshed list
                            notesRespository.deleteNote(str);
                    }
                }
            }
        }

        // Reset to unselected for the reused holder before the loop decides whether this row has a
        // bookmark.
        viewHolder.bookmarkIcon.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected));

        for (NotesDTO notesDTO : allNotes) {
            if (notesDTO.getAssetGuid() != null) {
                // Any note of type "note" on this asset shows the note icon.
                if (notesDTO.getAssetGuid().equalsIgnoreCase(subContent.getGuid()) && notesDTO.getNoteType().equalsIgnoreCase("note")) {
                    viewHolder.noteIcon.setVisibility(View.VISIBLE);
                }
                // The row counts as bookmarked only for a page-0 bookmark whose download guid
                // equals this row's download id.
                if (notesDTO.getAssetGuid().equalsIgnoreCase(subContent.getGuid()) && notesDTO.getNoteType().equalsIgnoreCase("bookmark") && notesDTO.getPageNo() == 0 && notesDTO.getDownloadGuid() != null && notesDTO.getDownloadGuid().equalsIgnoreCase(subContent.getDownloadId()) && notesDTO.getAssetGuid().equalsIgnoreCase(subContent.getGuid())) {
                    viewHolder.bookmarkIcon.setBackground(context.getDrawable(R.drawable.ic_bookmark_selected));
                }
            }
        }

        // Only rows with a non-empty download id get bookmark and note controls; the others also
        // lose the note icon shown above.
        if (subContent.getDownloadId() != null && !subContent.getDownloadId().equalsIgnoreCase("")) {
            viewHolder.bookmarkIcon.setVisibility(View.VISIBLE);
            viewHolder.contentMenuIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bookmarkIcon.setVisibility(View.GONE);
            viewHolder.contentMenuIcon.setVisibility(View.GONE);
            viewHolder.noteIcon.setVisibility(View.GONE);
        }

        // The extra menu is shown only to teachers on downloadable PDF assets.
        if (isTeacher && subContent.isDownloadable() && subContent.getPlayer().equalsIgnoreCase("pdf")) {
            viewHolder.moreMenuIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moreMenuIcon.setVisibility(View.GONE);
        }

        // showPopup does not block, so selectedAssetTOC is set before any menu item can be tapped.
        viewHolder.moreMenuIcon.setOnClickListener(view -> {
            if (isTeacher && subContent.isDownloadable() && subContent.getPlayer().equalsIgnoreCase("pdf")) {
                showPopup(view);
                this.selectedAssetTOC = subContent;
            }
        });

        // Inactive rows are drawn at half alpha and their inner controls are disabled; active rows
        // restore both for reused holders.
        if (subContent.isActive()) {
            viewHolder.chapterSubConLLayout.setEnabled(true);
            viewHolder.chapterSubConLLayout.setAlpha(1f);
            viewHolder.moreMenuIcon.setEnabled(true);
            viewHolder.contentMenuIcon.setEnabled(true);
            viewHolder.bookmarkIcon.setEnabled(true);
        } else {
            viewHolder.chapterSubConLLayout.setEnabled(false);
            viewHolder.chapterSubConLLayout.setAlpha(0.5f);
            viewHolder.moreMenuIcon.setEnabled(false);
            viewHolder.contentMenuIcon.setEnabled(false);
            viewHolder.bookmarkIcon.setEnabled(false);
        }
        // Locked assets show a toast and never open the notes dialog.
        viewHolder.contentMenuIcon.setOnClickListener(view -> {
            if (!subContent.isAccessible()) {
                Toast.makeText(context, R.string.locked_asset_message, Toast.LENGTH_LONG).show();
                return;
            }
            showNotesDailog(chapterIndex, chapterGuid, subContent);
            matomoApp.setMatomoEvents("Take Notes [TOC]", ChapterSubContentAdapter.class.getSimpleName(), "Click [Add Note]", "Initiate New Note", "Click [Add Note]", "Initiate New Note - Add new note clicked");
            this.selectedAssetTOC = subContent;
        });

        // Toggles this asset's page-0 bookmark: a matching one is deleted, otherwise a new one is
        // saved.
        viewHolder.bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!subContent.isAccessible()) {
                    Toast.makeText(context, R.string.locked_asset_message, Toast.LENGTH_LONG).show();
                    return;
                }
                boolean bookMarkAlreadyAdded = false;
                // Fetched again so the toggle sees bookmarks added or removed since the last bind.
                allNotes = notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
                for (NotesDTO dto : allNotes) {
                    if (subContent.getGuid().equalsIgnoreCase(dto.getAssetGuid()) && dto.getNoteType().equalsIgnoreCase("bookmark") && dto.getPageNo() == 0 && dto.getDownloadGuid() != null && dto.getDownloadGuid().equalsIgnoreCase(subContent.getDownloadId()) && dto.getAssetGuid().equalsIgnoreCase(subContent.getGuid())) {
                        // An unsynced bookmark is also removed from the pending list by asset guid
                        // before the local delete and the server delete.
                        if (dto.getNote_id() == null)
                            notesRespository.deleteNotesFromList(dto.getAssetGuid());

                        notesRespository.deleteNote(dto);
                        SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(dto));
                        // The break right after this removal ends the for-each before its iterator
                        // advances, so no ConcurrentModificationException is raised.
                        allNotes.remove(dto);
                        bookMarkAlreadyAdded = true;
                        viewHolder.bookmarkIcon.setBackground(context.getDrawable(R.drawable.ic_bookmark_unselected));
                        break;
                    }
                }
                // Rebinds every row; a new bookmark, if needed, is saved afterwards and its marker
                // shows on a later bind.
                notifyDataSetChanged();
                if (!bookMarkAlreadyAdded) {
                    saveBookMark(chapterIndex, chapterGuid, subContent);
                } else {
                    matomoApp.setMatomoEvents("Boomark [TOC]", ChapterSubContentAdapter.class.getSimpleName(), "Click [UnBookmark]", "Clicked UnBookmark", "Click [UnBookmark]", "UnBookmark");
                }
            }
        });

        viewHolder.noteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!subContent.isAccessible()) {
                    Toast.makeText(context, R.string.locked_asset_message, Toast.LENGTH_LONG).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the notes screen for the guid of the row at the position captured when
                // this listener was bound.
                Intent i = new Intent(context, AllNotesActivity.class);
                bundle.putString("guid", subContentList.get(position).getGuid());
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });

        viewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                matomoApp.setMatomoEvents("Browse TOC", ChapterSubContentAdapter.class.getSimpleName(), "View Asset/Sub TOC", "Open Digital Asset", "View Asset/Sub TOC", "Open Digital Asset");

                // Accessible "other" rows download the attachment with an empty name, other
                // accessible rows open in the player, and locked rows show a toast.
                if (subContent.isAccessible()) {
                    if (subContent.getPlayer().equalsIgnoreCase("other")) {
                        downloadAttachment("", subContent.getDownloadId(), subContent.getGuid());
                    } else {
                        onSubcontentClickListener(view, subContent);
                    }
                } else {
                    Toast.makeText(context, R.string.locked_asset_message, Toast.LENGTH_LONG).show();
                }
            }
        });

        if (subContent.isAccessible()) {
            viewHolder.lockOPenIcon.setVisibility(View.GONE);
            viewHolder.lockIcon.setVisibility(View.GONE);
        } else {
            viewHolder.lockOPenIcon.setVisibility(View.GONE);
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
        }
        // Both are hidden first; the download layout is made visible or invisible again at the end
        // of binding.
        viewHolder.downloadStateLayout.setVisibility(View.GONE);
        viewHolder.chapterSubContentForwardImageView.setVisibility(View.GONE);

        // Rows with a player are single assets and read their own completion; rows without one are
        // complete when all descendant assets are.
        if (subContent.getPlayer() != null && !subContent.getPlayer().isEmpty()) {
            viewHolder.isCompleteView.setEnabled(ProgressRepository.isAssetCompleted(subContent.getGuid()));
        } else {
            List<String> guids = new ArrayList<>();
            // Collects the guids of all descendant assets, and of this row if it has a player, for
            // the completion check.
            getChildAssetGuids(subContent, guids);
            AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
                @Override
                public String doInBackground(String... param) {
                    ((Activity)context).runOnUiThread(()->
                            viewHolder.isCompleteView.setEnabled(ProgressRepository.isSubContentCompleted(guids))
                    );
                    return null;
                }
                @Override
                public void onPostExecute(String param) {
                }
            });

        }
        // This fixed guid is always marked complete, whatever the repository says.
        if (subContent.getGuid() != null && subContent.getGuid().equalsIgnoreCase(BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP)) {
            viewHolder.isCompleteView.setEnabled(true);
        }
        // Looked up once per bind and captured by the listeners below, so they see the entity as
        // it was at bind time.
        DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(subContent.getDownloadId());

        viewHolder.downloadIcon.setOnClickListener(view -> {
            // Each guard returns early: storage permission, then network, then free internal
            // memory under the fixed minimum, the last two with a toast.
            if (!ActivityUtil.checkStoragePermission(context)) {
                return;
            }
            if (!HelperUtil.isNetworkAvailable()) {
                ViewUtils.showToast(context, R.string.check_your_internet);
                return;
            }
            if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
                ViewUtils.showToast(context, R.string.insufficient_storage);
                return;
            }

            // "other" rows take the attachment path and never reach the super key flow.
            if (subContent.getPlayer().equalsIgnoreCase("other")) {
                downloadAttachment(downloadPath, subContent.getDownloadId(), subContent.getGuid());
                return;
            }

            // WAITING goes into the app-wide status and onto the row before the fetch; fetchFile's
            // failure paths set both back to UNAVAILABLE.
            downloadId = subContent.getDownloadId();
            updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.WAITING, 0);
            updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.WAITING, 0);

            // A file already on disk with a stored entity needs no fetch, so the method stops
            // here.
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subContent.getDownloadId())) && downloadEntity != null) {
                return;
            }
            fetchFile(downloadId);
        });

        viewHolder.deleteIcon.setOnClickListener(view -> {
            if (!ActivityUtil.checkStoragePermission(context)) {
                return;
            }
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                // A local copy, because the lambda may not reassign the captured effectively final
                // variable when it has to query again.
                DownloadEntity finalDownloadEntity = downloadEntity;
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        downloadId = subContent.getDownloadId();
                        updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.WAITING, 0);

                        // The entity captured at bind may be null, for example when the download
                        // finished after this row was bound, so it is looked up again.
                        if (finalDownloadEntity == null) {
                            finalDownloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
                        }
                        // On a successful delete the row goes to UNAVAILABLE and its fetch records
                        // and entity are removed; if the delete fails it stays AVAILABLE.
                        if (FilesUtil.deleteFile(DownloadUtil.getDownloadFileLocation(downloadId), "")) {
                            updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                            updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);

                            SubContentViewHolder assetHolder = viewHolderMapSingleAsset.get(downloadId);
                            if(assetHolder!=null){
                                assetHolder.cancelIcon.setVisibility(View.GONE);
                            }

                            // Removes the fetch library's job by the integer form of the stored id
                            // and the pending request by guid; any exception here is only logged,
                            // and the entity delete below still checks for null.
                            try{
                                BritetorApp.getDownloadFetchLibrary().remove(Integer.parseInt(finalDownloadEntity.downloadId));
                                BritetorApp.getFetchRequests().remove(finalDownloadEntity.downloadGuid);
                            }catch (Exception e){
                                LogInstrumentation.w("Chapter Ebook Adapter","Unable to remove fetch request");
                            }
                            if (finalDownloadEntity != null) {
                                DownloadsRepository.getInstance().deleteDownloadEntity(finalDownloadEntity);
                            }
                        } else {
                            updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                            updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            new AlertDialog.Builder(context)
                    .setMessage(R.string.sure_to_delete)
                    .setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener)
                    .show();
        });

        viewHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadId = subContent.getDownloadId();
                // Takes the id from this row, not the shared field, so the cancel affects the
                // download shown here.
                cancelDownload(downloadId);

            }
        });

        // Sets the row's controls from disk: a file with an entity is AVAILABLE, a file without
        // one changes nothing here, "other" rows hide every control and the rest are UNAVAILABLE.
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(subContent.getDownloadId()))) {

            if (downloadEntity != null) {
                updateDownloadStatus(subContent.getDownloadId(), OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);
                updateDownloadIcon(subContent.getDownloadId(), OFFLINE_DOWNLOAD_STATE.AVAILABLE, 0);

                // Set directly on this holder as well, since the id-based update repaints
                // whichever holder the id map points to.
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                viewHolder.downloadIcon.setVisibility(View.GONE);
                viewHolder.cancelIcon.setVisibility(View.GONE);
            }
        } else if (subContent.getPlayer().equalsIgnoreCase("other")) {
            viewHolder.downloadIcon.setVisibility(View.GONE);
            viewHolder.cancelIcon.setVisibility(View.GONE);
            viewHolder.deleteIcon.setVisibility(View.GONE);
        } else {
            updateDownloadStatus(subContent.getDownloadId(), OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            updateDownloadIcon(subContent.getDownloadId(), OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);

            viewHolder.downloadIcon.setVisibility(View.VISIBLE);
            viewHolder.deleteIcon.setVisibility(View.GONE);
            viewHolder.cancelIcon.setVisibility(View.GONE);
        }
        // Weblink rows and folder rows with no download id but with children show no download
        // controls; INVISIBLE keeps the layout's space so rows stay aligned.
        if (subContent.getPlayer().equalsIgnoreCase("weblink") || ((subContent.getDownloadId() == null || subContent.getDownloadId().equalsIgnoreCase("")) && (subContent.getChilds().size() > 0))) {
            viewHolder.downloadIcon.setVisibility(View.GONE);
            viewHolder.cancelIcon.setVisibility(View.GONE);
            viewHolder.deleteIcon.setVisibility(View.GONE);
            viewHolder.downloadStateLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.downloadStateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation, then shows WAITING on the given holder and hands the list to
     * DownloadUtil.deleteDownload; the No button only dismisses.
     */
    private void confirmDeleteDownload(final SubContentViewHolder viewHolder, final List downloads, final View view) {

        if (!ActivityUtil.checkStoragePermission(context)) {
            return;
        }
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    updateDownloadIcon(viewHolder, OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                    DownloadUtil.deleteDownload(downloads);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };
        new AlertDialog.Builder(context)
                .setMessage(R.string.sure_to_delete)
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener)
                .show();
    }

    /**
     * The menu acts on selectedAssetTOC, which the caller sets right after this method returns and
     * before any item can be tapped.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_toc, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the item as handled; unknown ids return false.
                switch (item.getItemId()) {
                    case R.id.toc_asset_download:
                        downloadTOCAsset(selectedAssetTOC);
                        matomoApp.setMatomoEvents("Browse eBook [Interactive]", ChapterSubContentAdapter.class.getSimpleName(), "Download asset", "Click [Download]", "Click [Download]", "Download asset");
                        return true;
                    case R.id.toc_new_note:
                        showNotesDailog(chapterIndex, chapterGuid, selectedAssetTOC);
                        matomoApp.setMatomoEvents("Take Notes [PDF]", ChapterSubContentAdapter.class.getSimpleName(), "Click [Add Note]", "Initiate New Note", "Click [Add Note]", "Initiate New Note - Add new note clicked");
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The second argument joins name and guid with no separator, for example "Algebra" and "g1"
     * give "Algebrag1".
     */
    private void downloadTOCAsset(Toc selectedAsset) {
        DownloadUtil.downloadTOCAsset(context, selectedAsset.getDownloadId(), selectedAsset.getName() + selectedAsset.getGuid());
    }

    /**
     * Builds a bookmark for the whole asset, page 0 and play time 0, saves it locally and then
     * syncs it with the server.
     */
    private void saveBookMark(int chapterIndex, String chapterGuid, Toc subContent) {
        matomoApp.setMatomoEvents("Boomark [TOC]", ChapterSubContentAdapter.class.getSimpleName(), "Click [Bookmark]", "Clicked Bookmark", "Click [Bookmark]", "Initiate New  - Bookmark");

        NotesDTO notesDTO = new NotesDTO();
        notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
        notesDTO.setDescription("");
        // The title is the chapter name at chapterIndex, so that index must lie within the
        // subject's children.
        notesDTO.setTitle(BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).getName());
        notesDTO.setUserId(SharedPreferencesUtil.getUserId());
        notesDTO.setColor("");
        notesDTO.setAssetName(subContent.getName());
        notesDTO.setAssetType(subContent.getItemType());
        notesDTO.setChapterGuid(chapterGuid);
        notesDTO.setTopicGuid(content.getGuid());
        notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
        notesDTO.setAssetGuid(subContent.getGuid());
        notesDTO.setDownloadGuid(subContent.getDownloadId());
        notesDTO.setNoteType("bookmark");
        notesDTO.setPageNo(0);
        notesDTO.setPlayTime(0);
        // The current time divided by 1000 is stored as the creation time.
        notesDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);

        NotesEntity notes = NotesEntity.getNotesEntityFromDto(notesDTO);
        notesRespository.insertNotes(notes);
        allNotes.add(notesDTO);
        // Added to updatedAllNotes only when that list is in use, so the two lists keep equal
        // sizes and reconciliation does not drop the new bookmark.
        if (!updatedAllNotes.isEmpty()) updatedAllNotes.add(notesDTO);

        // If the pending list reads empty just after the insert, the post and fetch run 500 ms
        // later on a Handler bound to the calling thread's looper; otherwise they run at once.
        if (notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()).size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
                    ApiManager.getInstance().fetchNotesAndBookmarks(context);
                }
            }, 500);
        } else {
            SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
            ApiManager.getInstance().fetchNotesAndBookmarks(context);
        }

    }

    /**
     * Gives every swatch the unselected background so that only the swatch tapped next looks
     * selected.
     */
    private void resetAllColors(View color_yellow, View color_green, View color_red, View color_black) {
        color_yellow.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
        color_green.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
        color_red.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
        color_black.setBackground(context.getDrawable(R.drawable.circle_button_with_white));
    }

    /**
     * Shows a dialog for a titled note in a chosen colour on this asset; the chosen colour is held
     * as text in hidden_text until save.
     */
    private void showNotesDailog(int chpaterIndex, String chapterGuid, Toc subContent) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final View notes_dialog = LayoutInflater.from(context).inflate(R.layout.pallet_notes_dialog, null);
        final TextView edt_note_title = (TextView) notes_dialog.findViewById(R.id.notes_title_txt);
        final TextView edt_note_desc = (TextView) notes_dialog.findViewById(R.id.notes_desc_txt);
        TextView hidden_text = (TextView) notes_dialog.findViewById(R.id.hidden_text);

        final View color_yellow = notes_dialog.findViewById(R.id.color_yellow);
        final View color_red = notes_dialog.findViewById(R.id.color_red);
        final View color_green = notes_dialog.findViewById(R.id.color_green);
        final View color_black = notes_dialog.findViewById(R.id.color_black);

        final Button btn_save = (Button) notes_dialog.findViewById(R.id.notes_save);
        final Button btn_cancel = (Button) notes_dialog.findViewById(R.id.notes_cancel);

        final AlertDialog alertDialog = dialogBuilder.create();

        // The default equals the value the black swatch sets, so a note saved without choosing a
        // colour gets that value.
        hidden_text.setText("#FFFFFF");
        color_black.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_black.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hidden_text.setText("#FFFFFF");
        });

        color_yellow.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_yellow.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hidden_text.setText("#F8EC84");
        });
        color_red.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_red.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hidden_text.setText("#FF9877");
        });
        color_green.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_green.setBackground(context.getDrawable(R.drawable.circle_button_selected));
            hidden_text.setText("#C5E27F");
        });

        alertDialog.setView(notes_dialog);

        // Both title and description must be non-empty; otherwise a toast is shown and the dialog
        // stays open.
        btn_save.setOnClickListener(v -> {

            if (edt_note_desc.getText().toString().equalsIgnoreCase("") || edt_note_title.getText().toString().equalsIgnoreCase("")) {
                ViewUtils.showToast(context, "Cannot save. Title and Description are required");
            } else if (edt_note_desc.getText().toString().equalsIgnoreCase("") || edt_note_title.getText().toString().equalsIgnoreCase("")) {
                ViewUtils.showToast(context, "Cannot save. Title and Description are required");
            } else {
                matomoApp.setMatomoEvents("Take Notes [TOC]", ChapterSubContentAdapter.class.getSimpleName(), "Click [Save]", "Save Note", "Click [Save]", "User saved note - [Save Note]");
                NotesDTO notesDTO = new NotesDTO();
                notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
                notesDTO.setDescription(edt_note_desc.getText().toString());
                notesDTO.setTitle(edt_note_title.getText().toString());
                notesDTO.setUserId(SharedPreferencesUtil.getUserId());
                notesDTO.setColor(hidden_text.getText().toString());
                notesDTO.setAssetName(subContent.getName());
                notesDTO.setAssetType(subContent.getItemType());
                notesDTO.setChapterGuid(chapterGuid);
                notesDTO.setTopicGuid(content.getGuid());
                notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
                notesDTO.setAssetGuid(subContent.getGuid());
                notesDTO.setDownloadGuid(subContent.getDownloadId());
                notesDTO.setNoteType("note");
                notesDTO.setPageNo(0);
                notesDTO.setPlayTime(0);
                notesDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);

                NotesEntity notes = NotesEntity.getNotesEntityFromDto(notesDTO);
                notesRespository.insertNotes(notes);
                // Follows the same updatedAllNotes rule as saveBookMark so reconciliation keeps
                // the new note.
                allNotes.add(notesDTO);
                if (!updatedAllNotes.isEmpty()) updatedAllNotes.add(notesDTO);
                // The rebind shows the note icon before the dialog closes; the sync and fetch
                // follow.
                notifyDataSetChanged();
                alertDialog.dismiss();
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
                ApiManager.getInstance().fetchNotesAndBookmarks(context);
            }
        });

        btn_cancel.setOnClickListener(v -> {
            matomoApp.setMatomoEvents("Take Notes [TOC]", ChapterSubContentAdapter.class.getSimpleName(), "Click [Cancel]", "Cancel Note", "Click [Cancel]", "User cancelled note - [Cancel Note]");

            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    @Override
    public int getItemCount() {
        return subContentList.size();
    }

    @NonNull
    @Override
    public SubContentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        View contentView = layoutInflater.inflate(R.layout.pallet_chapter_sub_content, viewGroup, false);
        return new SubContentViewHolder(contentView);
    }

    /**
     * Repaints each group row from the app-wide active downloads. Example: four ids give 25 per
     * id; one at progress 50 adds 0.5 and one AVAILABLE at 0 adds 1, so ceil(25 × 1.5) = 38.
     */
    void updateDownloadUI() {
        for (String groupId : groupIds) {
            Set<String> allTocsForCurrentGroup = downloadTocsByGroup.get(groupId).keySet();
            // For a group with no ids this divides by zero to Infinity, the loop never runs, and
            // the SD card flag stays true, so the row gets the SD card state.
            double singleDownloadPercent = 100 / (double) allTocsForCurrentGroup.size();
            double oneAssetDownloadProgress = 0;
            boolean isGroupContentInSDCard = true;
            boolean isContentExists = false;
            for (String downloadId : allTocsForCurrentGroup) {
                DownloadDTO downloadDTO = BritetorApp.getActiveDownloads().get(downloadId);
                if (downloadDTO != null) {
                    // Progress is divided by 100, so a finished id adds one whole unit to the sum.
                    oneAssetDownloadProgress += (double) downloadDTO.getProgress() / 100;
                    // A download marked AVAILABLE with progress 0 still counts as one finished id.
                    if (downloadDTO.getProgress() == 0 && downloadDTO.getStatus() == OFFLINE_DOWNLOAD_STATE.AVAILABLE) {
                        oneAssetDownloadProgress += 1;
                    }
                }
                // The group counts as actively fetching if any of its ids is in the fetchers list.
                isContentExists |= BritetorApp.getDownloadsFetchersList().containsKey(downloadId);
                // Only a group whose ids all report SD card content takes the SD card state.
                isGroupContentInSDCard &= DownloadUtil.isSDCardContent(downloadId);
            }

            // Rounded up so small partial progress still shows above 0, then capped at 100.
            int groupDownloadProgress = (int) Math.ceil(singleDownloadPercent * oneAssetDownloadProgress);
            if (groupDownloadProgress > 100) {
                groupDownloadProgress = 100;
            }
            LogInstrumentation.d("ChapterDownload", groupId + " :: " + groupDownloadProgress);

            // No holder is found for a group row that has not been bound, and it is skipped.
            SubContentViewHolder viewHolder = viewHolderMap.get(groupId);
            if (viewHolder != null) {
                // Precedence: SD card content, then 100 as AVAILABLE, then partial progress as
                // IN_PROGRESS or INCOMPLETE, then UNAVAILABLE at 0.
                if ((isGroupContentInSDCard)) {
                    updateDownloadIcon(viewHolder, OFFLINE_DOWNLOAD_STATE.IMMUTABLE_SD_CARD_CONTENT, 0);
                } else if (groupDownloadProgress != 0) {
                    if (groupDownloadProgress == 100) {
                        updateDownloadIcon(viewHolder, OFFLINE_DOWNLOAD_STATE.AVAILABLE, groupDownloadProgress);
                    } else {

                        if (isContentExists) {
                            updateDownloadIcon(viewHolder, OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, groupDownloadProgress);
                        } else {
                            updateDownloadIcon(viewHolder, OFFLINE_DOWNLOAD_STATE.INCOMPLETE, groupDownloadProgress);
                        }
                    }
                } else {
                    updateDownloadIcon(viewHolder, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, groupDownloadProgress);
                }
            }
        }
    }

    /**
     * Writes the state to the app-wide active downloads; progress is optional and written only
     * when given.
     */
    private void updateDownloadStatus(String downloadId, OFFLINE_DOWNLOAD_STATE offlineDownloadState, Integer... progress) {
        BritetorApp.updateActiveDownloadStatus(downloadId, offlineDownloadState);
        if (progress.length > 0) {
            BritetorApp.updateActiveDownloadProgress(downloadId, progress[0]);
        }
    }

    /**
     * Hides every control before showing the one for the new state; states with no case here, such
     * as the SD card state, leave all of them hidden.
     */
    private void updateDownloadIcon(SubContentViewHolder viewHolder, OFFLINE_DOWNLOAD_STATE offlineDownloadState, int progress) {
        viewHolder.downloadIcon.setVisibility(View.GONE);
        viewHolder.unzippingProgress.setVisibility(View.GONE);
        viewHolder.deleteIcon.setVisibility(View.GONE);
        viewHolder.cancelIcon.setVisibility(View.GONE);
        viewHolder.cancelIcon.setEnabled(true);
        viewHolder.progressCircular.setVisibility(View.GONE);
        viewHolder.updateButton.setVisibility(View.GONE);
        switch (offlineDownloadState) {
            case UNAVAILABLE:
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                break;
            case IN_PROGRESS:
                viewHolder.progressCircular.setVisibility(View.VISIBLE);
                viewHolder.progressCircular.setProgress(progress);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                break;
            case AVAILABLE:
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                viewHolder.progressCircular.setProgress(0);
                break;
            case WAITING:
                viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setEnabled(true);
                break;
            case INCOMPLETE:
                viewHolder.updateButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts DownloadUtil.downloadFiles only after the subscription check reports an active
     * subscription; the other callbacks do nothing.
     */
    private void downloadFiles(String subjectName, LinkedHashMap<String, Toc> downloadTocMap, List<String> hlsAssetList) {
        SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
            @Override
            public void onOpenDialog() {
            }

            @Override
            public void isSubscribed() {
                DownloadUtil.downloadFiles(subjectName, downloadTocMap, hlsAssetList, 0, chapterIndex);
            }

            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * The view is disabled while the player opens so repeated taps are ignored, and enabled again
     * at the end.
     */
    private void onSubcontentClickListener(View view, Toc subContent) {
        view.setEnabled(false);

        // Resume data and the chapter guid and index are stored before the player opens.
        ContentAndResumeUtil.updateResumeData("topic", "");
        ContentAndResumeUtil.setChapterGuidAndIndex(chapterGuid, chapterIndex);
        ContentPlayerUtil.openContentPlayer(context, subContent, false, null);

        // A hidden chapter at chapterIndex makes the next chapter current; the field itself is
        // incremented, so later calls start from the new index.
        if (BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).isVisible()) {
            BritetorApp.currentChapterToc = BritetorApp.currentSubjectToc.getChilds().get(chapterIndex);
        } else {
            chapterIndex++;
            BritetorApp.currentChapterToc = BritetorApp.currentSubjectToc.getChilds().get(chapterIndex);
        }
        view.setEnabled(true);
    }

    /**
     * Depth-first walk that adds the guid of every node with a non-empty player, the start node
     * included, and descends into all children.
     */
    private void getChildAssetGuids(Toc group, List<String> guids){
        if(group.getPlayer() != null && !group.getPlayer().isEmpty()){
            guids.add(group.getGuid());
        }
        for(Toc subjectToc : group.getChilds()){
            getChildAssetGuids(subjectToc, guids);
        }
    }

    /**
     * Only an id with a registered fetch request is cleared and set back to UNAVAILABLE; other ids
     * and any exception leave the row as it is.
     */
    private void cancelDownload(String downloadId) {
        try {
            if (BritetorApp.getFetchRequests().containsKey(downloadId)) {
                BritetorApp.clearFetchRequest(downloadId);
                updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
            }
        } catch (Exception e) {
            LogInstrumentation.i("Chapter Page", "No request found");
        }
    }

    /**
     * Finds the holder by download id and does nothing if no bound row has that id; unlike the
     * holder version it also handles UNZIPPING, with cancel shown but disabled.
     */
    private void updateDownloadIcon(String id, OFFLINE_DOWNLOAD_STATE offlineDownloadState, Integer... progress) {
        SubContentViewHolder viewHolder = viewHolderMapSingleAsset.get(id);
        if (viewHolder != null) {
            viewHolder.downloadIcon.setVisibility(View.GONE);
            viewHolder.progressCircular.setVisibility(View.GONE);
            viewHolder.deleteIcon.setVisibility(View.GONE);
            viewHolder.cancelIcon.setVisibility(View.GONE);
            viewHolder.unzippingProgress.setVisibility(View.GONE);
            viewHolder.cancelIcon.setEnabled(true);
            // Progress is zeroed so a reused holder never shows an earlier row's value.
            viewHolder.progressCircular.setProgress(0);
            switch (offlineDownloadState) {
                case UNAVAILABLE:
                    viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                    break;
                case IN_PROGRESS:
                    viewHolder.progressCircular.setVisibility(View.VISIBLE);

                    if (progress.length > 0) {
                        viewHolder.progressCircular.setProgress(progress[0]);
                    }

                    viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    break;
                case AVAILABLE:
                    viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                    break;
                case WAITING:
                    viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    viewHolder.cancelIcon.setEnabled(true);
                    break;
                case UNZIPPING:
                    viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                    viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                    viewHolder.cancelIcon.setEnabled(false);
                    break;
            }
        }
    }


    /**
     * Each download id has its own super key in DownloadSuperkeyRepository; the zip is requested
     * only once a key exists and the subscription check passes.
     */
    private void fetchFile(String downloadId) {
        DownloadSuperkeyRepository downloadSuperkeyRepository = DownloadSuperkeyRepository.getInstance();
        String superKey = downloadSuperkeyRepository.getSuperkeyByDownloadId(downloadId);
        // With no stored super key, it is fetched and stored, then this method runs again. The
        // second pass finds the key and takes the else branch. Failed or non-success responses are
        // logged and the row is reset to UNAVAILABLE.
        if (superKey == null) {
            Call<ResponseBody> call = taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int statusCode = response.code();
                    if (response.isSuccessful()) {
                        try {
                            // A body without "super_key" throws JSONException, which is caught
                            // below and sets the row back to UNAVAILABLE.
                            JSONObject info = new JSONObject(response.body().string());
                            String superKey = info.getString("super_key");
                            downloadSuperkeyRepository.insertDownloadSuperKey(downloadId, superKey);
                            fetchFile(downloadId);
                        } catch (JSONException | IOException e) {
                            Logger.e("Error casting super key response. " + e.getMessage());
                            updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                            updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                        }
                    } else {
                        updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                        updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                    updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                }
            });
        } else {
            SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
                @Override
                public void onOpenDialog() { }

                @Override
                public void isSubscribed() {
                    // Argument order read by downloadAsset: source URL built from the download id,
                    // destination folder, file name, download id, super key.
                    downloadAsset("https://login.app-portal.example/content_assets/" + downloadId + "/app_zip_v1",
                            DownloadUtil.getDownloadFileLocation(downloadId), "video.zip", downloadId, superKey);
                }

                @Override
                public void onDismiss() {
                    // Closing the subscription dialog without subscribing sets the WAITING row
                    // back to UNAVAILABLE.
                    updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                    updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                }
            });
        }
    }


    /**
     * Takes positional arguments in the order fetchFile passes them; indexes 3 and 4 are the
     * download id and super key.
     */
    private void downloadAsset(String... params) {
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(context, R.string.insufficient_storage);
            return;
        }

        Logger.i("Starting asynchronous download ...");
        // The params given at the end are passed through AsyncTaskUtil and come back as argMap in
        // doInBackground.
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... argMap) {
                try {
                    DownloadUtil.downloadFileWithHeaders(argMap[0], argMap[1], argMap[2], argMap[3], null, new DownloadUtil.Callback() {
                        @Override
                        public void onQueued(Download download) {
                        }

                        @Override
                        public void onStarted(Download download) {
                            // Reads the download id passed in argMap[3], not the shared
                            // downloadId field.
                            updateDownloadStatus(argMap[3], OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
                            updateDownloadIcon(argMap[3], OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
                        }

                        @Override
                        public void onPause(Download download) {
                        }

                        @Override
                        public long onProgress(long downloadProgress) {
                            // The value is returned unchanged; this callback does not touch the
                            // row.
                            return downloadProgress;
                        }

                        @Override
                        public void onDownloadComplete(final String dirPath, String fileName, DownloadEntity downloadEntity) {
                            // The file counts as available only after it has been unpacked.
                            HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                                @Override
                                public void onComplete() {
                                    // The super key is saved with the entity once unpacking
                                    // succeeds.
                                    downloadEntity.superKey = argMap[4];
                                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                    // Dropping the id from the fetchers list stops
                                    // updateDownloadUI from treating its group as still fetching.
                                    BritetorApp.getDownloadsFetchersList().remove(argMap[3]);
                                    updateDownloadIcon(argMap[3], OFFLINE_DOWNLOAD_STATE.AVAILABLE, 100);
                                    updateDownloadStatus(argMap[3], OFFLINE_DOWNLOAD_STATE.AVAILABLE);
                                }

                                @Override
                                public void onUnzipError() {
                                    // Reports the unzip failure with a null error. onError changes
                                    // nothing for a null error, so the row is reset here.
                                    onError(null, 0, 0);
                                    ViewUtils.showToast(context, "Unable to unpack the download");
                                    updateDownloadStatus(argMap[3], OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                    updateDownloadIcon(argMap[3], OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, 0);
                                }
                            });
                        }

                        @Override
                        public void onError(String error, long max, long progress) {
                            try {
                                // Only the NO_STORAGE_SPACE error is handled; any other error, or
                                // null, leaves the row unchanged.
                                if (error != null && error.equals("NO_STORAGE_SPACE")) {
                                    ViewUtils.showToast(context, R.string.insufficient_storage);
                                    updateDownloadStatus(argMap[3], OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                    updateDownloadIcon(argMap[3], OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.e("Error download asset" + e.getMessage());
                    ((Activity) context).runOnUiThread(() -> {
                        // Run on the UI thread because doInBackground may not run there and these
                        // calls change views.
                        updateDownloadStatus(argMap[3], OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                        updateDownloadIcon(argMap[3], OFFLINE_DOWNLOAD_STATE.UNAVAILABLE);
                    });
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {
            }
        }, params);
    }

    /**
     * Fetches the download URL of an attachment by id and then downloads it; without network it
     * only logs.
     */
    private void downloadAttachment(String attName, String attID, String subContentID) {
        if (HelperUtil.isNetworkAvailable()) {
            matomoApp.setMatomoEvents("Browse TOC", ChapterSubContentAdapter.class.getSimpleName(), "Download Asset", "Download Digital Asset", "Download Digital Asset", "Download Digital Asset");
            Call<ResponseBody> call = taskService.getTOCAddOnDownload(HelperUtil.getHeader(), attID, false);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int statusCode = response.code();
                    // Responses that are not successful are ignored, with no toast or state
                    // change.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject info = new JSONObject(response.body().string());
                            // A missing "url" key throws JSONException, caught below; a JSON false
                            // becomes the text "false", handled by the first check.
                            String downloadUrl = String.valueOf(info.get("url"));

                            if (downloadUrl.equalsIgnoreCase("false")) {
                                Toast.makeText(context, "No data available... URL is false", Toast.LENGTH_LONG).show();
                            } else if (downloadUrl.equalsIgnoreCase("") || downloadUrl == null) {
                                Toast.makeText(context, "No data available... URL is empty", Toast.LENGTH_LONG).show();
                            } else {
                                // Passes the attachment id and subcontent id on to the second
                                // downloadAsset overload.
                                downloadAsset(context, "", attID, downloadUrl, subContentID);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // A failed request is only logged; the row state is not changed.
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }

    /**
     * Attachment download through DownloadUtil.downloadK12Assignment; it reports only with toasts
     * and, unlike the zip overload, does no unzip.
     */
    private void downloadAsset(Context context, String attName, String attID, String downloadUrl, String subContentID) {
        if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            ViewUtils.showToast(context, R.string.insufficient_storage);
            return;
        }
        Logger.i("Starting asynchronous download ...");
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                try {
                    DownloadUtil.downloadK12Assignment(context, attName, attID, downloadUrl, subContentID, new DownloadUtil.Callback() {
                        @Override
                        public void onQueued(Download download) {
                        }

                        @Override
                        public void onStarted(Download download) {
                            // Uses the shared downloadId field, which holds whatever id a bind or
                            // click set last.
                            updateDownloadStatus(downloadId, OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
                            updateDownloadIcon(downloadId, OFFLINE_DOWNLOAD_STATE.IN_PROGRESS);
                        }

                        @Override
                        public void onPause(Download download) {
                        }

                        @Override
                        public long onProgress(long downloadProgress) {
                            return downloadProgress;
                        }

                        @Override
                        public void onDownloadComplete(final String dirPath, String fileName, DownloadEntity downloadEntity) {
                            ViewUtils.showToast(context, "Download Success");
                        }

                        @Override
                        public void onError(String error, long max, long progress) {
                            try {
                                // A null error throws inside this try and is swallowed, so no
                                // toast appears.
                                ViewUtils.showToast(context, error.toString());
                            } catch (Exception e) {
                            }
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
        });
    }
}
