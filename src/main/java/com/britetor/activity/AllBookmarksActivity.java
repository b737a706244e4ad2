/*
 * Lists bookmarks read from the local notes repository. It shows those of the book named by
 * BOOK_GUID, or those of every book when that extra is absent. The list is read again in every
 * onResume. The cards come from AllNotesActivity.NoteCardsAdapter, which runs the empty check
 * again after a delete.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.ActivityAllBookmarksBinding;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.models.NotesDTO;
import com.britetor.models.Toc;
import com.britetor.utils.FontUtils;

import java.util.List;

/**
 * The user's bookmarks: of one book (extras SUBJECT_NAME, BOOK_GUID, TOC from the book's header)
 * or all of them (My Bookmarks tile). A bookmark opens in a sheet like a note
 * (AllNotesActivity.NoteCardsAdapter).
 */
public class AllBookmarksActivity extends BaseActivity {

    private ActivityAllBookmarksBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllBookmarksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String subjectName = getIntent().getStringExtra("SUBJECT_NAME");
        // For example, SUBJECT_NAME "Physics" gives "Bookmarks: Physics"; without it the title is
        // "My Bookmarks".
        binding.alertsTitle.setText(subjectName != null ? "Bookmarks: " + subjectName : "My Bookmarks");
        binding.alertsTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        binding.notesBackButton.setOnClickListener(v -> onBackPressed());
        // The list comes from a repository call that returns it directly, so no progress is shown.
        binding.alertsProgress.setVisibility(View.GONE);
        binding.notesRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        String bookGuid = getIntent().getStringExtra("BOOK_GUID");
        List<NotesDTO> bookmarks = bookGuid != null
                ? NotesRespository.getInstance().fetchAllNotesorBookmarks(bookGuid, "bookmark")
                : NotesRespository.getInstance().fetchAllNotesorBookmarks("bookmark");
        // The check reads the same list the adapter removes deleted bookmarks from, so after a
        // delete it sees the new size.
        Runnable showEmpty = () -> binding.tvNoBookmarksAvailable.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
        // A missing TOC extra is passed as null, and the adapter then falls back to
        // BritetorApp.currentSubjectToc.
        binding.notesRv.setAdapter(new AllNotesActivity.NoteCardsAdapter(this, bookmarks, (Toc) getIntent().getSerializableExtra("TOC"), showEmpty));
        showEmpty.run();
    }
}
