/*
 * Opens one chapter of an encrypted EPUB package stored in a download folder and shows it in an
 * EpubView. The chapter HTML is rewritten before display: linked files and image sources are
 * inlined as base64 data URIs, anchors are disabled, and tappable icons are inserted for the
 * chapter's related assets. onCreate picks the subject and chapter from the intent and
 * BritetorApp's shared TOC, looks up the download's superKey, and builds a BookEntity through
 * EpubReaderComponent and two decrypted streams. It then wires the listeners and calls setContent.
 * setContent and the EpubView callbacks (getDecryptedPath, getImagesAndLinksEncpath,
 * onImageClicked) share the decrypter, allPage, currentChapter and toclist fields. Reading
 * sessions pile up in sessionsDTOList and are written as usage records by setUsages, while notes
 * and bookmarks go to NotesRespository and are then synced.
 */
package com.britetor.activity.players;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.britetor.ApiManager;
import com.britetor.FloatingWidgetManager;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.AllNotesActivity;
import com.britetor.adapters.DigiAssetExpandViewListAdapter;
import com.britetor.adapters.EPUBTocAdapter;
import com.britetor.datasource.dto.SessionsDTO;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.NotesEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.NotesDTO;
import com.britetor.models.Toc;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.Decrypter;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SyncUtils;
import com.britetor.utils.ViewUtils;
import com.britetor.widgets.GradientTextView;
import com.orhanobut.logger.Logger;

import io.hamed.htepubreadr.app.util.XmlUtil;
import io.hamed.htepubreadr.component.EpubReaderComponent;
import io.hamed.htepubreadr.entity.BookEntity;
import io.hamed.htepubreadr.module.EpubReaderExtractModule;
import io.hamed.htepubreadr.module.EpubReaderFileModule;
import io.hamed.htepubreadr.ui.view.EpubView;
import io.hamed.htepubreadr.ui.view.OnHrefClickListener;
import io.hamed.htepubreadr.util.EpubUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The reader screen, which is also its own TOC-adapter callback, image-click listener and
 * decrypt-path provider for the EpubView. Each chapter index refers to a position in
 * BritetorApp.currentSubjectToc.getChilds().
 */
public class EpubActivity extends BaseActivity implements EPUBTocAdapter.MyEpubInterface, EpubView.OnImageClickListener, EpubView.DecryptPathProvider {

    @BindView(R.id.epubViewerLLayout)
    LinearLayout epubViewerLLayout;
    @BindView(R.id.tilte)
    TextView tilte;
    @BindView(R.id.digital_asset_llayout)
    LinearLayout digitalAssetBtn;
    /**
     * These views are looked up with findViewById in onCreate rather than bound by ButterKnife.
     */
    RecyclerView chapterListRecyclerView;
    TextView prevChap, nextChap;
    ImageView fontSizeImgVw;
    /**
     * make, setUp and getOpfFilePath read this module; onCreate builds its book through
     * EpubReaderComponent instead of these methods.
     */
    private EpubReaderFileModule epubReaderFileModule;

    /**
     * Builds a BookEntity from the file module. setUp runs right after the extract module is
     * created and before any fetch, so the file module already holds the OPF path when metadata is
     * read. The sub-book href is fetched once and then passed to the one-argument overload to get
     * the final constructor value.
     */
    public BookEntity make(Context context) throws IOException {
        epubReaderExtractModule = new EpubReaderExtractModule(epubReaderFileModule);
        setUp(context);
        String subBookHref = epubReaderExtractModule.fetchSubBookHref();
        return new BookEntity(
                epubReaderExtractModule.fetchAuthor(),
                epubReaderExtractModule.fetchTitle(),
                epubReaderExtractModule.fetchCoverImageHref(),
                subBookHref,
                epubReaderExtractModule.fetchAllPagePath(),
                epubReaderExtractModule.fetchSubBookHref(subBookHref)
        );
    }

    private EpubReaderExtractModule epubReaderExtractModule;

    /**
     * Prepares the file module for the context and then points it at the OPF file that
     * getOpfFilePath reads from the container file.
     */
    public void setUp(Context context) throws IOException {
        epubReaderFileModule.setUp(context);
        epubReaderFileModule.setOtpFile(getOpfFilePath());
    }

    @BindView(R.id.accessPagesCardView)
    public CardView accessPagesCardView;

    @BindView(R.id.bottom_sheet_digi_assets)
    LinearLayout bottomSheetLayout;

    @BindView(R.id.bottom_sheet_close)
    public ImageView bottomSheetClose;

    @BindView(R.id.bookmarkIcon)
    public ImageView bookmarkIcon;

    @BindView(R.id.notes_icon)
    public ImageView notesIcon;

    @BindView(R.id.noteMenuIcon)
    public ImageView notesMenuIcon;

    DigiAssetExpandViewListAdapter adapter;

    private RecyclerView.LayoutManager mLayoutManager;

    BottomSheetBehavior bottomSheetBehavior;

    /**
     * Reads the container file, takes the first rootfile element and returns its full-path
     * attribute, which is the package document's location inside the book.
     */
    private String getOpfFilePath() {
        return XmlUtil.getValueOfAttributes("full-path", XmlUtil.getRootElement(epubReaderFileModule.getContainerFilePath())
                .getElementsByTagName("rootfile")
                .item(0));
    }

    EPUBTocAdapter.MyEpubInterface myEpubInterface;
    EpubView epubview;

    /**
     * allPage takes the list returned by the book and later has its entries rewritten in place by
     * setContent into decrypted paths. allPagesWithActualPath receives a copy of the entries in
     * onCreate before any rewrite happens. allPage stays null until onCreate assigns it.
     */
    List<String> allPage, allPagesWithActualPath = new ArrayList<>();
    /**
     * currentChapter is the chapter being shown and the index used into allPage.
     * actualOpenChapterIndex is the chapter the screen was opened with; setContent hides the
     * notes, bookmark and asset controls whenever the two differ.
     */
    int currentChapter = 0, actualOpenChapterIndex = 0;
    private ImageView epubViewerBackButn;
    private LinearLayout epubTocLLayout;
    private TextView fontSizeTxtVw;
    private SeekBar fontSizeSeekBar;
    /**
     * The defaults agree with the slider table in showPopup: progress 3 selects the fourth entry
     * of {8, 10, 12, 14, ...}, which is 14.
     */
    int fontSize = 14, seekBarProgress = 3;
    /**
     * localEncSubPath becomes "<userId>/<downloadId>". encAppSubPathFolder is the name of an entry
     * inside the package's app folder. epubFolderName is the second slash-separated segment of the
     * first chapter's src. All three start empty until onCreate fills them.
     */
    private String localEncSubPath = "", encAppSubPathFolder = "", epubFolderName = "";
    private GradientTextView subjectName;
    private List<Toc> toclist = new ArrayList<>();
    private UsagesDTO usagesDTO = new UsagesDTO();

    /**
     * Holds whichever Decrypter was last passed to setDecrypter. After onCreate this is the
     * package-document one, and every later path lookup and stream read goes through it.
     */
    Decrypter decrypter;
    List<SessionsDTO> sessionsDTOList = new ArrayList<>();
    private SessionsDTO sessionsDTO = new SessionsDTO();

    /**
     * Segments of the current session; replaced with a new list each time a session is closed or
     * the screen resumes.
     */
    List<List<Double>> segmentsList = new ArrayList<>();
    EpubReaderComponent epubReaderComponent;
    String downloadPath = "";

    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    List<NotesDTO> allNotes = new ArrayList<>();

    List<NotesDTO> allBookmarks = new ArrayList<>();

    /**
     * True when the screen was opened from the notes list, which then also supplies the TOC and
     * chapter index.
     */
    boolean fromNotesNavigation = false;

    private NotesRespository notesRespository = NotesRespository.getInstance();

    private ImageView waterMark;
    private PopupWindow popupWindow;
    private MatomoApp matomoApp = new MatomoApp();
    /**
     * Zero-based page index. Stored notes and bookmarks use currentPageNumber + 1, so index 0 is
     * saved as page 1.
     */
    private int currentPageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The shimmer stays on until setContent finishes loading the chapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epub);
        ButterKnife.bind(this);
        ViewUtils.enableShimmer(shimmerViewContainer, true);

        epubview = findViewById(R.id.epub_view);
        prevChap = findViewById(R.id.prevCh);
        nextChap = findViewById(R.id.nextCH);
        fontSizeImgVw = findViewById(R.id.fontSizeImgVw);
        chapterListRecyclerView = findViewById(R.id.toc_chapter_list);
        epubTocLLayout = findViewById(R.id.epubTocLLayout);
        epubViewerBackButn = findViewById(R.id.epubViewerBackButn);
        subjectName = findViewById(R.id.subjectName);
        waterMark = findViewById(R.id.waterMark);
        // Drives the digital-asset bottom sheet that is toggled by digitalAssetBtn and collapsed
        // by bottomSheetClose.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        mLayoutManager = new LinearLayoutManager(this);

        // Extract intent extras safely
        Intent intent = getIntent();
        // Without extras, chapterIndex stays 0 and BritetorApp.currentSubjectToc must already be
        // set. Notes navigation supplies the TOC itself, and a missing index defaults to 1 there.
        if (intent != null && intent.getExtras() != null) {
            // In notes navigation the TOC comes from the intent and is written into the shared
            // BritetorApp field that all the following lookups read.
            fromNotesNavigation = getIntent().getBooleanExtra("NOTES_NAVIGATION", false);
            if (fromNotesNavigation) {
                chapterIndex = getIntent().getIntExtra("CURRENT_CHAPTER_INDEX", 1);
                // A missing CURRENT_CHAPTER_INDEX extra defaults to 1 here, whereas the normal
                // path reads chapterIndex from the bundle, where a missing key gives 0.
                actualOpenChapterIndex = getIntent().getIntExtra("CURRENT_CHAPTER_INDEX", 1);
                BritetorApp.currentSubjectToc = (Toc) getIntent().getSerializableExtra("TOC");
            } else {
                Bundle bundle = intent.getExtras();
                // guid is stored from the bundle; no other code shown here reads it.
                guid = bundle.getString("guid");
                chapterIndex = bundle.getInt("chapterIndex");
            }
            // The chained assignment makes the shown chapter, the opening chapter and chapterIndex
            // all start equal, so the notes and bookmark controls are visible on first load.
            actualOpenChapterIndex = currentChapter = chapterIndex;
        }
        // List.get throws IndexOutOfBoundsException if chapterIndex is not a valid child position,
        // before any view is filled.
        BritetorApp.currentChapterToc = BritetorApp.currentSubjectToc.getChilds().get(chapterIndex);

        // Fetch notes and bookmarks
        allNotes = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentChapterToc.getGuid(), "note");
        // These two cached lists drive the note and bookmark icons in setContent; the bookmark
        // click reloads the bookmark list before toggling.
        allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentChapterToc.getGuid(), "bookmark");

        // Back button
        epubViewerBackButn.setOnClickListener(v -> onBackPressed());

        // Set epub folder name from TOC
        epubFolderName = BritetorApp.currentSubjectToc.getChilds().get(0).getSrc().split("/")[1];

        // Get downloadId and superKey
        downloadId = BritetorApp.currentSubjectToc.getDownloadId();
        // The download id is taken from the subject TOC, or from its content when the subject has
        // none.
        if (downloadId == null) {
            downloadId = BritetorApp.currentSubjectToc.getContent().getDownloadId();
        }
        // The superKey comes from the superkey repository first, then from the download record,
        // and ends up as an empty string when neither has one.
        if ((superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId)) == null || superKey.isEmpty()) {
            DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
            superKey = downloadEntity != null ? downloadEntity.superKey : "";
        }

        // All decrypted files are resolved under this folder, and its "app" subfolder is the root
        // handed to EpubReaderComponent.
        downloadPath = DownloadUtil.getFileLocation(downloadId);
        // Links resolve under content1/<userId>/<downloadId>, where the package was unzipped.
        localEncSubPath = SharedPreferencesUtil.getUserObject().getId() + "/" + downloadId;

        // Decrypt setup
        File[] files = new File(downloadPath + "/").listFiles();
        // A probe decrypter with no MIME type is used here only to find the package's app folder.
        // File.listFiles returns null when downloadPath is not a readable directory, so this loop
        // needs the download to be present on disk.
        Decrypter zipReader = new Decrypter(downloadPath, "", superKey);
        zipReader.prepare();
        String loadingSource = zipReader.getLoadingSource();
        for (File file : files) {
            if (file.getName().contains("app")) {
                File[] listFile = file.listFiles();
                for (File value : listFile) {
                    // Only the name of the last entry in the listing is kept.
                    encAppSubPathFolder = value.getName();
                }
                // The loop stops at the first app folder for which the decrypter resolves an
                // actual path for its loading source.
                String path = zipReader.getActualPath(loadingSource);
                if (path != null) {
                    zipReader.getPassword(loadingSource);
                    break;
                }
            }
        }

        // Create EpubReaderComponent and build book
        BookEntity bookEntity = null;
        try {
            // The two arguments are evaluated left to right, so the text/xml decrypter is set
            // first and the package-document decrypter replaces it in the decrypter field. Any
            // failure while building the book closes the screen before listeners are attached or
            // content is loaded.
            epubReaderComponent = new EpubReaderComponent(downloadPath + "/app");
            bookEntity = epubReaderComponent.make(
                    this,
                    downloadPath + "/app",
                    setDecrypter(new Decrypter(downloadPath, "text/xml", superKey)),
                    setDecrypter(new Decrypter(downloadPath, "application/oebps-package+xml", superKey))
            );
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        // Prev chapter
        prevChap.setOnClickListener(view -> {
            // The session and usage are recorded before the index changes, because setUsages reads
            // chapterIndex and must credit the chapter being left.
            if (currentChapter > 0) {
                setSessionData();
                setUsages();
                currentChapter--;
                ViewUtils.enableShimmer(shimmerViewContainer, true);
                chapterIndex = currentChapter;
                setContent(false);
            }
        });

        // Next chapter
        nextChap.setOnClickListener(view -> {
            // The upper bound is the last child index, so the button does nothing on the final
            // chapter; setContent also disables it there.
            if (currentChapter < BritetorApp.currentSubjectToc.getChilds().size() - 1) {
                setSessionData();
                setUsages();
                currentChapter++;
                ViewUtils.enableShimmer(shimmerViewContainer, true);
                chapterIndex = currentChapter;
                setContent(false);
            }
        });

        // Font size popup
        fontSizeImgVw.setOnClickListener(view -> showPopup());

        // Set href click listener
        epubview.setOnHrefClickListener(new OnHrefClickListener() {
            @Override
            public void onClick(String href) {
                // A link tap only moves currentChapter to the book's page position for the href;
                // it does not reload the view.
                gotoPageByHref(href);
            }
        });

        // Populate page paths
        allPage = bookEntity.getPagePathList();
        for (String page : bookEntity.getPagePathList()) {
            allPagesWithActualPath.add(page);
        }

        // Set base URL for WebView resolution
        epubview.setBaseUrl(epubReaderComponent.getAbsolutePath());

        // Start shimmer for initial content load
        ViewUtils.enableShimmer(shimmerViewContainer, true);

        // Notes/bookmark interactions
        notesMenuIcon.setOnClickListener(view -> {
            showNewNotesDialog();
            matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Add Note]",
                    "Initiate New Note", "Click [Add Note]", "Initiate New Note - Add new note clicked");
        });
        bottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing the sheet also pushes any notes still waiting to sync for the current
                // user.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
            }
        });
        digitalAssetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is rebuilt on every tap, so it always reflects the current chapter
                // and chapterIndex. The same tap then toggles the sheet between expanded and
                // collapsed.
                RecyclerView recyclerView = findViewById(R.id.digi_assets_recyclerview);
                adapter = new DigiAssetExpandViewListAdapter(v.getContext(), BritetorApp.currentChapterToc, BritetorApp.currentChapterToc.getGuid(), chapterIndex);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(mLayoutManager);
                if (!(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        bookmarkIcon.setOnClickListener(view -> {
            // The bookmark list is reloaded from the repository so that the toggle sees bookmarks
            // added elsewhere. A bookmark on page currentPageNumber + 1 is deleted locally and
            // remotely and the icon turns unselected; if none matches, a new bookmark is saved.
            allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentChapterToc.getGuid(), "bookmark");
            boolean found = false;
            for (NotesDTO note : allBookmarks) {
                if (note.getNoteType().equalsIgnoreCase("bookmark") && note.getPageNo() == currentPageNumber + 1) {
                    NotesDTO noteToDelete = note;
                    // A bookmark with no note id is also removed from the repository's list by its
                    // asset guid before the normal delete.
                    if (noteToDelete.getNote_id() == null) {
                        notesRespository.deleteNotesFromList(noteToDelete.getAssetGuid());
                    }
                    notesRespository.deleteNote(noteToDelete);
                    SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(noteToDelete));
                    allBookmarks.remove(noteToDelete);
                    found = true;
                    bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_unselected_white));
                    matomoApp.setMatomoEvents("Boomark [TOC]", "ChapterSubContentAdapter", "Click [UnBookmark]",
                            "Clicked UnBookmark", "Click [UnBookmark]", "UnBookmark");
                    // Only the first matching bookmark is removed per tap.
                    break;
                }
            }
            if (!found) {
                saveBookMark(0, null, null);
            }
        });
        notesIcon.setOnClickListener(view -> {
            // The notes list receives the chapter guid and the one-based page number as a string.
            Bundle args = new Bundle();
            Intent intent1 = new Intent(this, AllNotesActivity.class);
            args.putString("guid", BritetorApp.currentChapterToc.getGuid());
            args.putString("pageNo", String.valueOf(currentPageNumber + 1));
            intent1.putExtras(args);
            startActivity(intent1);
        });

        // Initial content set
        setContent(false);
    }

    @Override
    public void onBackPressed() {
        // The current session and a usage record for chapterIndex are saved when leaving with
        // back.
        super.onBackPressed();
        setSessionData();
        setUsages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new session clock and an empty segment list.
        sessionsDTO = new SessionsDTO();
        sessionsDTO.setStart_time(new Date());
        segmentsList = new ArrayList<>();
    }

    @Override
    public void onPause() {
        // The open session is closed into sessionsDTOList before pausing, and the floating widget
        // is hidden if one exists.
        setSessionData();
        FloatingWidgetManager floatingWidgetManager = FloatingWidgetManager.getCurrentInstance();
        if (floatingWidgetManager != null) {
            floatingWidgetManager.hideFloatingWidget();
        }
        super.onPause();
    }

    /**
     * downloadId and superKey are set in onCreate and used by both Decrypter construction and the
     * note records; chapterIndex mirrors currentChapter after every navigation.
     */
    private String downloadId;
    private String superKey;
    private String guid;
    private int chapterIndex;

    /**
     * Saves a bookmark for the current chapter at page currentPageNumber + 1 and marks the icon as
     * selected. The parameters are not read. After the local insert it posts pending notes and
     * refreshes notes from the server. If the sync queue reads empty right after the insert, it
     * waits 500 ms on the main looper before reading the queue again and posting.
     */
    private void saveBookMark(int currentPage, String assetName, Toc hrefTag) {
        NotesDTO notesDTO = new NotesDTO();

        notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
        notesDTO.setDescription("");
        // Both title and asset name come from the subject's child at chapterIndex, which
        // setContent keeps equal to currentChapterToc.
        notesDTO.setTitle(BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).getName());
        notesDTO.setUserId(SharedPreferencesUtil.getUserId());
        notesDTO.setColor("");
        notesDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).getName());
        notesDTO.setAssetType("epub");
        notesDTO.setChapterGuid(BritetorApp.currentChapterToc.getGuid());
        notesDTO.setTopicGuid("");
        notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
        notesDTO.setAssetGuid(BritetorApp.currentChapterToc.getGuid());
        notesDTO.setNoteType("bookmark");
        notesDTO.setDownloadGuid(downloadId);
        notesDTO.setPageNo(currentPageNumber + 1);
        notesDTO.setPlayTime(0);
        notesDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);

        NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(notesDTO);
        notesRespository.insertNotes(notesEntity);
        // The new DTO is added to the cached list, so the loop below always finds it and selects
        // the icon.
        allBookmarks.add(notesDTO);
        for (NotesDTO notesDTO1 : allBookmarks) {
            if (notesDTO1.getPageNo() == currentPageNumber + 1 && notesDTO1.getNoteType().equalsIgnoreCase("bookmark")) {
                bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_selected_white));
            }
        }
        if (notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()).size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
                    ApiManager.getInstance().fetchNotesAndBookmarks(EpubActivity.this);
                }
            }, 500);
        } else {
            SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
            ApiManager.getInstance().fetchNotesAndBookmarks(this);
        }
    }

    /**
     * Shows a dialog for a new note on the current page with four color swatches. hiddenText holds
     * the chosen color string, which is copied into the note on save. The parameters are not read.
     */
    private void showNotesDailog(int currentPage, String assetName, Toc hrefTag) {
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pallet_notes_dialog, null);

        TextView notesTitle = dialogView.findViewById(R.id.notes_title_txt);
        TextView notesDescription = dialogView.findViewById(R.id.notes_desc_txt);
        TextView hiddenText = dialogView.findViewById(R.id.hidden_text);
        View color1 = dialogView.findViewById(R.id.color_yellow);
        View color2 = dialogView.findViewById(R.id.color_red);
        View color3 = dialogView.findViewById(R.id.color_green);
        View color4 = dialogView.findViewById(R.id.color_black);
        Button saveBtn = dialogView.findViewById(R.id.notes_save);
        Button cancelBtn = dialogView.findViewById(R.id.notes_cancel);

        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        // The initial color equals the value the color4 swatch sets, so saving without a pick
        // stores that one.
        hiddenText.setText("#FFFFFF");
        color4.setOnClickListener(v -> {
            // Every swatch resets all four backgrounds first, so only the tapped one shows as
            // selected.
            resetAllColors(color1, color3, color2, color4);
            color4.setBackground(getDrawable(R.drawable.circle_button_selected));
            hiddenText.setText("#FFFFFF");
        });
        color1.setOnClickListener(v -> {
            resetAllColors(color1, color3, color2, color4);
            color1.setBackground(getDrawable(R.drawable.circle_button_selected));
            hiddenText.setText("#F8EC84");
        });
        color2.setOnClickListener(v -> {
            resetAllColors(color1, color3, color2, color4);
            color2.setBackground(getDrawable(R.drawable.circle_button_selected));
            hiddenText.setText("#FF9877");
        });
        color3.setOnClickListener(v -> {
            resetAllColors(color1, color3, color2, color4);
            color3.setBackground(getDrawable(R.drawable.circle_button_selected));
            hiddenText.setText("#C5E27F");
        });
        alertDialog.setView(dialogView);
        saveBtn.setOnClickListener(v -> {
            // A note is saved only when both title and description are non-empty. Text made only
            // of spaces still passes.
            if (!notesDescription.getText().toString().equalsIgnoreCase("") &&
                    !notesTitle.getText().toString().equalsIgnoreCase("")) {
                matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Save]",
                        "Save Note", "Click [Save]", "User saved note - [Save Note]");
                NotesDTO notesDTO = new NotesDTO();

                notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
                notesDTO.setDescription(notesDescription.getText().toString());
                notesDTO.setTitle(notesTitle.getText().toString());
                notesDTO.setUserId(SharedPreferencesUtil.getUserId());
                notesDTO.setColor(hiddenText.getText().toString());
                notesDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).getName());
                notesDTO.setAssetType("epub");
                notesDTO.setChapterGuid(BritetorApp.currentChapterToc.getGuid());
                notesDTO.setTopicGuid("");
                notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
                notesDTO.setAssetGuid(BritetorApp.currentChapterToc.getGuid());
                notesDTO.setNoteType("note");
                notesDTO.setDownloadGuid(downloadId);
                notesDTO.setPageNo(currentPageNumber+1);
                notesDTO.setPlayTime(0);
                notesDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);

                NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(notesDTO);
                notesRespository.insertNotes(notesEntity);
                // The note is cached before the loop, so the notes icon becomes visible for the
                // current page after a save.
                allNotes.add(notesDTO);
                alertDialog.dismiss();
                for (NotesDTO note : allNotes) {
                    if (note.getPageNo() == currentPageNumber+1) {
                        notesIcon.setVisibility(View.VISIBLE);
                    }
                }
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
                ApiManager.getInstance().fetchNotesAndBookmarks(this);
            } else {
                ViewUtils.showToast(this, "Cannot save. Title and Description are required");
            }
        });
        cancelBtn.setOnClickListener(v -> {
            matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Cancel]",
                    "Cancel Note", "Click [Cancel]", "User cancelled note - [Cancel Note]");
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    private void showNewNotesDialog() {
        showNotesDailog(0, null, null);
    }

    /**
     * Puts the unselected circle background on each given view; with no arguments nothing changes.
     */
    private void resetAllColors(View... views) {
        for (View view : views) {
            view.setBackground(getDrawable(R.drawable.circle_button_with_white));
        }
    }

    /**
     * Makes the given Decrypter the shared decrypter field, then prepares it, resolves its loading
     * source's path and password, and returns a stream for that source. The calls follow the same
     * order as the app-folder probe in onCreate. Because it overwrites the field, the last call
     * decides which decrypter later lookups use.
     */
    InputStream setDecrypter(Decrypter setDecrypte) {
        this.decrypter = setDecrypte;
        decrypter.prepare();
        String loadingSource = decrypter.getLoadingSource();
        decrypter.getActualPath(loadingSource);
        decrypter.getPassword(loadingSource);
        InputStream inputStream = decrypter.getInputStream(loadingSource);
        return inputStream;
    }

    private void showPopup() {
        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_font_size_slider, null);

        // Create a PopupWindow
        int width = getResources().getDisplayMetrics().widthPixels - 60;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // Determines if the popup is focusable
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        int padding = getResources().getDimensionPixelSize(R.dimen.large_padding);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.large_padding);
        popupView.setPadding(padding, verticalPadding, padding, verticalPadding);

        // Dismiss when touched outside
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Show the popup in the center of the screen
        popupWindow.showAtLocation(epubview, Gravity.CENTER, 0, 0);
        fontSizeSeekBar = popupView.findViewById(R.id.fontSizeSeekBar);
        fontSizeTxtVw = popupView.findViewById(R.id.fontSizeTxtVw);
        // The slider starts at the last chosen position, so reopening the popup shows the current
        // size.
        fontSizeSeekBar.setProgress(seekBarProgress);

        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    loadCssFromAssets(EpubActivity.this, "fonts/custom_font_css1.css");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("epub", "Error loading font: " + e.getMessage());
                }
                // Example: progress 5 selects the sixth entry, 18. Progress outside 0 to 11 keeps
                // the previous fontSize but still stores the progress.
                int fontSizes[] = {8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30};
                if ((progress >= 0) && (progress < 12)) {
                    fontSize = fontSizes[progress];
                }
                seekBarProgress = progress;
                // The new size goes straight to the EpubView without reloading the chapter;
                // setContent reapplies fontSize on every later load.
                epubview.setFontSize(fontSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        popupWindow.showAtLocation(epubview, Gravity.CENTER, 17, 17);

    }

    /**
     * Reads an asset whole, using available() as the buffer size and a single read, and decodes it
     * as UTF-8. Returns null on IOException.
     */
    public static String loadCssFromAssets(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void gotoPageByHref(String href) {
        // Only the index changes; the displayed page is not reloaded here.
        currentChapter = epubReaderComponent.getPagePositionByHref(href);
    }

    private String replacLinkHref(String str) throws IOException {
        Pattern pattern = Pattern.compile("href=\"([^\"]*)\"");
        Matcher matcher = pattern.matcher(str);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String originalText = matcher.group(1);
            if (originalText.startsWith("..")) {
                String originalText1 = originalText.replace("..", "");
                String encodedText = inputStreamToBase64(decrypter.getInputStream("" + originalText1));
                String replacementText = "href=\"data:" + decrypter.getMimeType("" + originalText1) + ";base64," + encodedText + "\"";
                // Base64 output uses only letters, digits, '+', '/' and '=', so it carries no '$'
                // or '\' that appendReplacement would treat as special.
                matcher.appendReplacement(result, replacementText);
            } else {
                // Split the text on '#'
                String[] parts = originalText.split("#");

                // Extract the part before the anchor
                String beforeHash = parts[0];

                // Append the new prefix
                String newText = "/data/data/" + getPackageName() + "/content1/" + localEncSubPath +
                        decrypter.getActualPath("/" + epubFolderName + "/" + beforeHash);
                String replacement = "href=\"" + newText + "\"";
                matcher.appendReplacement(result, replacement);
            }
        }
        matcher.appendTail(result);

        return result.toString();
    }


    /**
     * Reads the stream to its end in 4 KB chunks, holds all bytes in memory and returns standard
     * Base64 without line breaks. The stream is left open; replacSrc closes its own with
     * try-with-resources. An empty stream gives an empty string.
     */
    public static String inputStreamToBase64(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead;

        // Read from the InputStream into the ByteArrayOutputStream
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }

        // Get the byte array from the ByteArrayOutputStream
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // Convert the byte array to Base64 encoded string
        String base64String = Base64.getEncoder().encodeToString(byteArray);

        return base64String;
    }

    /**
     * Replaces every src="..." attribute, whatever its tag, with a data URI. Each value is
     * resolved as "/<epubFolderName>/<value>", read through the decrypter and Base64-encoded; for
     * example src="images/f.png" is looked up as "/<epubFolderName>/images/f.png". Any IOException
     * stops the whole rewrite and reaches the caller.
     */
    private String replacSrc(String data) throws IOException {
        Pattern pattern = Pattern.compile("src=\"([^\"]*)\"");
        Matcher matcher = pattern.matcher(data);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String src = matcher.group(1);
            String encodedText;
            try (InputStream srcStream = decrypter.getInputStream("/" + epubFolderName + "/" + src)) {
                encodedText = inputStreamToBase64(srcStream);
            }
            String replacement = "src=\"data:" + decrypter.getMimeType("/" + epubFolderName + "/" + src) + ";base64," + encodedText + "\"";
            matcher.appendReplacement(sb, replacement);
        }
        matcher.appendTail(sb);
        return sb.toString();
    }


    /**
     * This is called from the TOC adapter. It sets currentChapter and chapterIndex and reloads with
     * isChapterNavigationClicked false.
     */
    @Override
    public void callCHapter(int chapter) {
        currentChapter = chapter;
        chapterIndex = currentChapter;
        setContent(false);
    }

    /**
     * Flattens the current chapter's grandchildren into toclist, clearing it first so assets from
     * an earlier chapter do not remain. Positions in this list are the ids baked into the icon
     * scripts, so it must be rebuilt before getTocAssets runs. An out-of-range currentChapter
     * leaves the list empty.
     */
    private void setAssetsListForCurretntChapter() {
        toclist.clear();
        if (currentChapter < BritetorApp.currentSubjectToc.getChilds().size()) {
            for (Toc chapterToc : BritetorApp.currentSubjectToc.getChilds().get(currentChapter).getChilds()) {
                for (Toc toc : chapterToc.getChilds()) {
                    toclist.add(toc);
                }
            }
        }
    }

    /**
     * Stores one segment as a two-element list of doubles, start first.
     */
    private void updateSessionSegments(int startTime, long endTime) {
        List<Double> segment = new ArrayList<>();
        segment.add((double) startTime);
        segment.add((double) endTime);
        segmentsList.add(segment);
    }

    /**
     * Closes the current session: adds a fixed [1, 1] segment, sets the end time, attaches the
     * segments and appends the session to sessionsDTOList. It then starts a new session and
     * segment list at once, so the time until the next call counts as a new session.
     */
    private void setSessionData() {
        updateSessionSegments(1, 1);
        sessionsDTO.setEnd_time(new Date());
        sessionsDTO.setSegment(segmentsList);
        sessionsDTOList.add(sessionsDTO);
        sessionsDTO = new SessionsDTO();
        sessionsDTO.setStart_time(new Date());
        segmentsList = new ArrayList<>();
    }

    /**
     * Marks the chapter at chapterIndex complete and writes a usage record for it. usagesDTO is
     * reused, so its start time is the one set by the last setContent. The record carries the
     * whole sessionsDTOList built up so far in this screen. When no concept guid is known, the
     * chapter guid is used as the concept.
     */
    public void setUsages() {
        Toc chapterToc = BritetorApp.currentSubjectToc.getChilds().get(chapterIndex);

        // Ensure asset is marked as complete before creating usages
        ProgressRepository.markAsComplete(chapterToc.getGuid());
        BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP = chapterToc.getGuid();
        Logger.i("Asset marked as complete");
        Logger.i("Saving usages...");
        usagesDTO.setAssetGuid(chapterToc.getGuid());
        usagesDTO.setAssetDownloadId(downloadId);
        usagesDTO.setConceptGuid(ContentAndResumeUtil.getConceptGuid() != null ? ContentAndResumeUtil.getConceptGuid() : chapterToc.getGuid());
        usagesDTO.setChapterGuid(chapterToc.getGuid());
        usagesDTO.setBookId(ContentAndResumeUtil.getBookGuid());
        usagesDTO.setPlayer("epub");
        usagesDTO.setItemType("epub");
        usagesDTO.setSessions(sessionsDTOList);
        usagesDTO.setLaunchPath(ContentAndResumeUtil.getLaunchPathForUsages());
        usagesDTO.setEndTime(new Date().getTime());

        UsagesEntity usagesEntity = UsagesEntity.getUsageEntityFromDto(usagesDTO);
        UsagesRepository.getInstance().insertUsages(usagesEntity);
    }

    /**
     * Loads chapterIndex/currentChapter into the view. It sets navigation and control state,
     * restores the note and bookmark icons, reads and rewrites the chapter HTML, then hands it to
     * the EpubView and stops the shimmer.
     */
    private void setContent(boolean isChapterNavigationClicked) {
        sessionsDTO.setStart_time(new Date());
        usagesDTO.setStartTime(new Date().getTime());

        try {
            // Example: with 5 chapters, indexes 0 to 3 enable next and index 4 disables it at half
            // opacity; index 0 disables previous.
            if (chapterIndex < BritetorApp.currentSubjectToc.getChilds().size() - 1) {
                nextChap.setEnabled(true);
                nextChap.setAlpha(1.0f);
            } else {
                nextChap.setEnabled(false);
                nextChap.setAlpha(0.5f); // Make it semi-transparent
            }

            if (chapterIndex == 0) {
                prevChap.setEnabled(false);
                prevChap.setAlpha(0.5f);
            } else {
                prevChap.setEnabled(true);
                prevChap.setAlpha(1.0f);
            }
            // The shared chapter TOC and the resume position are updated on every load, so other
            // screens and the digital-asset adapter see the chapter now shown.
            BritetorApp.currentChapterToc = BritetorApp.currentSubjectToc.getChilds().get(chapterIndex);
            ContentAndResumeUtil.setChapterGuidAndIndex(BritetorApp.currentChapterToc.getGuid(), chapterIndex);
            tilte.setText(BritetorApp.currentChapterToc.getName());
            if (BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).getChilds().size() > 0) {
                digitalAssetBtn.setVisibility(View.VISIBLE);
            } else {
                digitalAssetBtn.setVisibility(View.GONE);
            }
            // On any chapter other than the opening one, the asset, bookmark and note controls are
            // hidden even if the check above showed the asset button.
            if (actualOpenChapterIndex != currentChapter) {
                digitalAssetBtn.setVisibility(View.GONE);
                bookmarkIcon.setVisibility(View.INVISIBLE);
                notesIcon.setVisibility(View.GONE);
                notesMenuIcon.setVisibility(View.GONE);
            } else {
                bookmarkIcon.setVisibility(View.VISIBLE);
                notesMenuIcon.setVisibility(View.VISIBLE);
            }
            // An inactive chapter is still loaded but drawn at 0.01 opacity with the access card
            // on top of it.
            if (!BritetorApp.currentSubjectToc.getChilds().get(chapterIndex).isActive()) {
                epubview.setAlpha(0.01f);
                accessPagesCardView.setVisibility(View.VISIBLE);
            } else {
                epubview.setAlpha(1f);
                accessPagesCardView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // Both icons are reset and then re-enabled only when a cached entry matches page
        // currentPageNumber + 1 and the current chapter guid.
        notesIcon.setVisibility(View.GONE);
        bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_unselected_white));
        for (NotesDTO note : allNotes) {
            if (note.getPageNo() == currentPageNumber + 1 && note.getChapterGuid().equalsIgnoreCase(BritetorApp.currentChapterToc.getGuid())) {
                notesIcon.setVisibility(View.VISIBLE);
            }
        }
        for (NotesDTO note : allBookmarks) {
            if (note.getPageNo() == currentPageNumber + 1 && note.getNoteType().equalsIgnoreCase("bookmark") && note.getChapterGuid().equalsIgnoreCase(BritetorApp.currentChapterToc.getGuid())) {
                bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_selected_white));
            }
        }
        // toclist has to match this chapter before getTocAssets numbers the asset icons.
        setAssetsListForCurretntChapter();
        String data = null;
        try {
            // Collapses doubled slashes so that the prefix comparisons and removals below match.
            downloadPath = downloadPath.replaceAll("//", "/");
            // Entries that already contain encAppSubPathFolder are left as they are, so repeated
            // loads do not map them again. Any other entry loses its downloadPath + "app" prefix,
            // is mapped through the decrypter, and is prefixed with downloadPath after "app" is
            // dropped from it.
            for (int i = 0; i < allPage.size(); i++) {
                if (!allPage.get(i).contains(encAppSubPathFolder)) {
                    allPage.set(i, downloadPath.replace("app", "") + decrypter.getActualPath(allPage.get(i).replace((downloadPath + "app"), "")));
                }
            }
            if (isChapterNavigationClicked) {
                data = EpubUtil.getHtmlContent(String.valueOf(allPage.get(currentChapter)));
            } else {
                // Without chapter navigation the page comes from the chapter's TOC src, with any
                // "#anchor" removed before the decrypted path is resolved.
                if (BritetorApp.currentSubjectToc.getChilds().get(currentChapter).getSrc().contains("#")) {
                    String[] parts = BritetorApp.currentSubjectToc.getChilds().get(currentChapter).getSrc().split("#");
                    String beforeHash = parts[0];
                    data = EpubUtil.getHtmlContent(downloadPath.replace("app", "") + decrypter.getActualPath(beforeHash));
                } else {
                    data = EpubUtil.getHtmlContent(downloadPath.replace("app", "") + decrypter.getActualPath(BritetorApp.currentSubjectToc.getChilds().get(currentChapter).getSrc()));
                }
            }
            if (data.contains("<link href=")) {
                data = replacLinkHref(data);
            }
            if (data.contains("src=")) {
                data = replacSrc(data);
            }
            // After either replacement the text "<a href" no longer appears, so the second check
            // does not add the style a second time.
            if (data.contains("toc.xhtml")) {
                data = data.replaceAll("<a href", "<a style=\"pointer-events: none; cursor: default;\" href");
            }
            if (data.contains("<a href")) {
                data = data.replaceAll("<a href", "<a style=\"pointer-events: none; cursor: default;\" href");
            }

            data = getTocAssets(data);
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The font size is applied before the HTML, and both EpubView callbacks point back to this
        // screen for image taps and path mapping.
        epubview.setFontSize(fontSize);
        epubview.setUp(data);
        epubTocLLayout.setVisibility(View.GONE);
        epubViewerLLayout.setVisibility(View.VISIBLE);
        epubview.setOnImageClickListener(this);
        epubview.setDecryptPathProvider(this);

        ViewUtils.enableShimmer(shimmerViewContainer, false);
    }


    /**
     * Adds a script before </body> whose imageClicked function passes the call to the page's
     * Android object. For each asset in toclist with an hrefTag, it builds an icon image that
     * calls imageClicked with that asset's position. The icon is put before anchors pointing at
     * the tag's file and after any tag whose id equals the file part or the anchor part.
     */
    private String getTocAssets(String modifiedContent) {
        modifiedContent = modifiedContent.replace("</body>", "<script type=\"text/javascript\">" +
                "function imageClicked(assetToc, id) {" +
                "    Android.onImageClicked(assetToc, id);" +
                "}</script></body>");
        for (int i = 0; i < toclist.size(); i++) {
            Toc toc = toclist.get(i);
            String img = "";
            // Assessment and pdf assets share the worksheet icon, and any unlisted type gets the
            // readings icon.
            if (toc.getItemType().equalsIgnoreCase("assessment")) {
                img = "<img src=\"" + getResourceUrl(EpubActivity.this, R.drawable.epub_worksheet) + "\" onclick=\"imageClicked('','" + i +"')\" />";
            } else if (toc.getItemType().equalsIgnoreCase("audio")) {
                img = "<img src=\"" + getResourceUrl(EpubActivity.this, R.drawable.epub_audio) + "\" onclick=\"imageClicked('','" + i +"')\" />";
            } else if (toc.getItemType().equalsIgnoreCase("video")) {
                img = "<img src=\"" + getResourceUrl(EpubActivity.this, R.drawable.epub_video) + "\" onclick=\"imageClicked('','" + i +"')\" />";
            } else if (toc.getItemType().equalsIgnoreCase("pdf")) {
                img = "<img src=\"" + getResourceUrl(EpubActivity.this, R.drawable.epub_worksheet) + "\" onclick=\"imageClicked('','" + i +"')\" />";
            } else {
                img = "<img src=\"" + getResourceUrl(EpubActivity.this, R.drawable.epub_readings) + "\" onclick=\"imageClicked('','" + i +"')\" />";
            }
            if (toc.getParams().getHrefTag() != null) {
                String actualHref = toc.getParams().getHrefTag();
                String[] parts = actualHref.split("#");
                String beforeHash = parts[0];
                String afterHash = parts.length > 1 ? parts[1] : "";
                modifiedContent = "<script type=\"text/javascript\">" + "function imageClicked(assetToc, id) {    Android.onImageClicked(assetToc, id);}</script>" + appendAssetTagtoActualPath(appendAssetTagtoActualPath(modifiedContent.replaceAll("<a href=\"" + beforeHash + "\"", img + " <a href=\"" + beforeHash + "\""), beforeHash, img), afterHash, img).replaceAll("<a href=\"file://" + downloadPath + "app/" + epubFolderName + "//" + beforeHash, img + " <a href=\"file://" + downloadPath + "app/" + epubFolderName + "//" + beforeHash);

            }
        }
        return modifiedContent;
    }

    /**
     * Adds imgTag right after every opening tag that has the exact attribute id="<targetId>". The
     * id is quoted with Pattern.quote and the replacement with Matcher.quoteReplacement, so regex
     * and '$' characters in either are taken literally. Example: <p class="x" id="fig2"> becomes
     * <p class="x" id="fig2"><img .../>.
     */
    private String appendAssetTagtoActualPath(String htmlAsString, String targetId, String imgTag) {
        // Pattern to match any tag with the specific id
        String patternString = "<([^>]+\\bid=\"" + Pattern.quote(targetId) + "\"[^>]*)>";

        // Compile the pattern
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(htmlAsString);

        StringBuffer result = new StringBuffer();

        // Append the imgTag after each matching tag
        while (matcher.find()) {
            matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group() + imgTag));
        }
        matcher.appendTail(result);

        return result.toString();
    }


    private static String getResourceUrl(Context context, int resourceId) {
        return "file:///android_res/" +
                context.getResources().getResourceTypeName(resourceId) + "/" +
                context.getResources().getResourceEntryName(resourceId);
    }

    /**
     * Called from the page script, so the player is opened on the UI thread. i is the toclist
     * position written into the icon's script, and url is unused; the scripts built here pass ''
     * for it. toclist must still be the list the page was built from, or the index can point at
     * another asset or overflow.
     */
    @Override
    public void onImageClicked(String url, String i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ContentPlayerUtil.openContentPlayer(EpubActivity.this, toclist.get(Integer.parseInt(i)), true, null);
            }
        });

    }

    /**
     * Returns the index of the first allPage entry that contains targetHref as a substring, or
     * currentChapter unchanged when none does.
     */
    private int findPositionInAllPages(String targetHref) {
        for (int i = 0; i < allPage.size(); i++) {
            if (allPage.get(i).contains(targetHref)) {
                return i;
            }
        }
        return currentChapter;
    }

    /**
     * Maps a URL the WebView is loading to a decrypted file path and updates currentChapter to
     * that page's position in allPage. Only the last path segment is kept, without any "#anchor".
     * Example: ".../ch4.xhtml#p2" is looked up as "/<epubFolderName>/ch4.xhtml". Blank pages
     * return an empty string.
     */
    @Override
    public String getDecryptedPath(String url) {
        if (!url.equalsIgnoreCase("about:blank") && !url.equalsIgnoreCase("about:blank#blocked")) {
            String[] parts = url.split("/");
            String lastPart = parts[parts.length - 1];
            if (lastPart.contains("#")) {
                lastPart = lastPart.split("#")[0];
            }
            String relativePath = "/" + epubFolderName + "/" + lastPart;
            String actualPath = decrypter.getActualPath(relativePath);
            if (actualPath != null) {
                currentChapter = findPositionInAllPages(actualPath);
            }

            return downloadPath.replace("app", "") + decrypter.getActualPath(relativePath);
        } else {
            return "";
        }
    }

    /**
     * Rewrites a page the EpubView is about to show. toclist is rebuilt for the current chapter
     * first, and relative hrefs are made absolute with the base URL. Pure anchors and ".." links
     * then get the prefix removed again, so that replacLinkHref still sees ".." values to inline.
     * Links and sources are inlined next, with I/O errors rethrown unchecked. Asset icons are
     * added, and a style rule limiting images to the view width is prepended.
     */
    @Override
    public String getImagesAndLinksEncpath(String href, WebView view, String data) {
        setAssetsListForCurretntChapter();
        String prefix = ((EpubView) view).getBaseUrl() + "/";
        data = addLeadingSlashToHref(view, data);
        data = data.replaceAll(prefix + "#", "#");
        data = data.replace(prefix + "..", "..");
        if (data.contains("<link href=")) {
            try {
                data = replacLinkHref(data);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        if (data.contains("src=")) {
            try {
                data = replacSrc(data);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // Define the CSS to fix image size
        String cssFix = "<style>img{display: inline; height: auto; max-width: 100%;}</style>";
        data = getTocAssets(data);
        // Return the modified data with the CSS fix inserted
        return cssFix + data;
    }

    public static String addLeadingSlashToHref(WebView view, String input) {
        // Define the regex pattern to match href attributes
        String regex = "(href=\")(.*?)(\")";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // Group 2 is the content of the href attribute
            String hrefContent = matcher.group(2);
            // Prefix relative hrefs with the base URL
            if (!hrefContent.startsWith("/")) {
                hrefContent = "" + ((EpubView) view).getBaseUrl() + "/" + hrefContent;
            }
            // Append the modified href attribute back to the result
            matcher.appendReplacement(result, matcher.group(1) + hrefContent + matcher.group(3));
        }
        matcher.appendTail(result);
        return result.toString();
    }


}
