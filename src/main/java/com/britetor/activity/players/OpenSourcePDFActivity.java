/*
 * Opens a downloaded, encrypted PDF and shows it in a horizontally swiping viewer that is kept in
 * step with a seek bar. The key comes from a local cache, the download record or a server call.
 * The file is then decrypted, or the package is downloaded and unzipped first. Every page change
 * runs OnPDFPageChanged, which refreshes the note and bookmark icons, the chapter bounds for books
 * and the list of assets attached to the page. The add-more modes (recording, attaching files,
 * question generation, text to speech and translation) each lock the navigation controls until
 * showUIAfterMoreBackOptionsClick unlocks them. Reading is recorded as 1-based page segments that
 * are gathered into sessions on pause and back, and setUsages stores them as usage data. Page
 * state is split between the 0-based currentPageNumber and the 1-based resume, start and last page
 * fields.
 */
package com.britetor.activity.players;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.britetor.ApiManager;
import com.britetor.AttachContent;
import com.britetor.AudioRecorder;
import com.britetor.FloatingWidgetManager;
import com.britetor.GenerateQuestions;
import com.britetor.BritetorApp;
import com.britetor.PDFAssetsPopupWindowHelper;
import com.britetor.R;
import com.britetor.TextTranslation;
import com.britetor.WebViewBottomSheet;
import com.britetor.activity.AllNotesActivity;
import com.britetor.adapters.DigiAssetExpandViewListAdapter;
import com.britetor.adapters.EbookTocAdapter;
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
import com.britetor.fragments.EbookTocFragment;
import com.britetor.models.NotesDTO;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.CustomBackgroundSpan;
import com.britetor.utils.Decrypter;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FileChooserUtils;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SyncUtils;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;
import com.radaee.pdf.Document;
import com.radaee.pdf.Global;
import com.radaee.reader.PDFLayoutView;
import com.radaee.reader.PDFViewAct;
import com.radaee.reader.PDFViewController;
import com.radaee.util.PDFAssetStream;
import com.radaee.view.ILayoutView;
import com.radaee.view.PDFLayout;
import com.radaee.view.VPage;
import com.tonyodev.fetch2.Download;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenSourcePDFActivity extends PDFViewAct implements PDFLayout.LayoutListener, ILayoutView,
        SeekBar.OnSeekBarChangeListener, EbookTocAdapter.MyInterface, FileChooserUtils.FileChooserResultListener, AudioRecorder.TimerCallback, TextTranslation.LangTranslateCallback, WebViewBottomSheet.QuestionGenerationCallback {
    /**
     * Request code used when asking for external storage write access on SDK 32 and below. A grant
     * leads to fetchFile; a denial finishes the activity.
     */
    private static final int STORAGE_PERMISSION_CODE = 0;
    /**
     * Request codes that onRequestPermissionsResult turns into a camera or gallery launch through
     * FileChooserUtils, or into that helper's settings dialog when access is refused.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 102;
    public static final int GALLERY_INTENT = 103;
    public static final int FILE_STORAGE_PERMISSION_CODE = 101;
    private static final Object lock = new Object();
    private static boolean syncDataCalled = false;
    /**
     * Radaee document opened in openPDFFile with the same path and password as the visible
     * PDFView, and closed in onDestroy.
     */
    Document document = new Document();
    /**
     * Download id from the intent. It keys the superkey lookup, the local file location, the
     * package download and the downloadGuid stored on notes and bookmarks.
     */
    String downloadId = null;
    String pdfAssetName = "";
    /**
     * Guid of the open chapter or asset. Notes are fetched by it, it is marked complete and it is
     * stored in usage data. For books, OnPDFPageChanged reassigns it when the reader moves into
     * another chapter.
     */
    String progressGuid = null;
    /**
     * Replaced in onCreate by the PLAYER_TYPE extra, which also becomes the title text and the
     * default for itemType.
     */
    String playerType = "pdf";
    PDFLayoutView pdfLayoutView = null;
    /**
     * Retrofit endpoints, used here only for the superkey request in fetchFile.
     */
    LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Key handed to the Decrypter. null or empty makes fetchFile request it from the server before
     * opening anything.
     */
    private String superKey = null;
    @BindView(R.id.attachmentIcon)
    public ImageView attachmentIcon;
    @BindView(R.id.theme)
    ImageView theme;
    @BindView(R.id.repeatTextSpeech)
    public ImageView repeatTextSpeech;
    @BindView(R.id.pauseTextSpeech)
    public ImageView pauseOrPlayTextSpeech;
    @BindView(R.id.stopTextSpeech)
    public ImageView stopTextSpeech;
    @BindView(R.id.expandIcon)
    public ImageView expandAssetsIcon;
    @BindView(R.id.collapseIcon)
    public ImageView collapseAssetsIcon;
    @BindView(R.id.bottom_sheet_digi_assets)
    LinearLayout bottomSheetLayout;
    @BindView(R.id.ebook_back_button)
    ImageView backButton;
    @BindView(R.id.player_type)
    TextView playerTypeTextView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.pageNumbers)
    TextView pageNumbers;
    /**
     * Controls the digital assets bottom sheet. The asset button toggles it between expanded and
     * collapsed, and the close button collapses it.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.bottom_sheet_close)
    public ImageView bottomSheetClose;
    @BindView(R.id.fragment_placeholder)
    RelativeLayout fragRelativeLayout;
    @BindView(R.id.ebook_menu)
    ImageView ebookMenu;
    @BindView(R.id.next_page)
    ImageView nextPageNav;
    @BindView(R.id.prev_page)
    ImageView prevPageNav;
    private String TAG = getClass().getSimpleName();
    /**
     * Every setSessionData call appends the current sessionsDTO here, and setUsages attaches the
     * whole list to the usage record.
     */
    List<SessionsDTO> sessionsDTOList = new ArrayList<>();
    private GenerateQuestions generateQuestions;
    private AttachContent attachContent;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Session being recorded. onResume replaces it with a fresh one whose start time is the resume
     * moment.
     */
    private SessionsDTO sessionsDTO = new SessionsDTO();
    /**
     * Reading segments as two-element lists [firstPage, lastPage] of 1-based pages held as
     * doubles, for example [3.0, 5.0]. onResume resets it.
     */
    List<List<Double>> segmentsList = new ArrayList<>();
    private TextToSpeech textToSpeech;
    /**
     * Plays the short start sound in the recording dialog. Released before a new one is created
     * and again in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Usage record whose start time is set in onCreate and whose remaining fields are filled in
     * setUsages on back press.
     */
    private UsagesDTO usagesDTO = new UsagesDTO();
    /**
     * Set only when fetchFile has found and opened the decrypted launch file. It gates the
     * download fallback and the usage save in onBackPressed.
     */
    boolean isFileFound = false;
    /**
     * 1-based page to open on. It is 1 from the intent by default, but after a rotation it holds
     * the saved 0-based currentPageNumber, which the rotation branches of the page listener use as
     * an index.
     */
    int resumePageNumber = 0;
    /**
     * First and last 1-based pages of the segment being read. onProgressChanged, onPause and
     * onBackPressed close the segment and open a new one.
     */
    private int startingPageNumber = 1;
    private int lastViewedPageNumber = 1;
    private boolean seekbarUsed = false;
    /**
     * True while the chapter list fragment covers the PDF. The menu button and
     * pageNavigationMethod flip it back.
     */
    private boolean isChaptersListMenuEnabled = false;
    /**
     * 1-based page bounds of the current chapter, from the intent first and later from the chapter
     * params in OnPDFPageChanged.
     */
    int chapterLastPageNumber = 0;
    int chapterStartPageNumber = 0;
    /**
     * currentChapterIndex follows the chapter the reader is on. actualOpenChapterIndex is the
     * chapter that was opened, and the notes icon shows only while the two are equal.
     */
    int currentChapterIndex = 0;
    int actualOpenChapterIndex = 0;
    boolean typeEbook = false;
    boolean typeDigitalAsset = false;
    boolean fromNotesNavigation = false;
    /**
     * 0-based page index of the viewer, or -1 before the first page change and while the chapter
     * list is open. Notes and bookmarks store it plus one.
     */
    int currentPageNumber = -1;
    /**
     * In-memory copies of the repository rows for the current asset. OnPDFPageChanged scans them
     * to set the notes and bookmark icons.
     */
    List<NotesDTO> allNotes = new ArrayList<>();
    List<NotesDTO> allBookmarks = new ArrayList<>();
    @BindView(R.id.notes_icon)
    public ImageView notesIcon;
    @BindView(R.id.noteMenuIcon)
    public ImageView notesMenuIcon;
    @BindView(R.id.bookmarkIcon)
    public ImageView bookmarkIcon;
    @BindView(R.id.addMoreIcon)
    public ImageView addMoreOptionsIcon;
    @BindView(R.id.textToSpeechIcon)
    public ImageView textToSpeechIcon;
    @BindView(R.id.textTranslateIcon)
    public ImageView textTranslateIcon;
    @BindView(R.id.textToSpeechLinearLayout)
    public LinearLayout textToSpeechLinearLayout;
    @BindView(R.id.textToSpeechStartPlay)
    public ImageView textToSpeechStartPlay;
    @BindView(R.id.textToTranslateStartPlay)
    public ImageView textToTranslateStartPlay;
    @BindView(R.id.add_more_options_llayout)
    public LinearLayout addMoreOptionsLinearLayout;
    @BindView(R.id.moreOptionsBack)
    public ImageView moreOptionsBack;
    @BindView(R.id.lightOrDarkModeIcon)
    public ImageView lightOrDarkModeIcon;
    @BindView(R.id.recordIcon)
    public ImageView recordIcon;
    @BindView(R.id.questionGenerationIcon)
    public ImageView questionGenerationIcon;
    @BindView(R.id.stack_rl)
    public RelativeLayout stackOfAssetsRelLayout;
    @BindView(R.id.digital_asset_llayout)
    LinearLayout digitalAssetBtn;
    @BindView(R.id.assetPrev)
    public ImageView assetPrev;
    @BindView(R.id.assetNext)
    public ImageView assetNext;
    @BindView(R.id.item_list_rcv)
    public RecyclerView listRCV;
    @BindView(R.id.selectedOptionLinearLayout)
    public LinearLayout selectedOptionLinearLayout;
    @BindView(R.id.selectedOptionIcon)
    public ImageView selectedOptionIcon;
    @BindView(R.id.selectedOptionTextView)
    public TextView selectedOptionTextView;
    @BindView(R.id.translateLangSettingsImgVw)
    public ImageView translateLangSettingsImgVw;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pdf_asset_expand_close_img)
    public ImageView pdfAssetTypeExpandOrCloseImg;
    @BindView(R.id.pdfAssetTypeLinLay)
    public LinearLayout pdfAssetTypesLinerLayout;
    @BindView(R.id.status)
    RelativeLayout statusLayout;
    @BindView(R.id.pdfLayout)
    RelativeLayout pdfLayout;
    @BindView(R.id.assetsLinearLayout)
    public LinearLayout assetsLinearLayout;
    @BindView(R.id.extracted_text_view)
    public TextView extractedTextViewForSpeech;
    @BindView(R.id.generationQuestionsImgVw)
    public ImageView generationQuestionsImgVw;
    @BindView(R.id.scrollViewOfTextSpeechTV)
    public HorizontalScrollView scrollViewOfTextSpeechTV;
    TextView timerOfrecordingTxtVw;
    @BindView(R.id.loadingLayout)
    LinearLayout loadingLayout;
    @BindView(R.id.accessPagesCardView)
    public CardView accessPagesCardView;
    @BindView(R.id.audio_icon)
    public ImageView audioIcon;
    /**
     * Assets attached to the current page, rebuilt on every OnPDFPageChanged. The per-type rows
     * filter it by player, and upload results are appended to it.
     */
    List<Toc> assetList;
    @BindView(R.id.audio_count)
    public TextView audioCount;
    @BindView(R.id.video_count)
    public TextView videoCount;
    @BindView(R.id.mcq_count)
    public TextView mcqCount;
    @BindView(R.id.worksheet_count)
    public TextView worksheetCount;
    @BindView(R.id.interactive_count)
    public TextView interactiveCount;
    @BindView(R.id.weblink_count)
    public TextView weblinkCount;
    @BindView(R.id.other_type_count)
    public TextView otherTypeCount;
    @BindView(R.id.audio_rl)
    public RelativeLayout audioRelLay;
    @BindView(R.id.video_rl)
    public RelativeLayout videoRelLay;
    @BindView(R.id.mcq_rl)
    public RelativeLayout mcqRelLay;
    @BindView(R.id.worksheet_rl)
    public RelativeLayout worksheetRelLay;
    @BindView(R.id.interactive_rl)
    public RelativeLayout interactiveRelLay;
    @BindView(R.id.weblink_rl)
    public RelativeLayout weblinkRelLay;
    @BindView(R.id.other_type_rl)
    public RelativeLayout otherTypeAssetsRelLay;
    PDFViewController pdfViewController;
    PDFAssetStream pdfAssetStream;
    /**
     * True while translation mode is active. OnPDFSelectEnd then sends the selection to
     * translation rather than to speech.
     */
    private boolean isTextCopiedToClipboard = false;
    DigiAssetExpandViewListAdapter adapter;
    /**
     * True when a note exists on the current page of the opened chapter. It keeps the asset strip
     * visible even without assets and lets showLPAssetsOnExpanded show the notes icon.
     */
    private boolean isViewNotesAvailable = false;

    /**
     * Asset type stored on notes, bookmarks and usage. Falls back to playerType when the intent
     * has no ITEM_TYPE.
     */
    String itemType;
    /**
     * currentWordIndex is the word being spoken in extractedText, kept so that resume restarts
     * there. speechStartWordIndex is the word the current utterance began at, used to map engine
     * offsets back to the full text.
     */
    private int currentWordIndex = 0;
    private int speechStartWordIndex = 0;
    /**
     * Last text selected in the PDF, set by OnPDFSelectEnd and used for both speech and
     * translation.
     */
    private String extractedText = "";
    private boolean isTextToSpeechPaused = false;
    /**
     * Split of extractedText on single spaces. The speech helpers split again before use, so this
     * starting value, made from the empty string, is never relied on.
     */
    String[] words = extractedText.split(" ");
    private boolean isDarkMode = false;
    private boolean isRecording = false;
    private boolean isAttachContent = false;
    private boolean isQuestionGeneration = false;
    private boolean isTextToSpeechEnabled = false;
    /**
     * Guid written as assetGuid on notes and bookmarks, and as chapterGuid for books. In book mode
     * it follows the chapter the reader is on.
     */
    String chapterAndAssetGuidForNotes = "";
    private NotesRespository notesRespository = NotesRespository.getInstance();
    private MatomoApp matomoApp = new MatomoApp();
    /**
     * String form of the institution feature set. The icon checks below test it with contains, so
     * an empty value hides every optional tool.
     */
    private String instFeatures = "";
    private Uri filePath, filepath1;
    private boolean typeAsset = false;
    /**
     * Set when the activity is recreated from saved state. It steers the page listener into the
     * branches that restore resumePageNumber until they clear it.
     */
    private boolean isScreenRotated = false;

    /**
     * Builds the whole screen in a fixed order: Radaee globals, layout and view binding, click
     * handlers, intent extras, superkey resolution, title, stored notes, then the file load
     * (directly or after the storage permission), the text-to-speech engine, feature gating and
     * the remaining handlers. It ends in light mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Radaee must be initialised before its views or documents are created. After the second
        // Init below, the final settings are view mode 3 with dark and debug modes off.
        Global.Init(this);

        Global.def_view = 1;
        setContentView(R.layout.activity_open_source_pdfactivity);
        getWindow().setStatusBarColor(getResources().getColor(R.color.gradientStart));
        Global.Init(this);
        Global.def_view = 3;
        Global.dark_mode = false;
        Global.debug_mode = false;
        // Binding has to come before any use of the @BindView fields. Every listener set below
        // depends on it.
        ButterKnife.bind(this);
        // This layout view is never attached to the screen. The ILayoutView annotation and find
        // calls further down are forwarded to it.
        pdfLayoutView = new PDFLayoutView(this);
        seekBar.setOnSeekBarChangeListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens an empty note dialog for the current page and logs an analytics event for the tap.
        notesMenuIcon.setOnClickListener(view ->
                {
                    showNewNotesDialog();
                    matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Add Note]", "Initiate New Note", "Click [Add Note]", "Initiate New Note - Add new note clicked");
                }
        );
        if (SharedPreferencesUtil.getInstFeatures() != null) {
            instFeatures = SharedPreferencesUtil.getInstFeatures().toString();
        }
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        // Toggles the bookmark on the current page. It re-reads the bookmarks from the repository
        // and deletes any one on page currentPageNumber + 1, both locally and through SyncUtils.
        // Returning right after the removal keeps the for-each loop from stepping on over the list
        // it just changed. With no match it creates a new bookmark.
        bookmarkIcon.setOnClickListener(view -> {

                    allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), progressGuid, "bookmark");
                    for (NotesDTO notesDTO : allBookmarks
                    ) {
                        if (notesDTO.getNoteType().equalsIgnoreCase("bookmark") && notesDTO.getPageNo() == (currentPageNumber + 1)) {
                            // A bookmark with no server id was never synced, so it is also dropped
                            // from the pending list by its asset guid.
                            if (notesDTO.getNote_id() == null) {
                                notesRespository.deleteNotesFromList(notesDTO.getAssetGuid());
                            }
                            notesRespository.deleteNote(notesDTO);
                            SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(notesDTO));
                            allBookmarks.remove(notesDTO);
                            bookmarkIcon.setBackground(this.getDrawable(R.drawable.ic_bookmark_unselected_white));
                            matomoApp.setMatomoEvents("Boomark [TOC]", "ChapterSubContentAdapter", "Click [UnBookmark]", "Clicked UnBookmark", "Click [UnBookmark]", "UnBookmark");
                            return;
                        }
                    }

                    saveBookMark(0, null, null);
                }

        );

        mLayoutManager = new LinearLayoutManager(this);

        // Sets close or dismiss button for bottomsheet

        bottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing the sheet also pushes any notes and bookmarks still waiting to sync
                // for the user.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
            }
        });

//        Shows digital assets of the chapters available for chapters.

        digitalAssetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new adapter is built for the current chapter TOC on every tap, so the sheet
                // reflects changes since the last opening. The same tap toggles the sheet between
                // expanded and collapsed.
                RecyclerView listRecyclerView = findViewById(R.id.digi_assets_recyclerview);
                adapter = new DigiAssetExpandViewListAdapter(view.getContext(), BritetorApp.currentChapterToc, BritetorApp.currentChapterToc.getGuid(), currentChapterIndex);
                listRecyclerView.setAdapter(adapter);
                listRecyclerView.setLayoutManager(mLayoutManager);
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

//        Toggles the chapter list used for navigating between chapters.

        ebookMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks no page as current while the chapter list is open. Closing the list
                // restores the page from the seek bar progress.
                currentPageNumber = -1;

                if (!isChaptersListMenuEnabled) {
                    pdfLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.GONE);
                    fragRelativeLayout.setVisibility(View.VISIBLE);
                    // A new TOC fragment is added to the placeholder each time the list opens.
                    // Closing only hides the placeholder.
                    EbookTocFragment ebookTocFragment = new EbookTocFragment(OpenSourcePDFActivity.this);
                    FragmentManager manager1 = getFragmentManager();
                    FragmentTransaction transaction = manager1.beginTransaction();
                    FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
                    transaction1.add(R.id.fragment_placeholder, ebookTocFragment);
                    transaction1.commit();
                    isChaptersListMenuEnabled = true;
                } else {
                    pdfLayout.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.VISIBLE);
                    fragRelativeLayout.setVisibility(View.GONE);
                    isChaptersListMenuEnabled = false;
                    // Seek bar progress is the 0-based page index, the same scale as
                    // currentPageNumber.
                    currentPageNumber = seekBar.getProgress();
                }

            }
        });

        // In book mode the chapter bounds and index come from the intent with a default of 1, and
        // the TOC extra replaces BritetorApp.currentSubjectToc. The chapter menu is hidden when
        // there is no TOC or it has no chapters, and always for non-books.
        typeEbook = getIntent().getBooleanExtra("TYPE_BOOK", false);
        fromNotesNavigation = getIntent().getBooleanExtra("NOTES_NAVIGATION", false);
        if (typeEbook) {
            chapterLastPageNumber = getIntent().getIntExtra("LAST_PAGE_NUMBER_CHAPTER", 1);
            currentChapterIndex = getIntent().getIntExtra("CURRENT_CHAPTER_INDEX", 1);
            actualOpenChapterIndex = getIntent().getIntExtra("CURRENT_CHAPTER_INDEX", 1);
            chapterStartPageNumber = getIntent().getIntExtra("PAGE_NUMBER", 1);
            BritetorApp.currentSubjectToc = (Toc) getIntent().getSerializableExtra("TOC");
            if (BritetorApp.currentSubjectToc == null || BritetorApp.currentSubjectToc.getChilds().size() == 0) {
                ebookMenu.setVisibility(View.GONE);
            }
        } else {
            ebookMenu.setVisibility(View.GONE);
        }

        sessionsDTO.setStart_time(new Date());

        // The intent page is 1-based. After recreation the saved "currentPageIndex" is the 0-based
        // currentPageNumber, so saved page index 4 (the fifth page) gives resumePageNumber 4, and
        // isScreenRotated tells the page listener to use it as an index.
        resumePageNumber = getIntent().getIntExtra("PAGE_NUMBER", 1);

        if (savedInstanceState != null) {
            resumePageNumber = savedInstanceState.getInt("currentPageIndex", 0);
            isScreenRotated = true;
        }

        // 0-based page from the caller, -1 if absent. setup turns a value above 0 into a resume
        // page, so 4 opens the fifth page.
        currentPageNumber = getIntent().getIntExtra("CURRENT_PAGE_NO", -1);
        downloadId = (String) getIntent().getSerializableExtra("CONTENT_PLAYER_DOWNLOAD_ID");

        pdfAssetName = (String) getIntent().getSerializableExtra("ASSET_NAME");
        progressGuid = (String) getIntent().getSerializableExtra("PROGRESS_GUID");
        playerType = (String) getIntent().getSerializableExtra("PLAYER_TYPE");
        // getExtras() is read without a null check, so this line expects the intent to carry
        // extras.
        itemType = getIntent().getExtras().getString("ITEM_TYPE", playerType);
        typeAsset = getIntent().getExtras().getBoolean("TYPE_ASSET");
        typeDigitalAsset = getIntent().getExtras().getBoolean("TYPE_DIGITAL_ASSET");

        playerTypeTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        selectedOptionTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        playerTypeTextView.setSelected(true);
        playerTypeTextView.setText(playerType);

        // Usage start is stored as epoch milliseconds. setUsages later adds the end time.
        usagesDTO.setStartTime(new Date().getTime());

//        Defaults to the first page when no resume page is set

        if (resumePageNumber == 0) {
            resumePageNumber = 1;
            // The chapter's last page is reset to 1 as well, so a book opened without a page
            // number starts with a one-page chapter range until OnPDFPageChanged reads the chapter
            // params.
            chapterLastPageNumber = 1;
        }

//        Fetches superkey

        superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);

        // Lookup order is the superkey cache, then the download entity, then the empty string. An
        // empty key makes fetchFile ask the server.
        if (superKey == null || superKey.isEmpty()) {

//            Falls back to the superkey stored with the download

            DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
            if (downloadEntity != null) {
                superKey = downloadEntity.superKey;
            } else {
                superKey = "";
            }
        }

//        Sets the title for the kind of content being played

        chapterAndAssetGuidForNotes = progressGuid;


        // Standalone and digital assets get no note, bookmark or add-more controls, and their
        // title is the player type followed by the asset name.
        if (typeAsset || typeDigitalAsset) {
            notesMenuIcon.setVisibility(View.GONE);
            bookmarkIcon.setVisibility(View.GONE);
            addMoreOptionsIcon.setVisibility(View.GONE);
            playerTypeTextView.setText(playerType + " - " + (String) getIntent().getSerializableExtra("ASSET_NAME"));

        } else if (typeDigitalAsset) {
            playerTypeTextView.setText("" + (String) getIntent().getSerializableExtra("ASSET_NAME"));
        } else if (BritetorApp.currentChapterToc != null) {
            if (pdfAssetName == null || pdfAssetName.equalsIgnoreCase("")) {
                playerTypeTextView.setText(BritetorApp.currentChapterToc.getName());
            } else {
                playerTypeTextView.setText(pdfAssetName);
            }
        } else {
            playerTypeTextView.setText(pdfAssetName);
        }

        // Notes and bookmarks are loaded up front only for subject content, keyed by the subject
        // guid and this asset's progress guid.
        if (BritetorApp.currentSubjectToc != null && !typeAsset) {
            allNotes = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), progressGuid, "note");
            allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), progressGuid, "bookmark");
        }

        // Opens the notes list for this asset, passing the 1-based page number as a string.
        notesIcon.setOnClickListener(view -> {

                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this, AllNotesActivity.class);
                    bundle.putString("guid", progressGuid);
                    bundle.putString("pageNo", String.valueOf(currentPageNumber + 1));
                    intent.putExtras(bundle);
                    this.startActivity(intent);
                }
        );

        // The storage permission is only requested on SDK 32 and below. Above that the file is
        // fetched at once. While the request is pending, fetchFile waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT <= 32) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            } else {
                fetchFile();
            }
        } else {
            fetchFile();
        }
        // Toggles the add-more panel and its icon between the active and inactive drawables.
        addMoreOptionsIcon.setOnClickListener(view -> {
                    if (addMoreOptionsLinearLayout.getVisibility() == View.VISIBLE) {
                        addMoreOptionsLinearLayout.setVisibility(View.GONE);
                        addMoreOptionsIcon.setBackgroundResource(R.drawable.ic_lp_add_inactive);
                    } else {
                        addMoreOptionsLinearLayout.setVisibility(View.VISIBLE);
                        addMoreOptionsIcon.setBackgroundResource(R.drawable.ic_lp_add_active);
                    }
                }
        );
        // The engine initialises asynchronously. On success this callback sets half speed and
        // installs the listener that follows the spoken range, replacing the one set further down.
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setSpeechRate(0.5f);
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        // Highlights the current word when an utterance finishes, unless it
                        // finished because pauseSpeaking stopped the engine.
                        if (!isTextToSpeechPaused) {
                            runOnUiThread(() -> {
                                        highlightSpokenWord(currentWordIndex);
                                    }
                            );
                        }
                    }

                    @Override
                    public void onError(String utteranceId) {
                    }

                    // start and end are character offsets into the utterance text. The word index
                    // is recorded so that pause and resume can restart on the word being spoken.
                    @Override
                    public void onRangeStart(String utteranceId, int start, int end, int frame) {
                        super.onRangeStart(utteranceId, start, end, frame);
                        runOnUiThread(() -> {
                            currentWordIndex = wordIndexAtOffset(start);
                            highlightSpokenWord(start, end);
                        });
                    }
                });
            } else {
                Log.e("TTS", "Initialization failed");
            }
        });

        // Set right after construction, so this listener is active until the init callback above
        // replaces it on success. Its onDone steps currentWordIndex forward by one.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                runOnUiThread(() -> {
                    highlightSpokenWord(currentWordIndex);
                });
            }

            @Override
            public void onDone(String utteranceId) {
                currentWordIndex++;
            }

            @Override
            public void onError(String utteranceId) {
                Log.e("TTS", "Error during speech");
            }
        });

        // Each optional tool is hidden unless its feature name appears in the feature string.
        if (!instFeatures.contains("text_to_speech")) {
            textToSpeechIcon.setVisibility(View.GONE);
        }

        if (!instFeatures.contains("translate")) {
            textTranslateIcon.setVisibility(View.GONE);
        }
        if (!instFeatures.contains("voice_recording")) {
            recordIcon.setVisibility(View.GONE);
        }

        if (!instFeatures.contains("page_resources")) {
            attachmentIcon.setVisibility(View.GONE);
        }
        if (!instFeatures.contains("page_questions_fetch_qb")) {
            questionGenerationIcon.setVisibility(View.GONE);
        }

        // Enters recording mode. It asks for microphone and storage access, locks the page
        // controls, collapses an expanded asset strip, opens the recording dialog and builds the
        // AttachContent upload context for the current page.
        recordIcon.setOnClickListener(view ->
                {
                    requestPermissions();
                    isRecording = true;
                    selectedOptionLinearLayout.setVisibility(View.VISIBLE);
                    addMoreOptionsLinearLayout.setVisibility(View.GONE);
                    addMoreOptionsIcon.setEnabled(false);
                    selectedOptionIcon.setBackgroundResource(R.drawable.ic_lp_record);
                    selectedOptionTextView.setText("Audio Recording");

                    seekBar.setEnabled(false);
                    pdfAssetTypesLinerLayout.setEnabled(false);
                    pdfAssetTypesLinerLayout.setAlpha(0.5f);
                    bookmarkIcon.setEnabled(false);
                    bookmarkIcon.setAlpha(0.5f);
                    addMoreOptionsIcon.setAlpha(0.5f);
                    digitalAssetBtn.setEnabled(false);
                    digitalAssetBtn.setAlpha(0.5f);
                    if (collapseAssetsIcon.getVisibility() == View.VISIBLE) {
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                        videoRelLay.setVisibility(View.GONE);
                        audioRelLay.setVisibility(View.GONE);
                        mcqRelLay.setVisibility(View.GONE);
                        worksheetRelLay.setVisibility(View.GONE);
                        interactiveRelLay.setVisibility(View.GONE);
                        otherTypeAssetsRelLay.setVisibility(View.GONE);
                        weblinkRelLay.setVisibility(View.GONE);
                        notesIcon.setVisibility(View.GONE);
                    }
                    showAudioRecordDialog();
                    // Reads the bookshelf content without null checks, so recording expects
                    // BritetorApp.currentBookshelf to be set.
                    String bookGuid = BritetorApp.currentBookshelf.getContent().getDownloadId();
                    String chapterGuid;
                    if (!typeEbook) {
                        chapterGuid = ContentAndResumeUtil.getChapterGuid();
                    } else {
                        chapterGuid = chapterAndAssetGuidForNotes;
                    }
                    String featureId = chapterAndAssetGuidForNotes;
                    // currentPage is the 0-based index and pageNumber the 1-based page. Both are
                    // passed on.
                    int currentPage = currentPageNumber;
                    boolean isRecords = isRecording;
                    int startPage;
                    int lastPage;
                    // For PDFs that are not books, the range is the whole document in 1-based
                    // pages: a 10-page file has seek bar max 9, so the pages run from 1 to 10.
                    // Books use the chapter bounds instead.
                    if (!typeEbook) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startPage = seekBar.getMin() + 1;
                        } else {
                            startPage = getSeekBarMin(seekBar) + 1;
                        }
                    } else {
                        startPage = chapterStartPageNumber;
                    }

                    if (!typeEbook) {
                        lastPage = seekBar.getMax() + 1;
                    } else {
                        lastPage = chapterLastPageNumber;
                    }

                    boolean isBook = typeEbook;
                    int pageNumber = currentPageNumber + 1;
                    attachContent = new AttachContent(this, bookGuid, chapterGuid, featureId, currentPage, isRecords, startPage, lastPage, pageNumber);
                });

        // Enters question generation mode. It locks the controls and creates the GenerateQuestions
        // flow for the page range, then shows the button that starts generation.
        questionGenerationIcon.setOnClickListener(view -> {

                    isQuestionGeneration = true;
                    selectedOptionLinearLayout.setVisibility(View.VISIBLE);
                    addMoreOptionsLinearLayout.setVisibility(View.GONE);
                    addMoreOptionsIcon.setEnabled(false);
                    selectedOptionIcon.setBackgroundResource(R.drawable.ic_lp_quesion_generation);
                    selectedOptionTextView.setText("Question Generation");
                    seekBar.setEnabled(false);
                    pdfAssetTypesLinerLayout.setEnabled(false);
                    pdfAssetTypesLinerLayout.setAlpha(0.5f);
                    bookmarkIcon.setEnabled(false);
                    bookmarkIcon.setAlpha(0.5f);
                    addMoreOptionsIcon.setAlpha(0.5f);
                    digitalAssetBtn.setEnabled(false);
                    digitalAssetBtn.setAlpha(0.5f);
                    generationQuestionsImgVw.setEnabled(false);
                    generationQuestionsImgVw.setAlpha(0.5f);

                    // Prepares question generation for the current pages


                    String downloadId = this.downloadId;
                    int startingPage = this.startingPageNumber;
                    // 1-based last page: the chapter end for books, otherwise the seek bar max
                    // plus one.
                    int endPage = typeEbook ? this.chapterLastPageNumber : seekBar.getMax() + 1;

                    boolean isBook = typeEbook;
                    int currentPage = this.currentPageNumber + 1;

                    // Ties the generation flow to this screen. Closing the sheet leaves the mode,
                    // a loaded web view stops the spinner, and closing the page picker enables the
                    // generate button again.
                    WebViewBottomSheet.QuestionGenerationCallback callback = new WebViewBottomSheet.QuestionGenerationCallback() {
                        @Override
                        public void onBottomSheetClose(String value) {
                            generationQuestionsImgVw.setVisibility(View.GONE);
                            showUIAfterMoreBackOptionsClick();
                        }

                        @Override
                        public void onWebViewLoaded() {
                            generationQuestionsImgVw.clearAnimation();
                            generationQuestionsImgVw.setBackgroundResource(R.drawable.lp_question_generation);
                            generationQuestionsImgVw.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPageSelectionDialogClose() {
                            generationQuestionsImgVw.setEnabled(true);
                            generationQuestionsImgVw.setAlpha(1.0f);
                        }
                    };
                    generateQuestions = new GenerateQuestions(this, downloadId, startingPage, endPage, currentPage, callback);
                    generationQuestionsImgVw.setVisibility(View.VISIBLE);
                }
        );
        // Starts generation for the pages chosen in the flow and shows a spinning, disabled loader
        // until onWebViewLoaded clears it.
        generationQuestionsImgVw.setOnClickListener(view -> {
                    GenerateQuestions.generateQuestionsForSelectedPages();
                    generationQuestionsImgVw.setEnabled(false);
                    generationQuestionsImgVw.setAlpha(0.5f);
                    startAnimationForLoader();
                    generationQuestionsImgVw.setBackgroundResource(R.drawable.lp_ques_gen_loader);
                }
        );
        // Enters attach mode and opens the file chooser. The chosen file returns through
        // onActivityResult to onCameraResult or onGalleryResult, which upload it with the
        // AttachContent built here.
        attachmentIcon.setOnClickListener(view -> {
                    isAttachContent = true;
                    selectedOptionLinearLayout.setVisibility(View.VISIBLE);
                    addMoreOptionsLinearLayout.setVisibility(View.GONE);
                    addMoreOptionsIcon.setEnabled(false);
                    selectedOptionIcon.setBackgroundResource(R.drawable.ic_lp_text_to_speech);
                    selectedOptionTextView.setText("Attach Content");
                    seekBar.setEnabled(false);
                    pdfAssetTypesLinerLayout.setEnabled(false);
                    pdfAssetTypesLinerLayout.setAlpha(0.5f);
                    bookmarkIcon.setEnabled(false);
                    bookmarkIcon.setAlpha(0.5f);
                    addMoreOptionsIcon.setAlpha(0.5f);
                    digitalAssetBtn.setEnabled(false);
                    digitalAssetBtn.setAlpha(0.5f);
                    FileChooserUtils.showFileChooser(this, this);
                    if (collapseAssetsIcon.getVisibility() == View.VISIBLE) {
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                        videoRelLay.setVisibility(View.GONE);
                        audioRelLay.setVisibility(View.GONE);
                        mcqRelLay.setVisibility(View.GONE);
                        worksheetRelLay.setVisibility(View.GONE);
                        interactiveRelLay.setVisibility(View.GONE);
                        otherTypeAssetsRelLay.setVisibility(View.GONE);
                        weblinkRelLay.setVisibility(View.GONE);
                        notesIcon.setVisibility(View.GONE);
                    }
                    String bookGuid = BritetorApp.currentBookshelf.getContent().getDownloadId();
                    String chapterGuid;
                    if (!typeEbook) {
                        chapterGuid = ContentAndResumeUtil.getChapterGuid();
                    } else {
                        chapterGuid = chapterAndAssetGuidForNotes;
                    }
                    String featureId = chapterAndAssetGuidForNotes;
                    int currentPage = currentPageNumber;
                    boolean isRecords = isRecording;
                    int startPage;
                    int lastPage;
                    if (!typeEbook) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startPage = seekBar.getMin() + 1;
                        } else {
                            startPage = getSeekBarMin(seekBar) + 1;
                        }
                    } else {
                        startPage = chapterStartPageNumber;
                    }

                    if (!typeEbook) {
                        lastPage = seekBar.getMax() + 1;
                    } else {
                        lastPage = chapterLastPageNumber;
                    }

                    boolean isBook = typeEbook;
                    int pageNumber = currentPageNumber + 1;
                    attachContent = new AttachContent(this, bookGuid, chapterGuid, featureId, currentPage, isRecords, startPage, lastPage, pageNumber);
                }
        );
        // Only arms speech mode. Selecting text later makes OnPDFSelectEnd show the start button.
        textToSpeechIcon.setOnClickListener(view ->
                {
                    isTextToSpeechEnabled = true;
                    selectedOptionLinearLayout.setVisibility(View.VISIBLE);
                    addMoreOptionsLinearLayout.setVisibility(View.GONE);
                    addMoreOptionsIcon.setEnabled(false);
                    selectedOptionIcon.setBackgroundResource(R.drawable.ic_lp_text_to_speech);
                    selectedOptionTextView.setText("Text to Speech");
                    seekBar.setEnabled(false);
                    pdfAssetTypesLinerLayout.setEnabled(false);
                    pdfAssetTypesLinerLayout.setAlpha(0.5f);
                    bookmarkIcon.setEnabled(false);
                    bookmarkIcon.setAlpha(0.5f);
                    addMoreOptionsIcon.setAlpha(0.5f);
                    digitalAssetBtn.setEnabled(false);
                    digitalAssetBtn.setAlpha(0.5f);
                    ViewUtils.showCustomToast(this, "Select text to continue");
                }
        );
        // Speaks the whole selection from its first word and shows the scrolling transcript.
        textToSpeechStartPlay.setOnClickListener(view ->
                {
                    textToSpeechStartPlay.setVisibility(View.GONE);
                    textToSpeechLinearLayout.setVisibility(View.VISIBLE);
                    extractedTextViewForSpeech.setText(extractedText);
                    speakText(extractedText);
                }
        );

        textToTranslateStartPlay.setOnClickListener(view ->
                {
                    textToTranslateStartPlay.setVisibility(View.GONE);
                    textTarnslationOnClick();
                }

        );

        moreOptionsBack.setOnClickListener(view -> {
                    showUIAfterMoreBackOptionsClick();
                }
        );

        // The icon shows the mode a tap would switch to. isDarkMode is flipped after the switch.
        lightOrDarkModeIcon.setOnClickListener(view -> {
                    if (isDarkMode) {
                        setLightMode();
                        lightOrDarkModeIcon.setBackgroundResource(R.drawable.pdf_dark_mode);
                    } else {
                        setDarkMode();
                        lightOrDarkModeIcon.setBackgroundResource(R.drawable.pdf_light_mode);
                    }
                    isDarkMode = !isDarkMode;
                }
        );

        // Reopens language selection. Its callback puts the screen back in translation mode, with
        // the select-text toast when the callback passes true.
        translateLangSettingsImgVw.setOnClickListener(view -> {
                    TextTranslation textTransaltion = new TextTranslation(this, false, new TextTranslation.LangTranslateCallback() {
                        @Override
                        public void onDialogClose(boolean isPDFSelectDisable) {
                            translationRelatedUIBlock(isPDFSelectDisable);
                        }
                    });
                }
        );

        // Without a saved target language, the picker opens first. Otherwise translation mode
        // starts at once and shows the select-text toast.
        textTranslateIcon.setOnClickListener(view -> {
                    String autoSelectLangIfFetched = SharedPreferencesUtil.getSelectedTranslateLanguage();

                    if (autoSelectLangIfFetched == null || autoSelectLangIfFetched.equalsIgnoreCase("")) {
                        TextTranslation textTransaltion = new TextTranslation(this, true, new TextTranslation.LangTranslateCallback() {
                            @Override
                            public void onDialogClose(boolean isPDFSelectDisable) {
                                translationRelatedUIBlock(isPDFSelectDisable);
                            }
                        });
                    } else {
                        translationRelatedUIBlock(true);
                    }
                }
        );

        stopTextSpeech.setOnClickListener(view -> {
            stopSpeaking();
            textToSpeechLinearLayout.setVisibility(View.GONE);
        });

        // TextToSpeech has no pause, so pausing stops the engine. Resuming speaks again from the
        // word that was being spoken when it paused.
        pauseOrPlayTextSpeech.setOnClickListener(view -> {
                    if (isTextToSpeechPaused) {
                        pauseOrPlayTextSpeech.setBackgroundResource(R.drawable.ic_lp_text_to_speech_pause);
                        speakTextFromWordIndex(currentWordIndex);
                        isTextToSpeechPaused = false;
                    } else {
                        pauseOrPlayTextSpeech.setBackgroundResource(R.drawable.ic_lp_text_to_speech_play);
                        pauseSpeaking();
                    }
                }
        );

        // Restarts speech from the first word of the current selection.
        repeatTextSpeech.setOnClickListener(view -> {
            startSpeaking();
        });

        // Tapping the collapsed stack or the expand icon swaps them for the collapse icon and
        // fills the per-type rows. Collapsing hides every row and the notes icon again.
        stackOfAssetsRelLayout.setOnClickListener(view -> {
            stackOfAssetsRelLayout.setVisibility(View.GONE);
            expandAssetsIcon.setVisibility(View.GONE);
            collapseAssetsIcon.setVisibility(View.VISIBLE);
            showLPAssetsOnExpanded();
        });

        expandAssetsIcon.setOnClickListener(view -> {
            stackOfAssetsRelLayout.setVisibility(View.GONE);
            expandAssetsIcon.setVisibility(View.GONE);
            collapseAssetsIcon.setVisibility(View.VISIBLE);
            showLPAssetsOnExpanded();
        });

        collapseAssetsIcon.setOnClickListener(view -> {
            stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
            expandAssetsIcon.setVisibility(View.VISIBLE);
            collapseAssetsIcon.setVisibility(View.GONE);
            videoRelLay.setVisibility(View.GONE);
            audioRelLay.setVisibility(View.GONE);
            mcqRelLay.setVisibility(View.GONE);
            worksheetRelLay.setVisibility(View.GONE);
            interactiveRelLay.setVisibility(View.GONE);
            otherTypeAssetsRelLay.setVisibility(View.GONE);
            weblinkRelLay.setVisibility(View.GONE);
            notesIcon.setVisibility(View.GONE);
        });

        // Both flags are cleared first so the page-change listener takes its plain branch rather
        // than forcing a stored page. Notes and bookmarks are then fetched again from the server.
        prevPageNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromNotesNavigation = false;
                isScreenRotated = false;
                pdfView.jumpTo(currentPageNumber - 1);
                OnPDFPageChanged(currentPageNumber);
                ApiManager.getInstance().fetchNotesAndBookmarks(OpenSourcePDFActivity.this);
            }
        });
        nextPageNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromNotesNavigation = false;
                isScreenRotated = false;
                pdfView.jumpTo(currentPageNumber + 1);
                OnPDFPageChanged(currentPageNumber);
                ApiManager.getInstance().fetchNotesAndBookmarks(OpenSourcePDFActivity.this);
            }
        });

        // Shows the page's video assets in a popup. SDK 24 and above filter with a stream and the
        // filter class, and older versions loop with the matching static predicate, so both give
        // the same list. The other rows below work the same way for their types.
        videoRelLay.setOnClickListener(view -> {
            List<Toc> valueList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueList = assetList.stream()
                        .filter(new OpenSourcePDFActivityVideoAssetFilter()::test)
                        .collect(Collectors.toList());
            } else {
                for (Toc asset : assetList) {
                    if (isVideoAsset(asset)) {
                        valueList.add(asset);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, videoRelLay, valueList);
        });
        audioRelLay.setOnClickListener(view -> {
            List<Toc> valueList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueList = assetList.stream()
                        .filter(new OpenSourcePDFActivityAudioAssetFilter()::test)
                        .collect(Collectors.toList());
            } else {
                for (Toc asset : assetList) {
                    if (isAudioAsset(asset)) {
                        valueList.add(asset);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, audioRelLay, valueList);
        });

        mcqRelLay.setOnClickListener(view -> {
            List<Toc> valueList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueList = assetList.stream()
                        .filter(new OpenSourcePDFActivityAssessmentAssetFilter()::test)
                        .collect(Collectors.toList());
            } else {
                for (Toc asset : assetList) {
                    if (isAssessmentAsset(asset)) {
                        valueList.add(asset);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, mcqRelLay, valueList);
        });
        worksheetRelLay.setOnClickListener(view -> {
            List<Toc> valueList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueList = assetList.stream()
                        .filter(new OpenSourcePDFActivityPdfAssetFilter()::test)
                        .collect(Collectors.toList());
            } else {
                for (Toc asset : assetList) {
                    if (isPdfAsset(asset)) {
                        valueList.add(asset);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, worksheetRelLay, valueList);
        });
        interactiveRelLay.setOnClickListener(view -> {
            List<Toc> valueList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueList = assetList.stream()
                        .filter(new OpenSourcePDFActivityHtmlAssetFilter()::test)
                        .collect(Collectors.toList());
            } else {
                for (Toc asset : assetList) {
                    if (isHtmlAsset(asset)) {
                        valueList.add(asset);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, interactiveRelLay, valueList);
        });
        weblinkRelLay.setOnClickListener(view -> {
            List<Toc> valueList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueList = assetList.stream()
                        .filter(new OpenSourcePDFActivityWeblinkAssetFilter()::test)
                        .collect(Collectors.toList());
            } else {
                for (Toc asset : assetList) {
                    if (isWeblinkAsset(asset)) {
                        valueList.add(asset);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, weblinkRelLay, valueList);
        });

        otherTypeAssetsRelLay.setOnClickListener(view -> {
            List<Toc> valueList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueList = assetList.stream()
                        .filter(new OpenSourcePDFActivityOtherAssetFilter()::test)
                        .collect(Collectors.toList());
            } else {
                for (Toc asset : assetList) {
                    if (isOtherAsset(asset)) {
                        valueList.add(asset);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, otherTypeAssetsRelLay, valueList);
        });
        // Starts the viewer in day mode to match isDarkMode being false.
        setLightMode();
    }

    // The asset-row filters of onCreate, used through the OpenSourcePDFActivity*AssetFilter classes.
    static boolean isVideoAsset(Toc toc) {
        // Calling equals on the constant makes an asset with a null player count as no type.
        return "video".equals(toc.getPlayer());
    }

    static boolean isAudioAsset(Toc toc) {
        return "audio".equals(toc.getPlayer());
    }

    static boolean isAssessmentAsset(Toc toc) {
        return "assessment".equals(toc.getPlayer());
    }

    static boolean isPdfAsset(Toc toc) {
        return "pdf".equals(toc.getPlayer());
    }

    static boolean isHtmlAsset(Toc toc) {
        return "html".equals(toc.getPlayer());
    }

    /**
     * Three player strings count as web links, the same three that showLPAssetsOnExpanded adds up
     * for the web link badge.
     */
    static boolean isWeblinkAsset(Toc toc) {
        String player = toc.getPlayer();
        return "weblink".equals(player) || "web vimeo".equals(player) || "web youtube".equals(player);
    }

    static boolean isOtherAsset(Toc toc) {
        return "other".equals(toc.getPlayer());
    }

    /**
     * The note dialog's chapter arguments are unused, so zero and nulls are enough.
     */
    private void showNewNotesDialog() {
        showNotesDailog(0, null, null);
    }

    /**
     * Builds and stores a bookmark for page currentPageNumber + 1, then syncs it. Its title is the
     * current chapter's name. The asset name is the PDF asset name for digital assets, and for
     * books the asset name when set or else the chapter name. The chapter guid comes from
     * ContentAndResumeUtil for non-books and from the current chapter guid for books. The
     * arguments are unused.
     */
    private void saveBookMark(int chpaterIndex, String chapterGuid, Toc item) {

        NotesDTO notesDTO = new NotesDTO();
        notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
        notesDTO.setDescription("");
        notesDTO.setTitle(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
        notesDTO.setUserId(SharedPreferencesUtil.getUserId());
        notesDTO.setColor("");

        if (typeDigitalAsset) {
            notesDTO.setAssetName(pdfAssetName);

        } else {
            if (BritetorApp.currentSubjectToc.getItemType().equalsIgnoreCase("book")) {
                if (pdfAssetName == null || pdfAssetName.equalsIgnoreCase("")) {
                    notesDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
                } else {
                    notesDTO.setAssetName(pdfAssetName);
                }

            } else {
                notesDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
            }

        }
        notesDTO.setAssetType(itemType);

        if (!typeEbook) {
            notesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
        } else {
            notesDTO.setChapterGuid(chapterAndAssetGuidForNotes);
        }

        notesDTO.setTopicGuid("");
        notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
        notesDTO.setAssetGuid(chapterAndAssetGuidForNotes);
        notesDTO.setNoteType("bookmark");
        notesDTO.setDownloadGuid(downloadId);
        notesDTO.setPageNo(currentPageNumber + 1); //from 0 index pdf page
        notesDTO.setPlayTime(0);
        // Creation time is stored in seconds, being the shared preferences time divided by 1000.
        notesDTO.setCreatedTime((SharedPreferencesUtil.getCurrentTime()) / 1000);

        NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(notesDTO);
        notesRespository.insertNotes(notesEntity);
        allBookmarks.add(notesDTO);

        // Marks the icon selected once the new row is in the in-memory list for this page.
        for (NotesDTO notesDto : allBookmarks
        ) {
            if (notesDto.getPageNo() == (currentPageNumber + 1) && notesDto.getNoteType().equalsIgnoreCase("bookmark")) {

                bookmarkIcon.setBackground(this.getDrawable(R.drawable.ic_bookmark_selected_white));
            }
        }

        // When the repository reports nothing pending yet, the queue is read and posted once more
        // after one second on the main thread. Otherwise it is posted at once.
        if (notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()).size() == 0) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
                }
            }, 1000);
        } else {
            SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
        }

    }

    /**
     * Static so the black swatch's separate click listener class can call it. Like the other
     * swatches it clears all four highlights first, then marks black and stores "#FFFFFF" in the
     * hidden color field.
     */
    static void selectBlackColor(OpenSourcePDFActivity activity, View colorYellow, View colorGreen, View colorRed, View colorBlack, TextView color, View view) {
        activity.resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
        colorBlack.setBackground(activity.getDrawable(R.drawable.circle_button_selected));
        color.setText("#FFFFFF");
    }

    /**
     * Gives every swatch its unselected white circle background.
     */
    private void resetAllColors(View... colorViews) {
        for (View colorView : colorViews) {
            colorView.setBackground(this.getDrawable(R.drawable.circle_button_with_white));
        }
    }

    /**
     * Shows the note dialog. A hidden TextView carries the chosen color as a hex string, with
     * "#FFFFFF" as the default. Save needs both title and description and builds a "note" row for
     * page currentPageNumber + 1, much as saveBookMark does. For a book with an asset name, the
     * note's asset name is "Chapter 3, Worksheet" style (chapter name, comma, asset name), where a
     * bookmark stores the asset name alone.
     */
    private void showNotesDailog(int chpaterIndex, String chapterGuid, Toc item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View palletView = LayoutInflater.from(this).inflate(R.layout.pallet_notes_dialog, null);
        TextView title = palletView.findViewById(R.id.notes_title_txt);
        TextView desc = palletView.findViewById(R.id.notes_desc_txt);
        TextView color = palletView.findViewById(R.id.hidden_text);
        View colorYellow = palletView.findViewById(R.id.color_yellow);
        View colorRed = palletView.findViewById(R.id.color_red);
        View colorGreen = palletView.findViewById(R.id.color_green);
        View colorBlack = palletView.findViewById(R.id.color_black);
        Button save = palletView.findViewById(R.id.notes_save);
        Button cancel = palletView.findViewById(R.id.notes_cancel);
        AlertDialog dialog = builder.create();
        color.setText("#FFFFFF");

        colorBlack.setOnClickListener(new OpenSourcePDFActivityClickListener(this, colorYellow, colorGreen, colorRed, colorBlack, color));
        colorYellow.setOnClickListener(view -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorYellow.setBackground(this.getDrawable(R.drawable.circle_button_selected));
            color.setText("#F8EC84");
        });
        colorRed.setOnClickListener(view -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorRed.setBackground(this.getDrawable(R.drawable.circle_button_selected));
            color.setText("#FF9877");
        });
        colorGreen.setOnClickListener(view -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorGreen.setBackground(this.getDrawable(R.drawable.circle_button_selected));
            color.setText("#C5E27F");
        });

        dialog.setView(palletView);
        save.setOnClickListener(view -> {

                    // Either field left empty shows a toast and keeps the dialog open.
                    if (desc.getText().toString().equalsIgnoreCase("") || title.getText().toString().equalsIgnoreCase("")) {
                        ViewUtils.showToast(this, "Cannot save. Title and Description are required");
                    } else {
                        matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Save]", "Save Note", "Click [Save]", "User saved note - [Save Note]");
                        NotesDTO notesDTO = new NotesDTO();
                        notesDTO.setSubject(BritetorApp.currentSubjectToc.getName());
                        notesDTO.setDescription(desc.getText().toString());
                        notesDTO.setTitle(title.getText().toString());
                        notesDTO.setUserId(SharedPreferencesUtil.getUserId());
                        notesDTO.setColor(color.getText().toString());

                        if (typeDigitalAsset) {
                            notesDTO.setAssetName(pdfAssetName);

                        } else {
                            if (BritetorApp.currentSubjectToc.getItemType().equalsIgnoreCase("book")) {
                                if (pdfAssetName == null || pdfAssetName.equalsIgnoreCase("")) {
                                    notesDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
                                } else {
                                    notesDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName() + ", " + pdfAssetName);
                                }
                            } else {
                                notesDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
                            }
                        }
                        notesDTO.setAssetType(itemType);

                        if (!typeEbook) {
                            notesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
                        } else {
                            notesDTO.setChapterGuid(chapterAndAssetGuidForNotes);
                        }

                        notesDTO.setTopicGuid("");
                        notesDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
                        notesDTO.setAssetGuid(chapterAndAssetGuidForNotes);
                        notesDTO.setNoteType("note");
                        notesDTO.setDownloadGuid(downloadId);
                        notesDTO.setPageNo(currentPageNumber + 1); //from 0 index pdf page
                        notesDTO.setPlayTime(0);
                        notesDTO.setCreatedTime((SharedPreferencesUtil.getCurrentTime()) / 1000);

                        NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(notesDTO);
                        notesRespository.insertNotes(notesEntity);
                        allNotes.add(notesDTO);
                        dialog.dismiss();
                        // The note is synced right after the local insert, then the notes icon
                        // shows if any stored note is on this page.
                        SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));

                        for (NotesDTO notesDto : allNotes
                        ) {
                            if (notesDto.getPageNo() == (currentPageNumber + 1)) {
                                notesIcon.setVisibility(View.VISIBLE);
                            }
                        }

                        // Refreshes notes and bookmarks from the server after the save.
                        ApiManager.getInstance().fetchNotesAndBookmarks(OpenSourcePDFActivity.this);
                    }

                }

        );
        cancel.setOnClickListener(view -> {
                    matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Cancel]", "Cancel Note", "Click [Cancel]", "User cancelled note - [Cancel Note]");
                    dialog.dismiss();
                }

        );
        dialog.show();
    }


    /**
     * Called by the chapter list when a chapter is picked. It hides the list, stores the chapter's
     * 1-based start and end pages and index, then calls fetchFile again so openPDFFile reopens the
     * file at chapterStartPageNumber - 1.
     */
    @Override
    public void pageNavigationMethod(int startPage, int currentChapIndex, int endPage) {

        pdfLayout.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        fragRelativeLayout.setVisibility(View.GONE);
        isChaptersListMenuEnabled = false;

        resumePageNumber = startPage;
        chapterStartPageNumber = startPage;
        chapterLastPageNumber = endPage;
        currentChapterIndex = currentChapIndex;
        fetchFile();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Storage grants reload the file only when there is a download id, and a denial closes the
        // player. Camera and gallery grants launch the picker, refusals open a settings prompt.
        // Recording permissions only toast when refused.
        switch (requestCode) {
            case STORAGE_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                    if (downloadId != null) {
                        fetchFile();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case REQUEST_IMAGE_CAPTURE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FileChooserUtils.launchCameraIntent(this); // Call method to launch camera
                } else {
                    FileChooserUtils.showSettingsDialog(this, "camera");
                }
                break;

            case GALLERY_INTENT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FileChooserUtils.launchGalleryIntent(this); // Call method to launch gallery
                } else {
                    FileChooserUtils.showSettingsDialog(this, "storage");
                }
                break;

            case REQ_CODE_PERMISSIONS:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permissions Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the 0-based index. onCreate reads it back into resumePageNumber and sets
        // isScreenRotated.
        outState.putInt("currentPageIndex", currentPageNumber);
        super.onSaveInstanceState(outState);

    }

    /**
     * Opens the file twice: in the Radaee document and in the visible PDFView, both with the
     * decrypted password. The view starts at 0-based page chapterStartPageNumber - 1, shows one
     * fitted page at a time with horizontal snapping swipes, and reports every page change to the
     * listener below.
     */
    private void openPDFFile(String filePath, String password) {
        Logger.i("Opening radaee pdf player.");
        document.Open(filePath, password);
        // The status bar is hidden while loading. loadComplete shows it and hides the loading
        // layout.
        statusLayout.setVisibility(View.GONE);
        pdfView.fromFile(new File(filePath))
                .password(password)
                .defaultPage(chapterStartPageNumber - 1)
                .fitEachPage(true)
                .swipeHorizontal(true)
                .autoSpacing(true)
                .pageFling(true)
                .enableSwipe(true)
                .scrollHandle(null)
                .pageSnap(true)
                .enableAntialiasing(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Notes navigation: while the flag is set, every page report forces the
                        // position to the note's page, resumePageNumber - 1. A note on page 7
                        // forces index 6, and once the viewer reports page 6 the flag clears and a
                        // final jump pins the view.
                        if (fromNotesNavigation && resumePageNumber != 0 && page != 0) {
                            currentPageNumber = resumePageNumber - 1;
                            seekBar.setProgress(resumePageNumber - 1);
                            OnPDFPageChanged(resumePageNumber - 1);
                            if (currentPageNumber == page) {
                                fromNotesNavigation = false;
                                pdfView.jumpTo(currentPageNumber);
                            }
                        } else if (fromNotesNavigation && currentPageNumber == page && page == 0) {
                            currentPageNumber = resumePageNumber - 1;
                            seekBar.setProgress(resumePageNumber - 1);
                            OnPDFPageChanged(resumePageNumber - 1);
                            if (currentPageNumber == page && page == (resumePageNumber - 1)) {
                                fromNotesNavigation = false;
                                pdfView.jumpTo(currentPageNumber);
                            }
                        } else if (isScreenRotated) {
                            if (!typeEbook) {
                                if (resumePageNumber != 0 && page != 0) {
                                    currentPageNumber = resumePageNumber;
                                    seekBar.setProgress(resumePageNumber);
                                    OnPDFPageChanged(resumePageNumber);
                                    chapterStartPageNumber = resumePageNumber;
                                } else if (currentPageNumber >= 0 && currentPageNumber != page || page != 0) {
                                    currentPageNumber = resumePageNumber;
                                    seekBar.setProgress(resumePageNumber);
                                    OnPDFPageChanged(resumePageNumber);
                                    if (page == 0) {
                                        isScreenRotated = false;
                                        pdfView.jumpTo(currentPageNumber);
                                    }
                                } else {
                                    currentPageNumber = resumePageNumber;
                                    seekBar.setProgress(resumePageNumber);
                                    OnPDFPageChanged(resumePageNumber);
                                    chapterStartPageNumber = resumePageNumber;
                                    if (currentPageNumber == page && page == (resumePageNumber - 1)) {
                                        isScreenRotated = false;
                                    } else if (page == 0 && page == (resumePageNumber)) {
                                        isScreenRotated = false;
                                        pdfView.jumpTo(currentPageNumber);
                                    }
                                }
                            } else {
                                if (resumePageNumber != 0 && page != 0) {
                                    currentPageNumber = resumePageNumber;
                                    seekBar.setProgress(resumePageNumber);
                                    OnPDFPageChanged(resumePageNumber);
                                    // For books the rotation flag clears once the reported page,
                                    // plus one, equals the current chapter's 1-based start page.
                                    if ((BritetorApp.currentChapterToc.getParams().getStartPage()) == (page + 1)) {
                                        isScreenRotated = false;
                                        pdfView.jumpTo(currentPageNumber);
                                    }
                                } else if (currentPageNumber >= 0 && currentPageNumber != page || page != 0) {
                                    currentPageNumber = resumePageNumber;
                                    seekBar.setProgress(resumePageNumber);
                                    OnPDFPageChanged(resumePageNumber);
                                    if (page == 0) {
                                        isScreenRotated = false;
                                        pdfView.jumpTo(currentPageNumber);
                                    }
                                } else {
                                    currentPageNumber = resumePageNumber;
                                    seekBar.setProgress(resumePageNumber);
                                    OnPDFPageChanged(resumePageNumber);
                                    if (currentPageNumber == page && page == (resumePageNumber - 1)) {
                                        isScreenRotated = false;
                                        pdfView.jumpTo(currentPageNumber);
                                    } else if (page == 0 && page == (resumePageNumber)) {
                                        isScreenRotated = false;
                                        pdfView.jumpTo(currentPageNumber);
                                    }
                                }
                            }
                        } else {
                            // Normal case: the reported 0-based page drives the current page, the
                            // seek bar and the page refresh.
                            currentPageNumber = page;
                            seekBar.setProgress(page);
                            OnPDFPageChanged(page);
                        }

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Seek bar max is the page count minus one, so progress is the 0-based
                        // page index. A 10-page file gives max 9 and the label "1/10" on the first
                        // page.
                        seekBar.setMax(nbPages - 1);
                        loadingLayout.setVisibility(View.GONE);
                        statusLayout.setVisibility(View.VISIBLE);
                    }
                })
                .load();

        pdfView.setVerticalScrollBarEnabled(false);
        pdfView.setScrollContainer(false);

    }

    /**
     * Resolves the key, then the file, in this order. Without a key it asks the server; a 401
     * forces logout, and a successful body yields super_key, which is cached and fetchFile runs
     * again. With a key, the download folder is decrypted and the entry whose name contains "app"
     * is opened. If no launch file is found, the package is downloaded, and once unpacked this
     * method runs again.
     */
    private void fetchFile() {
        Logger.i("Checking prerequisites for opening player.... ");
        if (superKey == null || superKey.isEmpty()) {
            Call<ResponseBody> call = taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jObject = new JSONObject(response.body().string());
                            // The key is cached by download id, so the next open reads it locally
                            // without a server call.
                            superKey = jObject.getString("super_key");
                            DownloadSuperkeyRepository.getInstance().insertDownloadSuperKey(downloadId, superKey);
                            fetchFile();
                        } catch (JSONException | IOException e) {
                            Logger.e("Error casting super key response. " + e.getMessage());

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching super key. " + t.getMessage());
                }
            });
        } else {
            String fileLocation = "";
            if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
                Logger.i("File found with download id " + downloadId);
                fileLocation = DownloadUtil.getFileLocation(downloadId);
                File file = null;
                File checkPdfDest = new File(DownloadUtil.getFileLocation(downloadId));
                File[] list = checkPdfDest.listFiles();
                Decrypter decrypter;
                String actualPath, password, sourcePath;
                if (list.length > 0) {
                    // The decrypter is prepared once per folder. Its loading source then gives the
                    // relative path of the real PDF and its password.
                    decrypter = new Decrypter(fileLocation, "application/pdf", superKey);
                    decrypter.prepare();
                    sourcePath = decrypter.getLoadingSource();
                    for (File zipFile : list) {
                        // Only entries whose names contain "app" are taken as the launch file. The
                        // first one the decrypter can resolve a path for is opened and the loop
                        // stops.
                        if (zipFile.getName().contains("app")) {
                            file = zipFile;
                            actualPath = decrypter.getActualPath(sourcePath);
                            if (actualPath != null) {
                                password = decrypter.getPassword(sourcePath);
                                // The PDF path is the entry's parent directory joined with the
                                // decrypted relative path. setup runs right after to place the
                                // seek bar and jump to the resume page.
                                openPDFFile(file.getParent() + actualPath, password);
                                isFileFound = true;
                                Logger.i("Launch file found");
                                setup();
                                break;
                            }
                        }
                    }
                }
            }
            // The package URL is built from the download id. The four strings become params[0] to
            // params[3] of downloadAsset: source, folder, file name and id.
            if (!isFileFound) {
                Logger.i("File not found.");
                String dir = DownloadUtil.getDownloadFileLocation(downloadId);
                String src = "https://login.portal.example/content_assets/" + downloadId + "/app_zip_v1";
                String filename = "pdf.zip";
                downloadAsset(src, dir, filename, downloadId);
            }
        }
    }


    /**
     * Runs on user drags and on code changes alike. It updates the "page/total" label, moves the
     * viewer and splits the reading segment on forward jumps of more than one page. Reading pages
     * 3 to 5 and dragging to 9 gives 9 - 5 = 4, so [3, 5] is recorded and a segment starts at 9.
     * Single steps and backward moves leave the segment open.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        pageNumbers.setText(String.format(Locale.ENGLISH, "%d/%d", (seekBar.getProgress() + 1), (seekBar.getMax() + 1)));
        pdfView.jumpTo(seekBar.getProgress());
        if (seekBar.getProgress() + 1 - lastViewedPageNumber > 1) {
            updateSessionSegments(startingPageNumber, lastViewedPageNumber);
            startingPageNumber = seekBar.getProgress() + 1;
        }
        lastViewedPageNumber = seekBar.getProgress() + 1;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    /**
     * Needs at least 100 MiB free (104,857,600 bytes), or it shows a storage toast and finishes.
     * The download runs in the background with headers. When it completes, the zip is unpacked,
     * the superkey is saved on the download entity, fetchFile reruns to open the now local file,
     * and the id leaves the global fetchers list.
     */
    private void downloadAsset(String... params) {
        long availableInternalMemorySize = DownloadUtil.getAvailableInternalMemorySize();
        long mb = 100 * 1024 * 1024;

        if (availableInternalMemorySize < mb) {
            ViewUtils.showToast(this, R.string.insufficient_storage);
            isFileFound = false;
            finish();
            return;
        }

        Logger.i("Starting asynchronous download ...");
        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {

            @Override
            public String doInBackground(String... params) {
                try {
                    DownloadUtil.downloadFileWithHeaders(params[0], params[1], params[2], params[3], null, new DownloadUtil.Callback() {
                        @Override
                        public void onDownloadComplete(String dir, String filename, DownloadEntity downloadEntity) {
                            HelperUtil.unpackZip(dir, filename, new HelperUtil.UnzipCallback() {
                                @Override
                                public void onComplete() {
                                    downloadEntity.superKey = superKey;
                                    DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                    fetchFile();
                                    BritetorApp.getDownloadsFetchersList().remove(params[3]);
                                }

                                @Override
                                public void onUnzipError() {
                                    // Unzip failures reuse the download error path with a null
                                    // error, and a toast reports the failure.
                                    onError(null, 0, 0);
                                    runOnUiThread(() -> ViewUtils.showToast(OpenSourcePDFActivity.this, "Failed to open the file. Something went wrong."));
                                }
                            });
                        }

                        @Override
                        public void onStarted(Download download) {

                        }

                        @Override
                        public void onQueued(Download download) {

                        }

                        // Progress is returned unchanged, and this screen shows no progress of its
                        // own.
                        @Override
                        public long onProgress(long progress) {
                            return progress;
                        }

                        @Override
                        public void onPause(Download download) {

                        }

                        @Override
                        public void onError(String error, long downloaded, long fileSize) {
                            // Only a lack of storage space is shown to the user, posted to the UI
                            // thread. Other download errors end here silently.
                            try {
                                if (error != null && error.equals("NO_STORAGE_SPACE")) {
                                    runOnUiThread(() -> {
                                        ViewUtils.showToast(OpenSourcePDFActivity.this, R.string.insufficient_storage);
                                    });
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } catch (Exception e) {
                    // Log the exception message if any error occurs during file download
                    Logger.e("Error download asset" + e.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(String filepath) {
            }

        }, params);
    }

    /**
     * Wires the theme icon and places the seek bar. A caller page index above 0 overrides the
     * resume page: CURRENT_PAGE_NO 4 gives resume page 5, jumpTo(4), progress 4 and a segment
     * starting at 5. The theme tap flips Radaee's dark flag and jumps to the same page to redraw
     * it.
     */
    private void setup() {
        ImageView theme = this.theme;
        if (theme != null) {
            theme.setOnClickListener(v -> {
                Global.dark_mode = !Global.dark_mode;
                pdfView.jumpTo((seekBar.getProgress()));
            });
        }
        if (currentPageNumber > 0) {
            resumePageNumber = currentPageNumber + 1;
        }
        seekBar.setMax(pdfView.getPageCount() - 1);
        pdfView.jumpTo(resumePageNumber - 1);
        startingPageNumber = resumePageNumber;
        seekBar.setProgress(startingPageNumber - 1);
    }

    /**
     * Marks the asset complete and writes one usage row with the gathered sessions and the end
     * time. The concept guid falls back to the progress guid. Assets store an empty chapter guid.
     * Otherwise, with no chapter guid yet in ContentAndResumeUtil, it is taken from the subject
     * TOC at currentChapterIndex and stored there first.
     */
    public void setUsages() {
        ProgressRepository.markAsComplete(progressGuid);
        BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP = progressGuid;
        Logger.i("Asset marked as complete");
        Logger.i("Saving usages...");
        usagesDTO.setAssetGuid(progressGuid);
        usagesDTO.setAssetDownloadId(downloadId);
        usagesDTO.setConceptGuid(ContentAndResumeUtil.getConceptGuid() != null ? ContentAndResumeUtil.getConceptGuid() : progressGuid);
        if (typeAsset) {
            usagesDTO.setChapterGuid("");
        } else {
            if (ContentAndResumeUtil.getChapterGuid() != null) {
                usagesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
            } else {
                ContentAndResumeUtil.setChapterGuidAndIndex(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), currentChapterIndex);
                usagesDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
            }
        }
        usagesDTO.setBookId(ContentAndResumeUtil.getBookGuid());
        usagesDTO.setPlayer(playerType);
        usagesDTO.setItemType(itemType);
        usagesDTO.setSessions(sessionsDTOList);
        usagesDTO.setLaunchPath(ContentAndResumeUtil.getLaunchPathForUsages());
        usagesDTO.setEndTime(new Date().getTime());
        UsagesEntity usagesEntity = UsagesEntity.getUsageEntityFromDto(usagesDTO);
        UsagesRepository.getInstance().insertUsages(usagesEntity);
    }

    @Override
    public void onBackPressed() {
        // The asset is marked complete even when the file never opened. The session and usage are
        // saved only when it did.
        ProgressRepository.markAsComplete(progressGuid);
        super.onBackPressed();
        if (isFileFound) {
            if (document != null) {
                // Closes the open segment at the seek bar page and starts the next one there, so
                // the onPause that follows records from this page on.
                lastViewedPageNumber = seekBar.getProgress() + 1;
                setSessionData();
                startingPageNumber = lastViewedPageNumber;
            }
            setUsages();
        }
        finish();
        overridePendingTransition(0, R.anim.slide_to_right);
    }

    /**
     * The speech engine is stopped and shut down, the media player released and the document
     * closed before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        // Release MediaPlayer resources if needed
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Close the opened PDF document
        if (document != null) {
            document.Close();
        }
        super.onDestroy();
    }

    /**
     * Each return to the screen starts a new session with its own start time and an empty segment
     * list. The asset adapter is told to redraw so changes made in other screens show.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        sessionsDTO = new SessionsDTO();
        sessionsDTO.setStart_time(new Date());
        segmentsList = new ArrayList<>();
    }

    @Override
    public void onPause() {
        // Closes the current segment and adds the session to the list, so time spent elsewhere is
        // not counted. The floating widget is hidden as the screen leaves.
        if (document != null) {
            lastViewedPageNumber = seekBar.getProgress() + 1;
            setSessionData();
            startingPageNumber = lastViewedPageNumber;
        }
        FloatingWidgetManager floatingWidgetManager = FloatingWidgetManager.getCurrentInstance();
        if (floatingWidgetManager != null) {
            floatingWidgetManager.hideFloatingWidget();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingWidgetManager floatingWidgetManager = FloatingWidgetManager.getCurrentInstance();
        if (floatingWidgetManager != null) {
            floatingWidgetManager.hideFloatingWidget();
        }
    }

    /**
     * A document is restored from the bundle only when the field is null. Both segment bounds
     * restart at the restored seek bar page.
     */
    @Override
    public void onRestoreInstanceState(Bundle state) {
        if (document == null) {
            document = Document.BundleRestore(state);
        }
        startingPageNumber = seekBar.getProgress() + 1;
        lastViewedPageNumber = seekBar.getProgress() + 1;

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (pdfViewController != null) {
            pdfViewController.onConfigChanged();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * ILayoutView is implemented in part. The rect, ellipse, select, note, line, cancel, remove
     * and find calls go to the detached pdfLayoutView. The others do nothing or return false, null
     * or 0, and pages are shown by pdfView instead.
     */
    @Override
    public void PDFSetRect(int annot_geo) {
        pdfLayoutView.PDFSetRect(annot_geo);
    }

    @Override
    public void PDFSetEllipse(int annot_geo) {
        pdfLayoutView.PDFSetEllipse(annot_geo);
    }

    @Override
    public void PDFSetSelect() {
        pdfLayoutView.PDFSetSelect();
    }

    @Override
    public void PDFSetNote(int annot_geo) {
        pdfLayoutView.PDFSetNote(annot_geo);
    }

    @Override
    public void PDFSetLine(int annot_geo) {
        pdfLayoutView.PDFSetLine(annot_geo);
    }

    @Override
    public boolean PDFSetAttachment(String fpath) {
        return false;
    }

    @Override
    public boolean PDFSetSelMarkup(int type) {
        return false;
    }

    @Override
    public void PDFSetInk(int color) {
    }

    @Override
    public void PDFSetStamp(int no) {
    }

    @Override
    public void PDFUndo() {
    }

    @Override
    public void PDFRedo() {
    }

    @Override
    public void PDFPerformAnnot() {
    }

    @Override
    public void PDFEditAnnot() {
    }

    @Override
    public void PDFEndAnnot() {
    }

    @Override
    public void PDFCancelAnnot() {
        pdfLayoutView.PDFCancelAnnot();
    }

    @Override
    public void PDFRemoveAnnot() {
        pdfLayoutView.PDFRemoveAnnot();
    }

    @Override
    public Document PDFGetDoc() {
        return null;
    }

    @Override
    public void PDFOpen(Document doc, PDFLayoutListener listener) {

    }

    @Override
    public void PDFGotoPage(int pageno) {
    }

    @Override
    public void PDFClose() {
    }

    @Override
    public void PDFSetView(int vmode) {

    }

    @Override
    public void PDFFind(int dir) {
        pdfLayoutView.PDFFind(dir);
    }

    @Override
    public void PDFFindStart(String key, boolean match_case, boolean whole_word) {

    }

    @Override
    public void PDFFindEnd() {

    }

    @Override
    public void PDFUpdateCurrPage() {

    }

    /**
     * Returns 0 whatever page is shown. The real position is in currentPageNumber and the seek
     * bar.
     */
    @Override
    public int PDFGetCurrPage() {
        return 0;
    }

    @Override
    public boolean PDFCanSave() {
        return false;
    }

    @Override
    public void OnPDFLongPressed(float x, float y) {
        super.OnPDFLongPressed(x, y);

    }

    @Override
    public void OnCacheRendered(int pageno) {
    }

    @Override
    public void OnPageRendered(int pageno) {
    }

    /**
     * Refreshes everything that depends on the page. It records the 0-based index, sets the note
     * and bookmark icons from the in-memory lists, and for books recomputes the chapter and its
     * locks. It then rebuilds assetList from the TOC and the self-added assets, sets the strip and
     * row visibility, rewires the strip scroll buttons and updates the label and seek bar.
     */
    @Override
    public void OnPDFPageChanged(int pageno) {

        // A page change closes the add-more panel.
        if (addMoreOptionsLinearLayout.getVisibility() == View.VISIBLE) {
            addMoreOptionsLinearLayout.setVisibility(View.GONE);
            addMoreOptionsIcon.setBackgroundResource(R.drawable.ic_lp_add_inactive);
        }
        currentPageNumber = pageno;
        notesIcon.setVisibility(View.GONE);
        isViewNotesAvailable = false;
        bookmarkIcon.setBackground(this.getDrawable(R.drawable.ic_bookmark_unselected_white));

        // For non-books the first call copies the chapter index into actualOpenChapterIndex while
        // that is still 0.
        if (!typeEbook && actualOpenChapterIndex == 0) {
            actualOpenChapterIndex = currentChapterIndex;
        }

        for (NotesDTO notesDTO : allNotes
        ) {
            // Shows notes icon if available for page
            if (notesDTO.getPageNo() == (pageno + 1) && (actualOpenChapterIndex == currentChapterIndex)) {
                notesIcon.setVisibility(View.VISIBLE);
                isViewNotesAvailable = true;
            }
        }
        for (NotesDTO notesDTO : allBookmarks
        ) {
            // Shows boomark icon if available
            if (notesDTO.getPageNo() == (pageno + 1) && notesDTO.getNoteType().equalsIgnoreCase("bookmark")) {
                bookmarkIcon.setBackground(this.getDrawable(R.drawable.ic_bookmark_selected_white));
            }
        }

        FloatingWidgetManager fwm = FloatingWidgetManager.getCurrentInstance();

        if (fwm != null) {
            fwm.hideFloatingWidget();
        }

        assetList = new ArrayList<>();
        if (typeEbook) {
            // 1-based page used for chapter bounds. With a chapter spanning pages 12 to 20, index
            // 10 (page 11) is below the start and moves back a chapter. Index 20 (page 21)
            // satisfies 20 <= 20 in the next test, which compares the 1-based last page with the
            // 0-based index, and moves forward. Index 19 (page 20) stays.
            int pageIndexActual = pageno + 1;
            if (pageIndexActual < chapterStartPageNumber) {
                currentChapterIndex--;
                notesIcon.setVisibility(View.GONE);
                isViewNotesAvailable = false;
                bookmarkIcon.setVisibility(View.GONE);
                notesMenuIcon.setVisibility(View.GONE);
                addMoreOptionsIcon.setVisibility(View.GONE);
            } else if (chapterLastPageNumber <= pageno) {
                currentChapterIndex++;
                notesIcon.setVisibility(View.GONE);
                isViewNotesAvailable = false;
                bookmarkIcon.setVisibility(View.GONE);
                notesMenuIcon.setVisibility(View.GONE);
                addMoreOptionsIcon.setVisibility(View.GONE);
            }

            // Keeps a step back from the first chapter at index 0.
            if (currentChapterIndex <= -1) {
                currentChapterIndex = 0;
            }

            int chaptersSize = BritetorApp.currentSubjectToc.getChilds().size();

            // On any page after the first, with a chapter index in range, notes and bookmarks are
            // reloaded for the chapter now showing, keyed by its guid.
            if (BritetorApp.currentSubjectToc != null && !typeAsset && (pageno > 0) && (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) && !BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid().equalsIgnoreCase(progressGuid)) {
                allNotes = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "note");
                allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "bookmark");
            } else if (BritetorApp.currentSubjectToc != null && !typeAsset && (pageno > 0) && (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) && BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid().equalsIgnoreCase(progressGuid)) {
                allNotes = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "note");
                allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "bookmark");
            }

            for (NotesDTO notesDTO : allNotes
            ) {
                if (notesDTO.getPageNo() == (pageIndexActual) && (actualOpenChapterIndex == currentChapterIndex)) {
                    notesIcon.setVisibility(View.VISIBLE);
                    isViewNotesAvailable = true;
                }
            }
            for (NotesDTO notesDTO : allBookmarks
            ) {
                if (notesDTO.getPageNo() == (pageIndexActual) && (notesDTO.getNoteType().equalsIgnoreCase("bookmark"))) {
                    bookmarkIcon.setBackground(this.getDrawable(R.drawable.ic_bookmark_selected_white));
                }
            }
            // Three cases follow. Past the last chapter, the index is pinned to the chapter count,
            // the bounds move just past the last chapter's end and all note controls hide. On the
            // chapter that was opened, controls show and page assets are gathered. On any other
            // chapter, the progress and notes guids switch to it first.
            if (currentChapterIndex > -1) {
                if (currentChapterIndex >= BritetorApp.currentSubjectToc.getChilds().size()) {
                    currentChapterIndex = BritetorApp.currentSubjectToc.getChilds().size();
                    digitalAssetBtn.setVisibility(View.GONE);
                    chapterStartPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex - 1).getParams().getEndPage() + 1;
                    chapterLastPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex - 1).getParams().getEndPage() + 1;
                    notesIcon.setVisibility(View.GONE);
                    isViewNotesAvailable = false;
                    bookmarkIcon.setVisibility(View.GONE);
                    notesMenuIcon.setVisibility(View.GONE);
                    addMoreOptionsIcon.setVisibility(View.GONE);
                    currentChapterIndex = BritetorApp.currentSubjectToc.getChilds().size();

                } else if (actualOpenChapterIndex == currentChapterIndex) {
                    bookmarkIcon.setVisibility(View.VISIBLE);
                    notesMenuIcon.setVisibility(View.VISIBLE);
                    addMoreOptionsIcon.setVisibility(View.VISIBLE);
                    if (BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getChilds().size() > 0) {
                        digitalAssetBtn.setVisibility(View.VISIBLE);
                    }
                    chapterStartPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getStartPage();
                    chapterLastPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getEndPage();

                    // The shared current chapter is updated so the asset sheet, recording and
                    // notes use the chapter being read.
                    BritetorApp.currentChapterToc = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex);


                    if (BritetorApp.currentSubjectToc != null) {
                        for (Toc unit : BritetorApp.currentSubjectToc.getChilds()) {
                            for (Toc topic : unit.getChilds()) {
                                for (Toc asset : topic.getChilds()) {
                                    // An asset belongs on this page when its page list is for this
                                    // PDF download and contains page currentPageNumber + 1, or
                                    // when it is tied to this chapter or asset guid and its page
                                    // numbers contain that page. An asset that is accessible takes
                                    // on its topic's accessibility.
                                    if (asset.getDownloadId() != null && asset.getParams().getAssetPages() != null && asset.getParams().getAssetPagesPdfDwnlID().equalsIgnoreCase(downloadId) && PdfActivity.containsPageNumber(asset.getParams().getAssetPages(), currentPageNumber + 1)) {
                                        asset.setAssetSubTitle(topic.getName());
                                        if (asset.isAccessible()) {
                                            asset.setAccessible(topic.isAccessible());
                                        }
                                        assetList.add(asset);
                                    } else if (asset.getAsset_guid() != null && asset.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) && asset.getPage_nos() != null && asset.getPage_nos().contains(currentPageNumber + 1)) {
                                        asset.setAssetSubTitle(topic.getName());
                                        if (asset.isAccessible()) {
                                            asset.setAccessible(topic.isAccessible());
                                        }
                                        assetList.add(asset);
                                    }
                                }
                            }
                        }
                    }

                } else {
                    if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) {
                        // Entering another chapter moves notes, bookmarks and progress to that
                        // chapter's guid.
                        chapterAndAssetGuidForNotes = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid();
                        progressGuid = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid();
                    }
                    chapterStartPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getStartPage();
                    chapterLastPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getEndPage();
                    bookmarkIcon.setVisibility(View.VISIBLE);
                    notesMenuIcon.setVisibility(View.VISIBLE);
                    addMoreOptionsIcon.setVisibility(View.VISIBLE);
                    if (BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getChilds().size() > 0) {
                        digitalAssetBtn.setVisibility(View.VISIBLE);
                    } else {
                        digitalAssetBtn.setVisibility(View.GONE);
                    }
                    chapterStartPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getStartPage();
                    chapterLastPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getEndPage();

                    BritetorApp.currentChapterToc = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex);


                    if (BritetorApp.currentSubjectToc != null) {
                        for (Toc unit : BritetorApp.currentSubjectToc.getChilds()) {
                            for (Toc topic : unit.getChilds()) {
                                for (Toc asset : topic.getChilds()) {
                                    if (asset.getDownloadId() != null && asset.getParams().getAssetPages() != null && asset.getParams().getAssetPagesPdfDwnlID().equalsIgnoreCase(downloadId) && PdfActivity.containsPageNumber(asset.getParams().getAssetPages(), currentPageNumber + 1)) {
                                        asset.setAssetSubTitle(topic.getName());
                                        if (asset.isAccessible()) {
                                            asset.setAccessible(topic.isAccessible());
                                        }
                                        assetList.add(asset);
                                    } else if (asset.getAsset_guid() != null && asset.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) && asset.getPage_nos() != null && asset.getPage_nos().contains(currentPageNumber + 1)) {
                                        asset.setAssetSubTitle(topic.getName());
                                        if (asset.isAccessible()) {
                                            asset.setAccessible(topic.isAccessible());
                                        }
                                        assetList.add(asset);
                                    }
                                }
                            }
                        }
                    }


                }
            } else {
                currentChapterIndex = 0;
                digitalAssetBtn.setVisibility(View.GONE);
            }

            // Outside the past-the-end case, the notes and progress guids follow the chapter
            // index.
            if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) {
                chapterAndAssetGuidForNotes = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid();
                progressGuid = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid();
            }

            // A chapter that is not accessible, or accessible but not active, hides the PDF behind
            // 0.01 alpha and shows the access card. Otherwise the page is fully visible.
            if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size() && !BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).isAccessible()) {
                pdfView.setAlpha(0.01f);
                accessPagesCardView.setVisibility(View.VISIBLE);
            } else {
                pdfView.setAlpha(1.0f);
                accessPagesCardView.setVisibility(View.GONE);
            }

            if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size() && BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).isAccessible()) {
                if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size() && !BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).isActive()) {
                    pdfView.setAlpha(0.01f);
                    accessPagesCardView.setVisibility(View.VISIBLE);
                } else {
                    pdfView.setAlpha(1.0f);
                    accessPagesCardView.setVisibility(View.GONE);
                }
            }

            // In book mode the title bar shows the current chapter's name.
            if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) {
                playerTypeTextView.setText(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
            }

        } else {

            // For non-books, page assets are gathered the same way. Assets carrying a book guid
            // are also collected into the global self-added list, skipping any whose guid or
            // download id is already there.
            if (BritetorApp.currentSubjectToc != null) {
                for (Toc unit : BritetorApp.currentSubjectToc.getChilds()) {
                    for (Toc topic : unit.getChilds()) {

                        for (Toc asset : topic.getChilds()) {
                            if (asset.getDownloadId() != null && asset.getParams().getAssetPages() != null && asset.getParams().getAssetPagesPdfDwnlID().equalsIgnoreCase(downloadId) && PdfActivity.containsPageNumber(asset.getParams().getAssetPages(), currentPageNumber + 1)) {
                                asset.setAssetSubTitle(topic.getName());
                                if (asset.isAccessible()) {
                                    asset.setAccessible(topic.isAccessible());
                                }

                                assetList.add(asset);

                            } else if (asset.getAsset_guid() != null && asset.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) && asset.getPage_nos() != null && asset.getPage_nos().contains(currentPageNumber + 1)) {
                                asset.setAssetSubTitle(topic.getName());
                                if (asset.isAccessible()) {
                                    asset.setAccessible(topic.isAccessible());
                                }
                                assetList.add(asset);
                            } else if (asset.getBook_guid() != null) {
                                if (BritetorApp.selfAddedAssetsListByStudTeacher.size() == 0) {
                                    BritetorApp.selfAddedAssetsListByStudTeacher.add(asset);
                                } else {
                                    boolean alreadyFound = false;
                                    for (Toc tocCheck : BritetorApp.selfAddedAssetsListByStudTeacher) {
                                        if ((tocCheck.getGuid().equalsIgnoreCase(asset.getGuid())) || tocCheck.getDownloadId().equalsIgnoreCase(asset.getDownloadId())) {
                                            alreadyFound = true;
                                            break;
                                        }
                                    }
                                    if (!alreadyFound) {
                                        BritetorApp.selfAddedAssetsListByStudTeacher.add(asset);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Finds the open chapter's index in the subject TOC by guid and records it in
            // ContentAndResumeUtil, except for digital assets.
            if (BritetorApp.currentChapterToc != null) {
                for (int i = 0; i < BritetorApp.currentSubjectToc.getChilds().size(); i++) {
                    Toc chapter = BritetorApp.currentSubjectToc.getChilds().get(i);
                    if (!typeDigitalAsset && chapter.getGuid().equalsIgnoreCase(BritetorApp.currentChapterToc.getGuid())) {
                        ContentAndResumeUtil.setChapterGuidAndIndex(chapter.getGuid(), i);
                        currentChapterIndex = i;
                        break;
                    }
                }
            }
        }

        // Adds self-added assets for this book, chapter, asset guid and page. An asset already in
        // the list, by equality or by matching chapter, download, book, asset and own guids, is
        // skipped. Added ones are marked active and accessible. Any exception in the scan is
        // printed, and the list gathered so far is kept.
        try {
            for (Toc assetSelf : BritetorApp.selfAddedAssetsListByStudTeacher) {
                if (assetSelf.getBook_guid().equalsIgnoreCase(BritetorApp.currentBookshelf.getContent().getDownloadId()) && assetSelf.getChapter_guid().equalsIgnoreCase(BritetorApp.currentChapterToc.getGuid()) && (assetSelf.getAsset_guid() != null && assetSelf.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) && (assetSelf.getPage_nos() != null && assetSelf.getPage_nos().contains(currentPageNumber + 1)))) {
                    boolean addOnce = true;
                    if (!assetList.contains(assetSelf)) {

                        try {
                            for (Toc asset : assetList) {
                                if ((asset.getChapter_guid() != null && asset.getChapter_guid().equalsIgnoreCase(assetSelf.getChapter_guid()) && (asset.getDownloadId() != null && asset.getDownloadId().equalsIgnoreCase(assetSelf.getDownloadId())) && (asset.getBook_guid() != null && asset.getBook_guid().equalsIgnoreCase(assetSelf.getBook_guid())) && (asset.getAsset_guid() != null && asset.getAsset_guid().equalsIgnoreCase(assetSelf.getAsset_guid())) && (asset.getGuid() != null && asset.getGuid().equalsIgnoreCase(assetSelf.getGuid())))) {
                                    addOnce = false;
                                    break;
                                }
                            }

                            if (addOnce) {
                                assetSelf.setActive(true);
                                assetSelf.setAccessible(true);
                                assetList.add(assetSelf);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The collapsed strip shows when the page has assets or a note. The notes icon itself
        // appears only once showLPAssetsOnExpanded runs on expand.
        if (assetList.size() == 0 && !isViewNotesAvailable) {
            notesIcon.setVisibility(View.GONE);
            stackOfAssetsRelLayout.setVisibility(View.GONE);
            expandAssetsIcon.setVisibility(View.GONE);
            collapseAssetsIcon.setVisibility(View.GONE);
        } else if (assetList.size() > 0 || isViewNotesAvailable) {
            notesIcon.setVisibility(View.GONE);
            stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
            expandAssetsIcon.setVisibility(View.VISIBLE);
            collapseAssetsIcon.setVisibility(View.GONE);

        }


        // Standalone and digital assets never show the strip.
        if (typeAsset || typeDigitalAsset) {
            stackOfAssetsRelLayout.setVisibility(View.GONE);
            expandAssetsIcon.setVisibility(View.GONE);
            collapseAssetsIcon.setVisibility(View.GONE);
        }

        Map<String, Integer> playerCountMap = new HashMap<>();

        for (Toc asset : assetList) {
            String player = asset.getPlayer();

            int count;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                count = playerCountMap.getOrDefault(player, 0);
            } else {
                count = playerCountMap.containsKey(player) ?
                        playerCountMap.get(player) : 0;
            }

            playerCountMap.put(player, count + 1);
        }
        // Per-type rows start hidden on every page and are filled only on expand.
        audioRelLay.setVisibility(View.GONE);
        videoRelLay.setVisibility(View.GONE);
        mcqRelLay.setVisibility(View.GONE);
        worksheetRelLay.setVisibility(View.GONE);
        interactiveRelLay.setVisibility(View.GONE);
        otherTypeAssetsRelLay.setVisibility(View.GONE);
        weblinkRelLay.setVisibility(View.GONE);

        // A new horizontal layout manager is set for each page, and both scroll buttons start
        // enabled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        listRCV.setLayoutManager(layoutManager);
        assetPrev.setAlpha(1.0f);

        assetNext.setAlpha(1.0f);

        assetNext.setEnabled(true);
        assetPrev.setEnabled(true);

        // Scrolls one item past the first visible one. With 5 items, a first visible position of 3
        // equals 5 - 2, so after scrolling to 4 the next button is disabled and dimmed.
        assetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    int nextItem = firstVisibleItemPosition + 1;
                    layoutManager.scrollToPosition(nextItem);

                    if (firstVisibleItemPosition == layoutManager.getItemCount() - 2) {
                        assetNext.setEnabled(false);

                        assetNext.setAlpha(0.5f);
                        assetPrev.setAlpha(1.0f);
                        assetPrev.setEnabled(true);
                    } else {
                        assetNext.setEnabled(true);
                        assetNext.setAlpha(1.0f);
                        assetPrev.setAlpha(1.0f);
                        assetPrev.setEnabled(true);
                    }
                }
            }
        });

        // Scrolls back one item when not at the start. A first visible position of 1 means the
        // scroll reaches 0, so the previous button is disabled and dimmed.
        assetPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition > 0) {
                    int prevItem = firstVisibleItemPosition - 1;
                    layoutManager.scrollToPosition(prevItem);
                    if (firstVisibleItemPosition == 1) {
                        assetPrev.setEnabled(false);
                        assetPrev.setAlpha(0.5f);
                        assetNext.setEnabled(true);
                        assetNext.setAlpha(1.0f);
                    } else {
                        assetPrev.setEnabled(true);
                        assetPrev.setAlpha(1.0f);
                        assetNext.setEnabled(true);
                        assetNext.setAlpha(1.0f);
                    }
                }


            }
        });
        // Shows "page/total" in 1-based numbers. Setting the progress calls onProgressChanged when
        // the value changes, which jumps the viewer to this page and updates the segments.
        pageNumbers.setText(String.format(Locale.ENGLISH, "%d/%d", (pageno + 1), (seekBar.getMax() + 1)));
        seekBar.setProgress(pageno);
    }

    /**
     * Sets the badge count and shows the row only when the count is above zero.
     */
    private void updateRelativeLayout(TextView textView, RelativeLayout relLayout, int count) {
        textView.setText(String.valueOf(count));
        relLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Count lookup for versions without Map.getOrDefault. A missing type counts as 0.
     */
    private int getPlayerCount(Map<String, Integer> playerCountMap, String playerType) {
        Integer count = playerCountMap.get(playerType);
        return (count != null) ? count : 0;
    }

    /**
     * LayoutListener callbacks from the Radaee layout, all left empty. Page changes arrive through
     * the PDFView listener instead.
     */
    @Override
    public void OnTimer() {
    }

    @Override
    public void OnFound(boolean found) {
    }

    @Override
    public void OnPageChanged(int pageno) {
    }

    @Override
    public void OnPageDisplayed(Canvas canvas, VPage vpage) {
    }

    @Override
    public void BundleSavePos(Bundle bundle) {
    }

    @Override
    public void BundleRestorePos(Bundle bundle) {
    }


    /**
     * Appends one [start, end] pair of 1-based pages as doubles. Reading pages 3 to 5 adds [3.0,
     * 5.0].
     */
    private void updateSessionSegments(int start, long end) {
        List<Double> segmentedList = new ArrayList<>();
        segmentedList.add(Double.valueOf(start));
        segmentedList.add(Double.valueOf(end));

        segmentsList.add(segmentedList);
    }

    /**
     * Closes the open segment and stamps the session's end time. The segment list goes into the
     * session, and the session into the list that setUsages saves.
     */
    private void setSessionData() {
        updateSessionSegments(startingPageNumber, lastViewedPageNumber);
        sessionsDTO.setEnd_time(new Date());
        sessionsDTO.setSegment(segmentsList);
        sessionsDTOList.add(sessionsDTO);
    }

    /**
     * Counts the page's assets by player and fills each type row, hiding rows with a zero count.
     * The web link badge adds "weblink", "web youtube" and "web vimeo". Assets with players video,
     * video, web youtube and weblink give video 2, web links 2 and no other rows.
     */
    private void showLPAssetsOnExpanded() {
        Map<String, Integer> playerCountMap = new HashMap<>();
        if (isViewNotesAvailable == true) {
            notesIcon.setVisibility(View.VISIBLE);
        }
        for (Toc asset : assetList) {
            String player = asset.getPlayer();
            int count;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                count = playerCountMap.getOrDefault(player, 0);
            } else {
                count = playerCountMap.containsKey(player) ?
                        playerCountMap.get(player) : 0;
            }
            playerCountMap.put(player, count + 1);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int audioPlayerCount = playerCountMap.getOrDefault("audio", 0);
            updateRelativeLayout(audioCount, audioRelLay, audioPlayerCount);
            int videoPlayerCount = playerCountMap.getOrDefault("video", 0);
            updateRelativeLayout(videoCount, videoRelLay, videoPlayerCount);
            int assessmentPlayerCount = playerCountMap.getOrDefault("assessment", 0);
            updateRelativeLayout(mcqCount, mcqRelLay, assessmentPlayerCount);
            int pdfPlayerCount = playerCountMap.getOrDefault("pdf", 0);
            updateRelativeLayout(worksheetCount, worksheetRelLay, pdfPlayerCount);
            int htmlPlayerCount = playerCountMap.getOrDefault("html", 0);
            updateRelativeLayout(interactiveCount, interactiveRelLay, htmlPlayerCount);
            int webPlayerCount = playerCountMap.getOrDefault("weblink", 0) +
                    playerCountMap.getOrDefault("web youtube", 0) +
                    playerCountMap.getOrDefault("web vimeo", 0);
            updateRelativeLayout(weblinkCount, weblinkRelLay, webPlayerCount);
            int otherPlayerCount = playerCountMap.getOrDefault("other", 0);
            updateRelativeLayout(otherTypeCount, otherTypeAssetsRelLay, otherPlayerCount);
        } else {
            int audioPlayerCount = getPlayerCount(playerCountMap, "audio");
            updateRelativeLayout(audioCount, audioRelLay, audioPlayerCount);
            int videoPlayerCount = getPlayerCount(playerCountMap, "video");
            updateRelativeLayout(videoCount, videoRelLay, videoPlayerCount);
            int assessmentPlayerCount = getPlayerCount(playerCountMap, "assessment");
            updateRelativeLayout(mcqCount, mcqRelLay, assessmentPlayerCount);
            int pdfPlayerCount = getPlayerCount(playerCountMap, "pdf");
            updateRelativeLayout(worksheetCount, worksheetRelLay, pdfPlayerCount);
            int htmlPlayerCount = getPlayerCount(playerCountMap, "html");
            updateRelativeLayout(interactiveCount, interactiveRelLay, htmlPlayerCount);
            int webPlayerCount = getPlayerCount(playerCountMap, "weblink") +
                    getPlayerCount(playerCountMap, "web youtube") +
                    getPlayerCount(playerCountMap, "web vimeo");
            updateRelativeLayout(weblinkCount, weblinkRelLay, webPlayerCount);
            int otherPlayerCount = getPlayerCount(playerCountMap, "other");
            updateRelativeLayout(otherTypeCount, otherTypeAssetsRelLay, otherPlayerCount);
        }
    }

    /**
     * Empty or null text speaks nothing. The start word is reset to 0 so range offsets map from
     * the start of extractedText. QUEUE_FLUSH drops any speech still queued, and every utterance
     * uses the same id.
     */
    private void speakText(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId");
        speechStartWordIndex = 0;
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
    }

    /**
     * Highlights the span between two character offsets of extractedText with a background, bold
     * and 20 sp text. It then scrolls the transcript so the span sits about 250 px from the left
     * edge, after layout, by adding up per-character advances. Single-word text is shown plain.
     */
    private void highlightSpokenWord(int startOffset, int endOffset) {

        words = extractedText.split(" ");
        SpannableString spannableString = new SpannableString(extractedText);
        CustomBackgroundSpan backgroundSpan = new CustomBackgroundSpan(this, R.drawable.bg_text_to_speech_highlighted, Color.BLACK);
        spannableString.setSpan(backgroundSpan, startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        extractedTextViewForSpeech.setText(spannableString);

        if (words.length > 1) {
            extractedTextViewForSpeech.post(() -> {
                Layout layout = extractedTextViewForSpeech.getLayout();
                if (layout != null) {
                    float textWidth = 0;
                    for (int i = 0; i < startOffset; i++) {
                        textWidth += layout.getPrimaryHorizontal(i) - layout.getPrimaryHorizontal(i - 1);
                    }
                    int scrollX = (int) textWidth - 250;
                    scrollViewOfTextSpeechTV.smoothScrollTo(scrollX, 0);
                }
            });
        } else {
            extractedTextViewForSpeech.setText(extractedText);
        }
    }

    /**
     * Highlights one word by index, with its range from findWordStartIndex and the word's length.
     * In "read this page", word 2 spans 10 to 14. An index past the last word does nothing.
     * Single-word text ends up plain.
     */
    private void highlightSpokenWord(int wordIndex) {
        words = extractedText.split(" ");
        if (wordIndex >= words.length) return;

        SpannableString spannableString = new SpannableString(extractedText);
        int start = findWordStartIndex(wordIndex);
        int end = start + words[wordIndex].length();
        CustomBackgroundSpan backgroundSpan = new CustomBackgroundSpan(this, R.drawable.bg_text_to_speech_highlighted, Color.BLACK);
        spannableString.setSpan(backgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        extractedTextViewForSpeech.setText(spannableString);
        if (words.length == 1) {
            extractedTextViewForSpeech.setText(extractedText);
        }

        extractedTextViewForSpeech.post(() -> {
            Layout layout = extractedTextViewForSpeech.getLayout();
            if (layout != null) {
                float textWidth = 0;
                for (int i = 0; i < start; i++) {
                    textWidth += layout.getPrimaryHorizontal(i) - layout.getPrimaryHorizontal(i - 1);
                }
                int scrollX = (int) textWidth - 250;
                scrollViewOfTextSpeechTV.smoothScrollTo(scrollX, 0);
            }
        });
    }


    /**
     * Character offset where a word starts, assuming single spaces. Each earlier word adds its
     * length plus one: word 2 of "read this page" starts at 5 + 5 = 10.
     */
    private int findWordStartIndex(int wordIndex) {
        words = extractedText.split(" ");
        int startIndex = 0;
        for (int i = 0; i < wordIndex; i++) {
            startIndex += words[i].length() + 1;
        }
        return startIndex;
    }

    /**
     * Word index in extractedText at a character offset of the utterance that began at
     * speechStartWordIndex.
     */
    private int wordIndexAtOffset(int offset) {
        // In "a bb ccc dd ee" with the utterance starting at word 2, the scan begins at offset 5.
        // An engine offset of 4 crosses one space in "ccc ", giving word 3, "dd".
        int wordIndex = speechStartWordIndex;
        int from = findWordStartIndex(speechStartWordIndex);
        for (int i = from; i < from + offset && i < extractedText.length(); i++) {
            if (extractedText.charAt(i) == ' ') {
                wordIndex++;
            }
        }
        return wordIndex;
    }

    /**
     * Restarts from the first word. The engine is stopped, the highlight reset and speech
     * restarted with the paused flag cleared.
     */
    private void startSpeaking() {
        currentWordIndex = 0;
        isTextToSpeechPaused = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        highlightSpokenWord(0);
        speakTextFromWordIndex(0);
    }

    /**
     * Speaks from a given word to the end, joining the words with trailing spaces: index 1 of
     * "read this page" speaks "this page ". The start index is recorded so range offsets map back,
     * and an index past the end does nothing.
     */
    private void speakTextFromWordIndex(int wordIndex) {
        words = extractedText.split(" ");
        if (wordIndex >= words.length) {
            return;
        }

        speechStartWordIndex = wordIndex;
        StringBuilder textToSpeak = new StringBuilder();
        for (int i = wordIndex; i < words.length; i++) {
            textToSpeak.append(words[i]).append(" ");
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId");
        textToSpeech.speak(textToSpeak.toString(), TextToSpeech.QUEUE_FLUSH, params);
    }

    /**
     * TextToSpeech has no pause, so the engine is stopped with the flag set, and onDone then skips
     * its highlight. currentWordIndex is kept for the resume.
     */
    private void pauseSpeaking() {
        isTextToSpeechPaused = true;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Full reset: index and paused flag cleared, engine stopped, highlight removed and the
     * transcript scrolled back to the start.
     */
    private void stopSpeaking() {
        currentWordIndex = 0;
        isTextToSpeechPaused = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        extractedTextViewForSpeech.setText(extractedText);
        scrollViewOfTextSpeechTV.scrollTo(0, 0);
    }

    /**
     * Receives the text selected in the PDF and stores it. In translation mode it shows the
     * translate button. In speech mode it stops any old speech and shows the start button. With
     * neither mode on, the text is only stored.
     */
    @Override
    public void OnPDFSelectEnd(String text) {
        extractedText = text;
        if (isTextCopiedToClipboard) {
            textToTranslateStartPlay.setVisibility(View.VISIBLE);
        } else if (isTextToSpeechEnabled) {
            stopSpeaking();
            textToSpeechLinearLayout.setVisibility(View.GONE);
            textToSpeechStartPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Translates the selection into the saved target language. ML Kit identifies the source
     * language with a 0.3 confidence threshold, where "und" means no language was found. The model
     * is downloaded if needed under default conditions, behind a dialog that cannot be dismissed.
     * The result appears in a dialog, and the translator and identifier are closed when their
     * tasks complete.
     */
    private void textTarnslationOnClick() {
        BritetorApp.selectedLangForTranslation = SharedPreferencesUtil.getSelectedTranslateLanguage();
        LanguageIdentifier languageIdentifier = LanguageIdentification.getClient(new LanguageIdentificationOptions.Builder().setConfidenceThreshold(0.3f).build());
        // With no selection, the identifier is closed and a toast is shown instead of translating.
        if (extractedText == null) {
            languageIdentifier.close();
            ViewUtils.showToast(this, "Something is wrong.");
            return;
        }
        languageIdentifier.identifyLanguage(extractedText).addOnSuccessListener(langCode -> {
            if (!langCode.equals("und")) {
                TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(langCode).setTargetLanguage(BritetorApp.selectedLangForTranslation).build();
                Translator textTranslatorToDiffLang = Translation.getClient(options);
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading required data...");
                progressDialog.setCancelable(false);
                DownloadConditions conditions = new DownloadConditions.Builder().build();
                progressDialog.show();

                textTranslatorToDiffLang.downloadModelIfNeeded(conditions).addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        progressDialog.dismiss();
                        textTranslatorToDiffLang.translate(extractedText).addOnSuccessListener(new OnSuccessListener() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        progressDialog.dismiss();
                                        LogInstrumentation.d("transalte", o.toString());
                                        LayoutInflater inflater = getLayoutInflater();
                                        View alertLayout = inflater.inflate(R.layout.dialog_translation_lang, null);
                                        TextView dialogMessage = alertLayout.findViewById(R.id.dialog_message);
                                        dialogMessage.setText(o.toString());

                                        AlertDialog.Builder builder = new AlertDialog.Builder(OpenSourcePDFActivity.this);
                                        builder.setView(alertLayout);
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        LogInstrumentation.e("ML", String.valueOf(e.getMessage()));
                                    }
                                }).addOnCompleteListener(task -> textTranslatorToDiffLang.close());
                    }
                })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                progressDialog.dismiss();
                                textTranslatorToDiffLang.close();
                                ViewUtils.showToast(OpenSourcePDFActivity.this, "Failed to download. Something went wrong.");
                                LogInstrumentation.e("ML", String.valueOf(e.getMessage()));
                            }
                        });

            } else {
                Log.e("TTS", "Language could not be identified");
                ViewUtils.showToast(this, "Language could not be identified");
            }
        }).addOnFailureListener(e -> {
            Log.e("TTS", "Language detection failed", e);
            ViewUtils.showToast(this, "Language detection failed");
        }).addOnCompleteListener(task -> languageIdentifier.close());
    }

    /**
     * Sets night mode in both the PDFView and the Radaee global, so the two renderers agree.
     */
    private void setDarkMode() {
        pdfView.setNightMode(true);
        Global.dark_mode = true;
    }

    private void setLightMode() {
        pdfView.setNightMode(false);
        Global.dark_mode = false;
    }

    private void detectAndSetLanguage(String text) {
        LanguageIdentification.getClient().identifyLanguage(text).addOnSuccessListener(languageCode -> {
            if (!languageCode.equals("und")) {
                initializeTextToSpeech(text, languageCode);
            } else {
                Log.e("TTS", "Language could not be identified");
            }
        }).addOnFailureListener(e -> Log.e("TTS", "Language detection failed", e));
    }

    private void initializeTextToSpeech(String text, String languageCode) {
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setSpeechRate(0.4f);
                Locale locale = new Locale(languageCode);
                ViewUtils.showCustomToast(this, locale.toString());
                ViewUtils.showCustomToast(this, languageCode.toString());
                int result = textToSpeech.setLanguage(locale);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "Language not supported: " + languageCode);
                } else {
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            if (!isTextToSpeechPaused) {
                                runOnUiThread(() -> {
                                            highlightSpokenWord(currentWordIndex);
                                        }
                                );
                            }
                        }

                        @Override
                        public void onError(String utteranceId) {
                        }

                        @Override
                        public void onRangeStart(String utteranceId, int start, int end, int frame) {
                            super.onRangeStart(utteranceId, start, end, frame);
                            runOnUiThread(() -> highlightSpokenWord(start, end));
                        }
                    });
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UniqueID");
                }
            } else {
                Log.e("TTS", "TextToSpeech initialization failed");
            }
        });
    }

    /**
     * Asks for microphone and storage access together when either is missing. The result comes
     * back under REQ_CODE_PERMISSIONS, and the recording dialog opens without waiting for it.
     */
    private void requestPermissions() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_CODE_PERMISSIONS);
        }
    }

    /**
     * Request code for the recording permissions, distinct from the camera, gallery and storage
     * codes.
     */
    private static final int REQ_CODE_PERMISSIONS = 1000;

    private AudioRecorder audioRecorder;

    /**
     * Camera result. A null picture leaves attach mode. Otherwise the file is uploaded, and on
     * success the new asset is marked active and accessible and added to the global and page
     * lists, the strip is shown, the mode ends and non-teachers get a confirmation toast.
     */
    @Override
    public void onCameraResult(Uri filePath, Uri filepath1) {
        if (filePath != null) {
            this.filePath = filePath;
            this.filepath1 = filepath1;
            AttachContent.uploadFile(this, filePath, filepath1, null, new AttachContent.UploadCallback() {
                @Override
                public void onSuccess(String message) {
                    ViewUtils.showToast(OpenSourcePDFActivity.this, message);
                }

                @Override
                public void onFailure(String error) {
                    ViewUtils.showToast(OpenSourcePDFActivity.this, error);
                }

                @Override
                public void onSuccessData(Toc toc) {
                    toc.setActive(true);
                    toc.setAccessible(true);
                    BritetorApp.selfAddedAssetsListByStudTeacher.add(toc);
                    assetList.add(toc); // Update UI
                    if (assetList.size() > 0) {
                        notesIcon.setVisibility(View.GONE);
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                    }
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                    if (!SharedPreferencesUtil.isTeacherLogin())
                        ViewUtils.showToast(OpenSourcePDFActivity.this, "Successfully resource is added to the page.");
                }

            });

        } else {
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGalleryResult(Uri filePath, Uri filepath) {
        // Gallery result. It goes ahead when either URI is present and follows the same upload
        // path as the camera.
        if (filePath != null || filepath != null) {
            this.filePath = filePath;
            this.filepath1 = filepath;
            AttachContent.uploadFile(this, filePath, filepath, null, new AttachContent.UploadCallback() {

                @Override
                public void onSuccess(String message) {
                    ViewUtils.showToast(OpenSourcePDFActivity.this, message);
                }

                @Override
                public void onFailure(String error) {
                    ViewUtils.showToast(OpenSourcePDFActivity.this, error);
                }

                @Override
                public void onSuccessData(Toc toc) {
                    toc.setActive(true);
                    toc.setAccessible(true);
                    BritetorApp.selfAddedAssetsListByStudTeacher.add(toc);
                    assetList.add(toc); // Update UI
                    if (assetList.size() > 0) {
                        notesIcon.setVisibility(View.GONE);
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                    }
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                    if (!SharedPreferencesUtil.isTeacherLogin())
                        ViewUtils.showToast(OpenSourcePDFActivity.this, "Successfully resource is added to the page.");
                }
            });
        } else {
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to FileChooserUtils, which calls onCameraResult or
        // onGalleryResult on this activity.
        FileChooserUtils.onActivityResult(this, requestCode, resultCode, data, this);
    }

    /**
     * The seek bar minimum exists only on SDK 26 and later. Earlier versions report 0.
     */
    public int getSeekBarMin(SeekBar seekBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return seekBar.getMin();
        } else {
            return 0;
        }
    }

    /**
     * Leaves whichever add-more mode is active. It hides mode views, reopens the add-more panel,
     * unlocks the page controls at full opacity and clears every mode flag, including the
     * translation routing flag.
     */
    private void showUIAfterMoreBackOptionsClick() {
        selectedOptionLinearLayout.setVisibility(View.GONE);
        translateLangSettingsImgVw.setVisibility(View.GONE);
        textToSpeechStartPlay.setVisibility(View.GONE);
        textToTranslateStartPlay.setVisibility(View.GONE);
        textToSpeechLinearLayout.setVisibility(View.GONE);
        addMoreOptionsLinearLayout.setVisibility(View.VISIBLE);
        addMoreOptionsIcon.setEnabled(true);
        seekBar.setEnabled(true);
        isTextCopiedToClipboard = false;
        generationQuestionsImgVw.setVisibility(View.GONE);

        pdfAssetTypesLinerLayout.setEnabled(true);
        pdfAssetTypesLinerLayout.setAlpha(1.0f);
        bookmarkIcon.setEnabled(true);
        bookmarkIcon.setAlpha(1.0f);
        addMoreOptionsIcon.setAlpha(1.0f);
        digitalAssetBtn.setEnabled(true);
        digitalAssetBtn.setAlpha(1.0f);
        isAttachContent = false;
        isRecording = false;
        isQuestionGeneration = false;
        isTextToSpeechEnabled = false;
    }

    /**
     * Recording dialog. Tapping record plays a start sound, then one second later starts recording
     * and stops the sound. Pause, continue, stop and playback swap the visible icons. Done stops
     * everything and uploads audio_record.mp3 from the app's downloads folder through the
     * package's ".fileprovider" authority. Back and cancel stop recording and leave the mode.
     */
    private AlertDialog showAudioRecordDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dailog_lp_audio_record);
        builder.setCancelable(false);
        AudioRecorder audioRecorder = new AudioRecorder(this, this);
        AlertDialog dialog = builder.create();
        dialog.show();
        RelativeLayout tapToRecordRelLay = dialog.findViewById(R.id.tapToRecordRelativeLayout);
        ImageView tapToRecordImgVw = dialog.findViewById(R.id.tapToRecordImageView);
        RelativeLayout recordingLay = dialog.findViewById(R.id.recordingAudioRelativeLayout);
        ImageView backBTN = dialog.findViewById(R.id.tapToRecordRelativeLayoutBackbtn);
        ImageView recordPlayingIconImgVw = dialog.findViewById(R.id.recordingIconImgvw);
        ImageView recordPlayIconImgVw = dialog.findViewById(R.id.recordPlayIconImgvw);
        ImageView recordPauseIconImgvw = dialog.findViewById(R.id.recordPauseIconImgvw);
        ImageView micImageImgVw = dialog.findViewById(R.id.micImageView);

        ImageView stopRecording = dialog.findViewById(R.id.stopRecordIcon);
        timerOfrecordingTxtVw = dialog.findViewById(R.id.timerOfrecordingTxtVw);
        ImageView waveEnabledImageView = dialog.findViewById(R.id.waveImgVw);

        ImageView recordDone = dialog.findViewById(R.id.recordDone);
        ImageView recordPause = dialog.findViewById(R.id.pauseRecordIcon);
        ImageView recordContinue = dialog.findViewById(R.id.continueRecordIcon);
        ImageView recordCancel = dialog.findViewById(R.id.recordCancel);
        micImageImgVw.setVisibility(View.GONE);

        backBTN.setOnClickListener(view -> {
            audioRecorder.stopRecording();
            dialog.dismiss();
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        });
        recordCancel.setOnClickListener(view -> {
            audioRecorder.releasePlayer();
            audioRecorder.stopRecording();
            audioRecorder.stopPlaying();
            dialog.dismiss();
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        });
        recordPlayIconImgVw.setOnClickListener(view -> {
            audioRecorder.playRecording();
            recordPlayIconImgVw.setVisibility(View.GONE);
            recordPauseIconImgvw.setVisibility(View.VISIBLE);
        });
        audioRecorder.setPlaybackCompleteListener(() -> runOnUiThread(() -> {
            recordPauseIconImgvw.setVisibility(View.GONE);
            recordPlayIconImgVw.setVisibility(View.VISIBLE);
        }));
        recordPauseIconImgvw.setOnClickListener(view -> {
            recordPlayIconImgVw.setVisibility(View.VISIBLE);
            recordPauseIconImgvw.setVisibility(View.GONE);
            audioRecorder.pauseAudioRecordingPlay();
        });
        stopRecording.setOnClickListener(view -> {
            audioRecorder.stopRecording();
            recordDone.setVisibility(View.VISIBLE);
            recordCancel.setVisibility(View.VISIBLE);
            stopRecording.setVisibility(View.GONE);
            recordPlayIconImgVw.setVisibility(View.VISIBLE);
            recordPlayingIconImgVw.setVisibility(View.GONE);
            recordPause.setVisibility(View.GONE);
        });
        View.OnClickListener pauseRecordingListener = view -> {
            audioRecorder.pauseRecording();
            micImageImgVw.setVisibility(View.GONE);
            waveEnabledImageView.setBackgroundResource(R.drawable.lp_recording_wave_disable);
            recordPlayIconImgVw.setVisibility(View.VISIBLE);
            recordPlayingIconImgVw.setVisibility(View.GONE);
            recordPause.setVisibility(View.GONE);
            recordContinue.setVisibility(View.VISIBLE);
            recordDone.setVisibility(View.VISIBLE);
            recordCancel.setVisibility(View.VISIBLE);

        };
        recordPause.setOnClickListener(pauseRecordingListener);

        recordContinue.setOnClickListener(view -> {
            micImageImgVw.setVisibility(View.VISIBLE);
            audioRecorder.resumeRecording();
            waveEnabledImageView.setBackgroundResource(R.drawable.lp_recording_wave_enable);
            recordPlayingIconImgVw.setVisibility(View.VISIBLE);
            recordPlayIconImgVw.setVisibility(View.GONE);
            recordPause.setVisibility(View.VISIBLE);
            recordContinue.setVisibility(View.GONE);
            recordDone.setVisibility(View.GONE);
            recordCancel.setVisibility(View.GONE);
        });
        recordDone.setOnClickListener(view -> {
            audioRecorder.releasePlayer();
            audioRecorder.stopPlaying();
            audioRecorder.stopRecording();
            dialog.dismiss();
            // Get the path of the audio file
            File audioFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "audio_record.mp3");
            // Convert File to Uri using FileProvider
            Uri fileUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", audioFile);
            // The same URI is passed as both file arguments. A failed upload leaves the mode, and
            // a success adds the recording as a page asset, as the camera path does.
            AttachContent.uploadFile(this, fileUri, fileUri, null, new AttachContent.UploadCallback() {
                @Override
                public void onSuccess(String message) {

                }

                @Override
                public void onFailure(String error) {
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                }

                @Override
                public void onSuccessData(Toc toc) {
                    toc.setActive(true);
                    toc.setAccessible(true);
                    BritetorApp.selfAddedAssetsListByStudTeacher.add(toc);
                    assetList.add(toc); // Update UI
                    if (assetList.size() > 0) {
                        notesIcon.setVisibility(View.GONE);
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                    }
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                    if (!SharedPreferencesUtil.isTeacherLogin())
                        ViewUtils.showToast(OpenSourcePDFActivity.this, "Successfully resource is added to the page.");
                }
            });
        });
        // A player left from an earlier dialog is released before the new one is created, so only
        // one is held at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.audio_start);
        tapToRecordImgVw.setOnClickListener(view -> {

            mediaPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tapToRecordRelLay.setVisibility(View.GONE);
                    recordingLay.setVisibility(View.VISIBLE);
                    audioRecorder.startRecording();
                    micImageImgVw.setVisibility(View.VISIBLE);
                    mediaPlayer.stop();
                }
            }, 1000);
            Animation bump = AnimationUtils.loadAnimation(this, R.anim.bump_infinite);
            bump.setRepeatCount(Animation.INFINITE);
            micImageImgVw.startAnimation(bump);
        });
        // Docks the dialog at the bottom centre with a transparent window background.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Turns elapsed milliseconds into HH:MM:SS: 3,725,000 ms is 3725 s, or 1 h, 2 min and 5 s,
     * shown as 01:02:05. Hours do not wrap.
     */
    @Override
    public void onTimeUpdate(long elapsedTime) {
        long seconds = elapsedTime / 1000;
        int sec = (int) (seconds % 60);
        int minutes = (int) ((seconds / (60)) % 60);
        int hours = (int) ((seconds / (3600)));

        String timeText = String.format("%02d:%02d:%02d", hours, minutes, sec);

        if (timerOfrecordingTxtVw != null) {
            timerOfrecordingTxtVw.setText(timeText);
        }
    }

    /**
     * Activity-level language callback. A true value enters translation mode without the
     * select-text toast.
     */
    @Override
    public void onDialogClose(boolean isPDFSelectDisable) {
        if (isPDFSelectDisable) {
            translationRelatedUIBlock(false);
        }
    }

    /**
     * Enters translation mode. Setting isTextCopiedToClipboard makes OnPDFSelectEnd offer
     * translation for the next selection. The page controls are locked and dimmed as in the other
     * modes, and the toast appears only when the argument is true.
     */
    private void translationRelatedUIBlock(boolean isPDFSelectDisable) {
        translateLangSettingsImgVw.setVisibility(View.VISIBLE);
        isTextCopiedToClipboard = true;
        selectedOptionLinearLayout.setVisibility(View.VISIBLE);
        addMoreOptionsLinearLayout.setVisibility(View.GONE);

        if (isPDFSelectDisable) {
            ViewUtils.showCustomToast(this, "Select text to translate");
        }
        addMoreOptionsIcon.setEnabled(false);
        selectedOptionIcon.setBackgroundResource(R.drawable.ic_lp_translate);
        selectedOptionTextView.setText("Translation");
        seekBar.setEnabled(false);
        pdfAssetTypesLinerLayout.setEnabled(false);
        pdfAssetTypesLinerLayout.setAlpha(0.5f);
        bookmarkIcon.setEnabled(false);
        bookmarkIcon.setAlpha(0.5f);
        addMoreOptionsIcon.setAlpha(0.5f);
        digitalAssetBtn.setEnabled(false);
        digitalAssetBtn.setAlpha(0.5f);
    }

    private void downloadTranslationModels() {
        RemoteModelManager
                .getInstance()
                .getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(set -> {
                    for (TranslateRemoteModel model : set) {
                        LogInstrumentation.d("ModelManager", "Downloaded model: " + model.getLanguage());
                    }
                })
                .addOnFailureListener(e -> {
                    // Handle error retrieving downloaded models
                    LogInstrumentation.e("ModelManager", "Error retrieving downloaded models", e);
                });
    }


    /**
     * The activity's own question generation callbacks are empty. The handling lives in the
     * callback built in the question generation click handler.
     */
    @Override
    public void onBottomSheetClose(String value) {
    }

    @Override
    public void onPageSelectionDialogClose() {
    }

    @Override
    public void onWebViewLoaded() {
    }


    /**
     * Gives the generate button full opacity and spins it endlessly around its centre at one turn
     * per second. onWebViewLoaded clears the animation.
     */
    private void startAnimationForLoader() {
        generationQuestionsImgVw.setAlpha(1.0f);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        generationQuestionsImgVw.startAnimation(rotateAnimation);
    }
}
