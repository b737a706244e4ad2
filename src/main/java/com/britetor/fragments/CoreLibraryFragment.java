/*
 * Builds one of two page layouts from the arguments set in newInstance: section 1 inflates the
 * Core layout with the chapter list and trial banner, any other number the Library layout. Chapter
 * progress arrives through the static refreshData, is kept in chapterProgress and applied once the
 * Core adapter exists, so progress sent before the view is drawn is not lost. The adapters are
 * created in onCreateView and stopped in onDestroyView, and tapping an e-book's info comes back to
 * onClick here through ChapterEbookAdapter.ICallbackBookInfo.
 */
package com.britetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britetor.BritetorApp;
import com.britetor.VideoAudioInfoPopupWindowHelper;
import com.britetor.adapters.ChapterContentExpandableListViewAdapter;
import com.britetor.adapters.ChapterEbookAdapter;
import com.britetor.adapters.LibraryPaperAdapter;
import com.britetor.databinding.FragmentCoreBinding;
import com.britetor.databinding.FragmentEbookInfoBinding;
import com.britetor.databinding.FragmentLibraryBinding;
import com.britetor.datasource.dto.SubscriptionValidityDTO;
import com.britetor.models.Bookshelf;
import com.britetor.models.Toc;
import com.britetor.utils.Constants;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of a book in SubjectActivity. Section 1 is Core: the chapters with their contents
 * (ChapterContentExpandableListViewAdapter). Section 2 is Library: the e-books of the TOC's
 * library shelf named "ebooks" (ChapterEbookAdapter) and its other shelves as groups of papers
 * (LibraryPaperAdapter).
 */
public class CoreLibraryFragment extends Fragment implements ChapterEbookAdapter.ICallbackBookInfo {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_TOC = "TOC";
    private static final String ARG_BOOK_GUID = "BOOK_GUID";

    private ChapterContentExpandableListViewAdapter chaptersAdapter;
    private ChapterEbookAdapter ebookAdapter;
    private LibraryPaperAdapter paperAdapter;
    /**
     * Starts empty, so a Core page drawn before any refreshData call passes an empty map to its
     * adapter.
     */
    private Map<String, Double> chapterProgress = new HashMap<>();

    /**
     * Everything the page needs goes into the arguments Bundle, which Android keeps across
     * recreation; the Toc must therefore be Serializable.
     */
    public static CoreLibraryFragment newInstance(int sectionNumber, Toc toc, String bookGuid) {
        CoreLibraryFragment fragment = new CoreLibraryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putSerializable(ARG_TOC, toc);
        args.putString(ARG_BOOK_GUID, bookGuid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the chapters' progress (chapter guid to percent) on a Core page; an empty map shows the
     * progress stored on the device. A page not yet drawn shows it when it is.
     */
    public static void refreshData(CoreLibraryFragment fragment, Map<String, Double> chapterProgress) {
        // A copy is kept so later changes to the caller's map do not alter what a redrawn page
        // shows.
        fragment.chapterProgress = new HashMap<>(chapterProgress);
        // chaptersAdapter is null on Library pages and before onCreateView, so only a drawn Core
        // page updates at once.
        if (fragment.chaptersAdapter != null) {
            fragment.chaptersAdapter.refreshProgressUI(chapterProgress);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Toc toc = (Toc) requireArguments().getSerializable(ARG_TOC);
        // Section 1 selects the Core layout; every other number falls through to the Library
        // layout below.
        if (requireArguments().getInt(ARG_SECTION_NUMBER) == 1) {
            FragmentCoreBinding binding = FragmentCoreBinding.inflate(inflater, container, false);
            binding.chaptersHeaderTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            chaptersAdapter = new ChapterContentExpandableListViewAdapter(requireActivity(), toc.getChilds(),
                    requireArguments().getString(ARG_BOOK_GUID), toc.getName(), binding.chapterList);
            // Applies progress received before the view existed, e.g. from a refreshData call made
            // while the page was off screen.
            chaptersAdapter.refreshProgressUI(chapterProgress);
            binding.chapterList.setAdapter(chaptersAdapter);
            // The resume card of the home page and the library's e-books cover these.
            binding.resumeCard.setVisibility(View.GONE);
            binding.recommendedEbookTextView.setVisibility(View.GONE);
            binding.recommendedEbookList.setVisibility(View.GONE);
            binding.videoAudioInfoPopup.setOnClickListener(v -> VideoAudioInfoPopupWindowHelper.showPopupMenu(v.getContext(), v));
            showTrialLeft(binding.trailDaysandMinsTxtVw);
            return binding.getRoot();
        }
        FragmentLibraryBinding binding = FragmentLibraryBinding.inflate(inflater, container, false);
        List<Bookshelf> ebooks = new ArrayList<>();
        List<Bookshelf> paperGroups = new ArrayList<>();
        for (Bookshelf shelf : toc.getLibrary()) {
            // Shelves are split by name: a shelf matching Constants.EBOOKS in any case gives its
            // items as single e-books, every other shelf is kept whole as a group; several
            // matching shelves would all merge into one e-book list.
            if (Constants.EBOOKS.equalsIgnoreCase(shelf.getName())) {
                ebooks.addAll(shelf.getItems());
            } else {
                paperGroups.add(shelf);
            }
        }
        binding.ebooksLibraryHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        // Only the header is hidden when there are no e-books; the adapter is still set with the
        // empty list.
        binding.ebooksLibraryHeader.setVisibility(ebooks.isEmpty() ? View.GONE : View.VISIBLE);
        // Passing this makes onClick below the handler for e-book info taps.
        ebookAdapter = new ChapterEbookAdapter(requireActivity(), ebooks, toc.getName(), this);
        binding.chapterEbookList.setAdapter(ebookAdapter);
        paperAdapter = new LibraryPaperAdapter(requireActivity(), toc.getName(), paperGroups);
        binding.libraryPapersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.libraryPapersRecyclerView.setAdapter(paperAdapter);
        return binding.getRoot();
    }

    /**
     * During a trial of the book, the time left in it.
     */
    static void showTrialLeft(TextView trialText) {
        // Package-private and static so EbookTocFragment can fill its own banner the same way.
        Bookshelf book = BritetorApp.currentBookshelf;
        // Reads the app-wide current book; with no book or no content the lookup is skipped, and a
        // null from the lookup likewise hides the banner.
        SubscriptionValidityDTO trial = book == null || book.getContent() == null ? null
                : HelperUtil.getSubscriptionDetailsForABook(book.getContent().getDownloadId());
        trialText.setVisibility(trial == null ? View.GONE : View.VISIBLE);
        if (trial != null) {
            trialText.setText("Trial ends in " + HelperUtil.getDaysandMins(trial.getEnds()));
        }
    }

    /**
     * The info of a library e-book.
     */
    @Override
    public void onClick(Bookshelf ebook) {
        FragmentEbookInfoBinding info = FragmentEbookInfoBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(info.getRoot()).create();
        // Metadata is optional: without it the shelf name becomes the title and the author line is
        // left empty.
        info.chapterEbookName.setText(ebook.getMetadata() != null ? ebook.getMetadata().getTitle() : ebook.getName());
        info.chapterEbookPublisherName.setText(ebook.getMetadata() != null ? ebook.getMetadata().getAuthor() : "");
        info.bookInfo.setText(ebook.getDesc());
        ImageUtils.loadEbookInfoImageFromUrl(info.ebookLogo, ebook.getImgUrl(), true);
        // The lambda captures the dialog, so the dialog is created before the listener is set.
        info.ebookClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The adapters poll the downloads until stopped here.
     */
    @Override
    public void onDestroyView() {
        // Each adapter is null-checked because only one page type creates each: Core makes
        // chaptersAdapter, Library the other two.
        if (chaptersAdapter != null) {
            chaptersAdapter.onDestroy();
        }
        if (ebookAdapter != null) {
            ebookAdapter.onDestroy();
        }
        if (paperAdapter != null) {
            paperAdapter.onDestroy();
        }
        super.onDestroyView();
    }
}
