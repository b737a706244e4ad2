/*
 * Lists notes from the local notes repository, narrowed by book, by asset and page, and by colour,
 * and lets the user open or delete each one. onCreate reads the filters from the intent and wires
 * the colour swatches. showNotes runs on every resume and every swatch tap: it asks fetchNotes for
 * the list and installs a new NoteCardsAdapter. That adapter, shared with bookmarks, shows a card
 * per note and a bottom sheet on tap. From the sheet a note is deleted locally and through
 * SyncUtils, or its asset opens in a content player at the note's page.
 */
package com.britetor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.ActivityAllNotesBinding;
import com.britetor.databinding.PalletNoteCardBinding;
import com.britetor.databinding.PalletNoteIndetailBinding;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.models.NotesDTO;
import com.britetor.models.Toc;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.SyncUtils;
import com.britetor.utils.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.List;

/**
 * The user's notes: of one book (extras SUBJECT_NAME, BOOK_GUID, TOC from the book's header), of
 * one asset or chapter (extra guid, with pageNo from a reader's page), or all of them (My Notes
 * tile). The colour swatches filter by a note's colour. A note opens in a sheet, where it can be
 * deleted or its asset opened at the note's page.
 */
public class AllNotesActivity extends BaseActivity {

    /**
     * Entry i is the colour of swatch i. The chosen string is passed as it is to the repository's
     * colour queries.
     */
    private static final String[] COLORS = {"#FFFFFF", "#F8EC84", "#FF9877", "#C5E27F"};

    private ActivityAllNotesBinding binding;
    private View[] swatches;
    /**
     * The first three fields are read once from the intent. color is null when no colour filter is
     * chosen and changes only through swatch taps.
     */
    private String bookGuid, assetGuid, pageNo, color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bookGuid = getIntent().getStringExtra("BOOK_GUID");
        assetGuid = getIntent().getStringExtra("guid");
        pageNo = getIntent().getStringExtra("pageNo");
        String subjectName = getIntent().getStringExtra("SUBJECT_NAME");
        binding.alertsTitle.setText(subjectName != null ? "Notes: " + subjectName : "My Notes");
        binding.alertsTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        binding.notesBackButton.setOnClickListener(v -> onBackPressed());
        binding.alertsProgress.setVisibility(View.GONE);
        binding.notesRv.setLayoutManager(new LinearLayoutManager(this));
        // Same order as the colours of the note dialog: black stands for the default white.
        swatches = new View[]{binding.colorBlack, binding.colorYellow, binding.colorRed, binding.colorGreen};
        for (int i = 0; i < swatches.length; i++) {
            // Copied per pass so that each listener keeps its own colour.
            String swatchColor = COLORS[i];
            swatches[i].setOnClickListener(v -> {
                // A second tap on the chosen colour clears the filter.
                color = swatchColor.equals(color) ? null : swatchColor;
                // Repaints every swatch, so only the chosen one looks selected, and none does once
                // the filter is cleared.
                for (int j = 0; j < swatches.length; j++) {
                    swatches[j].setBackgroundResource(COLORS[j].equals(color) ? R.drawable.circle_button_selected : R.drawable.circle_button_with_white);
                }
                showNotes();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is read again on each return to the screen, so notes added or removed elsewhere
        // show up.
        showNotes();
    }

    /**
     * Each call installs a fresh adapter. showEmpty shares the adapter's list, so it stays right
     * after deletes.
     */
    private void showNotes() {
        List<NotesDTO> notes = fetchNotes();
        Runnable showEmpty = () -> binding.tvNoNotesAvailable.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
        binding.notesRv.setAdapter(new NoteCardsAdapter(this, notes, (Toc) getIntent().getSerializableExtra("TOC"), showEmpty));
        showEmpty.run();
    }

    /**
     * A colour filter takes precedence, then the asset, then the book. With colour "#F8EC84" and
     * asset "a1", the query is by colour and asset and pageNo is ignored. Without a colour, asset
     * "a1" and page "5" query that page. With no filters at all, this returns the notes of every
     * book.
     */
    private List<NotesDTO> fetchNotes() {
        NotesRespository repository = NotesRespository.getInstance();
        if (color != null) {
            if (assetGuid != null) {
                return repository.ferchNotesByColorAndGuid(color, assetGuid);
            }
            // The book is used only when no asset was given.
            return bookGuid != null ? repository.ferchNotesByColorAndBookGuid(bookGuid, color) : repository.ferchNotesByColor(color);
        }
        if (assetGuid != null) {
            return pageNo != null ? repository.fetchByAssetGuidAndPageNo(assetGuid, pageNo) : repository.fetchByAssetGuid(assetGuid);
        }
        return bookGuid != null ? repository.fetchAllNotesorBookmarks(bookGuid, "note") : repository.fetchAllNotesorBookmarks("note");
    }

    /**
     * Cards of notes or bookmarks (pallet_note_card), shared with AllBookmarksActivity. onChanged
     * runs after a delete.
     */
    static class NoteCardsAdapter extends RecyclerView.Adapter<NoteCardsAdapter.ViewHolder> {
        private final Activity activity;
        private final List<NotesDTO> notes;
        /**
         * The TOC used to find a note's asset, or the app's current subject TOC when none was
         * passed.
         */
        private final Toc bookToc;
        private final Runnable onChanged;

        NoteCardsAdapter(Activity activity, List<NotesDTO> notes, Toc bookToc, Runnable onChanged) {
            this.activity = activity;
            this.notes = notes;
            this.bookToc = bookToc != null ? bookToc : BritetorApp.currentSubjectToc;
            this.onChanged = onChanged;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(PalletNoteCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            NotesDTO note = notes.get(position);
            // The type is compared ignoring case. Bookmarks show the asset name and a bookmark
            // icon; notes show their description.
            boolean bookmark = "bookmark".equalsIgnoreCase(note.getNoteType());
            holder.binding.noteTitle.setText(note.getTitle());
            holder.binding.noteTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            holder.binding.noteDesc.setText(bookmark ? note.getAssetName() : note.getDescription());
            // A page of 0 or less leaves the page label empty.
            holder.binding.moreTxt.setText(note.getPageNo() > 0 ? "Page " + note.getPageNo() : "");
            holder.binding.noteTypeIcon.setImageResource(bookmark ? R.drawable.ic_bookmark_selected : R.drawable.ic_note_icon);
            // Colour text that cannot be parsed shows the card in white.
            holder.binding.notesCard.setCardBackgroundColor(parseColor(note.getColor()));
            holder.binding.alertRlayout.setOnClickListener(v -> showNote(note));
        }

        @Override
        public int getItemCount() {
            return notes.size();
        }

        /**
         * Builds a fresh sheet on each tap, filled from this note only.
         */
        private void showNote(NotesDTO note) {
            PalletNoteIndetailBinding detail = PalletNoteIndetailBinding.inflate(activity.getLayoutInflater());
            BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            dialog.setContentView(detail.getRoot());
            detail.subjectName.setText(note.getSubject());
            detail.assetName.setText(note.getAssetName());
            // For example, type "note" on page 4 reads "note, page 4".
            detail.assetType.setText(note.getPageNo() > 0 ? note.getNoteType() + ", page " + note.getPageNo() : note.getNoteType());
            detail.noteTitle.setText(note.getTitle());
            detail.noteDescription.setText(note.getDescription());
            detail.colorType.setBackgroundColor(parseColor(note.getColor()));
            // Notes are written again by making a new one; there is no editing.
            detail.eidtNote.setVisibility(View.GONE);
            detail.dialogSrClose.setOnClickListener(v -> dialog.dismiss());
            detail.openAssetBtn.setOnClickListener(v -> {
                dialog.dismiss();
                openAsset(note);
            });
            // Deleting needs a confirmation; "No" just closes the alert and leaves the sheet open.
            detail.deleteNote.setOnClickListener(v -> new AlertDialog.Builder(activity)
                    .setMessage(R.string.sure_to_delete)
                    .setPositiveButton("Yes", (DialogInterface d, int which) -> {
                        // The note is removed locally, then the deletion is sent to sync, then it
                        // is taken out of the shared list. Only after that are the cards refreshed
                        // and onChanged run, so the empty check counts the smaller list.
                        NotesRespository.getInstance().deleteNote(note);
                        SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(note));
                        notes.remove(note);
                        notifyDataSetChanged();
                        dialog.dismiss();
                        onChanged.run();
                    })
                    .setNegativeButton("No", null).show());
            dialog.show();
        }

        /**
         * Opens the asset the note was made on, at its page: a chapter of an e-book through the
         * book, anything else by itself. The asset is looked up in the book's TOC, else in the
         * copy kept when it was last opened.
         */
        private void openAsset(NotesDTO note) {
            Toc asset = ContentAndResumeUtil.getTocFromGuid(bookToc, note.getAssetGuid());
            if (asset == null) {
                ServerResponseEntity saved = ServerResponseRepository.getInstance().getResponseByGuid(note.getAssetGuid());
                asset = saved != null ? new Gson().fromJson(saved.getStringResponse(), Toc.class) : null;
            }
            if (asset == null) {
                ViewUtils.showToast(activity, "Open the book once to reach this note.");
                return;
            }
            // -1 when there is no TOC or the asset is not a direct child of it.
            int chapterIndex = bookToc != null ? bookToc.getChilds().indexOf(asset) : -1;
            // The players take the page index (0-based); the note keeps the page number.
            int pageIndex = Math.max(0, note.getPageNo() - 1);
            // String.valueOf turns a null item type into "null", which matches none of the three
            // types, so such an asset opens by itself.
            if (chapterIndex != -1 && String.valueOf(bookToc.getItemType()).matches("epubbook|pdfbook|sectionbook")) {
                ContentPlayerUtil.openContentPlayer(activity, bookToc, asset, chapterIndex, pageIndex, false, null);
            } else {
                ContentPlayerUtil.openContentPlayer(activity, asset, pageIndex, false, null);
            }
        }

        /**
         * Any text Color.parseColor rejects with a runtime exception, including null, yields
         * white.
         */
        private static int parseColor(String color) {
            try {
                return Color.parseColor(color);
            } catch (RuntimeException e) {
                return Color.WHITE;
            }
        }

        /**
         * Keeps the card's binding so that binding a row needs no view lookups.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final PalletNoteCardBinding binding;

            ViewHolder(PalletNoteCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
