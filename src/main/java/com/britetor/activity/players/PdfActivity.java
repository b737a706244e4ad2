/*
 * Opens a downloaded, encrypted PDF in a Radaee PDFLayoutView and adds study tools on top of it: a
 * page seekbar, a chapter table of contents, per-page notes and bookmarks, learning assets linked
 * to each page, text-to-speech, translation, audio recording, file attachment and question
 * generation. onCreate reads the intent extras and resolves the super key, then calls fetchFile,
 * which decrypts and opens the file (downloading and unzipping it first when needed) and calls
 * setup to move to the starting page. After that, OnPDFPageChanged is the hub: every page change
 * recomputes the chapter index, the notes and bookmark icons, and the assetList that the asset-row
 * click handlers filter. Reading is recorded as page segments in onProgressChanged, onPause and
 * onBackPressed, and setUsages saves it as a usage record. Each tool mode sets a flag and locks
 * the other controls, and showUIAfterMoreBackOptionsClick is the single place that clears them.
 */
package com.britetor.activity.players;

import android.Manifest;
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

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import java.util.Set;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the Radaee PDFViewAct and implements the layout, seekbar, table-of-contents,
 * file-chooser, recorder-timer, translation and question-generation callbacks, so each of those
 * components calls straight back into this activity. Many ILayoutView members below are empty, and
 * the PDFSet* ones forward to pdfLayoutView.
 */
public class PdfActivity extends PDFViewAct implements
        PDFLayout.LayoutListener,
        ILayoutView,
        SeekBar.OnSeekBarChangeListener,
        EbookTocAdapter.MyInterface,
        FileChooserUtils.FileChooserResultListener,
        AudioRecorder.TimerCallback,
        TextTranslation.LangTranslateCallback,
        WebViewBottomSheet.QuestionGenerationCallback{

    /**
     * Public request code kept next to the camera and gallery codes; onRequestPermissionsResult
     * dispatches only on 0, REQUEST_IMAGE_CAPTURE, GALLERY_INTENT and 1000.
     */
    public static final int FILE_STORAGE_PERMISSION_CODE = 101;
    /**
     * GALLERY_INTENT and REQUEST_IMAGE_CAPTURE also serve as permission request codes: when the
     * matching grant arrives, onRequestPermissionsResult launches the gallery or camera through
     * FileChooserUtils, and on denial it shows a settings dialog instead.
     */
    public static final int GALLERY_INTENT = 103;
    public static final int REQUEST_IMAGE_CAPTURE = 102;
    /**
     * Code for the storage request made in onCreate. A grant opens the file if a downloadId is
     * present, and a denial finishes the activity.
     */
    private static final int STORAGE_PERMISSION_CODE = 0;

    /**
     * Radaee document opened by openPDFFile and closed and nulled in onDestroy;
     * onRestoreInstanceState rebuilds it from the saved bundle only when it is null.
     */
    Document document = new Document();
    @BindView(R.id.pdfView)
    PDFLayoutView pdfView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.pageNumbers)
    TextView pageNumbers;
    @BindView(R.id.theme)
    ImageView theme;
    @BindView(R.id.status)
    RelativeLayout statusLayout;
    @BindView(R.id.pdfLayout)
    RelativeLayout pdfLayout;
    @BindView(R.id.fragment_placeholder)
    RelativeLayout fragRelativeLayout;
    @BindView(R.id.bottom_sheet_digi_assets)
    LinearLayout bottomSheetLayout;
    @BindView(R.id.digital_asset_llayout)
    LinearLayout digitalAssetBtn;
    @BindView(R.id.bottom_sheet_close)
    public ImageView bottomSheetClose;
    @BindView(R.id.ebook_back_button)
    ImageView backButton;
    @BindView(R.id.ebook_menu)
    ImageView ebookMenu;
    @BindView(R.id.player_type)
    TextView playerTypeTextView;

    /**
     * Created on demand by onConfigurationChanged or onRestoreInstanceState from the layout and
     * the bound view, then reused for later configuration changes.
     */
    PDFViewController pdfViewController;
    PDFAssetStream pdfAssetStream;
    /**
     * Key of the downloaded content: it looks up the super key, locates the unpacked folder,
     * builds the download URL, is stored as the note download guid and is passed to question
     * generation.
     */
    String downloadId = null;
    /**
     * Guid whose progress and usages are recorded. In ebook mode OnPDFPageChanged replaces it with
     * the guid of the chapter being shown, so completion and usages follow the chapter on screen.
     */
    String progressGuid = null;
    /**
     * Replaced in onCreate by the PLAYER_TYPE extra; it becomes the title text and the usage
     * player, and it is the fallback for itemType.
     */
    String playerType = "pdf";
    String itemType;
    /**
     * A second PDFLayoutView built in onCreate, separate from the bound pdfView. Only the PDFSet*,
     * PDFCancelAnnot, PDFRemoveAnnot and PDFFind overrides use it; everything else drives pdfView.
     */
    PDFLayoutView pdfLayoutView = null;
    /**
     * Retrofit endpoints; used here only by fetchSuperKey.
     */
    LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Decryption key for the unpacked files. Null or empty makes fetchFile call fetchSuperKey and
     * return before it touches the disk.
     */
    private String superKey = null;
    private String TAG = this.getClass().getSimpleName();
    /**
     * String form of the institute features. onCreate hides each tool icon whose key is not a
     * substring of this text.
     */
    private String instFeatures = "";
    /**
     * Sessions closed by setSessionData; setUsages attaches the whole list to the usage record.
     */
    List<SessionsDTO> sessionsDTOList = new ArrayList<>();
    /**
     * Session in progress. onResume starts a fresh one with the current time, and setSessionData
     * stamps its end time and appends it to sessionsDTOList.
     */
    private SessionsDTO sessionsDTO = new SessionsDTO();
    /**
     * Each entry is a two-element list [first page, last page] of one stretch read without a
     * forward jump, stored as doubles; a new list is created on each onResume.
     */
    List<List<Double>> segmentsList = new ArrayList<>();
    private UsagesDTO usagesDTO = new UsagesDTO();
    /**
     * Set once fetchFile opens a launch file. While it is false fetchFile starts a download, and
     * onBackPressed saves sessions and usages only when it is true.
     */
    boolean isFileFound = false;

    /**
     * 1-based page to open; setup replaces it with currentPageNumber + 1 when a current page above
     * index 0 is known.
     */
    int resumePageNumber = 0;
    /**
     * startingPageNumber and lastViewedPageNumber are the 1-based bounds of the open reading
     * segment; onProgressChanged closes the segment when the reader moves forward by more than one
     * page.
     */
    private int startingPageNumber = 1;
    private int lastViewedPageNumber = 1;
    private boolean seekbarUsed = false;
    private boolean isChaptersListMenuEnabled = false;
    /**
     * For ebooks, the 1-based first and last pages of the chapter shown and its index in
     * currentSubjectToc's children. OnPDFPageChanged compares the page against this range to step
     * the index back or forward.
     */
    int chapterLastPageNumber = 0;
    int chapterStartPageNumber = 0;
    int currentChapterIndex = 0;
    /**
     * Chapter the reader started in; OnPDFPageChanged uses it to tell whether the chapter now
     * shown is still the original one.
     */
    int actualOpenChapterIndex = 0;

    BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView.LayoutManager mLayoutManager;
    DigiAssetExpandViewListAdapter adapter;
    /**
     * typeEbook turns on chapter tracking and the table-of-contents menu. typeAsset and
     * typeDigitalAsset hide the note, bookmark and more-options icons in onCreate and the asset
     * stack on every page change.
     */
    boolean typeEbook = false;
    boolean typeDigitalAsset = false;
    private boolean typeAsset = false;
    String pdfAssetName = "";
    /**
     * 0-based index of the page shown, set by OnPDFPageChanged; -1 means no page yet. Notes,
     * bookmarks and tools store currentPageNumber + 1.
     */
    int currentPageNumber = -1;

    /**
     * In-memory notes and bookmarks for the current book and asset or chapter. They are reloaded
     * from NotesRespository on bookmark clicks and chapter changes, and they drive the icon states
     * on each page change.
     */
    List<NotesDTO> allNotes = new ArrayList<>();
    List<NotesDTO> allBookmarks = new ArrayList<>();

    /**
     * Built by the question-generation click handler with the page range, and used by the generate
     * button through a static call.
     */
    private GenerateQuestions generateQuestions;
    private MatomoApp matomoApp = new MatomoApp();

    //Add more LP option
    @BindView(R.id.expandIcon)
    public ImageView expandAssetsIcon;
    @BindView(R.id.collapseIcon)
    public ImageView collapseAssetsIcon;
    @BindView(R.id.stack_rl)
    public RelativeLayout stackOfAssetsRelLayout;
    @BindView(R.id.assetsLinearLayout)
    public LinearLayout assetsLinearLayout;
    @BindView(R.id.video_rl)
    public RelativeLayout videoRelLay;
    @BindView(R.id.video_count)
    public TextView videoCount;
    @BindView(R.id.audio_rl)
    public RelativeLayout audioRelLay;
    @BindView(R.id.audio_count)
    public TextView audioCount;
    @BindView(R.id.mcq_rl)
    public RelativeLayout mcqRelLay;
    @BindView(R.id.mcq_count)
    public TextView mcqCount;
    @BindView(R.id.worksheet_rl)
    public RelativeLayout worksheetRelLay;
    @BindView(R.id.worksheet_count)
    public TextView worksheetCount;
    @BindView(R.id.interactive_rl)
    public RelativeLayout interactiveRelLay;
    @BindView(R.id.interactive_count)
    public TextView interactiveCount;
    @BindView(R.id.weblink_rl)
    public RelativeLayout weblinkRelLay;
    @BindView(R.id.weblink_count)
    public TextView weblinkCount;
    @BindView(R.id.other_type_rl)
    public RelativeLayout otherTypeAssetsRelLay;
    @BindView(R.id.other_type_count)
    public TextView otherTypeCount;
    @BindView(R.id.addMoreIcon)
    public ImageView addMoreOptionsIcon;
    @BindView(R.id.add_more_options_llayout)
    public LinearLayout addMoreOptionsLinearLayout;
    @BindView(R.id.notes_icon)
    public ImageView notesIcon;
    @BindView(R.id.item_list_rcv)
    public RecyclerView listRCV;
    @BindView(R.id.assetNext)
    public ImageView assetNext;
    @BindView(R.id.assetPrev)
    public ImageView assetPrev;
    /**
     * Assets linked to the current page. OnPDFPageChanged rebuilds it, upload callbacks append to
     * it, and the asset-row handlers filter it by player type for their popups.
     */
    List<Toc> assetList;
    @BindView(R.id.pdfAssetTypeLinLay)
    public LinearLayout pdfAssetTypesLinerLayout;
    @BindView(R.id.pdf_asset_expand_close_img)
    public ImageView pdfAssetTypeExpandOrCloseImg;
    @BindView(R.id.accessPagesCardView)
    public CardView accessPagesCardView;
    @BindView(R.id.moreOptionsBack)
    public ImageView moreOptionsBack;
    @BindView(R.id.textToSpeechIcon)
    public ImageView textToSpeechIcon;
    @BindView(R.id.textTranslateIcon)
    public ImageView textTranslateIcon;
    @BindView(R.id.textToTranslateStartPlay)
    public ImageView textToTranslateStartPlay;
    @BindView(R.id.translateLangSettingsImgVw)
    public ImageView translateLangSettingsImgVw;
    @BindView(R.id.recordIcon)
    public ImageView recordIcon;
    @BindView(R.id.questionGenerationIcon)
    public ImageView questionGenerationIcon;
    @BindView(R.id.generationQuestionsImgVw)
    public ImageView generationQuestionsImgVw;
    @BindView(R.id.attachmentIcon)
    public ImageView attachmentIcon;
    @BindView(R.id.textToSpeechLinearLayout)
    public LinearLayout textToSpeechLinearLayout;
    @BindView(R.id.textToSpeechStartPlay)
    public ImageView textToSpeechStartPlay;
    @BindView(R.id.stopTextSpeech)
    public ImageView stopTextSpeech;
    @BindView(R.id.repeatTextSpeech)
    public ImageView repeatTextSpeech;
    @BindView(R.id.pauseTextSpeech)
    public ImageView pauseOrPlayTextSpeech;
    @BindView(R.id.extracted_text_view)
    public TextView extractedTextViewForSpeech;
    @BindView(R.id.scrollViewOfTextSpeechTV)
    public HorizontalScrollView scrollViewOfTextSpeechTV;
    @BindView(R.id.selectedOptionLinearLayout)
    public LinearLayout selectedOptionLinearLayout;
    @BindView(R.id.selectedOptionIcon)
    public ImageView selectedOptionIcon;
    @BindView(R.id.selectedOptionTextView)
    public TextView selectedOptionTextView;
    @BindView(R.id.bookmarkIcon)
    public ImageView bookmarkIcon;
    @BindView(R.id.noteMenuIcon)
    public ImageView notesMenuIcon;
    /**
     * Guid stored as the asset guid of new notes and bookmarks, and as their chapter guid in ebook
     * mode. It starts as progressGuid and follows the current chapter in ebook mode.
     */
    String chapterAndAssetGuidForNotes= "";
    @BindView(R.id.lightOrDarkModeIcon)
    public ImageView lightOrDarkModeIcon;
    @BindView(R.id.audio_icon)
    public ImageView audioIcon;

    private NotesRespository notesRespository = NotesRespository.getInstance();

    /**
     * Order in this method: the bound views must exist before any listener is set, the intent
     * extras and super key must be read before fetchFile, and text-to-speech is created after the
     * file request. It ends by forcing light mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.Init(this);
        Global.def_view = 1;
        setContentView(R.layout.activity_pdf);
        getWindow().setStatusBarColor(getResources().getColor(R.color.gradientStart));

        // These Global values overwrite the ones set before setContentView; the dark_mode set here
        // is switched off again by setLightMode at the end of onCreate.
        Global.Init(this);
        Global.def_view = 3;
        Global.dark_mode = true;
        Global.debug_mode = false;
        // Fills every @BindView field; every view reference below depends on this call.
        ButterKnife.bind(this);
        // Target of the PDFSet* overrides; it is never added to the layout here.
        pdfLayoutView = new PDFLayoutView(PdfActivity.this);
        seekBar.setOnSeekBarChangeListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the note form for the current page and logs the analytics event through matomoApp.
        notesMenuIcon.setOnClickListener(v ->{
            showNewNotesDialog();
            matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Add Note]", "Initiate New Note", "Click [Add Note]", "Initiate New Note - Add new note clicked");
        });
        // Toggles the bookmark of the current page. It rereads bookmarks from the repository and
        // looks for one with pageNo equal to currentPageNumber + 1 (page index 4 matches pageNo
        // 5). If found, it deletes it locally and on the server, clears the icon and returns;
        // otherwise it falls through to saveBookMark.
        bookmarkIcon.setOnClickListener(v -> {
            allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), progressGuid,"bookmark");
            for (NotesDTO bookMarkDto: allBookmarks){
                if (bookMarkDto.getNoteType().equalsIgnoreCase("bookmark") && bookMarkDto.getPageNo() == currentPageNumber + 1 ){
                    // A bookmark without a note_id is also cleared through deleteNotesFromList by
                    // its asset guid, before the record itself is deleted.
                    if (bookMarkDto.getNote_id() == null) {
                        notesRespository.deleteNotesFromList(bookMarkDto.getAssetGuid());
                    }
                    notesRespository.deleteNote(bookMarkDto);
                    // Sync delete note to server
                    SyncUtils.deleteNoteOrBookmark(NotesEntity.getNotesEntityFromDto(bookMarkDto));

                    // The list is changed inside the for-each, but the return right after means
                    // the iterator never advances past the change.
                    allBookmarks.remove(bookMarkDto);
                    bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_unselected_white));
                    matomoApp.setMatomoEvents("Boomark [TOC]", "ChapterSubContentAdapter", "Click [UnBookmark]", "Clicked UnBookmark", "Click [UnBookmark]", "UnBookmark");
                    return;
                }
            }
            // No bookmark on this page yet, so add one
            saveBookMark(0,null, null);
        });

        // Left as an empty string when no features are stored, which hides every gated tool icon
        // below.
        if (SharedPreferencesUtil.getInstFeatures() != null){
            instFeatures = SharedPreferencesUtil.getInstFeatures().toString();
        }
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        mLayoutManager = new LinearLayoutManager(this);
        // Collapses the assets sheet and then posts every note and bookmark still pending for this
        // user.
        bottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                //  Sync pending bookmarks or notes
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
            }
        });

        // Creates a new adapter on each click from BritetorApp.currentChapterToc, which
        // OnPDFPageChanged keeps in step with the chapter shown, then toggles the sheet between
        // expanded and collapsed.
        digitalAssetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView digiAssetsRecV = findViewById(R.id.digi_assets_recyclerview);
                adapter = new DigiAssetExpandViewListAdapter(v.getContext(), BritetorApp.currentChapterToc, BritetorApp.currentChapterToc.getGuid(), PdfActivity.this.currentChapterIndex);
                digiAssetsRecV.setAdapter(adapter);
                digiAssetsRecV.setLayoutManager(mLayoutManager);
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        // Switches between the PDF and the table-of-contents fragment, adding a new
        // EbookTocFragment each time it opens. currentPageNumber is reset to -1 so that, when a
        // chapter is chosen, setup does not override the chosen page with the old one (it only
        // uses currentPageNumber when it is above 0).
        ebookMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPageNumber = -1;
                if (!isChaptersListMenuEnabled) {
                    pdfLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.GONE);
                    fragRelativeLayout.setVisibility(View.VISIBLE);
                    EbookTocFragment ebookTocFragment = new EbookTocFragment(PdfActivity.this);
                    getFragmentManager().beginTransaction();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.fragment_placeholder, ebookTocFragment);
                    transaction.commit();
                    isChaptersListMenuEnabled = true;

                } else {
                    pdfLayout.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.VISIBLE);
                    fragRelativeLayout.setVisibility(View.GONE);
                    isChaptersListMenuEnabled = false;
                }
            }
        });

        // Book mode reads the chapter range and index from the extras; the defaults of 1 apply
        // when the caller omits them.
        typeEbook = getIntent().getBooleanExtra("TYPE_BOOK", false);
        if (typeEbook) {
            chapterLastPageNumber = getIntent().getIntExtra("LAST_PAGE_NUMBER_CHAPTER", 1);
            currentChapterIndex = getIntent().getIntExtra("CURRENT_CHAPTER_INDEX", 1);
            actualOpenChapterIndex = getIntent().getIntExtra("CURRENT_CHAPTER_INDEX", 1);
            chapterStartPageNumber = getIntent().getIntExtra("PAGE_NUMBER", 1);
            BritetorApp.currentSubjectToc = (Toc) getIntent().getSerializableExtra("TOC");
            // With no subject TOC or no chapters there is nothing to list, so the chapter menu is
            // hidden.
            if (BritetorApp.currentSubjectToc == null || BritetorApp.currentSubjectToc.getChilds().size() == 0){
                ebookMenu.setVisibility(View.GONE);
            }
        } else {
            ebookMenu.setVisibility(View.GONE);
        }

        // First session starts now; onResume, which runs after onCreate, replaces it with a fresh
        // one.
        sessionsDTO.setStart_time(new Date());
        resumePageNumber = getIntent().getIntExtra("PAGE_NUMBER", 1);
        // -1 when the caller gives no current page; setup then keeps PAGE_NUMBER as the page to
        // open.
        currentPageNumber = getIntent().getIntExtra("CURRENT_PAGE_NO", -1);
        downloadId = (String) getIntent().getSerializableExtra("CONTENT_PLAYER_DOWNLOAD_ID");
        pdfAssetName = (String) getIntent().getSerializableExtra("ASSET_NAME");
        progressGuid = (String) getIntent().getSerializableExtra("PROGRESS_GUID");
        playerType = (String) getIntent().getSerializableExtra("PLAYER_TYPE");
        // Falls back to playerType when ITEM_TYPE is absent.
        itemType = getIntent().getExtras().getString("ITEM_TYPE", playerType);
        typeAsset = getIntent().getExtras().getBoolean("TYPE_ASSET");
        typeDigitalAsset = getIntent().getExtras().getBoolean("TYPE_DIGITAL_ASSET");


        playerTypeTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BOOK));
        selectedOptionTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        playerTypeTextView.setSelected(true);
        playerTypeTextView.setText(playerType);
        usagesDTO.setStartTime(new Date().getTime());
        // Page 0 is treated as the first page, and the chapter end is also set to 1.
        if (resumePageNumber == 0) {
            resumePageNumber = 1;
            chapterLastPageNumber = 1;
        }
        // The key saved for this download is tried first, then the one on the DownloadEntity, then
        // an empty string, which makes fetchFile ask the server.
        superKey = DownloadSuperkeyRepository.getInstance().getSuperkeyByDownloadId(downloadId);

        if (superKey == null || superKey.isEmpty()) {
            DownloadEntity downloadEntity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
            if (downloadEntity != null) {
                superKey = downloadEntity.superKey;
            } else {
                superKey = "";
            }
        }

        chapterAndAssetGuidForNotes = progressGuid;
        // Book and chapter reading shows the asset name, or the chapter name when no asset name is
        // set. Standalone and digital assets show "player - asset name" and lose notes, bookmarks
        // and more options.
        if (!typeAsset && !typeDigitalAsset) {
            if (typeDigitalAsset) {
                playerTypeTextView.setText("" + (String) getIntent().getSerializableExtra("ASSET_NAME"));
            } else {
                if (BritetorApp.currentChapterToc != null) {
                    if (pdfAssetName == null || pdfAssetName.equalsIgnoreCase("")){
                        playerTypeTextView.setText(BritetorApp.currentChapterToc.getName());
                    }else{
                        playerTypeTextView.setText(pdfAssetName);
                    }
                } else {
                    playerTypeTextView.setText(pdfAssetName);
                }
            }

        }else{
            notesMenuIcon.setVisibility(View.GONE);
            bookmarkIcon.setVisibility(View.GONE);
            addMoreOptionsIcon.setVisibility(View.GONE);
            playerTypeTextView.setText(playerType + " - " + (String) getIntent().getSerializableExtra("ASSET_NAME"));
        }

        // Notes and bookmarks are loaded only when a subject TOC exists and the screen is not a
        // standalone asset; otherwise both lists stay empty.
        if (BritetorApp.currentSubjectToc != null && !typeAsset) {
            allNotes = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), progressGuid, "note");
            allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), progressGuid,"bookmark");
        }
        // Opens the notes list for this guid and the 1-based page shown.
        notesIcon.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, AllNotesActivity.class);
            bundle.putString("guid", progressGuid);
            bundle.putString("pageNo", String.valueOf(currentPageNumber + 1));
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Write-storage permission is requested only up to API 32; after a grant,
        // onRequestPermissionsResult calls fetchFile. From API 33, or when the permission is
        // already held, the file is fetched at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        } else {
            fetchFile();
        }

        // Shows or hides the tool panel and swaps the icon to the matching active or inactive
        // drawable.
        addMoreOptionsIcon.setOnClickListener(v -> {
            if(addMoreOptionsLinearLayout.getVisibility() == View.VISIBLE) {
                addMoreOptionsLinearLayout.setVisibility(View.GONE);
                addMoreOptionsIcon.setBackgroundResource(R.drawable.ic_lp_add_inactive);
            } else {
                addMoreOptionsLinearLayout.setVisibility(View.VISIBLE);
                addMoreOptionsIcon.setBackgroundResource(R.drawable.ic_lp_add_active);
            }
        });

        // The init callback runs after construction. On success it sets half speed and installs a
        // listener: onDone highlights the word at currentWordIndex unless paused, and onRangeStart
        // maps the reported offset to a word and highlights that range. Callbacks come off the UI
        // thread, hence runOnUiThread.
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setSpeechRate(0.5f);
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                        // Handle start of speech
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        if (isTextToSpeechPaused) {
                        } else {
                            // Highlight the current word once speaking is done
                            runOnUiThread(() -> {
                                highlightSpokenWord(currentWordIndex);
                            });
                        }
                    }


                    @Override
                    public void onRangeStart(String utteranceId, int start, int end, int frame) {
                        super.onRangeStart(utteranceId, start, end, frame);
                        // Highlight the word being spoken by the text to speech module.
                        runOnUiThread(() -> {
                            // start is an offset into the utterance, which after a resume holds
                            // only the remaining words; findSpokenWordIndex adds
                            // speechStartWordIndex to turn it into an index into extractedText.
                            currentWordIndex = findSpokenWordIndex(start);
                            highlightSpokenWord(start, end);
                        });
                    }

                    @Override
                    public void onError(String utteranceId) {
                    }
                });
            } else {
                LogInstrumentation.e("TTS", "Initialization failed");
            }
        });

        // Set right after construction; the init callback above also sets a listener when
        // initialization succeeds, and whichever call runs last is in effect. This one highlights
        // on start and advances the word index by one on each finished utterance.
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
                LogInstrumentation.e("TTS", "Error during speech");
            }
        });

        // Each tool icon stays visible only when its key appears in instFeatures; the test is a
        // plain substring search on the string form.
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

        // Enters recording mode: it asks for microphone and storage permission, then goes on
        // without waiting for the answer. It locks the seekbar, asset types, bookmark,
        // more-options and digital-asset controls at half alpha, collapses an expanded asset row,
        // opens the recorder dialog and builds AttachContent with the page context.
        recordIcon.setOnClickListener(v -> {
            requestPermissions();
            isRecording = true;
            selectedOptionLinearLayout.setVisibility(View.VISIBLE);
            addMoreOptionsLinearLayout.setVisibility(View.GONE);
            this.addMoreOptionsIcon.setEnabled(false);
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
            if(collapseAssetsIcon.getVisibility() == View.VISIBLE) {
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
            // Book guid comes from the current bookshelf's download id; the chapter guid is
            // ContentAndResumeUtil's outside ebooks and the tracked chapter guid inside them.
            String bookGuid=BritetorApp.currentBookshelf.getContent().getDownloadId();
            String chaptGuid = !typeEbook ? ContentAndResumeUtil.getChapterGuid() : chapterAndAssetGuidForNotes;
            String assetGuid = chapterAndAssetGuidForNotes;
            int pageNo = currentPageNumber;
            boolean isRec = isRecording;
            // Outside ebooks the range is the whole document as seen by the seekbar. Example: min
            // 0 and max 99 give start 1 and end 100. Inside ebooks it is the current chapter's
            // start and end pages.
            int startPage = !typeEbook ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O? seekBar.getMin() : getSeekBarMin(seekBar) ) + 1 : chapterStartPageNumber;
            int endPage = !typeEbook ? seekBar.getMax() + 1 : chapterLastPageNumber;
            boolean typeEBook = typeEbook;
            int currentPage = currentPageNumber + 1;
            attachContent = new AttachContent(PdfActivity.this, bookGuid, chaptGuid, assetGuid, pageNo, isRec, startPage, endPage, currentPage);
        });

        // Enters question-generation mode with the same control lock, creates GenerateQuestions
        // with a callback that ends the mode or re-enables the generate button, and shows that
        // button.
        questionGenerationIcon.setOnClickListener(v -> {
            isQuestionGeneration = true;
            selectedOptionLinearLayout.setVisibility(View.VISIBLE);
            addMoreOptionsLinearLayout.setVisibility(View.GONE);
            this.addMoreOptionsIcon.setEnabled(false);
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

            /*
                Param 1: downloadID (String)
                Param 2: Starting Page number (int)
                Param 3: Last Page number (int)
                Param 4: Current Page number (int)
            */
            String downloadId = this.downloadId;
            // The start page is the first page of the open reading segment, not the chapter start
            // used by recording and attaching.
            int startPage = startingPageNumber;
            int endPage = !typeEbook ? seekBar.getMax() + 1 : chapterLastPageNumber;
            boolean typeEBook = typeEbook;
            int currentPage = currentPageNumber + 1;

            // Passed to GenerateQuestions instead of the activity itself: closing the sheet ends
            // the mode, closing the page dialog re-enables the button, and a loaded web view stops
            // the spinner.
            WebViewBottomSheet.QuestionGenerationCallback pdfActivityInstance = new WebViewBottomSheet.QuestionGenerationCallback() {
                @Override
                public void onBottomSheetClose(String message) {
                    generationQuestionsImgVw.setVisibility(View.GONE);
                    showUIAfterMoreBackOptionsClick();
                }

                @Override
                public void onPageSelectionDialogClose() {
                    generationQuestionsImgVw.setEnabled(true);
                    generationQuestionsImgVw.setAlpha( 1f);
                }

                @Override
                public void onWebViewLoaded() {
                    generationQuestionsImgVw.clearAnimation();
                    generationQuestionsImgVw.setBackgroundResource(R.drawable.lp_question_generation);
                    generationQuestionsImgVw.setVisibility(View.GONE);
                }
            };

            generateQuestions = new GenerateQuestions(PdfActivity.this, downloadId, startPage, endPage, currentPage,pdfActivityInstance);
            generationQuestionsImgVw.setVisibility(View.VISIBLE);
        });

        // Starts generation for the selected pages and turns the button into a spinning loader
        // until onWebViewLoaded clears the animation and hides it.
        generationQuestionsImgVw.setOnClickListener(v -> {
            GenerateQuestions.generateQuestionsForSelectedPages();
            generationQuestionsImgVw.setEnabled(false);
            generationQuestionsImgVw.setAlpha(0.5f);
            startAnimationForLoader();
            generationQuestionsImgVw.setBackgroundResource(R.drawable.lp_ques_gen_loader);
        });

        // Enters attach mode, opens the file chooser (results come back through onCameraResult or
        // onGalleryResult), collapses an expanded asset row and builds AttachContent with the same
        // page context as recording.
        attachmentIcon.setOnClickListener(v -> {
            isAttachContent = true;
            selectedOptionLinearLayout.setVisibility(View.VISIBLE);
            addMoreOptionsLinearLayout.setVisibility(View.GONE);
            this.addMoreOptionsIcon.setEnabled(false);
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

            FileChooserUtils.showFileChooser(PdfActivity.this, this);
            if(collapseAssetsIcon.getVisibility() == View.VISIBLE) {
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

            String bookGuid=BritetorApp.currentBookshelf.getContent().getDownloadId();
            String chaptGuid = !typeEbook ? ContentAndResumeUtil.getChapterGuid() : chapterAndAssetGuidForNotes;
            String assetGuid = chapterAndAssetGuidForNotes;
            int pageNo = currentPageNumber;
            boolean isRec = isRecording;
            int startPage = !typeEbook ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O? seekBar.getMin() : getSeekBarMin(seekBar) ) + 1 : chapterStartPageNumber;
            int endPage = !typeEbook ? seekBar.getMax() + 1 : chapterLastPageNumber;
            boolean typeEBook = typeEbook;
            int currentPage = currentPageNumber + 1;
            attachContent = new AttachContent(PdfActivity.this, bookGuid, chaptGuid, assetGuid, pageNo, isRec, startPage, endPage, currentPage);
        });

        // Enters speech mode and turns on text selection; once a selection ends, OnPDFSelectEnd
        // shows the play button.
        textToSpeechIcon.setOnClickListener(v -> {
            isTextToSpeechEnabled = true;
            selectedOptionLinearLayout.setVisibility(View.VISIBLE);
            addMoreOptionsLinearLayout.setVisibility(View.GONE);
            this.pdfView.PDFSetSelect();
            this.addMoreOptionsIcon.setEnabled(false);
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

            ViewUtils.showCustomToast(this,"Select text to continue");
        });

        // Shows the speech controls and speaks the whole selection from its first word.
        textToSpeechStartPlay.setOnClickListener(v -> {
            textToSpeechStartPlay.setVisibility(View.GONE);
            textToSpeechLinearLayout.setVisibility(View.VISIBLE);
            extractedTextViewForSpeech.setText(extractedText);
            speakText(extractedText);
        });

        // Hides the translate button and translates the stored selection.
        textToTranslateStartPlay.setOnClickListener(v -> {
            textToTranslateStartPlay.setVisibility(View.GONE);
            textTarnslationOnClick();
        });

        moreOptionsBack.setOnClickListener(v -> {
            showUIAfterMoreBackOptionsClick();
        });

        // setForceDarkAllowed exists from API 29, so the light/dark toggle is offered only from Q.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            lightOrDarkModeIcon.setVisibility(View.VISIBLE);
        } else {
            lightOrDarkModeIcon.setVisibility(View.GONE);
        }

        // isDarkMode is flipped after the call, so the icon always shows the mode a tap would
        // switch to.
        lightOrDarkModeIcon.setOnClickListener(v -> {
            if(isDarkMode) {
                setLightMode();
                lightOrDarkModeIcon.setBackgroundResource(R.drawable.pdf_dark_mode);
            } else {
                setDarkMode();
                lightOrDarkModeIcon.setBackgroundResource(R.drawable.pdf_light_mode);
            }
            isDarkMode = !isDarkMode;
        });

        // Opens the language settings; closing the dialog enters translation mode with the result
        // as the selection flag.
        translateLangSettingsImgVw.setOnClickListener(v->{
            new TextTranslation(PdfActivity.this, false, new TextTranslation.LangTranslateCallback() {
                @Override
                public void onDialogClose(boolean isTextToTranslation) {
                    translationRelatedUIBlock(isTextToTranslation);
                }
            });
        });

        // Without a saved target language the user picks one first; otherwise translation mode
        // starts at once with selection turned on.
        textTranslateIcon.setOnClickListener(v -> {
            String preferredLanguage = SharedPreferencesUtil.getSelectedTranslateLanguage();
            if (preferredLanguage == null || preferredLanguage.equalsIgnoreCase("")) {
                new TextTranslation(PdfActivity.this, true, new TextTranslation.LangTranslateCallback() {
                    @Override
                    public void onDialogClose(boolean isTextToTranslation) {
                        translationRelatedUIBlock(isTextToTranslation);
                    }
                });
            } else {
                translationRelatedUIBlock(true);
            }
        });

        // Stops speech, clears the highlight and hides the speech controls; the play button stays
        // hidden until a new selection ends.
        stopTextSpeech.setOnClickListener(v -> {
            stopSpeaking();
            textToSpeechLinearLayout.setVisibility(View.GONE);
        });

        // Resuming speaks again from currentWordIndex, so playback restarts at the word being
        // spoken rather than mid-word. The icon shows pause while speaking and play while paused.
        pauseOrPlayTextSpeech.setOnClickListener(v -> {
            if (isTextToSpeechPaused) {
                pauseOrPlayTextSpeech.setBackgroundResource(R.drawable.ic_lp_text_to_speech_pause);
                speakTextFromWordIndex(currentWordIndex);
                isTextToSpeechPaused = false;
            } else {
                pauseOrPlayTextSpeech.setBackgroundResource(R.drawable.ic_lp_text_to_speech_play);
                pauseSpeaking();
            }
        });

        // Restarts speech from the first word, whatever the paused state.
        repeatTextSpeech.setOnClickListener(v -> {
            startSpeaking();
        });

        // Tapping the stack or the expand icon both hide the stack and show the per-type rows with
        // their counts.
        stackOfAssetsRelLayout.setOnClickListener(v -> {
            stackOfAssetsRelLayout.setVisibility(View.GONE);
            expandAssetsIcon.setVisibility(View.GONE);
            collapseAssetsIcon.setVisibility(View.VISIBLE);
            showLPAssetsOnExpanded();
        });

        expandAssetsIcon.setOnClickListener(v -> {
            stackOfAssetsRelLayout.setVisibility(View.GONE);
            expandAssetsIcon.setVisibility(View.GONE);
            collapseAssetsIcon.setVisibility(View.VISIBLE);
            showLPAssetsOnExpanded();
        });

        // Collapsing hides every type row and the notes icon and shows the stack again.
        collapseAssetsIcon.setOnClickListener(v -> {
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

        // Both branches give the same list: streams from API 24, a plain loop before it. The popup
        // anchors on the tapped row.
        videoRelLay.setOnClickListener(v -> {
            List<Toc> assetListFiltered;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                assetListFiltered = assetList.stream()
                        .filter(new PdfActivityVideoAssetPredicate()::test)
                        .collect(Collectors.toList());
            } else {
                assetListFiltered = new ArrayList<>();
                for (Toc toc : assetList) {
                    if (isVideoAsset(toc)) {
                        assetListFiltered.add(toc);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, videoRelLay, assetListFiltered);
        });
        audioRelLay.setOnClickListener(v -> {
            List<Toc> assetListFiltered;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                assetListFiltered = assetList.stream()
                        .filter(new PdfActivityAudioAssetPredicate()::test)
                        .collect(Collectors.toList());
            } else {
                assetListFiltered = new ArrayList<>();
                for (Toc toc : assetList) {
                    if (isAudioAsset(toc)) {
                        assetListFiltered.add(toc);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, audioRelLay, assetListFiltered);
        });
        mcqRelLay.setOnClickListener(v -> {
            List<Toc> assetListFiltered;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                assetListFiltered = assetList.stream()
                        .filter(new PdfActivityAssessmentAssetPredicate()::test)
                        .collect(Collectors.toList());
            } else {
                assetListFiltered = new ArrayList<>();
                for (Toc toc : assetList) {
                    if (isAssessmentAsset(toc)) {
                        assetListFiltered.add(toc);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, mcqRelLay, assetListFiltered);
        });
        worksheetRelLay.setOnClickListener(v -> {
            List<Toc> assetListFiltered;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                assetListFiltered = assetList.stream()
                        .filter(new PdfActivityPdfAssetPredicate()::test)
                        .collect(Collectors.toList());
            } else {
                assetListFiltered = new ArrayList<>();
                for (Toc toc : assetList) {
                    if (isPdfAsset(toc)) {
                        assetListFiltered.add(toc);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, worksheetRelLay, assetListFiltered);
        });
        interactiveRelLay.setOnClickListener(v -> {
            List<Toc> assetListFiltered;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                assetListFiltered = assetList.stream()
                        .filter(new PdfActivityHtmlAssetPredicate()::test)
                        .collect(Collectors.toList());
            } else {
                assetListFiltered = new ArrayList<>();
                for (Toc toc : assetList) {
                    if (isHtmlAsset(toc)) {
                        assetListFiltered.add(toc);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, interactiveRelLay, assetListFiltered);
        });
        weblinkRelLay.setOnClickListener(v -> {
            List<Toc> assetListFiltered;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                assetListFiltered = assetList.stream()
                        .filter(new PdfActivityWeblinkAssetPredicate()::test)
                        .collect(Collectors.toList());
            } else {
                assetListFiltered = new ArrayList<>();
                for (Toc toc : assetList) {
                    if (isWeblinkAsset(toc)) {
                        assetListFiltered.add(toc);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, weblinkRelLay, assetListFiltered);
        });
        otherTypeAssetsRelLay.setOnClickListener(v -> {
            List<Toc> assetListFiltered;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                assetListFiltered = assetList.stream()
                        .filter(new PdfActivityOtherAssetPredicate()::test)
                        .collect(Collectors.toList());
            } else {
                assetListFiltered = new ArrayList<>();
                for (Toc toc : assetList) {
                    if (isOtherAsset(toc)) {
                        assetListFiltered.add(toc);
                    }
                }
            }
            PDFAssetsPopupWindowHelper.showPopupMenu(this, otherTypeAssetsRelLay, assetListFiltered);
        });

        // Ends onCreate in light mode, overriding the dark_mode set above, so the page starts
        // light and matches isDarkMode being false.
        setLightMode();
    }

    // The asset-row filters of onCreate, used through the PdfActivity*AssetPredicate classes.
    static boolean isVideoAsset(Toc toc) {
        // The literal is the receiver of equals, so a null player gives false instead of throwing;
        // matching is exact and case-sensitive.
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

    static boolean isWeblinkAsset(Toc toc) {
        String player = toc.getPlayer();
        // Three player strings count as web links, the same three that showLPAssetsOnExpanded adds
        // together for the web-link row.
        return "weblink".equals(player) || "web vimeo".equals(player) || "web youtube".equals(player);
    }

    static boolean isOtherAsset(Toc toc) {
        return "other".equals(toc.getPlayer());
    }

    /**
     * Called by the table of contents when a chapter is chosen. It hides the fragment, stores the
     * chapter range and index with pageNo as both the resume page and the chapter start, and runs
     * fetchFile so setup moves to pageNo.
     */
    @Override
    public void pageNavigationMethod(int pageNo, int currentChapterIndex, int chapterLastPageNumber) {
        this.pdfLayout.setVisibility(View.VISIBLE);
        this.statusLayout.setVisibility(View.VISIBLE);
        this.fragRelativeLayout.setVisibility(View.GONE);
        isChaptersListMenuEnabled = false;
        resumePageNumber = pageNo;
        chapterStartPageNumber = pageNo;
        this.chapterLastPageNumber = chapterLastPageNumber;
        this.currentChapterIndex = currentChapterIndex;

        fetchFile();
    }

    /**
     * Dispatches on request code: 0 is storage (a grant opens the file, a denial finishes), the
     * camera and gallery codes launch the matching picker or a settings dialog, and 1000 only
     * toasts on denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                    if (downloadId != null) {
                        fetchFile();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            break;
            case REQUEST_IMAGE_CAPTURE: // Camera Permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FileChooserUtils.launchCameraIntent(PdfActivity.this);
                } else {
                    FileChooserUtils.showSettingsDialog(PdfActivity.this, "camera");
                }
                break;
            case GALLERY_INTENT: // Gallery Permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FileChooserUtils.launchGalleryIntent(PdfActivity.this);
                } else {
                    FileChooserUtils.showSettingsDialog(PdfActivity.this, "storage");
                }
                break;
            case 1000:   // Record Audio and Storage Permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permissions Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Opens the decrypted launch file with its password and gives the document to the bound view
     * with this activity as listener, after which page-change and selection callbacks start
     * arriving.
     */
    private void openPDFFile(String localLaunchPath, String password) {
        Logger.i("Opening radaee pdf player.");
        document.Open(localLaunchPath, password);
        pdfView.PDFOpen(document, this);
    }

    /**
     * Without a super key it defers to fetchSuperKey, which calls back here once the key is
     * stored. With a key, it prepares a Decrypter over the unpacked folder and opens the first
     * entry whose name contains "app" and that resolves to a launch path, then runs setup. If
     * nothing has been opened yet it downloads the zip, and the unzip callback calls this method
     * again.
     */
    private void fetchFile() {
        Logger.i("Checking prerequisites for opening player.... ");
        if (superKey == null || superKey.isEmpty()) {
            fetchSuperKey();
            return;
        }
        if (FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(downloadId))) {
            String currentFileLocation;
            Logger.i("File found with download id " + downloadId);
            currentFileLocation = DownloadUtil.getFileLocation(downloadId);
            File file = new File(DownloadUtil.getFileLocation(downloadId));
            File[] files = file.listFiles();
            if (files.length > 0) {
                Decrypter decrypter = new Decrypter(currentFileLocation, "application/pdf", superKey);
                decrypter.prepare();
                String loadingSource = decrypter.getLoadingSource();
                for (File f : files) {
                    if (f.getName().contains("app")) {
                        String localLaunchPath = decrypter.getActualPath(loadingSource);
                        String password;
                        if (localLaunchPath != null) {
                            password = decrypter.getPassword(loadingSource);
                            // The launch path is appended to the parent folder of the matching
                            // entry.
                            openPDFFile(f.getParent() + localLaunchPath, password);
                            isFileFound = true;
                            Logger.i("Launch file found");
                            setup();
                            break;
                        }
                    }
                }
            }
        }
        // isFileFound stays true after a successful open, so a later call from
        // pageNavigationMethod never starts a download.
        if (!isFileFound) {
            Logger.i("File not found.");
            String currentFileUrl = DownloadUtil.getDownloadFileLocation(downloadId);
            // The download URL is built from the download id; the local target comes from
            // DownloadUtil.
            downloadAsset("https://login.contentportal.example/content_assets/" + downloadId + "/app_zip_v1", currentFileUrl, "pdf.zip", downloadId);
        }
    }

    /**
     * Asynchronous. The callback parses super_key from the JSON body, stores it per download id
     * and calls fetchFile again. A 401 forces a logout; JSON, IO and network failures are only
     * logged, so no document opens.
     */
    private void fetchSuperKey() {
        Call<ResponseBody> call;
        call = taskService.getSuperKey(HelperUtil.getHeader(), downloadId);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(PdfActivity.this.getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        superKey = object.getString("super_key");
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
    }

    /**
     * Runs for user drags and also for setProgress calls from setup and OnPDFPageChanged. It
     * updates the label, moves the view, and closes the segment on a forward jump of more than one
     * page. Example: after reading pages 3, 4 and 5, jumping to 9 records [3,5] and starts a new
     * segment at 9; a backward move or a one-page step keeps the segment open.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean changed) {
        pageNumbers.setText(String.format(Locale.ENGLISH, "%d/%d", seekBar.getProgress() + 1, seekBar.getMax() + 1));
        pdfView.PDFGotoPage(seekBar.getProgress());
        if ((seekBar.getProgress() + 1) - lastViewedPageNumber > 1) {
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
     * Below 100 MB of free internal memory (104,857,600 bytes) it toasts and finishes. Otherwise
     * it passes URL, local path, file name and download id as params[0] to params[3] to a
     * background task. Completion, unzip and reopening all happen in the callbacks.
     */
    private void downloadAsset(String apiUrl, final String localFilename, String fileName, String downloadId) {
        String[] urlAndCallbacksAndFilename = {apiUrl, localFilename, fileName, downloadId};
        if (DownloadUtil.getAvailableInternalMemorySize() < 100 * 1024 * 1024) {
            ViewUtils.showToast(this, R.string.insufficient_storage);
            isFileFound = false;
            this.finish();
            return;
        }

        // Captured for the unzip callback, which removes this download from the app's fetcher list
        // once the files are in place.
        String downloadRef = downloadId;

        Logger.i("Starting asynchronous download ...");

        AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
            @Override
            public String doInBackground(String... params) {
                try {
                    DownloadUtil.downloadFileWithHeaders(params[0], params[1], params[2], params[3], null,
                            new DownloadUtil.Callback() {
                                @Override
                                public void onQueued(Download download) {

                                }

                                @Override
                                public long onProgress(long progressData) {
                                    return progressData;
                                }

                                @Override
                                public void onStarted(Download download) {

                                }

                                @Override
                                public void onPause(Download download) {
                                }

                                @Override
                                public void onDownloadComplete(String filePath, String fileName, DownloadEntity downloadEntity) {
                                    // Unzip failures go through onError with a null reason, and a
                                    // toast reports the failure.
                                    HelperUtil.unpackZip(filePath, fileName, new HelperUtil.UnzipCallback() {
                                        @Override
                                        public void onUnzipError() {
                                            onError(null, 0, 0);
                                            runOnUiThread(() -> ViewUtils.showToast(PdfActivity.this, "Failed to open the file. Something went wrong."));
                                        }

                                        @Override
                                        public void onComplete() {
                                            // The key used for this download is stored on its
                                            // entity, so a later visit finds it through
                                            // DownloadsRepository even without a super-key table
                                            // entry.
                                            downloadEntity.superKey = superKey;
                                            DownloadsRepository.getInstance().updateDownloadEntity(downloadEntity);
                                            // The unpacked files now exist, so this call opens
                                            // them and runs setup.
                                            fetchFile();
                                            BritetorApp.getDownloadsFetchersList().remove(downloadRef);

                                        }
                                    });
                                }

                                @Override
                                public void onError(String errorReason, long responseCode, long failureCode) {
                                    try {
                                        if (errorReason != null && errorReason.equals("NO_STORAGE_SPACE")) {
                                            PdfActivity.this.runOnUiThread(() -> ViewUtils.showToast(PdfActivity.this, R.string.insufficient_storage));
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                } catch (Exception e) {
                    Logger.e("Error download asset" + e.getMessage());

                }
                return null;
            }

            @Override
            public void onPostExecute(final String message) {
            }

        }, urlAndCallbacksAndFilename);

    }

    /**
     * Builds a bookmark for the 1-based current page from the subject and the chapter at
     * currentChapterIndex, stores it locally, marks the icon and syncs. Asset name: digital assets
     * use pdfAssetName; book items use pdfAssetName when it is set and the chapter name otherwise;
     * other items use the chapter name.
     */
    private void saveBookMark(int chapterIndex, String chapterGuid, Toc subContent) {
        NotesDTO nodeDTO = new NotesDTO();
        nodeDTO.setSubject(BritetorApp.currentSubjectToc.getName());
        nodeDTO.setDescription("");
        nodeDTO.setTitle(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
        nodeDTO.setUserId(SharedPreferencesUtil.getUserId());
        nodeDTO.setColor("");
        if (typeDigitalAsset) {
            nodeDTO.setAssetName(pdfAssetName);
        } else {
            if (BritetorApp.currentSubjectToc.getItemType().equalsIgnoreCase("book") ) {
                if (pdfAssetName == null || pdfAssetName.equalsIgnoreCase("")) {
                    nodeDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
                } else {
                    nodeDTO.setAssetName(pdfAssetName);
                }
            } else {
                nodeDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
            }
        }
        nodeDTO.setAssetType(itemType);
        if (!typeEbook){
            nodeDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
        }else {
            nodeDTO.setChapterGuid(chapterAndAssetGuidForNotes);
        }
        nodeDTO.setTopicGuid("");
        nodeDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
        nodeDTO.setAssetGuid(chapterAndAssetGuidForNotes);
        nodeDTO.setNoteType("bookmark");
        nodeDTO.setDownloadGuid(downloadId);
        nodeDTO.setPageNo(currentPageNumber + 1);
        nodeDTO.setPlayTime(0);
        // The stored creation time is in seconds, because the shared-preference time is divided by
        // 1000.
        nodeDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);
        NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(nodeDTO);
        notesRespository.insertNotes(notesEntity);
        allBookmarks.add(nodeDTO);
        // The icon turns selected if any bookmark in the list, the new one included, is on this
        // page.
        for (NotesDTO bookMarkDto: allBookmarks){
            if (bookMarkDto.getPageNo() == currentPageNumber + 1 && bookMarkDto.getNoteType().equalsIgnoreCase("bookmark")){
                bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_selected_white));
            }
        }

        // When the pending-sync query returns nothing right after the insert, the same query runs
        // again 50 ms later through a Handler instead of posting an empty list now.
        if (notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()).size() == 0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
                }
            }, 50);
        } else {
            //  Sync pending bookmarks or notes
            SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
        }

    }

    private void showNewNotesDialog() {
        showNotesDailog(0, null, null);
    }

    /**
     * Inflates the note form with four colour swatches; the chosen colour is kept as hex text in a
     * hidden TextView that starts at #FFFFFF. Saving needs both title and description. It then
     * stores and syncs a note for the 1-based current page and asks the server for fresh notes and
     * bookmarks.
     */
    private void showNotesDailog(int chapterIndex, String chapterGuid, Toc subContent) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PdfActivity.this);
        View viewInflated = LayoutInflater.from(PdfActivity.this).inflate(R.layout.pallet_notes_dialog, null);
        final TextView notesTitleTxt = (TextView) viewInflated.findViewById(R.id.notes_title_txt);
        final TextView notesDescTxt = (TextView) viewInflated.findViewById(R.id.notes_desc_txt);
        final TextView colorHiddenText = (TextView) viewInflated.findViewById(R.id.hidden_text);

        final View colorYellow = (View) viewInflated.findViewById(R.id.color_yellow);
        final View colorRed = (View) viewInflated.findViewById(R.id.color_red);
        final View colorGreen = (View) viewInflated.findViewById(R.id.color_green);
        final View colorBlack = (View) viewInflated.findViewById(R.id.color_black);

        Button notesSaveButton = (Button) viewInflated.findViewById(R.id.notes_save);
        Button notesCancelButton = (Button) viewInflated.findViewById(R.id.notes_cancel);
        AlertDialog ad = alertDialog.create();
        colorHiddenText.setText("#FFFFFF");

        colorBlack.setOnClickListener(new PdfActivityBlackColorClickListener(this, colorYellow, colorGreen, colorRed, colorBlack, colorHiddenText));

        // Each swatch clears all four, marks itself and writes its hex colour into the hidden text
        // that the save handler reads.
        colorYellow.setOnClickListener(view -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorYellow.setBackground(PdfActivity.this.getDrawable(R.drawable.circle_button_selected));
            colorHiddenText.setText("#F8EC84");
        });

        colorRed.setOnClickListener(view -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorRed.setBackground(PdfActivity.this.getDrawable(R.drawable.circle_button_selected));
            colorHiddenText.setText("#FF9877");
        });

        colorGreen.setOnClickListener(view -> {
            resetAllColors(colorYellow, colorGreen, colorRed, colorBlack);
            colorGreen.setBackground(PdfActivity.this.getDrawable(R.drawable.circle_button_selected));
            colorHiddenText.setText("#C5E27F");
        });

        ad.setView(viewInflated);

        notesSaveButton.setOnClickListener(view -> {
            // An empty title or description only shows a toast and keeps the dialog open.
            if (notesDescTxt.getText().toString().equalsIgnoreCase("") || notesTitleTxt.getText().toString().equalsIgnoreCase("")){
                ViewUtils.showToast(PdfActivity.this, "Cannot save. Title and Description are required");
            }else{
                matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Save]", "Save Note", "Click [Save]", "User saved note - [Save Note]");
                NotesDTO nodeDTO = new NotesDTO();
                nodeDTO.setSubject(BritetorApp.currentSubjectToc.getName());
                nodeDTO.setDescription(notesDescTxt.getText().toString());
                nodeDTO.setTitle(notesTitleTxt.getText().toString());
                nodeDTO.setUserId(SharedPreferencesUtil.getUserId());
                nodeDTO.setColor(colorHiddenText.getText().toString());
                if (typeDigitalAsset) {
                    nodeDTO.setAssetName(pdfAssetName);
                } else {
                    if (BritetorApp.currentSubjectToc.getItemType().equalsIgnoreCase("book") ) {
                        if (pdfAssetName == null || pdfAssetName.equalsIgnoreCase("")) {
                            nodeDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
                        } else {
                            // Book items with an asset name store "chapter, asset" here, while
                            // bookmarks store only the asset name.
                            nodeDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName() + ", " + pdfAssetName);
                        }
                    } else {
                        nodeDTO.setAssetName(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
                    }
                }
                nodeDTO.setAssetType(itemType);
                if (!typeEbook){
                    nodeDTO.setChapterGuid(ContentAndResumeUtil.getChapterGuid());
                }else {
                    nodeDTO.setChapterGuid(chapterAndAssetGuidForNotes);
                }
                nodeDTO.setTopicGuid("");
                nodeDTO.setBookGuid(BritetorApp.currentSubjectToc.getGuid());
                nodeDTO.setAssetGuid(chapterAndAssetGuidForNotes);
                nodeDTO.setNoteType("note");
                nodeDTO.setDownloadGuid(downloadId);
                nodeDTO.setPageNo(currentPageNumber + 1);
                nodeDTO.setPlayTime(0);
                nodeDTO.setCreatedTime(SharedPreferencesUtil.getCurrentTime() / 1000);

                NotesEntity notesEntity = NotesEntity.getNotesEntityFromDto(nodeDTO);
                notesRespository.insertNotes(notesEntity);
                allNotes.add(nodeDTO);
                ad.dismiss();
                // Shows the view-notes icon if any note, new or old, is on this page.
                for (NotesDTO allNotesDto: allNotes){
                    if (allNotesDto.getPageNo() == currentPageNumber + 1){
                        notesIcon.setVisibility(View.VISIBLE);
                        isViewNotesAvailable = true;
                    }
                }
                SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
                // After posting pending notes, notes and bookmarks are fetched again from the
                // server for this screen.
                ApiManager.getInstance().fetchNotesAndBookmarks(PdfActivity.this);

            }
        });

        notesCancelButton.setOnClickListener(view -> {
            matomoApp.setMatomoEvents("Take Notes [PDF]", "PDFActivity", "Click [Cancel]", "Cancel Note", "Click [Cancel]", "User cancelled note - [Cancel Note]");
            ad.dismiss();
        });
        ad.show();
    }

    private void resetAllColors(View colorYellow, View colorGreen, View colorRed, View colorBlue) {
        colorYellow.setBackground(getDrawable(R.drawable.circle_button_with_white));
        colorGreen.setBackground(getDrawable(R.drawable.circle_button_with_white));
        colorRed.setBackground(getDrawable(R.drawable.circle_button_with_white));
        colorBlue.setBackground(getDrawable(R.drawable.circle_button_with_white));
    }

    /**
     * Clears all four swatches, marks the view passed as colorBlue and records #FFFFFF as the note
     * colour.
     */
    static void handleViewGroupClick(PdfActivity activity, View colorYellow, View colorGreen, View colorRed, View colorBlue, TextView colorHiddenText, View view) {
        activity.resetAllColors(colorYellow, colorGreen, colorRed, colorBlue);
        colorBlue.setBackground(activity.getDrawable(R.drawable.circle_button_selected));
        colorHiddenText.setText("#FFFFFF");

    }

    /**
     * Marks progress complete first. Only when a file was opened does it close the current segment
     * at the seekbar page, store the session and save usages, before finishing with a slide-out
     * animation.
     */
    @Override
    public void onBackPressed() {
        ProgressRepository.markAsComplete(progressGuid);
        super.onBackPressed();
        if (isFileFound) {
            if (document != null) {
                lastViewedPageNumber = seekBar.getProgress() + 1;
                setSessionData();
                startingPageNumber = lastViewedPageNumber;
            }
            setUsages();
        }
        this.finish();
        overridePendingTransition(0,R.anim.slide_to_right);

    }

    /**
     * Runs after each successful open. The theme button flips global dark mode and redraws by
     * going to the same page. A current page above index 0 wins over the requested page. Example:
     * CURRENT_PAGE_NO 6 gives resumePageNumber 7, the view opens index 6, and the segment starts
     * at 7.
     */
    private void setup() {
        if (theme != null) {
            theme.setOnClickListener(v -> {
                Global.dark_mode = !Global.dark_mode;
                pdfView.PDFGotoPage(seekBar.getProgress());
            });
        }

        if (currentPageNumber > 0) {
            resumePageNumber = currentPageNumber + 1;
        }

        if (typeEbook) {
            // Ebooks are shown with mixed page sizes fitted.
            Global.fit_different_page_size = true;
        }
        // The seekbar runs from 0 to pageCount - 1, so progress equals the 0-based page index.
        seekBar.setMax(pdfView.PDFGetDoc().GetPageCount() - 1);
        pdfView.PDFGotoPage(resumePageNumber - 1);

        // Starts the reading segment at the opened page, then moves the seekbar there, which calls
        // onProgressChanged.
        startingPageNumber = resumePageNumber;
        seekBar.setProgress(startingPageNumber - 1);
    }

    /**
     * Marks the asset complete, exposes the guid through a static app field and stores one usage
     * record holding all closed sessions. The chapter guid is empty for standalone assets and
     * ContentAndResumeUtil's otherwise; when that is null, the current chapter's guid and index
     * are stored there first. The concept guid falls back to progressGuid.
     */
    public void setUsages() {
        ProgressRepository.markAsComplete(progressGuid);
        BritetorApp.TEACHER_PUBLISHED_RES_ASSET_GUID_TEMP = progressGuid;
        Logger.i("Asset marked as complete");

        Logger.i("Saving usages...");
        usagesDTO.setAssetGuid(progressGuid);
        usagesDTO.setAssetDownloadId(downloadId);
        usagesDTO.setConceptGuid(ContentAndResumeUtil.getConceptGuid() != null ? ContentAndResumeUtil.getConceptGuid() : progressGuid);
        if (typeAsset){
            usagesDTO.setChapterGuid("");
        }else {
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

    /**
     * Releases text-to-speech, the start-sound player, the view's hold on the document and the
     * document itself before super, and nulls the fields so a second release is skipped.
     */
    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (pdfView != null) {
            pdfView.PDFClose();
        }
        if (document != null) {
            document.Close();
            document = null;
        }

        super.onDestroy();
        LogInstrumentation.i("pdf","onDestroy Called");
    }

    /**
     * Refreshes the digital-asset list and starts a new session with empty segments, so each
     * stretch between resume and pause is saved as its own session.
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

    /**
     * Closes the segment at the seekbar page, stores the session and starts the next segment
     * there. Example: a segment from page 3 with the seekbar on index 7 records [3,8], and the
     * next one starts at 8. Also hides the floating widget.
     */
    @Override
    public void onPause() {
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
     * If the document was released it is rebuilt from the bundle and reopened with a new
     * controller. The view position is then restored, and both segment bounds are set to the
     * current seekbar page, so reading after the restore starts a new segment.
     */
    @Override
    public void onRestoreInstanceState(Bundle state) {
        if (document == null) {
            document = Document.BundleRestore(state);
            pdfView.PDFOpen(document, this);
            pdfViewController = new PDFViewController(pdfLayout, pdfView);
        }
        pdfView.BundleRestorePos(state);
        startingPageNumber = seekBar.getProgress() + 1;
        lastViewedPageNumber = seekBar.getProgress() + 1;
    }

    /**
     * Creates the controller on first use, then forwards the configuration change to it before
     * super.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (pdfViewController != null) {
            pdfViewController.onConfigChanged();
        } else {
            pdfViewController = new PDFViewController(pdfLayout, pdfView);
            pdfViewController.onConfigChanged();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * These ILayoutView members have empty or default bodies (page 0, null document, false); page
     * state is read from pdfView and the seekbar instead.
     */
    @Override
    public void BundleRestorePos(Bundle savedInstanceState) {

    }

    @Override
    public void BundleSavePos(Bundle outState) {

    }

    @Override
    public void OnCacheRendered(int pageno) {

    }

    @Override
    public void OnFound(boolean yes) {

    }

    @Override
    public void OnPageChanged(int pageno) {

    }

    @Override
    public void OnPageDisplayed(Canvas canvas, VPage pv) {

    }

    @Override
    public void OnPageRendered(int pageno) {

    }

    @Override
    public void OnTimer() {

    }

    @Override
    public boolean PDFCanSave() {
        return false;
    }

    @Override
    public void PDFClose() {

    }

    @Override
    public void PDFEditAnnot() {

    }

    @Override
    public void PDFEndAnnot() {

    }

    @Override
    public void PDFFindEnd() {

    }

    @Override
    public void PDFFindStart(String key, boolean match_case, boolean whole_word) {

    }

    @Override
    public int PDFGetCurrPage() {
        return 0;
    }

    @Override
    public Document PDFGetDoc() {
        return null;
    }

    @Override
    public void PDFGotoPage(int pageno) {

    }

    @Override
    public void PDFOpen(Document doc, ILayoutView.PDFLayoutListener listener) {

    }

    @Override
    public void PDFPerformAnnot() {

    }

    @Override
    public void PDFRedo() {

    }

    @Override
    public boolean PDFSetAttachment(String path) {
        return false;
    }

    @Override
    public void PDFSetInk(int index) {

    }

    @Override
    public boolean PDFSetSelMarkup(int type) {
        return false;
    }

    @Override
    public void PDFSetStamp(int code) {

    }

    @Override
    public void PDFSetView(int vmode) {

    }

    @Override
    public void PDFUndo() {

    }

    @Override
    public void PDFUpdateCurrPage() {

    }

    /**
     * Annotation and find calls go to pdfLayoutView, the unattached view built in onCreate, and
     * not to the bound pdfView.
     */
    @Override
    public void PDFSetRect(int index) {
        pdfLayoutView.PDFSetRect(index);
    }

    @Override
    public void PDFSetEllipse(int index) {
        pdfLayoutView.PDFSetEllipse(index);
    }

    @Override
    public void PDFSetSelect() {
        pdfLayoutView.PDFSetSelect();
    }

    @Override
    public void PDFSetNote(int index) {
        pdfLayoutView.PDFSetNote(index);
    }

    @Override
    public void PDFSetLine(int index) {
        pdfLayoutView.PDFSetLine(index);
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
    public void PDFFind(int what) {
        pdfLayoutView.PDFFind(what);
    }

    @Override
    public void OnPDFLongPressed(float x, float y) {
        super.OnPDFLongPressed(x, y);
    }

    /**
     * True when a note is on the current page. It keeps the asset stack visible with no assets and
     * lets showLPAssetsOnExpanded show notesIcon.
     */
    private boolean isViewNotesAvailable = false;

    /**
     * Runs on every page change. It resets the tool panel and icons, works out the chapter in
     * ebook mode, reloads notes and bookmarks when needed, rebuilds assetList, shows or hides the
     * asset stack, rewires the asset-list arrows and syncs the seekbar. Later steps read the
     * currentChapterIndex and guids set by earlier ones, so the order of blocks matters.
     */
    @Override
    public void OnPDFPageChanged(int pageno) {
        // Any open tool panel is collapsed when the page changes.
        if(addMoreOptionsLinearLayout.getVisibility() == View.VISIBLE) {
            addMoreOptionsLinearLayout.setVisibility(View.GONE);
            addMoreOptionsIcon.setBackgroundResource(R.drawable.ic_lp_add_inactive);
        }
        currentPageNumber = pageno;

        // Note and bookmark icons are reset before the lists are checked, so they only show what
        // belongs to the new page.
        notesIcon.setVisibility(View.GONE);
        isViewNotesAvailable = false;
        bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_unselected_white));

        // Outside ebooks the original chapter is taken once from currentChapterIndex, provided it
        // was still 0.
        if(!typeEbook) {
            if(actualOpenChapterIndex == 0) {
                actualOpenChapterIndex = currentChapterIndex;
            }
        }

        // Uses the lists loaded for the previous page; the ebook branch below reloads them for the
        // chapter and checks again.
        for (NotesDTO allNotesDto: allNotes){
            if (allNotesDto.getPageNo() == pageno + 1 && actualOpenChapterIndex == currentChapterIndex){
                notesIcon.setVisibility(View.VISIBLE);
                isViewNotesAvailable = true;
            }
        }

        for (NotesDTO allBookMarksDto: allBookmarks){
            if (allBookMarksDto.getPageNo() == pageno + 1 && allBookMarksDto.getNoteType().equalsIgnoreCase("bookmark")){
                bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_selected_white));
            }
        }

        FloatingWidgetManager floatingWidgetManager = FloatingWidgetManager.getCurrentInstance();
        if (floatingWidgetManager != null) {
            floatingWidgetManager.hideFloatingWidget();
        }

        // A new list each time, so assets from the previous page never carry over.
        assetList = new ArrayList<>();
        if (typeEbook && BritetorApp.currentSubjectToc != null) {
            // Moves at most one chapter per call. Example: a chapter covering pages 10 to 20 steps
            // back at page 9 (pageno 8) and forward at page 21 (pageno 20, since 20 <= 20).
            // Chapter controls are hidden until the branch below decides what to show.
            if (pageno+1 < chapterStartPageNumber){
                currentChapterIndex = currentChapterIndex - 1;
                notesIcon.setVisibility(View.GONE);
                isViewNotesAvailable = false;
                bookmarkIcon.setVisibility(View.GONE);
                notesMenuIcon.setVisibility(View.GONE);
                addMoreOptionsIcon.setVisibility(View.GONE);
            }else if(chapterLastPageNumber <= pageno){
                currentChapterIndex = currentChapterIndex + 1;
                notesIcon.setVisibility(View.GONE);
                isViewNotesAvailable = false;
                bookmarkIcon.setVisibility(View.GONE);
                notesMenuIcon.setVisibility(View.GONE);
                addMoreOptionsIcon.setVisibility(View.GONE);
            }

            // Stepping back from the first chapter is pinned at index 0.
            if (currentChapterIndex <= -1) {
                currentChapterIndex = 0;
            }
            int currentSubCountentSize = BritetorApp.currentSubjectToc.getChilds().size();
            // Both branches reload notes and bookmarks for the current chapter's guid; nothing
            // reloads on the first page (pageno 0), for standalone assets, or past the last
            // chapter.
            if (BritetorApp.currentSubjectToc != null && !typeAsset && pageno > 0
                    && currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()
                    && !BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid().equalsIgnoreCase(progressGuid)) {
                allNotes = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "note");
                allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "bookmark");
            } else if (BritetorApp.currentSubjectToc != null && !typeAsset && pageno > 0
                    && currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()
                    && BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid().equalsIgnoreCase(progressGuid)) {
                allNotes = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "note");
                allBookmarks = notesRespository.fetchByPDFAsset(BritetorApp.currentSubjectToc.getGuid(), BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid(), "bookmark");
            }

            // A note on this page shows the icon in either branch.
            for (NotesDTO allNotesDto: allNotes){
                if (allNotesDto.getPageNo() == pageno + 1 && actualOpenChapterIndex == currentChapterIndex){
                    notesIcon.setVisibility(View.VISIBLE);
                    isViewNotesAvailable = true;
                }else if (allNotesDto.getPageNo() == pageno + 1){
                    notesIcon.setVisibility(View.VISIBLE);
                    isViewNotesAvailable = true;
                }
            }

            for (NotesDTO allBookMarksDto: allBookmarks){
                if (allBookMarksDto.getPageNo() == pageno + 1 && allBookMarksDto.getNoteType().equalsIgnoreCase("bookmark")){
                    bookmarkIcon.setBackground(getDrawable(R.drawable.ic_bookmark_selected_white));
                }
            }
            if (currentChapterIndex > -1) {
                // Past the last chapter, the index is pinned to the chapter count and the range
                // becomes the page after the last chapter's end. Example: 5 chapters with the last
                // ending at page 120 give start and end 121. All chapter controls and the
                // digital-asset button are hidden.
                if (currentChapterIndex >= BritetorApp.currentSubjectToc.getChilds().size()) {
                    currentChapterIndex = BritetorApp.currentSubjectToc.getChilds().size();
                    digitalAssetBtn.setVisibility(View.GONE);
                    chapterStartPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex -1).getParams().getEndPage() + 1;
                    chapterLastPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex -1).getParams().getEndPage()+1;
                    notesIcon.setVisibility(View.GONE);
                    isViewNotesAvailable = false;
                    bookmarkIcon.setVisibility(View.GONE);
                    notesMenuIcon.setVisibility(View.GONE);
                    addMoreOptionsIcon.setVisibility(View.GONE);
                    currentChapterIndex =  BritetorApp.currentSubjectToc.getChilds().size();
                }else {
                    // Still in the chapter the reader started in: the controls return, the range
                    // and currentChapterToc follow the chapter, and the page's assets are
                    // collected.
                    if (actualOpenChapterIndex == currentChapterIndex) {
                        bookmarkIcon.setVisibility(View.VISIBLE);
                        notesMenuIcon.setVisibility(View.VISIBLE);
                        addMoreOptionsIcon.setVisibility(View.VISIBLE);
                        if (BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getChilds().size() > 0) {
                            digitalAssetBtn.setVisibility(View.VISIBLE);
                        }else {
                            digitalAssetBtn.setVisibility(View.GONE);
                        }
                        chapterStartPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getStartPage();
                        chapterLastPageNumber = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getParams().getEndPage();
                        BritetorApp.currentChapterToc = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex);

                        chapterAndAssetGuidForNotes = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid();

                        if (BritetorApp.currentSubjectToc != null) {
                            // Scans every asset three levels down. An asset matches when its
                            // comma-separated page list belongs to this PDF download and holds the
                            // 1-based page, or when its asset guid is this chapter's and its page
                            // numbers hold the page. Matches get the parent name as subtitle.
                            for (Toc subToc  : BritetorApp.currentSubjectToc.getChilds()) {
                                for (Toc toc : subToc.getChilds()) {
                                    for (Toc asset : toc.getChilds()) {
                                        if (asset.getDownloadId() != null && asset.getParams().getAssetPages() != null &&
                                                asset.getParams().getAssetPagesPdfDwnlID().equalsIgnoreCase(downloadId) &&
                                                containsPageNumber(asset.getParams().getAssetPages(), currentPageNumber+1)) {
                                            asset.setAssetSubTitle(toc.getName());
                                            if (asset.isAccessible()) {
                                                // An asset that is already inaccessible stays so; an
                                                // accessible one takes on its parent's
                                                // accessibility.
                                                asset.setAccessible(toc.isAccessible());
                                            }
                                            assetList.add(asset);
                                        } else if (asset.getAsset_guid() != null && asset.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) &&
                                                asset.getPage_nos() != null && asset.getPage_nos().contains(currentPageNumber+1)) {
                                            asset.setAssetSubTitle(toc.getName());
                                            if (asset.isAccessible()) {
                                                asset.setAccessible(toc.isAccessible());
                                            }
                                            assetList.add(asset);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Switch the notes and progress guid to the chapter now shown
                        if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) {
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
                            for (Toc subToc : BritetorApp.currentSubjectToc.getChilds()) {
                                for (Toc toc : subToc.getChilds()) {
                                    for (Toc asset : toc.getChilds()) {
                                        if (asset.getDownloadId() != null && asset.getParams().getAssetPages() != null &&
                                                asset.getParams().getAssetPagesPdfDwnlID().equalsIgnoreCase(downloadId) &&
                                                containsPageNumber(asset.getParams().getAssetPages(), currentPageNumber + 1)) {
                                            asset.setAssetSubTitle(toc.getName());
                                            if (asset.isAccessible()) {
                                                asset.setAccessible(toc.isAccessible());
                                            }
                                            assetList.add(asset);
                                        } else if (asset.getAsset_guid() != null && asset.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) &&
                                                asset.getPage_nos() != null && asset.getPage_nos().contains(currentPageNumber + 1)) {
                                            asset.setAssetSubTitle(toc.getName());
                                            if (asset.isAccessible()) {
                                                asset.setAccessible(toc.isAccessible());
                                            }
                                            assetList.add(asset);
                                        }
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

            // In any chapter within range, note and progress guids follow the chapter shown.
            if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) {
                chapterAndAssetGuidForNotes = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid();
                progressGuid = BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getGuid();
            }

            // An inaccessible chapter keeps its page in the layout but makes it almost invisible
            // (alpha 0.01) behind the access card. The next block does the same for an accessible
            // but inactive chapter.
            if(currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size() &&
               !BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).isAccessible()) {
                pdfView.setAlpha(0.01F);
                accessPagesCardView.setVisibility(View.VISIBLE);
            } else {
                pdfView.setAlpha(1F);
                accessPagesCardView.setVisibility(View.GONE);
            }

            if(currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) {
                if(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).isAccessible()) {
                    if (currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size() && !BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).isActive()) {
                        pdfView.setAlpha(0.01F);
                        accessPagesCardView.setVisibility(View.VISIBLE);
                    } else {
                        pdfView.setAlpha(1F);
                        accessPagesCardView.setVisibility(View.GONE);
                    }
                }
            }
            // The title follows the chapter shown.
            if(currentChapterIndex < BritetorApp.currentSubjectToc.getChilds().size()) {
                playerTypeTextView.setText(BritetorApp.currentSubjectToc.getChilds().get(currentChapterIndex).getName());
            }
        } else if (BritetorApp.currentSubjectToc != null) {
            for (Toc subToc  : BritetorApp.currentSubjectToc.getChilds()) {
                for (Toc toc : subToc.getChilds()) {
                    for (Toc asset : toc.getChilds()) {
                        if (asset.getDownloadId() != null && asset.getParams().getAssetPages() != null &&
                                asset.getParams().getAssetPagesPdfDwnlID().equalsIgnoreCase(downloadId) &&
                                containsPageNumber(asset.getParams().getAssetPages(), currentPageNumber+1)) {
                            asset.setAssetSubTitle(toc.getName());
                            if (asset.isAccessible()) {
                                asset.setAccessible(toc.isAccessible());
                            }
                            assetList.add(asset);
                        } else if (asset.getAsset_guid() != null && asset.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) &&
                                asset.getPage_nos() != null && asset.getPage_nos().contains(currentPageNumber+1)) {
                            asset.setAssetSubTitle(toc.getName());
                            if (asset.isAccessible()) {
                                asset.setAccessible(toc.isAccessible());
                            }
                            assetList.add(asset);
                        }else if (asset.getBook_guid() != null){
                            if (BritetorApp.selfAddedAssetsListByStudTeacher.size() == 0){
                                BritetorApp.selfAddedAssetsListByStudTeacher.add(asset);
                            }else {
                                boolean isMatched = false;
                                for (Toc toc1 : BritetorApp.selfAddedAssetsListByStudTeacher) {
                                    if (toc1.getGuid().equalsIgnoreCase(asset.getGuid()) || toc1.getDownloadId().equalsIgnoreCase(asset.getDownloadId())) {
                                        isMatched = true;
                                        break;
                                    }
                                }
                                if (!isMatched) {
                                    BritetorApp.selfAddedAssetsListByStudTeacher.add(asset);
                                }
                            }
                        }
                    }
                }
            }

            // Finds the index of the current chapter in the subject, stores it in
            // ContentAndResumeUtil and in currentChapterIndex; digital assets skip the search.
            if (BritetorApp.currentChapterToc != null){
                for (int i = 0; i < BritetorApp.currentSubjectToc.getChilds().size() ; i++){
                if (!typeDigitalAsset) {
                    Toc toc = BritetorApp.currentSubjectToc.getChilds().get(i);
                    if (toc.getGuid().equalsIgnoreCase(BritetorApp.currentChapterToc.getGuid())) {
                        ContentAndResumeUtil.setChapterGuidAndIndex(toc.getGuid(), i);
                        currentChapterIndex = i;
                        break;
                    }
                }
                }
            }
        }
        // Adds self-added assets whose book, chapter, asset guid and page numbers match this page,
        // unless an equal entry (same chapter, download, book, asset guid and guid) is already
        // listed. Added ones are marked active and accessible. An exception in any comparison is
        // printed, and the rest of the method still runs.
        try {
            for (Toc selfAddedAsset : BritetorApp.selfAddedAssetsListByStudTeacher) {
                boolean isMatched = false;
                if (selfAddedAsset.getBook_guid().equalsIgnoreCase(BritetorApp.currentBookshelf.getContent().getDownloadId())) {
                    if (selfAddedAsset.getChapter_guid().equalsIgnoreCase(BritetorApp.currentChapterToc.getGuid())) {
                        if (selfAddedAsset.getAsset_guid() != null && selfAddedAsset.getAsset_guid().equalsIgnoreCase(chapterAndAssetGuidForNotes) &&
                                selfAddedAsset.getPage_nos() != null && selfAddedAsset.getPage_nos().contains(currentPageNumber + 1)) {
                            if (!assetList.contains(selfAddedAsset)) {
                                try {
                                    for (Toc toc1 : assetList) {
                                        if (toc1.getChapter_guid() != null && toc1.getChapter_guid().equalsIgnoreCase(selfAddedAsset.getChapter_guid()) &&
                                                toc1.getDownloadId() != null && toc1.getDownloadId().equalsIgnoreCase(selfAddedAsset.getDownloadId()) &&
                                                toc1.getBook_guid() != null && toc1.getBook_guid().equalsIgnoreCase(selfAddedAsset.getBook_guid()) &&
                                                toc1.getAsset_guid() != null && toc1.getAsset_guid().equalsIgnoreCase(selfAddedAsset.getAsset_guid()) &&
                                                toc1.getGuid() != null && toc1.getGuid().equalsIgnoreCase(selfAddedAsset.getGuid())
                                        ) {
                                            isMatched = true;
                                            break;
                                        }
                                    }
                                    if (!isMatched) {
                                        selfAddedAsset.setActive(true);
                                        selfAddedAsset.setAccessible(true);
                                        assetList.add(selfAddedAsset);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // With assets or a note on the page the stack shows collapsed; notesIcon stays hidden
        // until the stack is expanded.
        if (assetList.size() == 0  && !isViewNotesAvailable) {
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
        // Standalone and digital assets never show the stack, whatever was found.
        if (typeAsset || typeDigitalAsset) {
            stackOfAssetsRelLayout.setVisibility(View.GONE);
            expandAssetsIcon.setVisibility(View.GONE);
            collapseAssetsIcon.setVisibility(View.GONE);
        }
        Map<String, Integer> playerCountMap = new HashMap<>();
        for (Toc playerList : assetList) {
            String playerType = playerList.getPlayer();
            playerCountMap.put(playerType, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? playerCountMap.getOrDefault(playerType, 0) + 1 : playerCountMap.containsKey(playerType) ? playerCountMap.get(playerType) + 1 : 0 + 1);
        }

        // Every type row starts hidden; showLPAssetsOnExpanded fills in the counts when the stack
        // is expanded.
        audioRelLay.setVisibility(View.GONE);
        videoRelLay.setVisibility(View.GONE);
        mcqRelLay.setVisibility(View.GONE);
        worksheetRelLay.setVisibility(View.GONE);
        interactiveRelLay.setVisibility(View.GONE);
        otherTypeAssetsRelLay.setVisibility(View.GONE);
        weblinkRelLay.setVisibility(View.GONE);
        // A new horizontal layout manager for each page; the arrow handlers below capture this
        // instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listRCV.setLayoutManager(layoutManager);
        assetPrev.setAlpha(1f);
        assetNext.setAlpha(1f);
        assetNext.setEnabled(true);
        assetPrev.setEnabled(true);
        // The variable holds the first visible position. Next scrolls one item on and disables
        // itself when that position was second to last. Example with 5 items: first visible 3
        // scrolls to 4, and since 3 == 5 - 2 Next is greyed.
        assetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                    // Scroll to the next item
                    layoutManager.scrollToPosition(lastVisibleItemPosition + 1);
                    if (lastVisibleItemPosition == (layoutManager.getItemCount() - 2)) {
                        assetNext.setEnabled(false);
                        assetNext.setAlpha(0.5f);
                        assetPrev.setAlpha(1f);
                        assetPrev.setEnabled(true);
                    }
                    else {
                        assetNext.setEnabled(true);
                        assetNext.setAlpha(1f);
                        assetPrev.setAlpha(1f);
                        assetPrev.setEnabled(true);
                    }
                }
            }
        });
        // Prev acts only from position 1 or later. From 1 it scrolls to 0 and greys itself; from
        // any later position both arrows stay enabled.
        assetPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition > 0) {
                    // Scroll to the previous item
                    layoutManager.scrollToPosition(lastVisibleItemPosition - 1);
                    if (lastVisibleItemPosition == 1) {
                        assetPrev.setEnabled(false);
                        assetPrev.setAlpha(0.5f);
                        assetNext.setEnabled(true);
                        assetNext.setAlpha(1f);
                    }
                    else {
                        assetPrev.setEnabled(true);
                        assetPrev.setAlpha(1f);
                        assetNext.setEnabled(true);
                        assetNext.setAlpha(1f);
                    }
                }
            }
        });

        // If the page differs from the seekbar value, setProgress calls onProgressChanged, so
        // swiping records segments the same way dragging does.
        pageNumbers.setText(String.format(Locale.ENGLISH, "%d/%d", pageno + 1, seekBar.getMax() + 1));
        seekBar.setProgress(pageno);
    }



    private void showCustomDialogForPageAccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PdfActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_page_access, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    private int getPlayerCount(Map<String, Integer> playerCountMap, String playerType) {
        Integer count = playerCountMap.get(playerType);
        return (count != null) ? count : 0;
    }

    /**
     * Parses a comma-separated page list with whitespace trimmed, so "3, 7,12" matches 7. Ranges
     * are not expanded, and an entry that is not an integer throws NumberFormatException.
     */
    public static boolean containsPageNumber(String pages, int targetPage) {
        String[] pageArray = pages.split(",");
        for (String pageStr : pageArray) {
            int pageNum = Integer.parseInt(pageStr.trim());
            if (pageNum == targetPage) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Writes the count and shows the row only when the count is above zero.
	 */
	private void updateRelativeLayout(TextView textView, RelativeLayout relativeLayout, int count) {
        textView.setText(String.valueOf(count));
        relativeLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Every caller passes int pages; both bounds are stored as doubles in a new two-element list.
     */
    private void updateSessionSegments(int start, long end) {
        List<Double> currentSegment = new ArrayList<>();
        currentSegment.add((double) start);
        currentSegment.add((double) end);
        segmentsList.add(currentSegment);
    }

    /**
     * Closes the open segment, stamps the end time, attaches the current segment list and appends
     * the session to sessionsDTOList for setUsages.
     */
    private void setSessionData() {
        updateSessionSegments(startingPageNumber, lastViewedPageNumber);
        sessionsDTO.setEnd_time(new Date());
        sessionsDTO.setSegment(segmentsList);
        sessionsDTOList.add(sessionsDTO);
    }

    /**
     * Counts assetList by player string and fills each type row, showing only rows with a count.
     * The web-link row adds three player types. Example: two "video", one "weblink" and one "web
     * youtube" give video 2 and web links 2, with every other row hidden.
     */
    private void showLPAssetsOnExpanded() {
        Map<String, Integer> playerCountMap = new HashMap<>();

        if (isViewNotesAvailable) {
            notesIcon.setVisibility(View.VISIBLE);
        }

        for (Toc playerList : assetList) {
            String playerType = playerList.getPlayer();
            int count = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? playerCountMap.getOrDefault(playerType, 0)
                    : playerCountMap.containsKey(playerType) ? playerCountMap.get(playerType) : 0;
            playerCountMap.put(playerType, count + 1);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateRelativeLayout(audioCount, audioRelLay, playerCountMap.getOrDefault("audio", 0));
            updateRelativeLayout(videoCount, videoRelLay, playerCountMap.getOrDefault("video", 0));
            updateRelativeLayout(mcqCount, mcqRelLay, playerCountMap.getOrDefault("assessment", 0));
            updateRelativeLayout(worksheetCount, worksheetRelLay, playerCountMap.getOrDefault("pdf", 0));
            updateRelativeLayout(interactiveCount, interactiveRelLay, playerCountMap.getOrDefault("html", 0));
            updateRelativeLayout(weblinkCount, weblinkRelLay, playerCountMap.getOrDefault("weblink", 0) +
                    playerCountMap.getOrDefault("web youtube", 0) +
                    playerCountMap.getOrDefault("web vimeo", 0));
            updateRelativeLayout(otherTypeCount, otherTypeAssetsRelLay, playerCountMap.getOrDefault("other", 0));
        } else {
            updateRelativeLayout(audioCount, audioRelLay, getPlayerCount(playerCountMap, "audio"));
            updateRelativeLayout(videoCount, videoRelLay, getPlayerCount(playerCountMap, "video"));
            updateRelativeLayout(mcqCount, mcqRelLay, getPlayerCount(playerCountMap, "assessment"));
            updateRelativeLayout(worksheetCount, worksheetRelLay, getPlayerCount(playerCountMap, "pdf"));
            updateRelativeLayout(interactiveCount, interactiveRelLay, getPlayerCount(playerCountMap, "html"));
            updateRelativeLayout(weblinkCount, weblinkRelLay, getPlayerCount(playerCountMap, "weblink") +
                    getPlayerCount(playerCountMap, "web youtube") +
                    getPlayerCount(playerCountMap, "web vimeo"));
            updateRelativeLayout(otherTypeCount, otherTypeAssetsRelLay, getPlayerCount(playerCountMap, "other"));
        }

    }



    /*Starting TTS Code*/
    private TextToSpeech textToSpeech;
    /**
     * currentWordIndex indexes the words of extractedText split on single spaces, and
     * speechStartWordIndex is the word the current utterance began at.
     */
    private int currentWordIndex = 0; // Track the current word index
    private int speechStartWordIndex = 0; // Word index the current utterance starts from
    /**
     * Last finished PDF selection, the source for both speech and translation.
     */
    private String extractedText = "";
    private boolean isTextToSpeechPaused = false;
    String[] words = "".split(" ");

    /**
     * Speaks the whole text and drops anything queued; the start word is reset to 0 because
     * offsets now count from the first word. Null or empty text does nothing.
     */
    private void speakText(String text) {
        if (text != null && !text.isEmpty()) {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId");
            speechStartWordIndex = 0;
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    /**
     * Tracks the toggle's state; it is flipped in the click handler after the mode change.
     */
    private boolean isDarkMode = false;
    /**
     * Set when a tool mode starts and all cleared by showUIAfterMoreBackOptionsClick, which first
     * reads them to decide whether to call PDFSetSelect.
     */
    private boolean isRecording = false;
    private boolean isAttachContent = false;
    private boolean isQuestionGeneration = false;
    private boolean isTextToSpeechEnabled = false;
    private MediaPlayer mediaPlayer;

    /**
     * Rebuilds the spannable over the whole text with a highlight, bold and 20 dp size on [start,
     * end), then scrolls so the word sits about 250 px from the left. A one-word text is shown
     * without spans. Offsets outside the text throw IndexOutOfBoundsException, which is logged
     * with the text length.
     */
    private void highlightSpokenWord(int start, int end) {
        try {
            String[] words = extractedText.split(" ");

            // Create a SpannableString to highlight the spoken word
            SpannableString spannableString = new SpannableString(extractedText);

            // Apply the custom background span
            spannableString.setSpan(new CustomBackgroundSpan(this, R.drawable.bg_text_to_speech_highlighted, Color.BLACK),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Make the text bold and adjust textSize
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 20 a size in density-independent pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Update the TextView
            extractedTextViewForSpeech.setText(spannableString);

            // Calculate and scroll to the highlighted word
            if (words.length > 1) {
                // Posted so the TextView has laid out the new text before getLayout is read; a
                // null layout skips the scroll.
                extractedTextViewForSpeech.post(() -> {
                    Layout layout = extractedTextViewForSpeech.getLayout();
                    if (layout != null) {
                        float wordPosition = 0;
                        for (int i = 0; i < start; i++) {
                            wordPosition += layout.getPrimaryHorizontal(i) - layout.getPrimaryHorizontal(i - 1);
                        }

                        int scrollX = (int) wordPosition - 250;
                        scrollViewOfTextSpeechTV.smoothScrollTo(scrollX, 0);
                    }
                });
            } else {
                extractedTextViewForSpeech.setText(extractedText);
            }
        } catch (IndexOutOfBoundsException e) {
            // Log the exception for debugging
            LogInstrumentation.e("HighlightSpokenWord", "IndexOutOfBoundsException: " + e.getMessage() +
                    ". Start=" + start + ", End=" + end + ", Text Length=" + extractedText.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Word-index version used by the start, done and repeat paths. It turns the index into
     * character offsets. Example: for "read the book", index 2 starts at 9 ((4+1)+(3+1)) and ends
     * at 13. An index past the last word returns with no change.
     */
    private void highlightSpokenWord(int wordIndex) {
        String[] words = extractedText.split(" ");
        if (wordIndex >= words.length) return;

        SpannableString spannableString = new SpannableString(extractedText);

        int start = findWordStartIndex(wordIndex);
        int end = start + words[wordIndex].length();

        // Apply the custom background span
        spannableString.setSpan(new CustomBackgroundSpan(this, R.drawable.bg_text_to_speech_highlighted, Color.BLACK),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        extractedTextViewForSpeech.setText(spannableString);

        // One word on its own is shown unstyled, replacing the span just set.
        if(words.length == 1){
            extractedTextViewForSpeech.setText(extractedText);
        }

        extractedTextViewForSpeech.post(() -> {
            // Get the layout of the TextView to calculate word positions
            Layout layout = extractedTextViewForSpeech.getLayout();
            if (layout != null) {
                float wordPosition = 0;

                for (int i = 0; i < start; i++) {
                    wordPosition += layout.getPrimaryHorizontal(i) - layout.getPrimaryHorizontal(i - 1); // Approximate word width
                }
                int scrollX = (int) wordPosition - 250; // Adjust to leave some margin before the word
                scrollViewOfTextSpeechTV.smoothScrollTo(scrollX, 0); // Smooth scrolling
            }
        });
    }

    // Helper function to find the start index of the word
    private int findWordStartIndex(int wordIndex) {
        // Each earlier word adds its length plus one space. Double spaces give empty strings from
        // split, each counted as one character, so offsets stay aligned: in "a  b", index 2 starts
        // at 3.
        String[] words = extractedText.split(" ");
        int startIndex = 0;
        for (int i = 0; i < wordIndex; i++) {
            startIndex += words[i].length() + 1; // +1 for the space character
        }
        return startIndex;
    }

    /**
     * Resets to word 0 and clears the pause flag, stops any speech, highlights the first word and
     * speaks from it.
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
     * Rebuilds the utterance from startIndex to the end, with single spaces and a trailing space,
     * and records startIndex so range offsets can be mapped back. Example: index 1 of "read the
     * book" speaks "the book ". An index past the end does nothing.
     */
    private void speakTextFromWordIndex(int startIndex) {
        String[] words = extractedText.split(" ");
        if (startIndex >= words.length) return;

        StringBuilder remainingText = new StringBuilder();
        for (int i = startIndex; i < words.length; i++) {
            remainingText.append(words[i]).append(" ");
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId");
        speechStartWordIndex = startIndex;
        textToSpeech.speak(remainingText.toString(), TextToSpeech.QUEUE_FLUSH, params);
    }

    // Maps a character offset in the current utterance to its word index in extractedText
    private int findSpokenWordIndex(int offset) {
        // Walks from the utterance's first word while the offset lies past the end of the current
        // word, and never goes past the last word. Example: after resuming at word 1 of "read the
        // book", offset 4 skips "the" (0 + 3 < 4) to index 2, where the walk stops because it is
        // the last word.
        String[] words = extractedText.split(" ");
        int index = speechStartWordIndex;
        int position = 0;
        while (index < words.length - 1 && position + words[index].length() < offset) {
            position += words[index].length() + 1;
            index++;
        }
        return index;
    }

    /**
     * Stops without resetting currentWordIndex, so resuming speaks again from the word that was
     * current.
     */
    private void pauseSpeaking() {
        isTextToSpeechPaused = true;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Unlike pausing, this resets the word index and the pause flag, removes all highlighting and
     * scrolls the text back to its start.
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
     * SeekBar.getMin exists from API 26; earlier systems are treated as a minimum of 0.
     */
    public int getSeekBarMin(SeekBar seekBar){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? seekBar.getMin() : 0;
    }

    /**
     * True while translation mode is on (set by translationRelatedUIBlock, cleared when a mode is
     * left), so a finished selection shows the translate button instead of the speech button.
     */
    private boolean isTextCopiedToClipboard = false;
    /**
     * Stores the selection for whichever tool is active, with translation checked first. In speech
     * mode current speech is stopped and only the play button is shown, so nothing is spoken until
     * the user taps it.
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
     * Identifies the selected text's language at 0.3 confidence, then translates it into the saved
     * target language. That language is also kept in BritetorApp for other screens.
     */
    private void textTarnslationOnClick() {
        // The saved target language is also copied to a static app field, which the translator
        // options below read.
        String selectedLanguage = SharedPreferencesUtil.getSelectedTranslateLanguage();
        BritetorApp.selectedLangForTranslation = selectedLanguage;
        LanguageIdentifier languageIdentifier = LanguageIdentification.getClient(
                new LanguageIdentificationOptions.Builder()
                        .setConfidenceThreshold(0.3f)
                        .build()
        );
        if(extractedText != null) {
            languageIdentifier.identifyLanguage(extractedText)
                    .addOnSuccessListener(languageCode -> {
                        // "und" is the code returned when no language reaches the 0.3 threshold;
                        // the user then gets a toast and no translation.
                        if (!languageCode.equals("und")) {
                            Translator myTranslator = Translation.getClient(new TranslatorOptions.Builder()
                                    .setSourceLanguage(languageCode)  // Using detected language
                                    .setTargetLanguage(BritetorApp.selectedLangForTranslation)
                                    .build());
                            ProgressDialog progressDialog = new ProgressDialog(PdfActivity.this);
                            progressDialog.setMessage("Downloading required data...");
                            progressDialog.setCancelable(false);

                            // Built with no conditions set, so the model may download on any
                            // network.
                            DownloadConditions conditions = new DownloadConditions.Builder()
                                    .build();

                            progressDialog.show();

                            // Download the model if needed
                            myTranslator.downloadModelIfNeeded(conditions)
                                    .addOnSuccessListener(new OnSuccessListener() {
                                        @Override
                                        public void onSuccess(Object listener) {
                                            progressDialog.dismiss();
                                            // Translates only after the model is present; the
                                            // result text fills a bottom sheet that cannot be
                                            // dismissed by touching outside or by back, only
                                            // through its close button.
                                            myTranslator.translate(extractedText)
                                                    .addOnSuccessListener(new OnSuccessListener() {
                                                        @Override
                                                        public void onSuccess(Object o) {
                                                            progressDialog.dismiss();
                                                            LogInstrumentation.d("transalte", o.toString());
                                                            // Inflate the layout for the bottom sheet
                                                            View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_translation_lang, null);

                                                            TextView messageTextView = bottomSheetView.findViewById(R.id.dialog_message);
                                                            messageTextView.setText(o.toString());

                                                            final BottomSheetDialog dialog = new BottomSheetDialog(PdfActivity.this);
                                                            dialog.setContentView(bottomSheetView);
                                                            dialog.setCanceledOnTouchOutside(false);
                                                            dialog.setCancelable(false);
                                                            // The window is undimmed and given a transparent
                                                            // background so only the sheet's own layout shows.
                                                            if (dialog.getWindow() != null) {
                                                                dialog.getWindow().setDimAmount(0f);
                                                            }
                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                                            // Show the bottom sheet
                                                            dialog.show();

                                                            // Optionally, you can handle the close button
                                                            ImageView closeButton = bottomSheetView.findViewById(R.id.bottom_sheet_close);
                                                            if (closeButton != null) {
                                                                closeButton.setOnClickListener(v -> dialog.dismiss());
                                                            }
                                                        }
                                                    })
                                                    .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                                                        @Override
                                                        public void onFailure(Exception e) {
                                                            LogInstrumentation.e("ML", String.valueOf(e.getMessage()));
                                                        }
                                                    }).addOnCompleteListener(task -> myTranslator.close());

                                        }
                                    }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            progressDialog.dismiss();
                                            // A failed model download also closes the translator
                                            // and reports the failure to the user.
                                            myTranslator.close();
                                            ViewUtils.showToast(PdfActivity.this, "Failed to download. Something went wrong.");
                                            LogInstrumentation.e("ML", String.valueOf(e.getMessage()));
                                        }
                                    });
                        } else {
                            LogInstrumentation.e("TTS", "Language could not be identified");
                            ViewUtils.showToast(this, "Language could not be identified");
                        }
                    })
                    .addOnFailureListener(e -> {
                        LogInstrumentation.e("TTS", "Language detection failed", e);
                        ViewUtils.showToast(this, "Language detection failed");
                    }).addOnCompleteListener(task -> languageIdentifier.close());
        } else {
            languageIdentifier.close();
            ViewUtils.showToast(this, "Something is wrong.");
        }

    }

    /**
     * Allows force-dark on the view (an API 29 method, so NoSuchMethodError is caught on older
     * systems) and sets the renderer's global dark flag.
     */
    private void setDarkMode() {
        try {
            pdfView.setForceDarkAllowed(true);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        Global.dark_mode = true;
    }

    /**
     * Mirror of setDarkMode: disallows force-dark on the view and clears the global dark flag.
     */
    private void setLightMode() {
        try {
            pdfView.setForceDarkAllowed(false);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        Global.dark_mode = false;
    }

    private void detectAndSetLanguage(String text) {
        LanguageIdentification.getClient().identifyLanguage(text)
                .addOnSuccessListener(languageCode -> {
                    if (!languageCode.equals("und")) {
                        // Language identified successfully
                        initializeTextToSpeech(text, languageCode);
                    } else {
                        // Language could not be identified
                        LogInstrumentation.e("TTS", "Language could not be identified");
                    }
                })
                .addOnFailureListener(e -> {
                    // Language detection failed
                    LogInstrumentation.e("TTS", "Language detection failed", e);
                });
    }

    private void initializeTextToSpeech(String text, String languageCode) {
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setSpeechRate(0.4f);
                Locale languageLocale = new Locale(languageCode);


                ViewUtils.showCustomToast(this, languageLocale.toString());
                ViewUtils.showCustomToast(this, languageCode.toString());

                int result = textToSpeech.setLanguage(languageLocale);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    LogInstrumentation.e("TTS", "Language not supported: " + languageCode);
                } else {
                    // Highlight the word being spoken by the text to speech module.
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                            // Handle start of speech
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            if (isTextToSpeechPaused) {
                            } else {
                                // Highlight the current word once speaking is done
                                runOnUiThread(() -> {
                                    highlightSpokenWord(currentWordIndex);
                                });
                            }
                        }


                        @Override
                        public void onRangeStart(String utteranceId, int start, int end, int frame) {
                            super.onRangeStart(utteranceId, start, end, frame);
                            // Highlight the word being spoken by the text to speech module.
                            runOnUiThread(() -> {
                                highlightSpokenWord(start, end);
                            });
                        }

                        @Override
                        public void onError(String utteranceId) {
                        }
                    });
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UniqueID");
                }
            } else {
                LogInstrumentation.e("TTS", "TextToSpeech initialization failed");
            }
        });
    }

    /**
     * Asks for microphone and storage together under code 1000 when either is missing; the
     * recording click handler carries on without waiting for the answer.
     */
    private void requestPermissions() {
        if (ContextCompat.checkSelfPermission(PdfActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(PdfActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    /**
     * Replaced on each recording or attach click with the current book, chapter, asset and page
     * range.
     */
    private AttachContent attachContent;

    /**
     * With no file, the mode closes. Otherwise the URIs are kept and uploaded. A returned asset is
     * added to the app-wide self-added list, which the page-change scan reads, and to assetList,
     * then the stack is shown and the mode closes. Only non-teacher logins get the confirmation
     * toast.
     */
    @Override
    public void onCameraResult(Uri filePath, Uri filepath1) {
        if (filePath == null) {
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        } else {
            this.filePath = filePath;
            this.filepath1 = filepath1;
            AttachContent.uploadFile(PdfActivity.this, filePath, filepath1, null, new AttachContent.UploadCallback() {
                @Override
                public void onSuccess(String result) {
                    ViewUtils.showToast(PdfActivity.this, result);
                }

                @Override
                public void onFailure(String error) {
                    ViewUtils.showToast(PdfActivity.this, error);
                }

                @Override
                public void onSuccessData(Toc topic) {
                    topic.setActive(true);
                    topic.setAccessible(true);
                    BritetorApp.selfAddedAssetsListByStudTeacher.add(topic);
                    assetList.add(topic);

                    if (assetList.size() > 0) {
                        notesIcon.setVisibility(View.GONE);
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                    }
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                    if(!SharedPreferencesUtil.isTeacherLogin()) {
                        ViewUtils.showToast(PdfActivity.this, "Successfully resource is added to the page.");
                    }
                }
            });
        }

    }

    @Override
    public void onGalleryResult(Uri filePath, Uri filepath1) {
        // The gallery path treats the pick as empty only when both URIs are null, while the camera
        // path checks only the first.
        if (filePath == null && filepath1 == null) {
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        } else {
            this.filePath = filePath;
            this.filepath1 = filepath1;
            AttachContent.uploadFile(PdfActivity.this, filePath, filepath1, null, new AttachContent.UploadCallback() {
                @Override
                public void onSuccess(String result) {
                    ViewUtils.showToast(PdfActivity.this, result);
                }

                @Override
                public void onFailure(String error) {
                    ViewUtils.showToast(PdfActivity.this, error);
                }

                @Override
                public void onSuccessData(Toc topic) {
                    topic.setActive(true);
                    topic.setAccessible(true);
                    BritetorApp.selfAddedAssetsListByStudTeacher.add(topic);
                    assetList.add(topic);

                    if (assetList.size() > 0) {
                        notesIcon.setVisibility(View.GONE);
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                    }
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                    if(!SharedPreferencesUtil.isTeacherLogin()) {
                        ViewUtils.showToast(PdfActivity.this, "Successfully resource is added to the page.");
                    }
                }
            });
        }
    }

    /**
     * Last URIs handed to an upload, kept from the camera and gallery callbacks.
     */
    private Uri filePath;
    private Uri filepath1;

    /**
     * FileChooserUtils reads camera and gallery results and reports back to this activity as the
     * listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileChooserUtils.onActivityResult(PdfActivity.this, requestCode, resultCode, data, this);
    }

    /**
     * Leaves any tool mode: it hides mode controls, reopens the tool panel, restores the locked
     * controls to enabled and full alpha, and clears every mode flag. The flags are read before
     * they are cleared, so PDFSetSelect runs only when recording, attaching and generating were
     * all off.
     */
    private void showUIAfterMoreBackOptionsClick() {
        if (!isRecording && !isAttachContent && !isQuestionGeneration) {
            pdfView.PDFSetSelect();
        }

        selectedOptionLinearLayout.setVisibility(View.GONE);
        translateLangSettingsImgVw.setVisibility(View.GONE);
        textToSpeechStartPlay.setVisibility(View.GONE);
        textToTranslateStartPlay.setVisibility(View.GONE);
        textToSpeechLinearLayout.setVisibility(View.GONE);
        addMoreOptionsLinearLayout.setVisibility(View.VISIBLE);
        this.addMoreOptionsIcon.setEnabled(true);
        seekBar.setEnabled(true);
        isTextCopiedToClipboard = false;
        generationQuestionsImgVw.setVisibility(View.GONE);
        pdfAssetTypesLinerLayout.setEnabled(true);
        pdfAssetTypesLinerLayout.setAlpha(1f);
        bookmarkIcon.setEnabled(true);
        bookmarkIcon.setAlpha(1f);
        addMoreOptionsIcon.setAlpha(1f);
        digitalAssetBtn.setEnabled(true);
        digitalAssetBtn.setAlpha(1f);
        isAttachContent = false;
        isRecording = false;
        isQuestionGeneration = false;
        isTextToSpeechEnabled = false;
    }

    /**
     * Shows the recorder dialog at the bottom of the screen and wires its controls to a new
     * AudioRecorder. Tapping record plays a start sound; after one second it switches panels and
     * starts recording. Pause and continue swap the recording controls, and stop or pause reveal
     * play, done and cancel. Back and cancel stop everything and end the mode.
     */
    private AlertDialog showAudioRecordDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PdfActivity.this);
        alertDialog.setView(R.layout.dailog_lp_audio_record);
        alertDialog.setCancelable(false);
        AudioRecorder audioRecorder = new AudioRecorder(PdfActivity.this, PdfActivity.this);
        AlertDialog ad = alertDialog.create();
        ad.show();
        RelativeLayout tapToRecordRelativeLayout = ad.findViewById(R.id.tapToRecordRelativeLayout);
        ImageView tapToRecordImageView = ad.findViewById(R.id.tapToRecordImageView);
        RelativeLayout recordingAudioRelativeLayout = ad.findViewById(R.id.recordingAudioRelativeLayout);
        ImageView tapToRecordRelativeLayoutBackbtn = ad.findViewById(R.id.tapToRecordRelativeLayoutBackbtn);
        ImageView recordingIconImgvw = ad.findViewById(R.id.recordingIconImgvw);
        ImageView recordPlayIconImgvw = ad.findViewById(R.id.recordPlayIconImgvw);
        ImageView recordPauseIconImgvw = ad.findViewById(R.id.recordPauseIconImgvw);
        ImageView micImageView = ad.findViewById(R.id.micImageView);
        ImageView stopRecordIcon = ad.findViewById(R.id.stopRecordIcon);
        // Kept in a field so onTimeUpdate can write the elapsed time while the dialog is open.
        timerOfrecordingTxtVw = ad.findViewById(R.id.timerOfrecordingTxtVw);
        ImageView waveImgVw = ad.findViewById(R.id.waveImgVw);
        ImageView recordDone = ad.findViewById(R.id.recordDone);
        ImageView pauseRecordIcon = ad.findViewById(R.id.pauseRecordIcon);
        ImageView continueRecordIcon = ad.findViewById(R.id.continueRecordIcon);
        ImageView recordCancel = ad.findViewById(R.id.recordCancel);
        // The microphone icon appears only once recording starts or continues.
        micImageView.setVisibility(View.GONE);
        tapToRecordRelativeLayoutBackbtn.setOnClickListener(view -> {
            audioRecorder.stopRecording();
            ad.dismiss();
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        });

        recordCancel.setOnClickListener(view -> {
            audioRecorder.releasePlayer();
            audioRecorder.stopRecording();
            audioRecorder.stopPlaying();
            ad.dismiss();
            showUIAfterMoreBackOptionsClick();
            selectedOptionLinearLayout.setVisibility(View.GONE);
        });

        recordPlayIconImgvw.setOnClickListener(view -> {
            audioRecorder.playRecording();
            recordPlayIconImgvw.setVisibility(View.GONE);
            recordPauseIconImgvw.setVisibility(View.VISIBLE);
        });

        // Playback can finish off the UI thread, so the icon swap is posted back to it.
        audioRecorder.setPlaybackCompleteListener(() -> runOnUiThread(() -> {
            // Hide the pause icon and show the play icon
            recordPauseIconImgvw.setVisibility(View.GONE);
            recordPlayIconImgvw.setVisibility(View.VISIBLE);
        }));

        recordPauseIconImgvw.setOnClickListener(view -> {
            recordPlayIconImgvw.setVisibility(View.VISIBLE);
            recordPauseIconImgvw.setVisibility(View.GONE);
            audioRecorder.pauseAudioRecordingPlay();
        });

        stopRecordIcon.setOnClickListener(view -> {
            audioRecorder.stopRecording();
            recordDone.setVisibility(View.VISIBLE);
            recordCancel.setVisibility(View.VISIBLE);
            stopRecordIcon.setVisibility(View.GONE);
            recordPlayIconImgvw.setVisibility(View.VISIBLE);
            recordingIconImgvw.setVisibility(View.GONE);
            pauseRecordIcon.setVisibility(View.GONE);
        });

        pauseRecordIcon.setOnClickListener(view -> {
            audioRecorder.pauseRecording();
            micImageView.setVisibility(View.GONE);
            waveImgVw.setBackgroundResource(R.drawable.lp_recording_wave_disable);
            recordPlayIconImgvw.setVisibility(View.VISIBLE);
            recordingIconImgvw.setVisibility(View.GONE);
            pauseRecordIcon.setVisibility(View.GONE);
            continueRecordIcon.setVisibility(View.VISIBLE);
            recordDone.setVisibility(View.VISIBLE);
            recordCancel.setVisibility(View.VISIBLE);

        });

        continueRecordIcon.setOnClickListener(view -> {
            micImageView.setVisibility(View.VISIBLE);
            audioRecorder.resumeRecording();
            waveImgVw.setBackgroundResource(R.drawable.lp_recording_wave_enable);
            recordingIconImgvw.setVisibility(View.VISIBLE);
            recordPlayIconImgvw.setVisibility(View.GONE);
            pauseRecordIcon.setVisibility(View.VISIBLE);
            continueRecordIcon.setVisibility(View.GONE);
            recordDone.setVisibility(View.GONE);
            recordCancel.setVisibility(View.GONE);
        });


        // Done stops playback and recording, closes the dialog and uploads the recording, then
        // adds the returned asset the same way the camera path does; a failure only ends the mode.
        recordDone.setOnClickListener(view -> {
            audioRecorder.releasePlayer();
            audioRecorder.stopPlaying();
            audioRecorder.stopRecording();
            ad.dismiss();

            // Upload the recorded audio file
            File audioFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "audio_record.mp3");
            // Use FileProvider to generate a URI
            Uri fileUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    audioFile
            );
            AttachContent.uploadFile(PdfActivity.this, fileUri, fileUri, null, new AttachContent.UploadCallback() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onFailure(String error) {
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                }

                @Override
                public void onSuccessData(Toc topic) {
                    topic.setActive(true);
                    topic.setAccessible(true);
                    BritetorApp.selfAddedAssetsListByStudTeacher.add(topic);
                    assetList.add(topic);

                    if (assetList.size() > 0) {
                        notesIcon.setVisibility(View.GONE);
                        stackOfAssetsRelLayout.setVisibility(View.VISIBLE);
                        expandAssetsIcon.setVisibility(View.VISIBLE);
                        collapseAssetsIcon.setVisibility(View.GONE);
                    }
                    showUIAfterMoreBackOptionsClick();
                    selectedOptionLinearLayout.setVisibility(View.GONE);
                    if(!SharedPreferencesUtil.isTeacherLogin()) {
                        ViewUtils.showToast(PdfActivity.this, "Successfully resource is added to the page.");
                    }
                }
            });
        });

        // Each dialog releases the previous start-sound player and creates a new one in the field;
        // onDestroy releases whichever one is current.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The new player is kept in the field so onDestroy can release it.
        mediaPlayer = MediaPlayer.create(this, R.raw.audio_start);
        tapToRecordImageView.setOnClickListener(v -> {
            mediaPlayer.start(); // Play the sound
            // After 1000 ms on the main looper the panel switches, recording starts and the start
            // sound is stopped.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tapToRecordRelativeLayout.setVisibility(View.GONE);
                    recordingAudioRelativeLayout.setVisibility(View.VISIBLE);
                    audioRecorder.startRecording();
                    micImageView.setVisibility(View.VISIBLE);
                    mediaPlayer.stop();
                }
            }, 1000);
            // The bump animation repeats forever on the microphone icon.
            Animation bump = AnimationUtils.loadAnimation(this, R.anim.bump_infinite);
            bump.setRepeatCount(Animation.INFINITE);
            micImageView.startAnimation(bump);
        });

        // Copies the dialog's window attributes, pins it to the bottom centre with no offset and
        // gives it a transparent background.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(ad.getWindow().getAttributes());
        wmlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        wmlp.x = 0;   //x position
        wmlp.y = 0;   //y position
        ad.getWindow().setAttributes(wmlp);
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return ad;
    }

    TextView timerOfrecordingTxtVw;

    /**
     * timeElapsed is in milliseconds; milli holds the seconds within the minute. Example:
     * 3,725,000 ms shows 01:02:05 (3725 s mod 60 = 5, 62 min mod 60 = 2, 1 h).
     */
    @Override
    public void onTimeUpdate(long timeElapsed) {
        int milli = (int) (timeElapsed / 1000) % 60;
        int totalMinutes = (int) (timeElapsed / (1000 * 60)) % 60;
        int totalHours = (int) (timeElapsed / (1000 * 60 * 60));
        String timer = String.format("%02d:%02d:%02d", totalHours, totalMinutes, milli);
        if (timerOfrecordingTxtVw != null) {
            timerOfrecordingTxtVw.setText(timer);
        }
    }

    /**
     * When the language dialog reports copied text, translation mode starts without calling
     * PDFSetSelect or showing the select hint.
     */
    @Override
    public void onDialogClose(boolean isTextCopied) {
        if (isTextCopied) {
            translationRelatedUIBlock(false);
        }
    }

    /**
     * Enters translation mode and locks the same controls as the other tools. The flag decides
     * whether PDFSetSelect is called and the select-text hint shown: the translate icon and the
     * language dialogs opened from onCreate pass the dialog's result or true, and the activity's
     * own onDialogClose passes false.
     */
    private void translationRelatedUIBlock(boolean isPdfSelectDisabled) {
        translateLangSettingsImgVw.setVisibility(View.VISIBLE);
        isTextCopiedToClipboard = true;
        selectedOptionLinearLayout.setVisibility(View.VISIBLE);
        addMoreOptionsLinearLayout.setVisibility(View.GONE);
        if (isPdfSelectDisabled){
            this.pdfView.PDFSetSelect();
            ViewUtils.showCustomToast(this, "Select text to translate");
        }
        this.addMoreOptionsIcon.setEnabled(false);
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
        RemoteModelManager modelManager = RemoteModelManager.getInstance();

        modelManager.getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Set<TranslateRemoteModel>>() {
                    @Override
                    public void onSuccess(Set<TranslateRemoteModel> models) {

                        for (TranslateRemoteModel model : models) {
                            // Log the name of the downloaded model
                            LogInstrumentation.d("ModelManager", "Downloaded model: " + model.getLanguage());
                        }
                    }
                })
                .addOnFailureListener(
                        new com.google.android.gms.tasks.OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                LogInstrumentation.e("ModelManager", "Error retrieving downloaded models", e);
                            }
                        });
    }

    /**
     * Spins the generate button about its centre, one turn per second at constant speed, until
     * onWebViewLoaded clears the animation.
     */
    private void startAnimationForLoader() {
        generationQuestionsImgVw.setAlpha(1f);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000); // Duration of one rotation (1 second)
        rotateAnimation.setRepeatCount(Animation.INFINITE); // Repeat infinitely
        rotateAnimation.setInterpolator(new LinearInterpolator()); // No change in speed

        generationQuestionsImgVw.startAnimation(rotateAnimation);
    }

    /**
     * The activity's own question-generation callbacks do nothing; onCreate gives
     * GenerateQuestions a separate anonymous callback that handles these events.
     */
    @Override
    public void onPageSelectionDialogClose() {
    }

    @Override
    public void onBottomSheetClose(String message) {
    }

    @Override
    public void onWebViewLoaded() {
    }
}
