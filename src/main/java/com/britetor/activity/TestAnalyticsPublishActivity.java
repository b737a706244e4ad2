/*
 * Shows the analytics for one test attempt. On creation it reads a guid, a publish id and a test
 * name from the launching intent, then sends three Retrofit requests. When both the
 * attempt-analytics response and the question-attempt response have arrived, it hides the progress
 * view, adds one tab per quiz section and gives both objects to a pager adapter. Two tappable
 * summary rows fill one shared bottom sheet, either with accuracy figures and a pie chart or with
 * a detail summary. Each tap toggles the sheet's expanded state, and the float counts cached by
 * setDatatoViews feed the accuracy percentage.
 */
package com.britetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.AnalyticsPagerAdapter;
import com.britetor.models.GetQuizJson;
import com.britetor.models.GetQuizQuestionAttempt;
import com.britetor.models.GetUserAttemptAnalytics;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.widgets.GradientTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestAnalyticsPublishActivity extends BaseActivity {

    @BindView(R.id.backButtonTests)
    public View backButton;

    @BindView(R.id.layoutName)
    public GradientTextView titleName;

    @BindView(R.id.tabsAnalytics)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager_analytics)
    public ViewPager viewPagerAnalytics;

    @BindView(R.id.analytics_activity_layout)
    public LinearLayout showAnalyticsLayout;

    @BindView(R.id.analytics_activity_progress)
    public LinearLayout showProgressCircle;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout showAnalyticsLayoutAppBar;

    /**
     * Both response bodies start as null, and each callback checks that the other one is set
     * before it builds the views, so these fields act as the join point for the two requests.
     */
    GetUserAttemptAnalytics userAttemptAnalyticsData;
    GetQuizQuestionAttempt userQuizQuestionAttemptData;
    /**
     * These are kept as floats so that the accuracy ratio in the accuracy click handler uses float
     * division rather than integer division; they are assigned in setDatatoViews.
     */
    private float correctQuesCount, inCorrectQuesCount, notAnsweredQuesCount;

    @BindView(R.id.rank_text)
    public TextView rankText;

    @BindView(R.id.score_text)
    public TextView scoreText;

    @BindView(R.id.accuracy_text_overal_sum)
    public TextView acuuracyTextOvrSummary;

    /**
     * These are filled from the intent extras "guid" and "publishid" and are used as path or query
     * inputs by fetchData; guid is sent to all three requests.
     */
    String guid = "", publishedID = "";

    LinearLayout linearLayout;

    BottomSheetBehavior mBottomSheetBehavior;

    /**
     * This controls the sheet that both summary rows share; it is collapsed by the close icon and
     * toggled by showOrHideBottomSheet.
     */
    BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.accuracy_sheet_llayout)
    public LinearLayout accuracyBottomShtLayout;

    @BindView(R.id.detail_summary_sheet_llayout)
    public LinearLayout detailSummaryBottomShtLayout;

    @BindView(R.id.accuracy_llayout)
    public LinearLayout accuracyLayout;

    @BindView(R.id.detail_summary)
    public LinearLayout detailSummaryLayout;

    @BindView(R.id.percentage_accuracy_text)
    public TextView percentageAccuracyTA;

    @BindView(R.id.total_questions_count)
    public TextView totalQuestionsCount;

    @BindView(R.id.correct_count)
    public TextView correctCount;

    @BindView(R.id.incorrecct_count)
    public TextView incorrectCount;

    @BindView(R.id.not_answered_count)
    public TextView notAnsweredCount;

    @BindView(R.id.bottom_sheet_title)
    public TextView bottomSheetTitle;

    @BindView(R.id.bottom_sheet_close)
    public ImageView bottomSheetClose;

    @BindView(R.id.rank)
    public TextView rankTextDS;

    @BindView(R.id.marks_scored)
    public TextView marksScoredDS;

    @BindView(R.id.time_spent)
    public TextView timeSpentDS;

    @BindView(R.id.attempte_rate)
    public TextView attemptRateDS;

    @BindView(R.id.accuracy_percentage)
    public TextView accuracyTestDS;

    @BindView(R.id.total_sections)
    public TextView totalSectionsDS;

    @BindView(R.id.min_marks)
    public TextView minMarksDS;

    @BindView(R.id.max_marks)
    public TextView maxMarksDS;

    @BindView(R.id.avg_marks)
    public TextView avgMarksDS;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_analytics_publish);
        ButterKnife.bind(this);

        // The back arrow goes through onBackPressed so that it plays the same slide-down exit
        // animation as the system back key.
        backButton.setOnClickListener(view -> onBackPressed());

        // Intent extras are read before fetchData runs, because the request URLs are built from
        // guid and publishedID.
        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        publishedID = intent.getStringExtra("publishid");
        String testName = intent.getStringExtra("testname");

        titleName.setText(testName);

        // The view with id bottom_sheet1 must be a LinearLayout, or this cast throws at runtime;
        // the behavior has to exist before any click handler calls setState on it.
        bottomSheetBehavior = BottomSheetBehavior.from((LinearLayout) findViewById(R.id.bottom_sheet1));

        // fetchData runs after ButterKnife.bind, so the callbacks that later run setDatatoViews
        // find every bound view already assigned.
        fetchData();

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        bottomSheetClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // The accuracy row shows the accuracy panel, hides the detail panel, fills the counts,
        // toggles the sheet and redraws the pie chart on each tap.
        accuracyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accuracyBottomShtLayout.setVisibility(View.VISIBLE);
                detailSummaryBottomShtLayout.setVisibility(View.GONE);
                bottomSheetTitle.setText("Test Accuracy");
                // The percentage counts only answered questions and truncates toward zero: 15
                // correct and 5 incorrect give 15/20*100 = 75.0, shown as "75%", while 2 and 1
                // give 66.66, shown as "66%". With both counts at zero, 0f/0f is NaN and (int) NaN
                // is 0.
                percentageAccuracyTA.setText( (int) (correctQuesCount / (correctQuesCount + inCorrectQuesCount) * 100) + "%");
                totalQuestionsCount.setText(String.valueOf( (int) userAttemptAnalyticsData.getTotal_questions()));
                correctCount.setText(String.valueOf( (int) userAttemptAnalyticsData.getCorrect()));
                incorrectCount.setText(String.valueOf( (int) userAttemptAnalyticsData.getIn_correct()));
                // Unattempted and skipped questions are merged into one "not answered" figure; the
                // third pie slice uses the same sum.
                notAnsweredCount.setText(String.valueOf( (int) (userAttemptAnalyticsData.getUn_attempted() + userAttemptAnalyticsData.getSkipped())));

                showOrHideBottomSheet();
                drawPieChart();

            }
        });

        // The detail row switches the shared sheet to the summary panel. It reads the response
        // object directly, not the cached float counts.
        detailSummaryLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accuracyBottomShtLayout.setVisibility(View.GONE);
                detailSummaryBottomShtLayout.setVisibility(View.VISIBLE);

                rankTextDS.setText(String.valueOf( (int) userAttemptAnalyticsData.getRank()));
                // The score is shown against the total question count, so 12 marks on a
                // 20-question test reads "12 out of 20".
                marksScoredDS.setText(String.valueOf( (int) userAttemptAnalyticsData.getMarks_scored()) + " out of " + (int) userAttemptAnalyticsData.getTotal_questions());
                timeSpentDS.setText(String.valueOf( (int) userAttemptAnalyticsData.getTime()) + "s" );
                // Attempt rate and accuracy are fractions: 0.875 becomes 87.5, which the cast
                // truncates to 87 and shows as "87%".
                attemptRateDS.setText(String.valueOf( (int) (userAttemptAnalyticsData.getAttempt_rate() * 100)) + "%");
                accuracyTestDS.setText(String.valueOf( (int) (userAttemptAnalyticsData.getAccuracy() * 100)) + "%");
                // The section count comes from quiz_section_details, a different list from
                // quiz_section_data, which builds the tabs.
                totalSectionsDS.setText(String.valueOf(userAttemptAnalyticsData.quiz_section_details.size()));
                minMarksDS.setText(String.valueOf( (int) userAttemptAnalyticsData.getMin_marks()));
                maxMarksDS.setText(String.valueOf( (int) userAttemptAnalyticsData.getMax_marks()));
                // The average is printed without an int cast, so it keeps its decimal form, unlike
                // the min and max marks.
                avgMarksDS.setText(String.valueOf(userAttemptAnalyticsData.getAvg_marks()));

                bottomSheetTitle.setText("Detail Summary");

                showOrHideBottomSheet();

            }

        });



    }

    /**
     * This toggles the sheet without checking which row called it. If the sheet is already
     * expanded, a tap on either row swaps the panel contents first and then collapses the sheet.
     */
    private void showOrHideBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * This fetches the chart view and rebuilds its data on each call. The three entries match the
     * order of the three colour resources, which setColors resolves through the context, so slice
     * colours follow Correct, Incorrect, Not Answered.
     */
    private void drawPieChart() {
        PieChart pieChartOverallSummary = findViewById(R.id.pie_chart_overall_summary);
        List<PieEntry> pieChartEntries = new ArrayList<>();
        pieChartEntries.add(new PieEntry(userAttemptAnalyticsData.getCorrect(), "Correct"));
        pieChartEntries.add(new PieEntry(userAttemptAnalyticsData.getIn_correct(), "Incorrect"));
        pieChartEntries.add(new PieEntry(userAttemptAnalyticsData.getUn_attempted() + userAttemptAnalyticsData.getSkipped(), "Not Answered"));
        PieDataSet pieDataSet = new PieDataSet(pieChartEntries, "Test Accuracy");
        // Values, slice labels, the legend and the description are all turned off, so the chart
        // shows only coloured proportions; the numbers appear in the text views beside it.
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(new int[]{R.color.green, R.color.bg_revise_end, R.color.grey}, getApplicationContext());
        PieData pieData = new PieData(pieDataSet);
        pieChartOverallSummary.setData(pieData);
        pieChartOverallSummary.setDrawHoleEnabled(false);
        pieChartOverallSummary.setDrawSliceText(false);
        Legend legend = pieChartOverallSummary.getLegend();
        legend.setEnabled(false);
        pieChartOverallSummary.setDrawEntryLabels(false);
        pieChartOverallSummary.getDescription().setEnabled(false);
        // The chart animates on both axes for one second each time the accuracy row is tapped.
        pieChartOverallSummary.animateXY(1000, 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An enter animation of 0 means the screen underneath appears without animation, while
        // this screen slides down as it closes.
        overridePendingTransition(0, R.anim.slide_down);
    }

    /**
     * The three Call objects are built up front, and Retrofit sends nothing until enqueue. Each
     * request is sent only if its own network check passes, so when offline the user may see one
     * check-your-internet toast per block.
     */
    private void fetchData() {
        Call<GetUserAttemptAnalytics> getUserAttemptAnalyticsAPI = taskService.getUserAttemptAnalytics(HelperUtil.getHeader(), guid);      //api call to fetch user analytics data.
        Call<GetQuizQuestionAttempt> getQuizQuestionAttemptsAPI = taskService.getQuizQuestionAttempts(HelperUtil.getHeader(), guid);   // api call to fetch user quiz question attempt data.
        Call<GetQuizJson> getQuizJsonAPI = taskService.getQuizJson(HelperUtil.getHeader(), guid, publishedID);              // api call to fetch quiz json data.

        if (HelperUtil.isNetworkAvailable()) {
            Logger.i("---------------------");
            Logger.i("Fetching userAttemptAnalytics tests:");
            Logger.i("Making api request to portal....");
            // The request URL is logged before sending, which shows the exact guid and publish id
            // that were used.
            Logger.i(getUserAttemptAnalyticsAPI.request().url().toString());

            getUserAttemptAnalyticsAPI.enqueue(new Callback<GetUserAttemptAnalytics>() {
                @Override
                public void onResponse(Call<GetUserAttemptAnalytics> call, Response<GetUserAttemptAnalytics> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // A 401 is checked before isSuccessful. It forces a logout and returns, so no
                    // data is stored and no error toast is shown for that response.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext().getApplicationContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        userAttemptAnalyticsData = response.body();

                        // Whichever of the two callbacks finishes second calls setDatatoViews.
                        // Retrofit delivers Android callbacks on the main thread, so the two null
                        // checks do not interleave. If either request fails, the content stays
                        // hidden behind the progress view.
                        if (userQuizQuestionAttemptData != null)
                            setDatatoViews();

                        Logger.i("Successful response from user Attempt Analytics tests api.", response.body());
                    }

                    else {
                        Logger.d("Error fetching data from the userAttemptAnalytics api. Response code: " + response.code());
                        // A non-2xx response other than 401 leaves the field null and shows a
                        // retry toast.
                        ViewUtils.showToast(getBaseContext().getApplicationContext(), R.string.error_fetching_data_try_again);
                    }

                }

                @Override
                public void onFailure(Call<GetUserAttemptAnalytics> call, Throwable t) {
                    Logger.e("Error fetching data from the userAttemptAnalytics api.");
                    ViewUtils.showToast(getBaseContext().getApplicationContext(), R.string.error_fetching_data_try_again);
                }
            });
        } else {
            // Offline, no request is sent and the screen stays on the progress view; nothing is
            // loaded from local storage here.
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            Logger.i("Internet not available. Populating published tests locally.");
        }

        if (HelperUtil.isNetworkAvailable()) {
            Logger.i("---------------------");
            Logger.i("Fetching quizQuestionAttempts:");
            Logger.i("Making api request to portal....");
            Logger.i(getQuizQuestionAttemptsAPI.request().url().toString());

            getQuizQuestionAttemptsAPI.enqueue(new Callback<GetQuizQuestionAttempt>() {
                @Override
                public void onResponse(Call<GetQuizQuestionAttempt> call, Response<GetQuizQuestionAttempt> response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext().getApplicationContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        userQuizQuestionAttemptData = response.body();

                        // This is the mirror of the check in the analytics callback; together the
                        // two checks make setDatatoViews run once, after both bodies have arrived.
                        if (userAttemptAnalyticsData != null)
                            setDatatoViews();
                        Logger.i("Successful response from quizQuestionAttempts api.", response.body());
                    }

                    else {
                        Logger.d("Error fetching data from the quizQuestionAttempts. Response code: " + response.code());
                        ViewUtils.showToast(getBaseContext().getApplicationContext(), R.string.error_fetching_data_try_again);
                    }

                }

                @Override
                public void onFailure(Call<GetQuizQuestionAttempt> call, Throwable t) {
                    Logger.e("Error fetching data from the quizQuestionAttempts api.");
                    ViewUtils.showToast(getBaseContext().getApplicationContext(), R.string.error_fetching_data_try_again);
                }
            });
        } else {
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            Logger.i("Internet not available. Populating published tests locally.");
        }

        // The quiz JSON request needs both guid and publishedID. Its callback is declared with raw
        // types, and its body is logged but is not stored in any field.
        if (HelperUtil.isNetworkAvailable()) {
            Logger.i("---------------------");
            Logger.i("Fetching GetQuizJson:");
            Logger.i("Making api request to portal....");
            Logger.i(getQuizJsonAPI.request().url().toString());

            getQuizJsonAPI.enqueue(new Callback<GetQuizJson>() {
                @Override
                public void onResponse(Call call, Response response) {
                    Logger.i("Data received with response code: " + response.code());
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(getBaseContext().getApplicationContext());
                        return;
                    }
                    if (response.isSuccessful()) {
                        Logger.i("Successful response from GetQuizJson api.", response.body());
                    }

                    else {
                        Logger.d("Error fetching data from GetQuizJson. Response code: " + response.code());
                        ViewUtils.showToast(getBaseContext().getApplicationContext(), R.string.error_fetching_data_try_again);
                    }

                }

                // A transport failure on this request is only logged; unlike the other two
                // requests, it shows no toast.
                @Override
                public void onFailure(Call<GetQuizJson> call, Throwable t) {
                    Logger.e("Error fetching data from the GetQuizJson api.");
                }
            });
        } else {
            ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            Logger.i("Internet not available. Populating GetQuizJson locally.");
        }
    }

    /**
     * This runs once both response fields are non-null. It swaps the progress view for the
     * content, builds the tabs, attaches the pager and caches the counts that the accuracy sheet
     * reads later.
     */
    private void setDatatoViews() {

        showAnalyticsLayoutAppBar.setVisibility(View.VISIBLE);
        showAnalyticsLayout.setVisibility(View.VISIBLE);
        showProgressCircle.setVisibility(View.GONE);

        //add tabs dynamically
        for(int i = 0; i < userAttemptAnalyticsData.quiz_section_data.size(); i++){
            // Tabs follow the order of quiz_section_data and are labelled with each section's
            // getSub value; an empty list adds no tabs.
            tabLayout.addTab(tabLayout.newTab().setText(userAttemptAnalyticsData.quiz_section_data.get(i).getSub()));
        }

        // The adapter receives the tab count, so the tabs must be added before this line; it also
        // receives both response objects.
        final AnalyticsPagerAdapter adapter = new AnalyticsPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount(), userAttemptAnalyticsData, userQuizQuestionAttemptData);
        viewPagerAnalytics.setAdapter(adapter);
        // These two listeners link the pager and the tab strip both ways: swiping selects the
        // matching tab, and tapping a tab moves the pager.
        viewPagerAnalytics.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerAnalytics));

        // The counts are cached here rather than read in the click handler, so the accuracy
        // percentage uses the values from the time of this call.
        correctQuesCount = userAttemptAnalyticsData.getCorrect();
        inCorrectQuesCount = userAttemptAnalyticsData.getIn_correct();

        notAnsweredQuesCount = userAttemptAnalyticsData.getUn_attempted() + userAttemptAnalyticsData.getSkipped();

        rankText.setText("RANK - " +  (int) userAttemptAnalyticsData.getRank());
        scoreText.setText("SCORE - " + (int) userAttemptAnalyticsData.getMarks_scored());
        // Accuracy arrives as a fraction: 0.82 becomes 82 and shows as "82% Accuracy ".
        acuuracyTextOvrSummary.setText((int) (userAttemptAnalyticsData.getAccuracy() * 100) + "% Accuracy ");


    }


}
