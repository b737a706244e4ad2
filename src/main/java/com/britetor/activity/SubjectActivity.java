/*
 * Shows one book's table of contents, taken from BritetorApp.currentBookshelf, and the actions a
 * user can take on it. onCreate checks the book, wires the header buttons in setup, then requests
 * the access lists; that response starts fetchData, which stores superkeys and then either replays
 * a cached TOC when offline or fetches a content descriptor and then the TOC itself.
 * processResponse merges add-ons and the access lists into the Toc tree, drops invisible nodes,
 * saves the result to shared preferences and BritetorApp.currentSubjectToc, and builds either a
 * pager of CoreLibraryFragment pages or an EbookTocFragment. Progress requests, sent on resume and
 * after each processed TOC, rebuild chapterProgressMapLocal and push it into every support
 * fragment. Trial and related-book views also load trial, free and buy options into cards.
 */
package com.britetor.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.britetor.ApiManager;
import com.britetor.FilterAssetsPopupWindowHelper;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.activity.qr.SubscriptionsListActivity;
import com.britetor.adapters.BookshelfContentAdapter;
import com.britetor.datasource.dto.EbookProgressDTO;
import com.britetor.datasource.dto.SubscriptionValidityDTO;
import com.britetor.datasource.dto.SuperKeyDTO;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.datasource.model.DownloadSuperKeyEntity;
import com.britetor.datasource.model.ProgressLocalEntity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.repository.AssessmentDataRepository;
import com.britetor.datasource.repository.DownloadSuperkeyRepository;
import com.britetor.datasource.repository.EbookProgressRespository;
import com.britetor.datasource.repository.NotesRespository;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.fragments.CoreLibraryFragment;
import com.britetor.fragments.EbookTocFragment;
import com.britetor.models.Bookshelf;
import com.britetor.models.DownloadContent;
import com.britetor.models.ProgressTeacher;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ImageUtils;
import com.britetor.utils.JacksonUtils;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SyncUtils;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.Objects;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectActivity extends BaseActivity {
    /**
     * Gson adapter that turns numbers and numeric strings into ints. It tries Integer.parseInt
     * first, then Double.parseDouble narrowed by the int cast. For example "7" gives 7, "3.9"
     * gives 3, "-2.5" gives -2, and "3000000000" fails parseInt, parses as 3.0E9 and saturates to
     * 2147483647. Text that is not a number, JSON null and booleans all give null. Arrays and
     * objects raise JsonSyntaxException.
     */
    public static final TypeAdapter<Number> UNRELIABLE_INTEGER = new TypeAdapter<Number>() {
        @Override
        public Number read(JsonReader in) throws IOException {
            // peek only looks at the next token, so each case below must consume it itself to keep
            // the reader in step.
            JsonToken jsonToken = in.peek();
            switch (jsonToken) {
                case NUMBER:
                case STRING:
                    // For a NUMBER token nextString returns the literal digits, so both token
                    // kinds share one parsing path.
                    String s = in.nextString();
                    try {
                        return Integer.parseInt(s);
                    } catch (NumberFormatException ignored) {
                    }
                    // Reached only when the text is not a plain int, such as a decimal, an
                    // exponent form like "1e3" (which gives 1000), or a value outside the int
                    // range.
                    try {
                        return (int) Double.parseDouble(s);
                    } catch (NumberFormatException ignored) {
                    }
                    // Text that neither parser accepts, such as "abc" or "", is read as null
                    // rather than raising an error.
                    return null;
                case NULL:
                    // The null must still be consumed, or the next read would see the same token
                    // again.
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    // A boolean is consumed and dropped, so a stray true or false becomes null
                    // instead of failing the whole parse.
                    in.nextBoolean();
                    return null;
                default:
                    // Arrays, objects and other tokens cannot stand in for a number, so the parse
                    // of the whole document stops here.
                    throw new JsonSyntaxException("Expecting number, got: " + jsonToken);
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // Writing is not special-cased; the value goes out as a plain JSON number.
            out.value(value);
        }
    };
    /**
     * Binds the adapter to both int and Integer, so primitive and boxed fields are both read
     * leniently. Only Gson instances that register this factory use it; in this class that is the
     * one built in processResponse.
     */
    public static final TypeAdapterFactory UNRELIABLE_INTEGER_FACTORY = TypeAdapters.newFactory(int.class, Integer.class, UNRELIABLE_INTEGER);
    /**
     * Static, so it is built once when the class loads and is shared by every instance of this
     * screen; every request below goes through it.
     */
    private static LearnflixEndpoints taskService =
            RetrofitSingleton.getInstance().getLearnflixEndPoints();
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.fragment_placeholder)
    public RelativeLayout fragLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.backButton)
    public View backButton;
    @BindView(R.id.headerFilterIcon)
    public ImageView headerFilterIcon;
    @BindView(R.id.headerRelatedBooksIcon)
    public ImageView headerRelatedBooksIcon;
    @BindView(R.id.headerBookmarkIcon)
    public ImageView headerBookmarkIcon;
    @BindView(R.id.headerNotesIcon)
    public ImageView headerNotesIcon;
    @BindView(R.id.subjectName)
    public TextView subjectNameTextView;
    @BindView(R.id.waterMark)
    public ImageView waterMark;
    @BindView(R.id.analyticsIcon)
    public ImageView analyticsIcon;
    @BindView(R.id.subjectAnalyticsButton)
    public View subjectAnalyticsButton;
    @BindView(R.id.accessOptionsRLayout)
    public RelativeLayout accessOptionsRLayout;
    @BindView(R.id.accessTrailCrdVw)
    public CardView accessTrailCrdVw;
    @BindView(R.id.accessTrailBtn)
    public TextView accessTrailBtn;
    @BindView(R.id.accessFreeCrdVw)
    public CardView accessFreeCrdVw;
    @BindView(R.id.accessFreeBtn)
    public TextView accessFreeTextView;
    @BindView(R.id.accessBuyCrdVw)
    public CardView accessBuyCrdVw;
    @BindView(R.id.exploreStudyPlansInfoTextView)
    public TextView exploreStudyPlansInfoTextView;
    @BindView(R.id.relatedBooksLLayout)
    public LinearLayout relatedBooksLLayout;
    @BindView(R.id.bookshelfList)
    public RecyclerView relatedBookshelfList;
    /**
     * Copied from BritetorApp.currentBookshelf. onCreate returns early when it or its content is
     * null, so every later method reads book.getContent() without a check.
     */
    private Bookshelf book;
    /**
     * downloadId keys the cached TOC in ServerResponseRepository and the saved TOC in shared
     * preferences. imgUrl is drawn as the watermark.
     */
    private String downloadId = "", imgUrl;
    private String subjectName = "";
    /**
     * isTrail comes from the book's subscription validity and makes the trial access list apply.
     * isRelatedBookshelf comes from the IS_RELATED_BOOKSHELF extra; it greys the header and shows
     * nothing as active. isFromSubscriptionListScreen is read from its intent extra.
     */
    private boolean isTrail = false, isRelatedBookshelf, isFromSubscriptionListScreen;
    /**
     * The TOC this screen processed last. The header buttons pass it on as "TOC".
     */
    private Toc toc;
    /**
     * Starts empty, so opening the related-books list before the fetch returns shows an empty
     * list. A successful fetch replaces it.
     */
    private List<Bookshelf> relatedBookshelves = new ArrayList<>();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * "library" selects pager page 1 and any other value selects page 0. It comes from the
     * TAB_TYPE extra and is forced to "library" when the TOC has no chapters.
     */
    String resumeTab = "core";
    /**
     * Maps a chapter or asset guid to its progress value: summed completed weightage for learners,
     * or the teacher "p" value. It is cleared and rebuilt before each fragment refresh.
     */
    Map<String, Double> chapterProgressMapLocal = new HashMap<>();
    private NotesRespository notesRespository = NotesRespository.getInstance();
    private MatomoApp matomoApp = new MatomoApp();

    /**
     * These access lists start empty, so processResponse still works when the access response
     * lacks a key or fails to parse. They are tested with toString().contains(guid) on their JSON
     * text, which is a substring match.
     */
    private JSONArray lockedGuids = new JSONArray();
    private JSONArray invisibleGuids = new JSONArray();
    private JSONObject tocAddJSONObject = new JSONObject();
    private JSONArray tocAssetDownloadGuids = new JSONArray();
    private JSONArray completedLessonPlanGuids = new JSONArray();
    private JSONArray trialAccessibleGuids = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because bind looks the annotated ids up
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);

        ButterKnife.bind(this);

        this.book = BritetorApp.currentBookshelf;
        // Starts each opened book with a fresh empty list of self-added assets, so assets from an
        // earlier book are not carried over.
        BritetorApp.selfAddedAssetsListByStudTeacher = new ArrayList<>();
        isRelatedBookshelf = getIntent().getBooleanExtra("IS_RELATED_BOOKSHELF", false);
        isFromSubscriptionListScreen = getIntent().getBooleanExtra("IS_FROM_SUBSCRIPTION_LIST_ITEM_BOOK", false);

        // Everything below dereferences book.getContent(), so without a book or content the screen
        // shows an error and closes before any request is made.
        if (this.book == null || this.book.getContent() == null) {
            ViewUtils.showToast(this, R.string.something_went_wrong);
            finish();
            return;
        }

        SubscriptionValidityDTO subscriptionDetailsForABook = HelperUtil.getSubscriptionDetailsForABook(book.getContent().getDownloadId());
        // No subscription record for the download id means the book is treated as not a trial.
        isTrail = subscriptionDetailsForABook != null ? subscriptionDetailsForABook.isTrial() : false;
        downloadId = book.getContent().getDownloadId();
        subjectName = book.getName();
        imgUrl = book.getImgUrl();
        // TAB_TYPE defaults to "core" when the extra is absent, which matches the field's initial
        // value.
        if (getIntent().getExtras() != null)
            resumeTab = getIntent().getExtras().getString("TAB_TYPE", "core");
        // Records this book's guid as resume data under the "book" type.
        ContentAndResumeUtil.updateResumeData("book", book.getContent().getGuid());
        try {
            // Caches the current bookshelf entry as JSON under the content guid. A serialization
            // failure is only printed and the screen carries on.
            ServerResponseRepository.getInstance().insertOrSkipResponse(new ServerResponseEntity(this.book.getContent().getGuid(), JacksonUtils.getMapper().writeValueAsString(BritetorApp.currentBookshelf)));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setup();
        // The TOC is requested from inside this call's callback. The access lists are parsed later
        // in that same callback, and Retrofit delivers callbacks on the main thread on Android, so
        // the lists are set before processResponse reads them.
        fetchContentAccessAndTOCAddON();
        // The shimmer stays on, with the pager hidden, until populateData or the cached-TOC replay
        // turns it off.
        enableProgressBar(true);
        // Test analytics for the book are fetched alongside the TOC load; nothing on this screen
        // waits for them.
        fetchAnalyticsData(book.getContent().getGuid());
    }

    @Override
    protected void onResumeFragments() {
        // Runs on every return to the screen, including the first one. It pushes unsynced notes
        // for the current user, pulls notes and bookmarks again, and refreshes progress so the
        // fragments show current values.
        super.onResumeFragments();
        SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
        ApiManager.getInstance().fetchNotesAndBookmarks(SubjectActivity.this);
        updateProgressFromServer();
    }

    @Override
    protected void onPause() {
        // Pushes unsynced notes and pulls notes and bookmarks again when the screen is left, so
        // edits made here are sent even if the user does not come back.
        super.onPause();
        SyncUtils.postNotesAndBookmarkData(notesRespository.getNotesToSync(SharedPreferencesUtil.getUserId()));
        ApiManager.getInstance().fetchNotesAndBookmarks(SubjectActivity.this);
    }

    private void setup() {
        // Calls the inherited onBackPressed directly through super from the lambda.
        backButton.setOnClickListener((View) -> {
            super.onBackPressed();
        });

        subjectNameTextView.setText(subjectName);
        ImageUtils.loadImageViewFromUrl(waterMark, imgUrl, true);
        // The icon is disabled for the length of the handler and re-enabled at its end. The TOC
        // passed on is null when no TOC has been processed yet.
        analyticsIcon.setOnClickListener((View) -> {
            analyticsIcon.setEnabled(false);
            // Offline, the analytics screen is not opened and only a toast is shown.
            if (HelperUtil.isNetworkAvailable()) {
                matomoApp.setMatomoEvents("View Subject Analytics", "SubjectActivity",
                        "Open Subject Analytics", "Click [Analytics]", "Click [Analytics]", "Open Subject Analytics");
                Intent i = new Intent(this, SubjectAnalyticsActivity.class);
                i.putExtra("SUBJECT_NAME", this.subjectName);
                i.putExtra("BOOK_GUID", this.book.getContent().getGuid());
                i.putExtra("TOC", toc);
                ActivityUtil.openNewActivity(this, i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                ViewUtils.showToast(SubjectActivity.this, R.string.check_your_internet);
            }
            analyticsIcon.setEnabled(true);
        });

        // Related books are offered only when this is not already a related book and the first
        // validity entry for the download id says they are available. The icon is first shown or
        // hidden by the "related_books" institute feature. requireNonNull throws if no feature
        // list is stored.
        if (!isRelatedBookshelf && SharedPreferencesUtil.getUserObject().getValidityList().get(book.getContent().getDownloadId()) != null && SharedPreferencesUtil.getUserObject().getValidityList().get(book.getContent().getDownloadId()).get(0).isRelatedBooksAvailable()) {
            if (Objects.requireNonNull(SharedPreferencesUtil.getInstFeatures()).contains("related_books"))
                headerRelatedBooksIcon.setVisibility(View.VISIBLE);
            else
                headerRelatedBooksIcon.setVisibility(View.GONE);

            // Asynchronous. An empty result hides the icon, and a non-empty one re-applies the
            // feature check. Errors are ignored, so the icon keeps the state set just above.
            ApiManager.getInstance().fetchRelatedBooksByBookGuid(SubjectActivity.this, book.getContent().getDownloadId(), new ApiManager.ApiCallback<List<Bookshelf>>() {
                @Override
                public void onSuccess(List<Bookshelf> result) {
                    relatedBookshelves = result;
                    if (relatedBookshelves.size() > 0) {
                        if (Objects.requireNonNull(SharedPreferencesUtil.getInstFeatures()).contains("related_books"))
                            headerRelatedBooksIcon.setVisibility(View.VISIBLE);
                        else
                            headerRelatedBooksIcon.setVisibility(View.GONE);
                    } else
                        headerRelatedBooksIcon.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        } else
            this.headerRelatedBooksIcon.setVisibility(View.GONE);

        // A related book is shown read-only: the header actions are disabled and dimmed to half
        // opacity, and the access option cards are loaded instead.
        if (isRelatedBookshelf) {
            headerRelatedBooksIcon.setEnabled(false);
            headerRelatedBooksIcon.setAlpha(0.5f);

            headerBookmarkIcon.setEnabled(false);
            headerBookmarkIcon.setAlpha(0.5f);

            headerNotesIcon.setEnabled(false);
            headerNotesIcon.setAlpha(0.5f);

            headerFilterIcon.setEnabled(false);
            headerFilterIcon.setAlpha(0.5f);

            analyticsIcon.setEnabled(false);
            analyticsIcon.setAlpha(0.5f);

            setAccessOptionsForABook();
        }
        // A related book that is also a trial reaches both branches, so its access options are
        // requested twice.
        if (isTrail) {
            setAccessOptionsForABook();
        }

        // Toggles between the related-books list and the book content. The first branch runs while
        // the pager or the fragment placeholder is visible. For the ebook-style types (epub,
        // epubbook, pdfbook, sectionbook), which use EbookTocFragment in processResponse, the
        // placeholder, tabs and shimmer are also hidden. A new adapter is built on each open.
        headerRelatedBooksIcon.setOnClickListener((View) -> {
            // show related books list
            if (mViewPager.getVisibility() == View.VISIBLE || fragLayout.getVisibility() == View.VISIBLE) {
                mViewPager.setVisibility(View.GONE);
                relatedBooksLLayout.setVisibility(View.VISIBLE);
                if (toc != null && (toc.getItemType().equalsIgnoreCase("epub") || toc.getItemType().equalsIgnoreCase("epubbook") || toc.getItemType().equalsIgnoreCase("pdfbook") || toc.getItemType().equalsIgnoreCase("sectionbook"))) {
                    fragLayout.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                    shimmerViewContainer.setVisibility(View.GONE);
                }
                accessOptionsRLayout.setVisibility(View.GONE);
                headerRelatedBooksIcon.setBackgroundResource(R.drawable.ic_related_books_inactive);
                LinearLayoutManager rBookshelfList = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                BookshelfContentAdapter rAdapter = new BookshelfContentAdapter(this, relatedBookshelves, true);
                relatedBookshelfList.setLayoutManager(rBookshelfList);
                relatedBookshelfList.setAdapter(rAdapter);
                relatedBookshelfList.setNestedScrollingEnabled(false);
            } else if (mViewPager.getVisibility() == View.GONE || fragLayout.getVisibility() == View.GONE) {
                mViewPager.setVisibility(View.VISIBLE);
                relatedBooksLLayout.setVisibility(View.GONE);
                if (isTrail)
                    setAccessOptionsForABook();
                // show core and lib views
                headerRelatedBooksIcon.setBackgroundResource(R.drawable.ic_related_books);
                if (toc != null && (toc.getItemType().equalsIgnoreCase("epub") || toc.getItemType().equalsIgnoreCase("epubbook") || toc.getItemType().equalsIgnoreCase("pdfbook") || toc.getItemType().equalsIgnoreCase("sectionbook"))) {
                    fragLayout.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    shimmerViewContainer.setVisibility(View.GONE);
                }
            }
        });
        // Bookmarks and notes both get the subject name, book guid and current TOC. The TOC is
        // null until processResponse has run.
        headerBookmarkIcon.setOnClickListener((View) -> {
            Intent iBookmark = new Intent(this, AllBookmarksActivity.class);
            iBookmark.putExtra("SUBJECT_NAME", this.subjectName);
            iBookmark.putExtra("BOOK_GUID", this.book.getContent().getGuid());
            iBookmark.putExtra("TOC", toc);
            ActivityUtil.openNewActivity(this, iBookmark);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });
        headerNotesIcon.setOnClickListener((View) -> {
            Intent iNotes = new Intent(this, AllNotesActivity.class);
            iNotes.putExtra("SUBJECT_NAME", this.subjectName);
            iNotes.putExtra("BOOK_GUID", this.book.getContent().getGuid());
            iNotes.putExtra("TOC", toc);
            ActivityUtil.openNewActivity(this, iNotes);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });
        // The filter popup is anchored to the icon and works on the current TOC, which may still
        // be null.
        headerFilterIcon.setOnClickListener((View) -> {
            FilterAssetsPopupWindowHelper.showPopupMenu(this, this.headerFilterIcon,toc);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the shimmer and the pager mutually exclusive: when one is visible the other is gone.
     * The shimmer animation only runs while it is shown.
     */
    private void enableProgressBar(boolean state) {
        if (state) {
            shimmerViewContainer.startShimmer();
        } else {
            shimmerViewContainer.stopShimmer();
        }

        shimmerViewContainer.setVisibility(state ? View.VISIBLE : View.GONE);
        mViewPager.setVisibility(state ? View.GONE : View.VISIBLE);
    }


    /**
     * Loads the per-book access lists. Teacher logins add the selected grade as an extra argument,
     * so results depend on that grade.
     */
    private void fetchContentAccessAndTOCAddON() {
        final Call<ResponseBody> call;
        if (SharedPreferencesUtil.isTeacherLogin()) {
            call = taskService.getContentAccessAndTOCAddOnResources(HelperUtil.getHeader(), book.getContent().getDownloadId(),String.valueOf(SharedPreferencesUtil.getSelectedGrade()));
        } else {
            call = taskService.getContentAccessAndTOCAddOnResources(HelperUtil.getHeader(), book.getContent().getDownloadId());
        }
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // fetchData starts before the status check, so it also runs on a 401 and on an
                // error body. If this call fails with no response, onFailure closes the screen.
                SubjectActivity.this.fetchData();
                Logger.i("Data received with response code: " + response.code());
                // On a 401 the user is logged out and the lists keep their defaults; fetchData has
                // already been started above.
                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                try {
                    // On an error response body() is null. The resulting exception is caught
                    // below, so the lists keep their current values.
                    JSONObject mainObjJSONObject = new JSONObject(response.body().string());
                    // Each key is optional; a missing key leaves the matching field at its
                    // previous value.
                    if (mainObjJSONObject.has("locked")) {
                        lockedGuids = mainObjJSONObject.getJSONArray("locked");
                    }
                    if (mainObjJSONObject.has("in_visible")) {
                        invisibleGuids = mainObjJSONObject.getJSONArray("in_visible");
                    }
                    if (mainObjJSONObject.has("toc_add_ons")) {
                        tocAddJSONObject = mainObjJSONObject.getJSONObject("toc_add_ons");
                    }
                    if (mainObjJSONObject.has("downloadable_guids")) {
                        tocAssetDownloadGuids = mainObjJSONObject.getJSONArray("downloadable_guids");
                    }
                    if (mainObjJSONObject.has("completed_lesson_plans")) {
                        completedLessonPlanGuids = mainObjJSONObject.getJSONArray("completed_lesson_plans");
                    }
                    if (mainObjJSONObject.has("trial_accessible_guids")) {
                        trialAccessibleGuids = mainObjJSONObject.getJSONArray("trial_accessible_guids");
                    }
                } catch (Exception e) {
                    Log.e("Bookshelf", "error fetching data");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Without the access lists nothing is shown; the TOC fetch's failure does the same.
                ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
                finish();

            }
        });
    }

    private void fetchTOCAddOnResources() {
        // Fetches the TOC add-ons alone and replaces tocAddJSONObject with the whole response
        // object.
        final Call<ResponseBody> call = taskService.getTOCAddOnResources(HelperUtil.getHeader(), book.getContent().getDownloadId());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                try {
                    // Turns an empty-string params value into an empty object so it parses as an
                    // object. For example "params":"" becomes "params":{}; forms with spaces
                    // around the colon are left alone.
                    String newResponse = response.body().string().replaceAll("\"params\":\"\"", "\"params\":{}");
                    JSONObject mainObj = new JSONObject(newResponse);
                    tocAddJSONObject = mainObj;
                    mainObj.toString();
                    Gson gson = new Gson();
                } catch (Exception e) {
                    Log.e("Bookshelf", "error fetching data");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void fetchData() {
        // Superkeys are requested by content guid, while the TOC calls below use the download id.
        final Call<List<SuperKeyDTO>> call = taskService.getBookSuperkeys(HelperUtil.getHeader(), book.getContent().getGuid());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());

        call.enqueue(new Callback<List<SuperKeyDTO>>() {
            @Override
            public void onResponse(Call<List<SuperKeyDTO>> call, Response<List<SuperKeyDTO>> response) {
                Logger.i("Data received with response code: " + response.code());

                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    List<SuperKeyDTO> superkeys = response.body();
                    List<DownloadSuperKeyEntity> downloadSuperKeyEntities = new ArrayList<>();
                    for (SuperKeyDTO downloadSuperKeyDTO : superkeys) {
                        // Entries without a superkey or download id are logged and skipped, so
                        // only complete pairs are stored. An empty list is still passed to the
                        // repository.
                        if (downloadSuperKeyDTO.getSuperkey() != null && downloadSuperKeyDTO.getDownloadId() != null) {
                            downloadSuperKeyEntities.add(new DownloadSuperKeyEntity(downloadSuperKeyDTO));
                        } else {
                            Logger.d("super key", "Missing super key, Book ID: " + downloadId);
                            Logger.d("super key", "Missing super key / download id: " + downloadSuperKeyDTO.getDownloadId() + " , " + downloadSuperKeyDTO.getSuperkey());
                        }
                    }
                    DownloadSuperkeyRepository.getInstance().insertDownloadSuperkeys(downloadSuperKeyEntities);


                } else if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                } else {
                    // Any other unsuccessful code is sent to onFailure, which only logs.
                    onFailure(call, new Throwable());

                }
            }

            @Override
            public void onFailure(Call<List<SuperKeyDTO>> call, Throwable t) {
                Log.e("Super key", "Error fetching super key");
            }
        });

        // Offline with a non-empty cached TOC, the cache is replayed and no network TOC request is
        // made. Offline without a cache, the code falls through to the request below, whose
        // failure closes the screen.
        if (!HelperUtil.isNetworkAvailable()) {
            ServerResponseEntity serverResponseEntity = ServerResponseRepository.getInstance().getResponseByGuid(downloadId);
            if (serverResponseEntity != null && !serverResponseEntity.getStringResponse().isEmpty()) {
                // The timer fires once after 50 ms on its own background thread and cancels
                // itself. The JSON is parsed there, and the UI work is posted back with
                // runOnUiThread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        try {
                            JSONObject response = new JSONObject(serverResponseEntity.getStringResponse());
                            runOnUiThread(() -> {
                                // processResponse touches views, so it must run on the UI thread.
                                // The shimmer is hidden only after the TOC is processed.
                                processResponse(response);
                                enableProgressBar(false);

                            });
                        } catch (JSONException jsonException) {
                            Log.e("SubjectTOC", "Error casting subject toc to json " + jsonException.getMessage());
                        }
                    }
                }, 50);
                // The shimmer is shown for the short wait until the timer fires.
                enableProgressBar(true);
                return;

            }
        }

        // A two-step load. This call returns a descriptor that Gson maps to DownloadContent, and
        // its download URL is then fetched as the actual TOC.
        final Call<ResponseBody> toc = taskService.getContentJSON(HelperUtil.getHeader(), downloadId);
        Logger.i("Making api request to portal....");
        Logger.i(toc.request().url().toString());
        toc.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            Log.d("BookshelfUpdate", "Toc updated from " + book.getContent().getOldVersion() + " to " + book.getContent().getVersion() + " for subject " + book.getName());
                            JSONObject mainObj = new JSONObject(response.body().string());
                            Gson gson = new Gson();
                            DownloadContent downloadContent = gson.fromJson(mainObj.toString(), DownloadContent.class);
                            Call<ResponseBody> tocCall = taskService.getToc(downloadContent.getDownloadUrl());
                            Logger.i("Making api request to portal....");
                            Logger.i(tocCall.request().url().toString());
                            tocCall.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response1) {
                                    Logger.i("Data received with response code: " + response1.code());
                                    if(response1.code() == 401) {
                                        ActivityUtil.forceLogout(getBaseContext());
                                        return;
                                    }
                                    try {
                                        JSONObject jsonObject = new JSONObject(response1.body().string());
                                        // Caches the raw TOC under the download id, which is the
                                        // key the offline branch above reads on a later visit.
                                        ServerResponseRepository.getInstance().insertServerResponse(new ServerResponseEntity(book.getContent().getDownloadId(), jsonObject.toString()));
                                        // Runs on the callback thread, the main thread per the
                                        // comment in onCreate, so processResponse may update views
                                        // directly.
                                        processResponse(jsonObject);

                                    } catch (Exception e) {
                                        Log.e("Bookshelf", "error fetching data");
                                        e.printStackTrace();
                                    }
                                }

                                // A failed TOC download is ignored here, so the shimmer from
                                // onCreate keeps running and the screen stays open.
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                }
                            });


                        }
                    } catch (Exception e) {
                        // A descriptor that cannot be parsed shows a toast but does not close the
                        // screen.
                        ViewUtils.showToast(getBaseContext(), "Error parsing data to TOC");
                    }
                } else {
                    // An unsuccessful descriptor response closes the screen, because no TOC can be
                    // loaded without it.
                    ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
                Log.d("Error", String.valueOf(t.getMessage()));
                finish();
            }
        });
    }

    /**
     * Stores the server's test results for the book locally. Each top-level value that is a JSON
     * object becomes one entity marked as synced, and other values are skipped. For example
     * {"a":{...},"b":5} yields one entry.
     */
    private void fetchAnalyticsData(String bookId) {
        final Call<ResponseBody> call = taskService.getTestAnalyticsData(HelperUtil.getHeader(), bookId);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        List<AssessmentResultsEntity> items = new ArrayList<>();
                        String body = response.body().string();
                        JSONObject bodyJSONObject = new JSONObject(body);
                        Iterator<String> keys = bodyJSONObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (bodyJSONObject.get(key) instanceof JSONObject) {
                                JSONObject obj = bodyJSONObject.getJSONObject(key);
                                AssessmentResultsEntity assessmentResultsEntity = new AssessmentResultsEntity(obj, obj.toString());
                                assessmentResultsEntity.setSync(true);
                                items.add(assessmentResultsEntity);
                            }
                        }
                        // The whole batch is handed over with the book id once the loop ends, so a
                        // JSON error part-way stores nothing.
                        AssessmentDataRepository.getInstance().insertAssessmentResultsFromServer(items, bookId);
                        Log.d("TestAnalytics", "Recieved " + items.size() + " entries");

                    } catch (IOException e) {
                        Log.d("TestAnalytics", "IOException " + e.getMessage());
                    } catch (JSONException e) {
                        Log.d("TestAnalytics", "Invalid JSON " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("TestAnalytics", "Failed to fetch data from server");
            }
        });
    }

    private void updateProgressFromServer() {
        // Teachers also get student progress. Both requests run in parallel and both end up
        // refreshing the fragments.
        if (SharedPreferencesUtil.isTeacherLogin()) {
            updateProgressFromServerForStudentsInTeacher();
        }
        final Call<ResponseBody> call = taskService.getBookProgress(HelperUtil.getHeader(), book.getContent().getGuid());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        String responseBody = response.body().string();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<ProgressLocalEntity>>() {
                        }.getType();
                        // Fragments are refreshed with the server list before it is stored. The
                        // store callback then clears chapterProgressMapLocal.
                        List<ProgressLocalEntity> list = gson.fromJson(responseBody, type);
                        refreshFragments(list);

                        ProgressRepository.insertProgressFromServer(list, () -> {
                            chapterProgressMapLocal.clear();
                        });

                    } catch (Exception e) {
                        Log.e("Progress", "Error in response body");
                        e.printStackTrace();
                    }

                } else {
                    // Error codes are only logged, and fragments keep what they last showed.
                    switch (response.code()) {
                        case 400:
                            Log.e("Progress", "Bad request");
                            break;
                        case 500:
                            Log.e("Progress", "Error fetching data, Server error");
                            break;
                        default:
                            Log.e("Progress", "Error fetching data");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // With no response, fragments are refreshed from progress already stored locally
                // for the subject.
                refreshFragments(null);
            }
        });
    }

    private void updateProgressFromServerForStudentsInTeacher() {
        final Call<ResponseBody> call = taskService.getBookProgressOfStudentsTeacher(HelperUtil.getHeader(), book.getContent().getGuid(), SharedPreferencesUtil.getSelectedGrade());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        String responseBody = response.body().string();
                        // The teacher check is made again when the response arrives; if the login
                        // changed in between, the body is ignored.
                        if (SharedPreferencesUtil.isTeacherLogin()) {
                            JSONObject respObject = new JSONObject(responseBody);
                            // data maps asset guids to progress objects. It is converted to a
                            // HashMap and saved to preferences along with users_map and
                            // all_user_ids before the fragments are refreshed.
                            JSONObject data = new JSONObject(String.valueOf(respObject.getJSONObject("data")));
                            Gson gson = new Gson();
                            HashMap<String, JSONObject> list = gson.fromJson(data.toString(), HashMap.class);
                            SharedPreferencesUtil.setAssetsProgressTeacher(list);
                            JSONArray allUserIDSJSONArry = respObject.getJSONArray("all_user_ids");
                            JSONObject uniqueUserMapJSONObject = respObject.getJSONObject("users_map");
                            SharedPreferencesUtil.setAssetsProgressUsersMapTeacher(uniqueUserMapJSONObject);
                            SharedPreferencesUtil.setAssetsProgressAllUserIDSTeacher(allUserIDSJSONArry);
                            refreshFragmentsTeacherLogin(list);
                        }

                    } catch (Exception e) {
                        Log.e("Progress", "Error in response body");
                        e.printStackTrace();
                    }

                } else {
                    switch (response.code()) {
                        case 400:
                            Log.e("Progress", "Bad request");
                            break;
                        case 500:
                            Log.e("Progress", "Error fetching data, Server error");
                            break;
                        default:
                            Log.e("Progress", "Error fetching data");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the teacher view falls back to the local learner progress path.
                refreshFragments(null);
            }
        });
    }

    private void fetchEbookProgress() {
        // Fetches e-book progress for the book guid and stores the list locally. No fragment is
        // refreshed here.
        final Call<ResponseBody> call = taskService.getEbookBookProgress(HelperUtil.getHeader(), book.getContent().getGuid());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if(response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        String responseBody = response.body().string();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<EbookProgressDTO>>() {
                        }.getType();
                        List<EbookProgressDTO> list = gson.fromJson(responseBody, type);
                        EbookProgressRespository.insertFromServer(list);

                    } catch (IOException e) {
                        Log.e("Progress", "Error in response body");
                        e.printStackTrace();
                    }

                } else {
                    switch (response.code()) {
                        case 400:
                            Log.e("Progress", "Bad request");
                            break;
                        case 500:
                            Log.e("Progress", "Error fetching data, Server error");
                            break;
                        default:
                            Log.e("Progress", "Error fetching data");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void processResponse(JSONObject json) {
        // Each processed TOC starts a progress refresh, so fragments created below receive
        // progress once it arrives.
        updateProgressFromServer();
        // This Gson uses the lenient int adapter, so numeric fields in the TOC that arrive as
        // strings, decimals or booleans do not fail the parse.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(UNRELIABLE_INTEGER_FACTORY)
                .create();
        toc = gson.fromJson(json.toString(), Toc.class);
        List<Toc> invisibleTocs = new ArrayList<>();
        // A TOC with no chapters stops here: nothing is saved, no view is built and the shimmer
        // keeps running.
        if (toc.getChilds() == null) {
            return;
        }
        // Trial books use only the trial list and ignore the locked and invisible lists. Non-trial
        // books ignore the trial list.
        if (!isTrail) {
            trialAccessibleGuids = new JSONArray();
        } else {
            invisibleGuids = new JSONArray();
            lockedGuids = new JSONArray();

        }
        // Related books clear all three lists, so nothing is locked or hidden by them.
        if (isRelatedBookshelf) {
            trialAccessibleGuids = new JSONArray();
            invisibleGuids = new JSONArray();
            lockedGuids = new JSONArray();

        }
        // Walks level-1 nodes and sets their flags. Level 2 and level 3 inherit locks, visibility
        // and downloads from their parents, and invisible nodes are collected to be removed after
        // each loop.
        for (Toc toc1 : toc.getChilds()) {
            if (isRelatedBookshelf) {
                // Related books drop all add-ons, so no extra children are merged.
                this.tocAddJSONObject = new JSONObject();
            }
            Toc tocAddOnItem = null;
            // An add-on is keyed by the level-1 guid and parsed as a Toc. Its children are
            // appended, so they go through the level-2 rules below like the book's own.
            if (tocAddJSONObject.has(toc1.getGuid())) {
                try {
                    tocAddOnItem = gson.fromJson(tocAddJSONObject.getJSONObject(toc1.getGuid()).toString(), Toc.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (tocAddOnItem != null) {
                toc1.getChilds().addAll(tocAddOnItem.getChilds());
            }
            // The lookup is a substring match on the array's JSON text. For example guid "12"
            // matches a list holding "123".
            if (this.lockedGuids.toString().contains(toc1.getGuid())) {
                toc1.setAccessible(false);
            } else {
                toc1.setAccessible(true);
            }

            // Level-1 active: related books are never active; trials are active only when listed
            // in trialAccessibleGuids; all others are always active.
            if (!isRelatedBookshelf) {
                if (isTrail) {
                    if (!this.trialAccessibleGuids.toString().contains(toc1.getGuid())) {
                        toc1.setActive(false);
                    } else {
                        toc1.setActive(true);

                    }
                } else {
                    toc1.setActive(true);
                }
            } else {
                toc1.setActive(false);
            }


            // Invisible nodes are only collected here. Removing them inside the for-each would
            // throw ConcurrentModificationException, so they are removed after the loop.
            if (this.invisibleGuids.toString().contains(toc1.getGuid())) {
                toc1.setVisible(false);
                invisibleTocs.add(toc1);
            } else {
                toc1.setVisible(true);

            }
            if (this.tocAssetDownloadGuids.toString().contains(toc1.getGuid())) {
                toc1.setDownloadable(true);
            } else {
                toc1.setDownloadable(false);
            }
            if (this.completedLessonPlanGuids.toString().contains(toc1.getGuid())) {
                toc1.setLessonPlanCompleted(true);
            } else {
                toc1.setLessonPlanCompleted(false);
            }
            List<Toc> invisibleTocsLevel2 = new ArrayList<>();
            for (Toc toc2 : toc1.getChilds()) {

                // Level-2 active: true when the parent is active and the root item type is "book".
                // Otherwise a trial child is active only if listed in trialAccessibleGuids; in the
                // trial branch the inner non-trial test is always false. A non-trial, non-related
                // child is active, and a related one is not.
                if (!toc1.isActive() || !toc.getItemType().equalsIgnoreCase("book")) {
                    if (isTrail) {
                        if (!this.trialAccessibleGuids.toString().contains(toc2.getGuid())) {
                            if (!isRelatedBookshelf && !isTrail) {
                                toc2.setActive(true);
                            } else {
                                toc2.setActive(false);
                            }
                        } else {
                            toc2.setActive(true);

                        }
                    } else {
                        if (!isRelatedBookshelf && !isTrail) {
                            toc2.setActive(true);
                        } else {
                            toc2.setActive(false);
                        }
                    }
                } else {
                    toc2.setActive(true);
                }
                // A level-2 node is accessible only if it is not locked and its parent is
                // accessible, so a lock on a level-1 node covers everything under it.
                if (!this.lockedGuids.toString().contains(toc2.getGuid()) && toc1.isAccessible()) {
                    toc2.setAccessible(true);
                } else {
                    toc2.setAccessible(false);

                }
                // Hiding a level-1 node also hides all its children, and each hidden child is
                // queued for removal.
                if (!this.invisibleGuids.toString().contains(toc2.getGuid()) && toc1.isVisible()) {
                    toc2.setVisible(true);

                } else {
                    toc2.setVisible(false);
                    invisibleTocsLevel2.add(toc2);
                }
                // Downloadable when listed in tocAssetDownloadGuids or when the parent is
                // downloadable.
                if (this.tocAssetDownloadGuids.toString().contains(toc2.getGuid()) || toc1.isDownloadable()) {
                    toc2.setDownloadable(true);
                } else {
                    toc2.setDownloadable(false);
                }
                List<Toc> invisible = new ArrayList<>();

                for (Toc toc3 : toc2.getChilds()) {
                    // Level-3 active: follows an active parent. Otherwise a trial child is active
                    // only if listed, and any other child is inactive.
                    if (toc2.isActive()) {
                        toc3.setActive(true);
                    } else {
                        if (isTrail) {
                            if (!this.trialAccessibleGuids.toString().contains(toc3.getGuid())) {
                                toc3.setActive(false);
                            } else {
                                toc3.setActive(true);

                            }
                        } else {
                            toc3.setActive(false);

                        }
                    }
                    if (!this.lockedGuids.toString().contains(toc3.getGuid()) && toc2.isAccessible()) {
                        toc3.setAccessible(true);
                    } else {
                        toc3.setAccessible(false);

                    }

                    // Download flags are set only for visible level-3 nodes. Once one is
                    // downloadable, all its level-4 and level-5 descendants are marked
                    // downloadable too. Hidden level-3 nodes keep the flag parsed from the JSON.
                    if (!this.invisibleGuids.toString().contains(toc3.getGuid()) && toc2.isVisible()) {
                        toc3.setVisible(true);
                        if (this.tocAssetDownloadGuids.toString().contains(toc3.getGuid()) || toc2.isDownloadable()) {
                            toc3.setDownloadable(true);
                            for (Toc toc4 : toc3.getChilds()) {
                                toc4.setDownloadable(true);
                                for (Toc toc5 : toc4.getChilds()) {
                                    toc5.setDownloadable(true);
                                }
                            }
                        } else {
                            toc3.setDownloadable(false);

                        }
                    } else {
                        toc3.setVisible(false);
                        invisible.add(toc3);
                    }

                }
                // Hidden level-3 nodes are removed after the inner loop ends, for the same reason
                // as the level-1 list.
                toc2.getChilds().removeAll(invisible);
            }
            toc1.getChilds().removeAll(invisibleTocsLevel2);
        }
        // From here on, invisible nodes at levels one to three are gone from both the saved copy
        // and BritetorApp.currentSubjectToc.
        toc.getChilds().removeAll(invisibleTocs);

        // Saved with a plain Gson. The key joins download id, "_toc" and user id; for example
        // download id "D1" and user 7 give "D1_toc7". apply writes asynchronously.
        Gson gsonx = new Gson();
        String tocJson = gsonx.toJson(toc);
        BritetorApp.getSharedPreferences().edit().putString(downloadId + "_toc" + SharedPreferencesUtil.getUserId(), tocJson).apply();
        BritetorApp.currentSubjectToc = toc;

        if (toc.getChilds() != null) {
            // A TOC with a library gets the two-page pager. Without one, ebook-style types get a
            // single fragment and all other types get the pager with one page.
            if (toc.getLibrary() != null) {
                matomoApp.setMatomoEvents("Browse eBook [Digital]", "SubjectActivity", "View TOC [eBook]", "TOC of eBook" + "[" + book.getName() + "]", "", "");
                populateData("SUBJECT");
                if (mViewPager != null) {
                    // "library" opens page 1, and anything else opens the core page.
                    mViewPager.setCurrentItem(resumeTab.equalsIgnoreCase("library") ? 1 : 0);
                }
                if (toc.getChilds().size() > 0) {
                    subjectAnalyticsButton.setVisibility(View.VISIBLE);
                } else {
                    subjectAnalyticsButton.setVisibility(View.GONE);
                }
            } else {
                if (toc.getItemType().equalsIgnoreCase("epub") || toc.getItemType().equalsIgnoreCase("epubbook") || toc.getItemType().equalsIgnoreCase("pdfbook") || toc.getItemType().equalsIgnoreCase("sectionbook")) {
                    fragLayout.setVisibility(View.VISIBLE);
                    waterMark.setVisibility(View.VISIBLE);
                    EbookTocFragment ebookTocFragment = new EbookTocFragment();
                    // EbookTocFragment goes through the framework FragmentManager, not the support
                    // one. The progress refresh methods iterate only support fragments, so they
                    // never reach it.
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fragment_placeholder, ebookTocFragment);
                    fragmentTransaction.commit();
                    matomoApp.setMatomoEvents("Browse eBook [Interactive]", "SubjectActivity", "View TOC [eBook]", "TOC of eBook" + "[" + book.getName() + "]", "", "");
                    tabLayout.setVisibility(View.GONE);
                    subjectAnalyticsButton.setVisibility(View.VISIBLE);
                    // The shimmer is hidden directly, without enableProgressBar, so the pager
                    // stays gone and only the placeholder shows.
                    shimmerViewContainer.setVisibility(View.GONE);

                } else {
                    matomoApp.setMatomoEvents("Browse eBook [Digital]", "SubjectActivity", "View TOC [eBook]", "TOC of eBook" + "[" + book.getName() + "]", "", "");
                    populateData("SUBJECT");
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(resumeTab.equalsIgnoreCase("library") ? 1 : 0);
                    }
                    if (toc.getChilds().size() > 0) {
                        subjectAnalyticsButton.setVisibility(View.VISIBLE);
                    } else {
                        subjectAnalyticsButton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // The JSON is read as a single library bookshelf. A library named "ebooks" in any case
            // is titled with its description instead, and the view is built in EBOOK mode.
            Bookshelf library = gson.fromJson(json.toString(), Bookshelf.class);
            subjectAnalyticsButton.setVisibility(View.GONE);
            toc = new Toc();
            String name = library.getName().toLowerCase().equals("ebooks") ? library.getDesc() : library.getName();
            toc.setName(name);
            List<Bookshelf> libs = new ArrayList<>();
            libs.add(library);
            toc.setLibrary(libs);
            populateData("EBOOK");
        }

        // Teachers never see the subject analytics button, whatever was set above.
        if (SharedPreferencesUtil.isTeacherLogin()) {
            subjectAnalyticsButton.setVisibility(View.GONE);
        }

    }

    /**
     * Builds teacher progress as a guid-to-"p" map from each entry's GuidProgress and passes it to
     * every support fragment. Every such fragment must be a CoreLibraryFragment, or the cast
     * throws. It reads toc's item type, so it needs a processed TOC.
     */
    private void refreshFragmentsTeacherLogin(HashMap<String, JSONObject> progressLocalEntitiesMap) throws JSONException {

        if (toc.getItemType().equalsIgnoreCase("pdfbook")) {
            chapterProgressMapLocal.clear();
            for (Map.Entry<String, JSONObject> localEntry : progressLocalEntitiesMap.entrySet()) {
                Gson gson = new Gson();
                ProgressTeacher.GuidProgress progress1 = gson.fromJson(String.valueOf(localEntry.getValue()), ProgressTeacher.GuidProgress.class);
                chapterProgressMapLocal.put(localEntry.getKey(), progress1.getP());
            }
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            // The map is cleared and rebuilt from all entries for each fragment, so every fragment
            // gets the same complete contents.
            chapterProgressMapLocal.clear();
            HashMap<String, JSONObject> progressLocalEntities = progressLocalEntitiesMap;
            for (Map.Entry<String, JSONObject> localEntry : progressLocalEntities.entrySet()) {
                Gson gson = new Gson();
                ProgressTeacher.GuidProgress progress = gson.fromJson(String.valueOf(localEntry.getValue()), ProgressTeacher.GuidProgress.class);
                chapterProgressMapLocal.put(localEntry.getKey(), progress.getP());
            }
            CoreLibraryFragment coreLibraryFragment = (CoreLibraryFragment) f;
            coreLibraryFragment.refreshData(coreLibraryFragment, chapterProgressMapLocal);
        }
    }


    /**
     * Sums the weightage of completed entries per chapter. For example, two completed entries for
     * chapter C with 0.25 and 0.5 give C 0.75, and incomplete entries add nothing. A null list is
     * replaced by local progress for the subject, loaded once and reused for the remaining
     * fragments.
     */
    private void refreshFragments(List<ProgressLocalEntity> progressLocalEntities) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            chapterProgressMapLocal.clear();
            if (progressLocalEntities == null) {
                progressLocalEntities = ProgressRepository.getProgressEntitiesBySubject(book.getContent().getGuid());
            }
            for (ProgressLocalEntity localEntry : progressLocalEntities) {
                if (localEntry.isCompleted()) {
                    if (chapterProgressMapLocal.get(localEntry.getChapterGuid()) == null) {
                        chapterProgressMapLocal.put(localEntry.getChapterGuid(), localEntry.getWeightage());
                    } else {
                        chapterProgressMapLocal.put(localEntry.getChapterGuid(), chapterProgressMapLocal.get(localEntry.getChapterGuid()) + localEntry.getWeightage());
                    }
                }
            }
            // Every support fragment is cast to CoreLibraryFragment and gets the same map
            // instance.
            CoreLibraryFragment coreLibraryFragment = (CoreLibraryFragment) f;
            coreLibraryFragment.refreshData(coreLibraryFragment, chapterProgressMapLocal);
        }
    }

    private void populateData(String pageType) {

        // SUBJECT builds Core and Library pages through SectionsPagerAdapter. Any other type shows
        // a single library page without tabs.
        if (pageType.equals("SUBJECT")) {
            mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
            // Set up the ViewPager with the sections adapter.
            if (toc.getChilds().size() <= 0) {
                resumeTab = "library";
                mViewPager.beginFakeDrag();
            }
            // A limit of 2 keeps both pages created, so the support fragment list holds both when
            // progress refreshes run.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(mSectionsPagerAdapter);
            // Tabs are shown only when there are both chapters and a library to switch between.
            if (!(toc.getLibrary() == null) && (toc.getChilds().size() > 0)) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Replaces each tab's content with the inflated heading view. updateTabView later
            // reads tab_heading from it, so every tab must get one here.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                //noinspection ConstantConditions
                tabLayout.getTabAt(i).setCustomView(getTabView(i));
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
            // Page changes update the tabs, tab clicks move the pager, and this listener restyles
            // the tab headings and header views on selection changes.
            tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    updateTabView(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabView(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#FF4500"));

        } else {
            OnlyLibraryAdapter onlyLibraryAdapter = new OnlyLibraryAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(onlyLibraryAdapter);
            tabLayout.setVisibility(View.GONE);
        }
        // Runs for both modes, hiding the shimmer and showing the pager once an adapter is set.
        enableProgressBar(false);

    }

    /**
     * The subject analytics button shows only on the Core tab and never for teachers; the
     * watermark shows only on Core. It needs the custom view from getTabView, or getCustomView
     * returns null.
     */
    private void updateTabView(TabLayout.Tab tab) {
        if (subjectAnalyticsButton != null) {
            subjectAnalyticsButton.setVisibility(tab.getPosition() == 0 && !SharedPreferencesUtil.isTeacherLogin() ? View.VISIBLE : View.GONE);
            waterMark.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
        }
        TextView headingText = (TextView) tab.getCustomView().findViewById(R.id.tab_heading);
        if (tab.isSelected()) {
            headingText.setTextColor(getResources().getColor(R.color.theme_color));
        } else {
            headingText.setTextColor(getResources().getColor(R.color.gray_unselected));
        }
    }

    /**
     * Position 0 is labelled Core and any other position Library. Only the tab selected at
     * creation gets the theme color; the others keep the layout's default text color until
     * updateTabView runs.
     */
    public View getTabView(int position) {
        View tabView;
        TextView headingText;
        tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        headingText = (TextView) tabView.findViewById(R.id.tab_heading);
        if (position == 0) {
            headingText.setText("Core");
        } else {
            headingText.setText("Library");
        }
        if (tabLayout.getSelectedTabPosition() == position) {
            headingText.setTextColor(getResources().getColor(R.color.theme_color));
        }
        Typeface typeface = FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM);
        headingText.setTypeface(typeface);
        return tabView;
    }

    /**
     * Asks the server to assign the book under the chosen option and subscription. On success it
     * restarts at the home page with a fresh task and shows a toast for the free or trial option;
     * otherwise it shows the server's message.
     */
    private void requestCallForSelectedAccessOption(String selectedOption, String subscriptionId) {
        ApiManager.getInstance().requestForAssignBookOrSubscription(this, selectedOption, book.getContent().getDownloadId(), subscriptionId, new ApiManager.ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String responseJson = responseBody.string();
                    JSONObject jsonObject = new JSONObject(responseJson);
                    boolean isSuccess = jsonObject.getBoolean("success");
                    String message = jsonObject.getString("message");
                    if (isSuccess) {
                        Intent i = new Intent(SubjectActivity.this, HomePageActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        if (selectedOption.equalsIgnoreCase("ACCESS_FREE")) {
                            ViewUtils.showToast(SubjectActivity.this, SubjectActivity.this.getString(R.string.great_your_free_book_is_now_in_your_bookshelf));
                        } else if (selectedOption.equalsIgnoreCase("ACCESS_TRIAL")) {
                            ViewUtils.showToast(SubjectActivity.this, SubjectActivity.this.getString(R.string.great_your_free_trial_is_now_active));

                        }
                    } else {
                        ViewUtils.showToast(SubjectActivity.this, message.toString());
                    }
                } catch (IOException e) {
                    // Read and parse errors are rethrown unchecked from the callback instead of
                    // being shown to the user.
                    throw new RuntimeException(e);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(Throwable t) {
                ViewUtils.showToast(SubjectActivity.this, "Something went wrong");
            }
        });
    }

    /**
     * Asks the user to confirm a trial. The popup ignores outside touches: the touch interceptor
     * consumes ACTION_OUTSIDE, so only the two buttons close it.
     */
    private void showPopupWindowForTrailConfirmation(View anchorView) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.trail_confirmation_popup_layout, null);
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // Placed at the bottom of the window, 200 pixels up from the edge, relative to the
        // anchor's window.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 200);

        TextView trailPeroidwithMsgTxtVw = (TextView) popupView.findViewById(R.id.trailPeroidwithMsgTxtVW);
        Button confirmTrailBtn = (Button) popupView.findViewById(R.id.confirmTrailBtn);
        Button cancelTrailBtn = (Button) popupView.findViewById(R.id.cancelTrailBtn);
        // Trial days and subscription id come from BritetorApp.qrCodeOrBookOptions, which is set
        // when the access options load, so the popup depends on that load.
        trailPeroidwithMsgTxtVw.setText("Are you sure to start a " + BritetorApp.qrCodeOrBookOptions.getBookData().getAccessOptions().getTrialData().getTrialDays() + " day Trial?");
        cancelTrailBtn.setOnClickListener((View) -> {
            popupWindow.dismiss();
        });
        confirmTrailBtn.setOnClickListener((View) -> {
            // Confirming starts the trial request and closes the popup without waiting for the
            // result.
            requestCallForSelectedAccessOption("ACCESS_TRIAL", BritetorApp.qrCodeOrBookOptions.getBookData().getAccessOptions().getTrialData().getSubscriptionId());
            popupWindow.dismiss();
        });

    }

    /**
     * Shows the access option cards and loads the options for the download id. Click handlers are
     * set first, and the free and trial actions read BritetorApp.qrCodeOrBookOptions at click
     * time.
     */
    private void setAccessOptionsForABook() {

        this.shimmerViewContainer.setVisibility(View.VISIBLE);
        accessOptionsRLayout.setVisibility(View.VISIBLE);

        accessTrailCrdVw.setOnClickListener((View) -> {
            // The label is compared without case, so the "Already on bookshelf!" text set in the
            // callback below matches. In that case the user is sent home instead of starting a
            // trial.
            if (accessTrailBtn.getText().toString().equalsIgnoreCase("already on bookshelf!")) {
                Intent i = new Intent(this, HomePageActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            } else {
                showPopupWindowForTrailConfirmation(View);
            }
        });
        accessFreeCrdVw.setOnClickListener((View) -> {
            if (accessFreeTextView.getText().toString().equalsIgnoreCase("already on bookshelf!")) {
                Intent i = new Intent(this, HomePageActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            } else {
                requestCallForSelectedAccessOption("ACCESS_FREE", BritetorApp.qrCodeOrBookOptions.getBookData().getAccessOptions().getFreeData().getSubscriptionId());
            }

        });
        accessBuyCrdVw.setOnClickListener((View) -> {

            // Buying opens the subscription list with the same extras the header actions pass.
            Intent iNotes = new Intent(this, SubscriptionsListActivity.class);
            iNotes.putExtra("SUBJECT_NAME", this.subjectName);
            iNotes.putExtra("BOOK_GUID", this.book.getContent().getGuid());
            iNotes.putExtra("TOC", toc);
            ActivityUtil.openNewActivity(SubjectActivity.this, iNotes);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        });

        ApiManager.getInstance().fetchOptionForQrCodeOrBookGuid(this, "", book.getContent().getDownloadId(), new ApiManager.ApiCallback<QrCodeOrBookOptions>() {
            @Override
            public void onSuccess(QrCodeOrBookOptions qrCodeOrBookOptions) {
                // Stored globally for the confirmation popup and the free card's click handler.
                BritetorApp.qrCodeOrBookOptions = qrCodeOrBookOptions;
                // The shimmer is hidden only once the TOC has been processed, so it keeps covering
                // a screen that is still loading.
                if (toc != null)
                    SubjectActivity.this.shimmerViewContainer.setVisibility(View.GONE);
                // Only options for a book are applied; any other kind leaves the cards as they
                // were.
                if (qrCodeOrBookOptions.getDataIsFor().equalsIgnoreCase("book")) {
                    QrCodeOrBookOptions.AccessOptions accessOptions = qrCodeOrBookOptions.getBookData().getAccessOptions();
                    boolean trail = accessOptions.getTrialData().getAvailable();
                    boolean free = accessOptions.getFreeData().getIsAvailable();
                    boolean buy = accessOptions.getBuyData().getAvailable();

                    if (trail) {
                        accessTrailBtn.setText("Start a " + accessOptions.getTrialData().getTrialDays() + " days Trial");
                        accessTrailCrdVw.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the card's space in the layout. A related book already
                        // on the shelf as a trial shows the card again as "Already on bookshelf!".
                        // The validity list must hold an entry for its guid.
                        accessTrailCrdVw.setVisibility(View.INVISIBLE);
                        if (isRelatedBookshelf && getStatusForAccessOptionBookExistsInBookshelf(qrCodeOrBookOptions.getBookData().getGuid())) {
                            if (isRelatedBookshelf && SharedPreferencesUtil.getUserObject().getValidityList().get(qrCodeOrBookOptions.getBookData().getGuid()).get(0).isTrial()) {
                                accessTrailBtn.setText("Already on bookshelf!");
                                accessTrailCrdVw.setVisibility(View.VISIBLE);
                            }

                        } else {
                            accessTrailCrdVw.setEnabled(true);

                        }
                    }

                    // A free book already on the shelf under a non-trial validity gets the
                    // "Already on bookshelf!" label, so a tap sends the user home.
                    if (free) {
                        accessFreeCrdVw.setVisibility(View.VISIBLE);
                        if (getStatusForAccessOptionBookExistsInBookshelf(qrCodeOrBookOptions.getBookData().getGuid())) {
                            if (!SharedPreferencesUtil.getUserObject().getValidityList().get(qrCodeOrBookOptions.getBookData().getGuid()).get(0).isTrial()) {
                                accessFreeTextView.setText("Already on bookshelf!");
                            }

                        } else {
                            accessFreeCrdVw.setEnabled(true);

                        }

                    } else {
                        accessFreeCrdVw.setVisibility(View.GONE);
                    }

                    if (buy) {
                        accessBuyCrdVw.setVisibility(View.VISIBLE);
                        exploreStudyPlansInfoTextView.setVisibility(View.VISIBLE);
                    } else {
                        accessBuyCrdVw.setVisibility(View.GONE);
                        exploreStudyPlansInfoTextView.setVisibility(View.GONE);
                    }
                    // For ebook-style types the placeholder is made visible again alongside the
                    // cards.
                    if (toc != null && (toc.getItemType().equalsIgnoreCase("epub") || toc.getItemType().equalsIgnoreCase("epubbook") || toc.getItemType().equalsIgnoreCase("pdfbook") || toc.getItemType().equalsIgnoreCase("sectionbook")))
                        fragLayout.setVisibility(View.VISIBLE);
                    // Only the bottom padding changes, set to 50 pixels; the other sides keep
                    // their current padding.
                    accessOptionsRLayout.setPadding(accessOptionsRLayout.getPaddingLeft(), accessOptionsRLayout.getPaddingTop(), accessOptionsRLayout.getPaddingRight(), 50);

                }
            }

            @Override
            public void onError(Throwable t) {
                Log.d("Book code", "Error fetching data: " + t.getMessage());
                SubjectActivity.this.shimmerViewContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true as soon as any saved bookshelf's book guid list contains the guid; otherwise
     * false, including for an empty shelf list.
     */
    private boolean getStatusForAccessOptionBookExistsInBookshelf(String bookGuid) {
        boolean isExist = false;
        List<Bookshelf> bookshelves = SharedPreferencesUtil.getBookshelf();
        for (Bookshelf bookshelf : bookshelves) {
            if (bookshelf.getBook_guids().contains(bookGuid)) {
                return true;
            }
        }
        return isExist;
    }

    public interface ICallback {
        void onComplete();
    }

    /**
     * Page i is built as CoreLibraryFragment.newInstance(i + 1), so Core gets 1 and Library gets
     * 2. Both pages share the current toc and book guid.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return CoreLibraryFragment.newInstance(position + 1, toc, book.getContent().getGuid());
        }

        @Override
        public int getCount() {

            // Show 2 total pages.
            if (toc.getLibrary() != null) {
                return 2;
            }
            return 1;
        }

    }

    /**
     * Its single page passes 2 to newInstance, the same value as SectionsPagerAdapter's library
     * page, so it is built the same way.
     */
    public class OnlyLibraryAdapter extends FragmentPagerAdapter {

        OnlyLibraryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return CoreLibraryFragment.newInstance(position + 2, toc, book.getContent().getGuid());
        }

        @Override
        public int getCount() {
            // Show 1 total pages.
            return 1;

        }

    }
}
