/*
 * Shows time-spent and completion analytics for one chapter of a book. onCreate reads the book,
 * chapter and table-of-contents entry from the launching intent, styles the headings and starts
 * two independent asynchronous requests whose responses fill three grids and three time labels. A
 * tab layout switches between the learn layout and the concepts layout, and the second tab is
 * removed when the chapter has no tests. A 401 from either request forces a logout, an unusable
 * response shows a toast, and a network failure is only logged.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.ChapterConceptCompletedAdapterX;
import com.britetor.adapters.ChapterLearnAnalyticsAdapterX;
import com.britetor.adapters.ConceptAnalyticsAdapter;
import com.britetor.adapters.ConceptAnalyticsAdapterX;
import com.britetor.models.ChapterAnalyticsLearnX;
import com.britetor.models.ChapterAnalyticsX;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.widgets.NonScrollGridView;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterAnalyticsActivity extends BaseActivity {
    private ConceptAnalyticsAdapter conceptAnalyticsAdapter;
    private ChapterConceptCompletedAdapterX chapterConceptCompletedAdapter;
    private ChapterLearnAnalyticsAdapterX chapterLearnAnalyticsAdapterX;

    /**
     * Static, so it is fetched from the singleton once when the class loads and shared by every
     * instance of this activity.
     */
    private static final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    @BindView(R.id.learnTime)
    TextView learnTime;

    @BindView(R.id.practiceTime)
    TextView practiceTime;

    @BindView(R.id.testTime)
    TextView testTime;

    @BindView(R.id.chapterHeading)
    TextView chapterHeading;

    @BindView(R.id.conceptsText)
    TextView conceptsText;

    @BindView(R.id.conceptsDescription)
    TextView conceptsDescription;

    @BindView(R.id.conceptsList)
    NonScrollGridView conceptsGridView;

    @BindView(R.id.completedList)
    NonScrollGridView completedList;

    @BindView(R.id.assetsList)
    NonScrollGridView assetsList;

    @BindView(R.id.backButton)
    ImageView backButton;

    /**
     * These defaults are replaced in onCreate by getStringExtra, which gives null when the intent
     * lacks the extra, and the values are then passed as-is into both requests.
     */
    private String bookGuid = "";
    private String subjectName = "";
    private String chapterId = "";
    private ConceptAnalyticsAdapterX conceptAnalyticsAdapterX;
    private Toc chapterToc;
    /**
     * The tab and layout fields are not bound by ButterKnife; onCreate assigns them with
     * findViewById after fetchData has already started the requests.
     */
    TabLayout analyticsTabLayout;
    TabItem learnTabItem;
    TabItem practiceTabItem;
    LinearLayout learnAnalyticsLayout;
    LinearLayout conceptsChaptersInfoLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_analytics);
        // Binding must run before any annotated view field is used, starting with the typeface
        // calls just below.
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.gradientStart));
        chapterHeading.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        conceptsText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BLACK));
        conceptsDescription.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        subjectName=getIntent().getStringExtra("SUBJECT_NAME");
        bookGuid= getIntent().getStringExtra("BOOK_GUID");
        chapterId= getIntent().getStringExtra("CHAPTER_ID");
        chapterToc = (Toc) getIntent().getSerializableExtra("TOC");
        // The table-of-contents entry is optional: without it the heading keeps its layout text
        // and the adapters receive a null chapterToc.
        if(chapterToc!=null){
            chapterHeading.setText(chapterToc.getName());
        }
        // The callbacks started here use analyticsTabLayout, which is assigned only further down;
        // Retrofit on Android delivers callbacks on the main thread after onCreate returns, so the
        // field is set by then.
        fetchData();
        observer();
        backButton.setOnClickListener(view -> finish());

        analyticsTabLayout = findViewById(R.id.analyticsTabLayout);
        learnTabItem = findViewById(R.id.learnAnalyticsTab);
        // The practice tab is looked up inside the tab layout rather than the whole window.
        practiceTabItem = analyticsTabLayout.findViewById(R.id.practiceAnalyticsTab);
        learnAnalyticsLayout = findViewById(R.id.learnanalyticsLayout);
        conceptsChaptersInfoLayout = findViewById(R.id.conceptsChaptersInfo);


        analyticsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPos = tab.getPosition();
                // Only positions 0 and 1 change visibility; once the second tab is removed only
                // position 0 remains, so the learn layout stays the visible one.
                switch (tabPos){
                    case 0:
                        learnAnalyticsLayout.setVisibility(View.VISIBLE);
                        conceptsChaptersInfoLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        learnAnalyticsLayout.setVisibility(View.GONE);
                        conceptsChaptersInfoLayout.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    // Two columns on screens at least 600dp wide
    private void observer() {
        // Width in dp is pixels divided by density, e.g. 1200 px at density 2.0 gives 600 dp and
        // two columns, while 1080 px at density 3.0 gives 360 dp and the layout's own column
        // count; assetsList is never changed here.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float dpiWidth = metrics.widthPixels / metrics.density;
        if (dpiWidth >= 600){
            conceptsGridView.setNumColumns(2);
            completedList.setNumColumns(2);
        }
    }

    private void fetchData() {
        // Both calls use the same header, book and chapter; they are enqueued separately, so
        // either may finish first and each fills only its own views.
        Call<ResponseBody> chapterAnalyticsCall = taskService.getChapterAnalyticsJson(HelperUtil.getHeader(),bookGuid,chapterId);
        Call<ResponseBody> chapterAnalyticsTableCall = taskService.getChapterAnalyticsAssetUsagesJson(HelperUtil.getHeader(),bookGuid,chapterId);
        Logger.i("Making chapter assets usages api request to portal....");
        Logger.i(chapterAnalyticsTableCall.request().url().toString());

        chapterAnalyticsTableCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // The 401 check comes before isSuccessful so an expired session logs out without
                // also showing the error toast.
                if(response.code() == 401){
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if(response.isSuccessful()){
                    try {
                        if(response.body()!=null) {
                            // string() consumes the response body, so it can be read only once.
                            String json = response.body().string();
                            JSONArray jsonArray = new JSONArray(json);
                            // Only the first array element is used and any others are ignored; an
                            // empty array makes get(0) throw, which the catch below turns into a
                            // toast.
                            String jsonString = jsonArray.get(0).toString();
                            Gson gson = new Gson();
                            ChapterAnalyticsLearnX chapterAnalyticsLearnX = gson.fromJson(jsonString, ChapterAnalyticsLearnX.class);
                            chapterLearnAnalyticsAdapterX = new ChapterLearnAnalyticsAdapterX(ChapterAnalyticsActivity.this,
                                    chapterAnalyticsLearnX, chapterId,
                                    chapterToc);
                            assetsList.setAdapter(chapterLearnAnalyticsAdapterX);
                        }
                    }catch (Exception e){
                        ViewUtils.showToast(getBaseContext(),R.string.error_fetching_data_try_again);
                    }
                }
                else{
                    ViewUtils.showToast(getBaseContext(),R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is only logged; no toast is shown and the assets grid stays
                // empty.
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });


        Logger.i("Making api request to portal....");
        Logger.i(chapterAnalyticsCall.request().url().toString());

        chapterAnalyticsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if(response.code() == 401){
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if(response.isSuccessful()){
                    try {
                        if(response.body()!=null) {
                            String json = response.body().string();
                            Gson gson = new Gson();
                            // Unlike the asset usages response, this body is a single JSON object,
                            // not an array.
                            ChapterAnalyticsX chapterAnalyticsX = gson.fromJson(json, ChapterAnalyticsX.class);
                            // Drop the second tab when there are no chapter tests
                            if(chapterAnalyticsX.getChapterTestCompletionDataX().getAssessmentsAttemptedData().size() ==0 &&
                                    chapterAnalyticsX.getChapterTestCompletionDataX().getTotalChapterTests().equalsIgnoreCase("0")){
                                // Both conditions are required: an empty attempted list with a
                                // total of "3" keeps the tab. A null completion object or total
                                // throws here and, via the catch, skips every view update below.
                                analyticsTabLayout.removeTabAt(1);
                            }
                            chapterConceptCompletedAdapter = new ChapterConceptCompletedAdapterX(ChapterAnalyticsActivity.this,chapterAnalyticsX);
                            completedList.setAdapter(chapterConceptCompletedAdapter);
                            learnTime.setText(chapterAnalyticsX.getLearnTime());
                            practiceTime.setText(chapterAnalyticsX.getPracticeTestTime());
                            testTime.setText(chapterAnalyticsX.getTestTime());
                            conceptAnalyticsAdapterX = new ConceptAnalyticsAdapterX(ChapterAnalyticsActivity.this,chapterAnalyticsX.getChapterTestCompletionDataX().getAssessmentsAttemptedData(),chapterId,chapterToc);
                            conceptsGridView.setAdapter(conceptAnalyticsAdapterX);
                        }
                    }catch (Exception e){
                        ViewUtils.showToast(getBaseContext(),R.string.error_fetching_data_try_again);
                    }
                }
                else{
                    ViewUtils.showToast(getBaseContext(),R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });
    }
}
