/*
 * Shows one row per child of a Toc: the chapter's number and name, a lock icon, note and bookmark
 * icons, and, for teacher logins, a progress bar. The constructors load the notes and bookmarks
 * for the guid of BritetorApp.currentSubjectToc into allNotes, and every bind scans that list to
 * set the row's icons. A row tap first checks that the parent Toc's downloaded file exists and
 * that the child is accessible. It then opens EpubActivity for epub books, or hands the page range
 * to the listener or to ContentPlayerUtil. The note dialog and the bookmark toggle write to
 * NotesRespository, update allNotes, push pending entries through SyncUtils and redraw every row.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.britetor.ApiManager;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.AllNotesActivity;
import com.britetor.activity.players.EpubActivity;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.models.NotesDTO;
import com.britetor.models.ProgressTeacher;
import com.britetor.models.Toc;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SyncUtils;
import com.britetor.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rows are tocList.getChilds(), and a row's position is also the child index used by every
 * click handler and by the note and bookmark builders.
 */
public class EbookTocAdapter extends RecyclerView.Adapter<EbookTocAdapter.EbookChaptersListViewHolder>{


    /**
     * When set, taps on non-epub rows go to pageNavigationMethod instead of opening the content
     * player directly.
     */
    public MyInterface listener;
    boolean isDownloaded=false;
    /**
     * Replaced by the parent's context in onCreateViewHolder; used to inflate layouts, load
     * drawables and start activities.
     */
    Context mContext;
    //Toc list
    Toc tocList;

    /**
     * Keyed by child guid; each value is JSON that Gson turns into a ProgressTeacher.GuidProgress.
     * It stays empty unless a teacher is logged in and stored progress exists.
     */
    private HashMap<String, JSONObject> assetsProgressTeacher = new HashMap<>();
    /**
     * Integer user ids; each one is looked up in a fresh users map to build the "not in progress"
     * list of the progress sheet.
     */
    private JSONArray allUserIDS = new JSONArray();
    /**
     * Maps user id strings to the display value shown in the progress sheet lists.
     */
    private JSONObject usersMap = new JSONObject();
    private NotesRespository notesRespository = NotesRespository.getInstance();
    /**
     * Notes and bookmarks of the current subject; each bind scans the whole list, so its size
     * grows the cost of every row.
     */
    List<NotesDTO> allNotes;
    /**
     * Caches the views of pallet_ebook_toc_list so binding doesn't search the layout again.
     */
    public static class EbookChaptersListViewHolder extends RecyclerView.ViewHolder{


        private TextView chapterName,chapterNumber;
        private LinearLayout ebookTOCLayout;
        private ProgressBar assetProgressBar;
        private RelativeLayout assetProgressRelLayout;
        private TextView assetProgressText;
        private ImageView noteMenuIcon,noteIcon,bookmarkIcon,lockIcon, lockOPenIcon;

        public EbookChaptersListViewHolder(View itemView) {
            super(itemView);



            chapterName = (TextView) itemView.findViewById(R.id.chapter_name);
            chapterNumber = (TextView) itemView.findViewById(R.id.chapter_number);
            ebookTOCLayout = (LinearLayout) itemView.findViewById(R.id.ebook_toc_list_layout);
            assetProgressBar = (ProgressBar) itemView.findViewById(R.id.asset_progress);
            assetProgressRelLayout = (RelativeLayout) itemView.findViewById(R.id.asset_progress_rellayout);
            assetProgressText = (TextView) itemView.findViewById(R.id.assetTextProgress);
            noteMenuIcon=itemView.findViewById(R.id.note_menu_icon);
            noteIcon=itemView.findViewById(R.id.note_icon);
            bookmarkIcon=itemView.findViewById(R.id.bookmark_icon);
            lockIcon=itemView.findViewById(R.id.content_lock);
            lockOPenIcon=itemView.findViewById(R.id.content_lock_open);


        }
    }

    /**
     * Leaves tocList, mContext and allNotes unset, while getItemCount and onBindViewHolder read
     * them.
     */
    public EbookTocAdapter() {
    }

    /**
     * Both constructors need BritetorApp.currentSubjectToc set, because its guid selects which
     * notes are loaded.
     */
    public EbookTocAdapter(Context mContext, Toc tocList) {
        this.mContext = mContext;
        this.tocList = tocList;
        getStudentsProgressForTeacher();
        // Notes are read once here; later changes reach the rows through updateData, the bookmark
        // toggle or the in-memory adds in the save methods.
        allNotes=notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
    }
    /**
     * The same as the two-argument form, but it also stores the listener that redirects non-epub
     * row taps.
     */
    public EbookTocAdapter(Context mContext, Toc tocList, MyInterface listener) {
        this.mContext = mContext;
        this.tocList = tocList;
        this.listener = listener;
        getStudentsProgressForTeacher();
        allNotes=notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());

    }

    /**
     * Receives the chapter's start and end pages from its params together with its row index.
     */
    public interface MyInterface {
        void pageNavigationMethod(int startPageNumber, int sectionIndex, int endPageNumber);
    }

    //get students progress for teacher
    private void getStudentsProgressForTeacher() {
        // For other logins, or when no progress is stored, the three fields keep their empty
        // defaults, so no progress bar is shown.
        if (SharedPreferencesUtil.isTeacherLogin()) {
            if (SharedPreferencesUtil.getAssetsProgressTeacher() != null) {
                assetsProgressTeacher = SharedPreferencesUtil.getAssetsProgressTeacher();
                usersMap = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();
                allUserIDS = SharedPreferencesUtil.getAssetsProgressAllUserIDSTeacher();
            }
        }
    }

    /**
     * Reloads the notes from the repository and redraws every row so the note and bookmark icons
     * match the stored data.
     */
    public void updateData(){
        allNotes.clear();
        allNotes=notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
        notifyDataSetChanged();
    }

    @Override
    public EbookChaptersListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overrides the constructor's context with the RecyclerView's own context before
        // inflating.
        this.mContext = parent.getContext();

        View view = LayoutInflater.from(mContext).inflate(R.layout.pallet_ebook_toc_list,parent,false);
        EbookChaptersListViewHolder ebookChaptersListViewHolder = new EbookChaptersListViewHolder(view);
        return ebookChaptersListViewHolder;
    }

    @Override
    public void onBindViewHolder(EbookChaptersListViewHolder ebookChaptersListViewHolder, int position) {


        ProgressTeacher.GuidProgress progress;
        // The integer addition runs before the string join, so position 0 shows "1." and position
        // 4 shows "5.".
        ebookChaptersListViewHolder.chapterName.setText(tocList.getChilds().get(position).getName());
        ebookChaptersListViewHolder.chapterNumber.setText(1+position+".");

        //Set Progress if Loggedin user is teacher
        if(SharedPreferencesUtil.isTeacherLogin()){
            Gson gson = new Gson();
            // A child with no entry yields the string "null", which Gson parses to null, so that
            // row gets no progress view.
            progress = gson.fromJson(String.valueOf(assetsProgressTeacher.get(tocList.getChilds().get(position).getGuid())), ProgressTeacher.GuidProgress.class);
            if(progress != null){
                // Values above 100 are capped; for example p=130 shows a full bar and "100.0%",
                // and p=42.5 sets the bar to 42 (the cast truncates) while the text reads "42.5%".
                double progressValue = (progress.getP() > 100) ? 100 : progress.getP();
                //set progressValue in Asset holder progress text
                ebookChaptersListViewHolder.assetProgressRelLayout.setVisibility(View.VISIBLE);
                ebookChaptersListViewHolder.assetProgressBar.setProgress((int) progressValue);
                ebookChaptersListViewHolder.assetProgressText.setText(progressValue + "%");

                // A tap opens a bottom sheet with two lists: users counted in this chapter's
                // progress and the remaining users.
                ebookChaptersListViewHolder.assetProgressRelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> usersPresentInProgress = new ArrayList<>();
                        List<String> usersNotLoggedIn = new ArrayList<>();
                        JSONObject json = new JSONObject();
                        // The map is read again on each tap; ids found in the progress are removed
                        // from this object, so whatever stays behind belongs to users outside the
                        // progress.
                        JSONObject clonedUserMap = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();


                        if (progress != null) {

                            // Each id in c_u_ids is turned into its display value through
                            // usersMap; an id with no mapping makes JSONObject.get throw, the
                            // exception is printed and that id is skipped.
                            for (int i = 0; i < progress.getC_u_ids().size(); i++) {
                                try {
                                    usersPresentInProgress.add(String.valueOf(usersMap.get(String.valueOf(progress.getC_u_ids().get(i)))));
                                    clonedUserMap.remove(String.valueOf(progress.getC_u_ids().get(i)));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Ids already removed above make get throw and are skipped, so only
                            // users absent from the progress remain; for example allUserIDS
                            // [1,2,3] with c_u_ids [2] lists user 2 first and users 1 and 3
                            // second.
                            for (int j = 0; j < allUserIDS.length(); j++) {
                                try {
                                    usersNotLoggedIn.add(String.valueOf(clonedUserMap.get(String.valueOf(allUserIDS.getInt(j)))));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        // The first adapter fills lst_users and the second fills lst_users_2 in
                        // the sheet.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, usersPresentInProgress);
                        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, usersNotLoggedIn);

                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        View viewDialog = inflater.inflate(R.layout.pallet_users_list, null);
                        TextView myTestName=(TextView) viewDialog.findViewById(R.id.test_name_sr);
                        ImageView closeTestResult = (ImageView) viewDialog.findViewById(R.id.dialog_sr_close);
                        ListView listResult = (ListView) viewDialog.findViewById(R.id.lst_users);
                        ListView listResult2 = (ListView) viewDialog.findViewById(R.id.lst_users_2);
                        myTestName.setText(tocList.getChilds().get(position).getName());
                        listResult.setAdapter(adapter);
                        listResult2.setAdapter(adapter2);
                        final BottomSheetDialog dialog = new BottomSheetDialog(mContext,R.style.BottomSheetDialog);
                        dialog.setContentView(viewDialog);


                        closeTestResult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Back presses and outside touches don't close the sheet; only the close
                        // icon dismisses it.
                        dialog.setCancelable(false);
                        dialog.show();

                    }
                });

            }
        }
        // Holders are recycled, so both icons are reset before the scan; without this a row could
        // keep another chapter's note or bookmark state.
        ebookChaptersListViewHolder.bookmarkIcon.setBackground(mContext.getDrawable(R.drawable.ic_bookmark_unselected));
        ebookChaptersListViewHolder.noteIcon.setVisibility(View.GONE);
        // The note icon appears for a "note" whose asset and chapter guids both equal the child's
        // guid; the bookmark turns selected only for such a "bookmark" on page 0. Entries with a
        // null chapter guid are ignored.
        for(NotesDTO notesDTO : allNotes){
           if (notesDTO.getChapterGuid()!=null){

                if(notesDTO.getAssetGuid().equalsIgnoreCase(tocList.getChilds().get(position).getGuid())) {
                   if(notesDTO.getChapterGuid().equalsIgnoreCase(tocList.getChilds().get(position).getGuid()) && notesDTO.getNoteType().equalsIgnoreCase("note")){
                       ebookChaptersListViewHolder.noteIcon.setVisibility(View.VISIBLE);
                   }

                   if(notesDTO.getPageNo()==0){
                       if(notesDTO.getChapterGuid().equalsIgnoreCase(tocList.getChilds().get(position).getGuid()) && notesDTO.getNoteType().equalsIgnoreCase("bookmark")){
                           ebookChaptersListViewHolder.bookmarkIcon.setBackground(mContext.getDrawable(R.drawable.ic_bookmark_selected));
                       }
                   }
               }

           }
        }




        // Opens AllNotesActivity with the chapter guid under the key "guid".
        ebookChaptersListViewHolder.noteIcon.setOnClickListener(view -> {
            Bundle pallete=new Bundle();
            Intent intent=new Intent(mContext, AllNotesActivity.class);
            pallete.putString("guid",tocList.getChilds().get(position).getGuid());
            intent.putExtras(pallete);
            mContext.startActivity(intent);
        });
        ebookChaptersListViewHolder.noteMenuIcon.setOnClickListener(view->{
            showNotesDailog(position,tocList);
        });
        // Toggles the chapter bookmark: it reloads the notes and looks for a page-0 bookmark whose
        // chapter guid, asset guid and download id all match this child. If one exists it is
        // deleted; otherwise a new bookmark is saved.
        ebookChaptersListViewHolder.bookmarkIcon.setOnClickListener(view->{
            allNotes=notesRespository.fetchAll(BritetorApp.currentSubjectToc.getGuid());
            boolean b=false;
           for (NotesDTO notesDTO : allNotes){

               if(tocList.getChilds().get(position).getGuid().equalsIgnoreCase(notesDTO.getChapterGuid())  && notesDTO.getNoteType().equalsIgnoreCase("bookmark") && notesDTO.getPageNo()==0) {
                   if( notesDTO.getDownloadGuid()!=null &&  notesDTO.getDownloadGuid().equalsIgnoreCase(tocList.getChilds().get(position).getDownloadId()) && notesDTO.getAssetGuid().equalsIgnoreCase(tocList.getChilds().get(position).getGuid())  ){
                   // An entry without a note_id is also removed by asset guid through
                   // deleteNotesFromList before the usual deleteNote.
                   if (notesDTO.getNote_id() == null){
                       notesRespository.deleteNotesFromList(notesDTO.getAssetGuid());
                   }
                   notesRespository.deleteNote(notesDTO);
                    SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(notesDTO));
                   // The loop breaks right after this removal, so the for-each iterator is never
                   // advanced over the changed list.
                   allNotes.remove(notesDTO);
                   ApiManager.getInstance().fetchNotesAndBookmarks(mContext);
                   ebookChaptersListViewHolder.bookmarkIcon.setBackground(mContext.getDrawable(R.drawable.ic_bookmark_unselected));
                   b=true;
                   break;
                   }
               }
            }

           // Redraws before a possible save; saveBookMark redraws again after inserting.
           notifyDataSetChanged();
           if(!b) {
                saveBookMark(position, tocList);
           }
        });


        //handles the state of clickability of TOC
        if((!tocList.getChilds().get(position).isActive()) && !(getTocActiveState(position))){
            // Disabled views don't deliver clicks, so the row tap and the three icons stop
            // responding and the row is dimmed to half opacity.
            ebookChaptersListViewHolder.ebookTOCLayout.setEnabled(false);
            ebookChaptersListViewHolder.ebookTOCLayout.setAlpha(0.5f);
            ebookChaptersListViewHolder.bookmarkIcon.setEnabled(false);
            ebookChaptersListViewHolder.noteIcon.setEnabled(false);
            ebookChaptersListViewHolder.noteMenuIcon.setEnabled(false);
        }
        else{
            // Recycled holders may have been disabled for another row, so this branch restores
            // every view.
            ebookChaptersListViewHolder.ebookTOCLayout.setEnabled(true);
            ebookChaptersListViewHolder.ebookTOCLayout.setAlpha(1f);
            ebookChaptersListViewHolder.bookmarkIcon.setEnabled(true);
            ebookChaptersListViewHolder.noteIcon.setEnabled(true);
            ebookChaptersListViewHolder.noteMenuIcon.setEnabled(true);
        }

        // The open-lock icon is hidden in both branches, and the closed lock shows only for
        // inaccessible children. Such rows can still be tapped and then show the locked-asset
        // toast.
        if (tocList.getChilds().get(position).isAccessible()){
            ebookChaptersListViewHolder.lockOPenIcon.setVisibility(View.GONE);
            ebookChaptersListViewHolder.lockIcon.setVisibility(View.GONE);
        }else{
            ebookChaptersListViewHolder.lockOPenIcon.setVisibility(View.GONE);
            ebookChaptersListViewHolder.lockIcon.setVisibility(View.VISIBLE);
        }


        ebookChaptersListViewHolder.ebookTOCLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The check uses the parent Toc's content download id, so one downloaded book
                    // file makes every chapter openable.
                    if(FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(tocList.getContent().getDownloadId()))){
                        if(tocList.getChilds().get(position).isAccessible()){
                            // Epub books open EpubActivity with the chapter guid and its index as
                            // "chapterIndex".
                            if(tocList.getItemType().equalsIgnoreCase("epubbook")){
                                Bundle pallete = new Bundle();
                                Intent intent = new Intent(mContext, EpubActivity.class);
                                pallete.putString("guid", tocList.getChilds().get(position).getGuid());
                                pallete.putInt("chapterIndex", position);

                                intent.putExtras(pallete);
                                mContext.startActivity(intent);
                            }else{
                                Toc toc = tocList.getChilds().get(position);
                                int sectionIndex = position;
                                // With a listener, the chapter's start and end pages are passed
                                // on. Without one, the chapter guid and index are recorded for
                                // resuming before the content player opens.
                                if(listener != null){
                                    listener.pageNavigationMethod(tocList.getChilds().get(position).getParams().getStartPage(),sectionIndex,tocList.getChilds().get(position).getParams().getEndPage());
                                }else{
                                    ContentAndResumeUtil.setChapterGuidAndIndex(tocList.getChilds().get(position).getGuid(), sectionIndex);
                                    ContentPlayerUtil.openContentPlayer(mContext, tocList, toc, sectionIndex, true, null);
                                }
                            }
                        } else {
                            ViewUtils.showToast(mContext,R.string.locked_asset_message);
                        }
                    } else {
                        Toast.makeText(mContext, "Please download content", Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException ex){
                    Toast.makeText(mContext, "Unable to download the book", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per child of tocList.
        return tocList.getChilds().size();
    }

    /**
     * Walks the child's descendants three levels deep and returns true at the first active node;
     * for example an inactive child and grandchild with one active great-grandchild return true,
     * so the row stays enabled.
     */
    private boolean getTocActiveState(int clickPosition){
        for(Toc classTOC : tocList.getChilds().get(clickPosition).getChilds()){
            if(classTOC != null){
                if(classTOC.isActive()){
                    return true;
                }
            }
            for(Toc subjectTOC : classTOC.getChilds()){
                if(subjectTOC != null){
                    if(subjectTOC.isActive()){
                        return true;
                    }
                }
                for(Toc chapterTOC : subjectTOC.getChilds()){
                    if(chapterTOC != null){
                        if(chapterTOC.isActive()){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }




    /**
     * Gives all four swatches the white circle background so that only the swatch tapped next is
     * drawn as selected.
     */
    private void resetAllColors(View color_yellow, View color_green, View color_red, View color_black) {
        color_yellow.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
        color_green.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
        color_red.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
        color_black.setBackground(mContext.getDrawable(R.drawable.circle_button_with_white));
    }

    /**
     * Builds the note dialog for the child at index; the chosen color lives as text in a hidden
     * TextView and is read back on save.
     */
    private void showNotesDailog(int index, Toc subjectToc) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View viewNote = LayoutInflater.from(mContext).inflate(R.layout.pallet_notes_dialog, null);
        TextView textTitle = (TextView) viewNote.findViewById(R.id.notes_title_txt);
        TextView textDescription = (TextView) viewNote.findViewById(R.id.notes_desc_txt);
        TextView textColor = viewNote.findViewById(R.id.hidden_text);
        View color_yellow = viewNote.findViewById(R.id.color_yellow);
        View color_red = viewNote.findViewById(R.id.color_red);
        View color_green = viewNote.findViewById(R.id.color_green);
        View color_black = viewNote.findViewById(R.id.color_black);
        Button save_note = (Button) viewNote.findViewById(R.id.notes_save);
        Button cancel_note = (Button) viewNote.findViewById(R.id.notes_cancel);


        AlertDialog alertDialog = builder.create();


// set default color
        textColor.setText("#FFFFFF");

        // The default set just above is the same string this swatch sets, so saving without
        // tapping any swatch gives the same color as choosing this one.
        color_black.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_black.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            textColor.setText("#FFFFFF");

        });
        color_yellow.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_yellow.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            textColor.setText("#F8EC84");


        });
        color_red.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_red.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            textColor.setText("#FF9877");

        });
        color_green.setOnClickListener(v -> {
            resetAllColors(color_yellow, color_green, color_red, color_black);
            color_green.setBackground(mContext.getDrawable(R.drawable.circle_button_selected));
            textColor.setText("#C5E27F");

        });

        alertDialog.setView(viewNote);


        // Saving needs both title and description to be non-empty; text made only of spaces still
        // passes, because only an exact empty match is rejected.
        save_note.setOnClickListener(v -> {


            if(!textDescription.getText().toString().equalsIgnoreCase("") && !textTitle.getText().toString().equalsIgnoreCase("")){
                NotesDTO newNote = new NotesDTO();
                newNote.setSubject(BritetorApp.currentSubjectToc.getName());
                newNote.setDescription(textDescription.getText().toString());
                newNote.setTitle(textTitle.getText().toString());
                newNote.setUserId(SharedPreferencesUtil.getUserId());
                newNote.setColor(textColor.getText().toString());
                newNote.setAssetName(subjectToc.getChilds().get(index).getName());
                newNote.setAssetType(subjectToc.getChilds().get(index).getItemType());
                newNote.setChapterGuid(subjectToc.getChilds().get(index).getGuid());
                newNote.setTopicGuid("");
                newNote.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
                newNote.setAssetGuid(subjectToc.getChilds().get(index).getGuid());
                newNote.setNoteType("note");
                newNote.setDownloadGuid(subjectToc.getChilds().get(index).getDownloadId());
                // Page 0 matches what the bind scan uses for chapter-level entries; note matching
                // itself ignores the page.
                newNote.setPageNo(0);
                newNote.setPlayTime(0);
                // The same division by 1000 is used in saveBookMark, so notes and bookmarks carry
                // their created times on one scale.
                newNote.setCreatedTime(SharedPreferencesUtil.getCurrentTime()/1000);

                NotesEntity notesEntity=NotesEntity.getNotesEntityFromDto(newNote);

                // The entry is stored first, then the DTO is added to allNotes so the icon appears
                // without a reload, and afterwards every entry the repository reports as pending
                // for this user is posted.
                notesRespository.insertNotes(notesEntity);
                allNotes.add(newNote);
                notifyDataSetChanged();
                alertDialog.dismiss();
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync( SharedPreferencesUtil.getUserId()));

            }else{
                ViewUtils.showToast(mContext, "Cannot save. Title and Description are required");
            }

        });

        cancel_note.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        alertDialog.show();

    }

    /**
     * Builds a page-0 bookmark whose chapter and asset guids are both the child's guid and whose
     * download guid is the child's download id, the same three values the bookmark toggle needs
     * before it deletes one.
     */
    private void saveBookMark(int index,Toc subjectToc){
        NotesDTO newNote=new NotesDTO();
        newNote.setSubject(BritetorApp.currentSubjectToc.getName());
        newNote.setDescription("bookmark");
        newNote.setTitle(subjectToc.getChilds().get(index).getName());
        newNote.setUserId(SharedPreferencesUtil.getUserId());
        newNote.setColor("");
        newNote.setAssetName(subjectToc.getChilds().get(index).getName());
        newNote.setAssetType(subjectToc.getChilds().get(index).getItemType());
        newNote.setChapterGuid(subjectToc.getChilds().get(index).getGuid());
        newNote.setTopicGuid("");
        // Here the book guid comes from the passed toc, while showNotesDailog takes it from
        // BritetorApp.currentSubjectToc.
        newNote.setBookGuid(subjectToc.getGuid());
        newNote.setAssetGuid(subjectToc.getChilds().get(index).getGuid());
        newNote.setNoteType("bookmark");
        newNote.setDownloadGuid(subjectToc.getChilds().get(index).getDownloadId());
        newNote.setPageNo(0);
        newNote.setPlayTime(0);
        newNote.setCreatedTime(SharedPreferencesUtil.getCurrentTime()/1000);
        NotesEntity notesEntity=NotesEntity.getNotesEntityFromDto(newNote);


        // Stores the entry, adds it to allNotes so the bind scan marks the bookmark as selected,
        // posts pending entries and redraws.
        notesRespository.insertNotes(notesEntity);
        NotesDTO notesDTO = newNote;
        allNotes.add(notesDTO);
        SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync( SharedPreferencesUtil.getUserId()));
        notifyDataSetChanged();

    }

}
