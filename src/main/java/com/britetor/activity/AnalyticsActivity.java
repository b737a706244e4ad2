/*
 * Shows a student's analytics screen: it loads the user's book list, sends all of those book ids
 * with an optional date range to a subject-wise analytics endpoint, and turns the one reply into
 * pie charts of learn and practice time, a book-coverage card grid and assessment line charts.
 * Control runs fetchBookList, then getSubjWiseData, whose success callback builds the views from
 * subjectWiseAnalytics. A top spinner picks which of the study-time, book-progress and assessment
 * sections is visible. A second spinner, or a tap on the summary line chart, opens one subject's
 * chart of the user against the class. Both handlers read the per-subject maps that showLineChart
 * fills, so that method must have run on the current reply first. A separate button fetches a
 * report card and hands it to a download helper.
 */
package com.britetor.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.R;
import com.britetor.RadarMarkerView;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.AnalyticsBookCoverageChartAdapter;
import com.britetor.models.BookCoverageAnalytics;
import com.britetor.models.BookListForAnalytics;
import com.britetor.models.SubjectWiseAnalytics;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.widgets.ProductCourseSpinnerAdapter;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnalyticsActivity extends BaseActivity implements OnChartValueSelectedListener {


    @BindView(R.id.my_analytics_layout)
    public RelativeLayout analyticsLayout;


    @BindView(R.id.analytics_bk_button)
    public View backButton;

    /**
     * Loading placeholder; each outcome of the analytics request in getSubjWiseData hides it,
     * whether success, exception, error status or failure.
     */
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;

    @BindView(R.id.radar_chart)
    public RadarChart radarChartBookCoverage;

    /**
     * Subject picker for the per-subject assessment chart; filled by
     * setSubjectSpinnerForIndividualGraph after each analytics reply.
     */
    @BindView(R.id.select_subject_graph)
    public Spinner selectSubjectGraph;


    @BindView(R.id.line_chart)
    public LineChart lineChart;

    @BindView(R.id.bar_chart)
    public HorizontalBarChart barChart;

    @BindView(R.id.pieChart_lt)
    public PieChart learnTimePieChart;

    @BindView(R.id.pieChart_pt)
    public PieChart praticeTimePieChart;

    @BindView(R.id.pieChart_myprogress)
    public PieChart myProgressPChart;

    @BindView(R.id.pieChart_groupprogress)
    public PieChart groupProgressPchart;

    @BindView(R.id.pieChart_lt_1)
    public PieChart ltPieChart;
    @BindView(R.id.pieChart_lt_2)
    public PieChart ltGroupPieChart;

    @BindView(R.id.pieChart_pt_1)
    public PieChart ptPieChart;
    @BindView(R.id.pieChart_pt_2)
    public PieChart ptGroupPieChart;

    /**
     * Top picker choosing which section is visible; filled by setSpinner once the book list
     * arrives.
     */
    @BindView(R.id.selectBook)
    public Spinner selectBook;

    @BindView(R.id.submit)
    public Button submitBtn;

    /**
     * Tapping this field or the end-date field opens a date picker; the text they end up holding
     * is parsed back by pickedDate when the request is built.
     */
    @BindView(R.id.start_date_picker)
    public EditText editText1;

    @BindView(R.id.end_date_picker)
    public EditText endDateText;


    @BindView(R.id.line_chart_2)
    public LineChart lineChartMyGrpProgress;

    /**
     * This layout, studyTimeLayout and assessmentPerfLayout are the three sections the top spinner
     * toggles, one visible at a time.
     */
    @BindView(R.id.book_coverage_layout)
    public LinearLayout bookCoverageLayout;

    @BindView(R.id.study_time_layout)
    public LinearLayout studyTimeLayout;

    @BindView(R.id.assessment_performance_layout)
    public LinearLayout assessmentPerfLayout;

    @BindView(R.id.assessment_performance_indivi_card)
    public CardView assessmentPerfIndividCard;

    /**
     * Holds the per-subject chart; it is shown in place of lineChart, never alongside it.
     */
    @BindView(R.id.sub_linechart_layout)
    public LinearLayout subLineChartLayout;

    /**
     * Link back from the per-subject chart to the summary chart; made visible only when the
     * per-subject chart was opened by tapping the summary chart.
     */
    @BindView(R.id.goBacktoChart)
    public TextView goToLineChart;

    @BindView(R.id.total_no_of_assessments)
    public TextView totalNoOfAssessments;
    @BindView(R.id.avg_score)
    public TextView avgScorePercentage;

    @BindView(R.id.class_avg_score)
    public TextView classAvgScorePercentage;

    @BindView(R.id.slc_subjectName)
    public TextView slc_subject_tv;


    @BindView(R.id.download_report_btn)
    public Button downloadReportCard;

    @BindView(R.id.progress_circle)
    public ProgressBar progressBar;

    @BindView(R.id.book_coverage_rcv)
    public RecyclerView bookCoverageRCView;
    /**
     * Replaced by a new instance each time a card grid is built.
     */
    StaggeredGridLayoutManager layoutManager;

    @BindView(R.id.lt_lstvw)
    public ListView lt_listView;


    /**
     * Shared Retrofit endpoint set; every request in this screen is enqueued, so replies arrive in
     * callbacks instead of blocking the UI thread.
     */
    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance()
            .getLearnflixEndPoints();

    /**
     * Latest analytics reply, replaced on each successful fetch and read by every chart builder
     * and by the subject spinner's listener, which indexes its assessment list by spinner
     * position.
     */
    private SubjectWiseAnalytics subjectWiseAnalytics;
    /**
     * The book ids sent as book_ids: the user's books, filled when the book list arrives.
     */
    private JSONArray selectedBook;
    private boolean showSummaryGraph = false;
    /**
     * True for 2000 ms after a first back press; a second press inside that window closes the
     * screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Subject display name by tag_guid, used for the summary line labels and for the title of the
     * per-subject chart.
     */
    HashMap<String, String> subjectNames = new HashMap<>();
    /**
     * This map and entriesOfClassProgress hold one list of chart entries per subject, keyed by
     * tag_guid and rebuilt together by showLineChart. The position of a key in
     * entriesOfMyProgress.keySet() is the data-set index both on the summary chart and in
     * showLineChartForSelectedSubject.
     */
    HashMap<String, List<Entry>> entriesOfMyProgress = new HashMap<>();
    HashMap<String, List<Entry>> entriesOfClassProgress = new HashMap<>();
    /**
     * Created in onCreate and passed to each new DatePickerDialog; each writes its picked date
     * into its own field as day/month/year, the form pickedDate reads back.
     */
    DatePickerDialog.OnDateSetListener onEndDateSetListener, onStartDateSetListener;
    DatePickerDialog datePickerDialog;
    private boolean zoomOut = false;
    /**
     * Book list from the last successful fetchBookList; its ids are copied into selectedBook.
     */
    private List<BookListForAnalytics> booksData;

    /**
     * One label per assessment slot, sized in showLineChart by the largest assessment count among
     * subjects.
     */
    private String arr[];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_analytics);
        // bind must follow setContentView, because it looks the annotated views up in the layout
        // just inflated.
        ButterKnife.bind(this);

        backButton.setOnClickListener(v -> onBackPressed());

        // Starts the load chain: the book-list reply fires the first analytics request, so data
        // appears without pressing submit. Retrofit delivers that reply later on the main thread,
        // after onCreate has returned and setColors below has filled the pie palette.
        fetchBookList();


        submitBtn.setOnClickListener(v -> {
            // Requests analytics again for the same books, now with whatever dates the two fields
            // show; an empty field is sent as 0.
            getSubjWiseData();
        });
        setColors();


        editText1.setOnClickListener(v -> {
            showDateDailog(true);

        });
        endDateText.setOnClickListener(v -> {
            showDateDailog(false);
        });

        onStartDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are 0-based, hence month + 1: the third month is written as 3,
                // matching the unpadded d/M/yyyy pattern pickedDate parses.
                editText1.setText(day + "/" + (month + 1) + "/" + year);

            }
        };

        onEndDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                endDateText.setText(day + "/" + (month + 1) + "/" + year);

            }
        };

        // Switches back from the per-subject chart to the summary chart, which share one place on
        // screen.
        goToLineChart.setOnClickListener(v -> {
            lineChart.setVisibility(View.VISIBLE);
            subLineChartLayout.setVisibility(View.GONE);
        });

        downloadReportCard.setOnClickListener(v -> {
            Toast.makeText(this, "Request for downloading... Please wait.", Toast.LENGTH_LONG).show();
            // The toast shows immediately; the request itself completes later in its own callback.
            fetchAsssessmentReportCardDownload();
        });


    }

    /**
     * Requests the report card for the stored user id and hands the body to DownloadUtil. Errors
     * while saving, a failed request and a non-2xx status show a toast.
     */
    private void fetchAsssessmentReportCardDownload() {
        // The user id comes from stored preferences; the reply is taken as a raw body so it can be
        // handed whole to DownloadUtil.
        Call<ResponseBody> getAssessmentReportCard = taskService.getAssessmentReportCard(HelperUtil.getHeader(), SharedPreferencesUtil.getUserId());
        Logger.i("Making api request to portal....");
        Logger.i(getAssessmentReportCard.request().url().toString());
        getAssessmentReportCard.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    try {
                        // Exceptions thrown while the helper handles the body are caught below and
                        // reported with the same toast as a failed request.
                        DownloadUtil.downloadReportCard(response.body(), AnalyticsActivity.this);

                    } catch (Exception e) {
                        LogInstrumentation.d("Download report  api", "Exception: " + e.getMessage());
                        ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                                "Something went wrong. Please try again after sometime.");
                    }
                } else
                    ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                            "Something went wrong. Please try again after sometime.");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogInstrumentation.d("Download report ", "Failed to fetch data from server");
                ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                        "Something went wrong. Please try again after sometime.");
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(AnalyticsActivity.this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the reset runs there 2000 ms later; until
        // then a second press reaches super and closes the screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Replaces the summary chart with one subject's chart comparing the user's percent with the
     * class percent per assessment. dataSetIndex is a position in entriesOfMyProgress.keySet(),
     * which matches the order in which showLineChart added data sets while the map is unchanged.
     * An index matching no key, such as -1, leaves the chart with no lines and no labels.
     */
    private void showLineChartForSelectedSubject(int dataSetIndex) {


        lineChart.setVisibility(View.GONE);
        subLineChartLayout.setVisibility(View.VISIBLE);
        HashMap<String, List<Entry>> selGraphData = new HashMap<>();
        // The key order is read fresh from the same HashMap on each call, so it agrees with the
        // order used when the summary chart was drawn.
        List<String> list = new ArrayList<>(entriesOfMyProgress.keySet());
        int xAxisBound = 0;
        for (int i = 0; i < list.size(); i++) {

            if (i == dataSetIndex) {
                Logger.i("Making api request to portal....");
                selGraphData.put("My Progress", entriesOfMyProgress.get(list.get(i)));
                selGraphData.put("Class Progress", entriesOfClassProgress.get(list.get(i)));
                slc_subject_tv.setText(subjectNames.get(list.get(i)));
                // The x labels follow the user's entry count; the class list has the same length
                // because showLineChart adds one entry to each list per assessment.
                xAxisBound = entriesOfMyProgress.get(list.get(i)).size();
                break;
            }
        }


        ArrayList<ILineDataSet> ilineDataSets = new ArrayList<>();
        ArrayList<String> dataLabels = new ArrayList<>();
        ArrayList<Integer> colorArrayList = new ArrayList<>();

        for (int i = 0; i < xAxisBound; i++) {
            dataLabels.add("Assessment " + (i + 1));
        }

        // Iteration order of this two-key map decides which line is drawn first; each line gets a
        // new random color, so colors change on every open.
        for (HashMap.Entry<String, List<Entry>> entry : selGraphData.entrySet()) {

            LineDataSet lineDataSet = new LineDataSet(entry.getValue(), entry.getKey());
            String color = generateColors();
            lineDataSet.setColor(Color.parseColor(color));
            lineDataSet.setValueTextColor(Color.parseColor("#000000"));
            lineDataSet.setValueTextSize(12f);
            lineDataSet.setDrawValues(false);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleColor(Color.BLACK);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            ilineDataSets.add(lineDataSet);
        }

        Legend l = lineChartMyGrpProgress.getLegend();
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(16f);
        l.setFormSize(15f);
        l.setFormToTextSpace(5f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);


        XAxis xAxis = lineChartMyGrpProgress.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        // IndexAxisValueFormatter maps x value i to dataLabels[i], so x 0 reads "Assessment 1";
        // granularity 1 keeps labels off fractional x values.
        lineChartMyGrpProgress.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dataLabels));
        xAxis.setLabelRotationAngle(90f);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);

        LineData lineData = new LineData(ilineDataSets);

        lineChartMyGrpProgress.getDescription().setText("");
        lineChartMyGrpProgress.setDrawMarkers(true);
        lineChartMyGrpProgress.animateY(1000);
        lineChartMyGrpProgress.getXAxis().setGranularityEnabled(true);
        lineChartMyGrpProgress.getXAxis().setGranularity(1f);
        // The new data is set before invalidate so the redraw, and the animateY set above, use the
        // new lines.
        lineChartMyGrpProgress.setData(lineData);
        lineChartMyGrpProgress.invalidate();


    }


    /**
     * Rebuilds the three shared maps from the reply and draws one line per subject of the user's
     * assessment percents. Data set i of this chart belongs to the i-th key of
     * entriesOfMyProgress, which onValueSelected relies on when it passes the tapped data-set
     * index to showLineChartForSelectedSubject.
     */
    private void showLineChart() {
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(true);
        List<SubjectWiseAnalytics.Assessment.Assessments> assessments = new ArrayList<>();

        ArrayList<ILineDataSet> ilineDataSets = new ArrayList<>();
        HashMap<String, List<SubjectWiseAnalytics.Assessment.Assessments>> data = new HashMap<>();
        ArrayList<String> dataLabels = new ArrayList<>();
        ArrayList<String> colorMap = new ArrayList<>();

        subjectNames.clear();
        entriesOfMyProgress.clear();
        entriesOfClassProgress.clear();
        int maxSize = 0;
        for (SubjectWiseAnalytics.Assessment assessment : subjectWiseAnalytics.getAssessments()) {
            List<SubjectWiseAnalytics.Assessment.Assessments> assessments2 = new ArrayList<>();
            ArrayList<Entry> myProgressData = new ArrayList<>();
            ArrayList<Entry> classProgressData = new ArrayList<>();
            // maxSize ends as the largest assessment count over all subjects: for subjects with 3
            // and 5 assessments it is 5, giving labels Assessment 1 to Assessment 5.
            if (maxSize < assessment.getAssessments().size()) {
                maxSize = assessment.getAssessments().size();
            }

            int i = 0;
            for (SubjectWiseAnalytics.Assessment.Assessments assessments1 : assessment.getAssessments()) {

                assessments2.add(assessments1);
                myProgressData.add(new Entry(i, assessments1.getPercent()));
                // The post-increment sits on the second call, so the user's and the class's
                // entries for one assessment share the same x before i advances.
                classProgressData.add(new Entry(i++, assessments1.getGroup_percent()));
            }

            // Every map is keyed by tag_guid. The fields are cleared above, so a later fetch
            // keeps only its own subjects.
            subjectNames.put(assessment.getTag_guid(), assessment.getTag_name());
            data.put(assessment.getTag_guid(), assessments2);
            entriesOfMyProgress.put(assessment.getTag_guid(), myProgressData);
            entriesOfClassProgress.put(assessment.getTag_guid(), classProgressData);
        }


        arr = new String[maxSize];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = "Assessment " + (i + 1);
            dataLabels.add("Assessment " + (i + 1));
            colorMap.add(generateColors());
        }


        // An unchanged HashMap iterates entrySet in the same order as keySet, so each data set's
        // index here equals its key's position as used by the per-subject chart.
        for (HashMap.Entry<String, List<Entry>> entry : entriesOfMyProgress.entrySet()) {

            LineDataSet lineDataSet = new LineDataSet(entry.getValue(), subjectNames.get(entry.getKey()));
            String color = generateColors();
            lineDataSet.setColor(Color.parseColor(color));
            lineDataSet.setValueTextColor(Color.parseColor("#000000"));
            lineDataSet.setValueTextSize(12f);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleColor(Color.BLACK);
            ilineDataSets.add(lineDataSet);
        }


        Legend l = lineChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(16f);
        l.setFormSize(15f);
        // Taps on points are sent to onValueSelected, which opens the tapped line's subject.
        lineChart.setOnChartValueSelectedListener(this);
        l.setFormToTextSpace(5f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(true);
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dataLabels));

        xAxis.setLabelRotationAngle(90f);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);

        LineData lineData = new LineData(ilineDataSets);
        lineChart.getDescription().setText("");
        lineChart.setDrawMarkers(true);
        lineChart.animateY(1000);
        lineChart.getXAxis().setGranularityEnabled(true);
        lineChart.getXAxis().setGranularity(1f);
        lineChart.setData(lineData);
        lineChart.invalidate();


    }

    /**
     * Returns a random opaque color as '#' plus six hex digits: nextInt(0xffffff + 1) yields 0 to
     * 0xffffff and %06x zero-pads, so 255 becomes "#0000ff", a form Color.parseColor accepts.
     */
    public String generateColors() {
        Random obj = new Random();

        int rand_num = obj.nextInt(0xffffff + 1);

        String colorCode = String.format("#%06x", rand_num);
        return colorCode;
    }

    /**
     * Draws the user's and the class's progress per course as two pie charts built from the same
     * course loop. Only the user's chart shows a legend; the class chart hides it and shows "Book
     * Progress" in its centre.
     */
    private void showBookCoverage() {

        ArrayList<PieEntry> bookProgressForMe = new ArrayList<>();
        ArrayList<PieEntry> bookProgressForClass = new ArrayList<>();
        LegendEntry legendEntry;
        List<LegendEntry> subjectNames = new ArrayList<>();


        for (SubjectWiseAnalytics.Course entry : subjectWiseAnalytics.getCourse()) {

            bookProgressForMe.add(new PieEntry(entry.getProgress(), entry.getName() + " : My Progress - (" + entry.getProgress() + ")"));
            bookProgressForClass.add(new PieEntry(entry.getGroup_progress(), entry.getName() + " : Class Progress -  (" + entry.getGroup_progress() + ")"));
            legendEntry = new LegendEntry();
            legendEntry.label = entry.getName();
            subjectNames.add(legendEntry);

        }

        setPieCHarts(bookProgressForMe, "", myProgressPChart, false, subjectNames);
        setPieCHarts(bookProgressForClass, "Book Progress", groupProgressPchart, true, subjectNames);

    }

    /**
     * Shared slice palette. setColors fills it with template colors once; each setPieCHarts call
     * then appends one random color per entry and hands the whole list to its data set, so slice i
     * gets colors.get(i), starting with the template colors.
     */
    ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Concatenates the library's template palettes, each appearing twice, so the list begins with
     * the material colors; called once from onCreate before any pie chart is built.
     */
    private void setColors() {
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);
    }

    /**
     * Builds a grouped horizontal bar chart with one pair of bars per course: the user's progress
     * and the class average, both at the course's index.
     */
    private void showBarChart() {
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        List<String> xValuesCourseNames = new ArrayList<>();
        ArrayList<BarEntry> lastYearProgress = new ArrayList<>();
        ArrayList<BarEntry> thisYearProgress = new ArrayList<>();

        int index = 0;
        for (SubjectWiseAnalytics.Course entry : subjectWiseAnalytics.getCourse()) {


            xValuesCourseNames.add(entry.getName());

            float progress = entry.getProgress();
            float progressForGrp = entry.getGroup_progress();

            // Both entries use the same index as x, so groupBars can place each pair side by side
            // in that course's slot.
            lastYearProgress.add(new BarEntry(index, progress));
            thisYearProgress.add(new BarEntry(index, progressForGrp));

            index++;

        }


        BarDataSet lastYearBarDataSet = new BarDataSet(lastYearProgress, "My progress");
        lastYearBarDataSet.setColors(new int[]{ColorTemplate.rgb("#f1c40f")});
        lastYearBarDataSet.setValueTextSize(14f);

        lastYearBarDataSet.setDrawValues(false);
        BarDataSet thisYearBarDataSet = new BarDataSet(thisYearProgress, "Class Avg");
        thisYearBarDataSet.setColors(new int[]{ColorTemplate.rgb("#2ecc71")});
        thisYearBarDataSet.setValueTextSize(14f);
        thisYearBarDataSet.setDrawValues(false);

        dataSets.add(lastYearBarDataSet);
        dataSets.add(thisYearBarDataSet);

        BarData barData = new BarData(dataSets);

        barChart.getDescription().setEnabled(false);


        XAxis xAxis = barChart.getXAxis();


        // Course names are added in the same order as the entries, so x index i is labeled with
        // course i.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValuesCourseNames));
        xAxis.setPosition(XAxis.XAxisPosition.TOP_INSIDE);

        xAxis.setLabelRotationAngle(80f);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);


        // groupBars works on the data already attached to the chart, so setData has to come before
        // it.
        barChart.setData(barData);

        float barWidth = 0.4f;
        float barSpace = 0.1f;
        float groupSpace = 0f;


        // With a single book, thinner bars and a smaller gap between them are used; otherwise only
        // the bar width changes and the gap stays 0.1. Each group then spans (0.3 + 0.1) × 2 + 0 =
        // 0.8 x units.
        if (selectedBook.length() == 1) {

            barWidth = 0.1f;
            barSpace = 0.01f;
            barData.setBarWidth(barWidth);

        } else {
            barData.setBarWidth(0.3f);


        }

        // Starting the x axis at -1 leaves space before the first group, which groupBars places
        // from x 0.
        barChart.getXAxis().setAxisMinimum(-1f);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLinesBehindData(true);
        xAxis.setGranularity(1f);
        barChart.groupBars(0, groupSpace, barSpace);
        barChart.animateXY(2000, 2000);
        barChart.invalidate();

        Legend l = barChart.getLegend();
        l.setTextSize(10f);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

    }

    /**
     * Builds four pie charts from the usage list: learn time and practice time, each for the user
     * and for the class average. Slice sizes are the raw times, while each label carries a
     * readable duration and the percent sent by the server; labels are not drawn on slices and
     * only appear in the snackbar when a slice is tapped.
     */
    private void showPieChart() {

        ArrayList<PieEntry> learnTimeEntriesForMe = new ArrayList<>();
        ArrayList<PieEntry> learnTimeEntriesForClass = new ArrayList<>();

        ArrayList<PieEntry> practiceTimeEntriesForMe = new ArrayList<>();
        ArrayList<PieEntry> practiceTimeEntriesForClass = new ArrayList<>();

        LegendEntry legendEntry;
        List<LegendEntry> subjectNames = new ArrayList<>();

        for (SubjectWiseAnalytics.Usage entry : subjectWiseAnalytics.getUsage()) {
            float lt = entry.getLearn_time();
            float glt = entry.getGroup_learn_time();

            // Times above 60 are shown as minutes with two decimals, so 150 becomes "2.50min"; 60
            // and below stay in seconds. Only the user's learn-time percent is rounded, while the
            // other three percents are printed as returned.
            String tempLabelForLearnTimeMe = entry.getName() + " : Me - " +
                    (entry.getLearn_time() > 60 ? String.format("%.2f", entry.getLearn_time() / 60.0) + "min (" : entry.getLearn_time() + "sec (") +
                    Math.round(entry.getLt_percent()) + "%)";
            learnTimeEntriesForMe.add(new PieEntry(lt, tempLabelForLearnTimeMe));

            String tempLabelForLearnTimeGrp = entry.getName() + " : Class Avg -  " +
                    (entry.getGroup_learn_time() > 60 ? String.format("%.2f", entry.getGroup_learn_time() / 60.0) + "min (" : entry.getGroup_learn_time() + "sec (") +
                    entry.getGlt_percent() + "%)";
            learnTimeEntriesForClass.add(new PieEntry(glt, tempLabelForLearnTimeGrp));


            float pt = entry.getPractice_time();
            float gpt = entry.getGroup_practice_time();

            String tempLabelForPracticeTimeMe = entry.getName() + " : Me - " +
                    (entry.getPractice_time() > 60 ? (String.format("%.2f", (entry.getPractice_time() / 60.0)) + "min (") : entry.getPractice_time() + "sec (")
                    + entry.getPt_percent() + "%)";
            practiceTimeEntriesForMe.add(new PieEntry(pt, tempLabelForPracticeTimeMe));

            String tempLabelForPracticeTimeGrp = entry.getName() + " : Class Avg -  " +
                    (entry.getGroup_practice_time() > 60 ? (String.format("%.2f", entry.getGroup_practice_time() / 60.0) + "min (") : entry.getGroup_practice_time() + "sec (")
                    + entry.getGpt_percent() + "%)";
            practiceTimeEntriesForClass.add(new PieEntry(gpt, tempLabelForPracticeTimeGrp));


            legendEntry = new LegendEntry();
            legendEntry.label = entry.getName();
            subjectNames.add(legendEntry);
        }

        // Each user chart carries the legend for its pair; the class charts hide theirs and show
        // the metric name in the centre instead.
        setPieCHarts(learnTimeEntriesForMe, "", ltPieChart, false, subjectNames);
        setPieCHarts(learnTimeEntriesForClass, "Learn Time", ltGroupPieChart, true, subjectNames);
        setPieCHarts(practiceTimeEntriesForMe, "", ptPieChart, false, subjectNames);
        setPieCHarts(practiceTimeEntriesForClass, "Practice Time", ptGroupPieChart, true, subjectNames);


    }

    /**
     * Configures one donut chart: values are shown as percents of the total, slice text labels are
     * off, and taps go to onValueSelected. fewSlices turns the legend off; otherwise a custom
     * legend is built from subjectNames, whose i-th entry must describe the i-th slice.
     */
    private void setPieCHarts(ArrayList<PieEntry> entries, String desc, PieChart pieChart, boolean fewSlices, List<LegendEntry> subjectNames) {


        // Adds one random color per entry to the shared palette before the data set receives the
        // whole list.
        for (int i = 0; i < entries.size(); i++) {
            String color = generateColors();
            colors.add(Color.parseColor(color));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawValues(false);
        dataSet.setValueTextColor(Color.parseColor("#000000"));
        dataSet.setValueTextSize(12f);
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        pieChart.setHoleRadius(75f);
        pieChart.setData(pieData);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawSliceText(true);
        pieChart.setCenterText(desc);
        pieChart.setCenterTextSize(14f);
        pieChart.setUsePercentValues(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(false);

        Description description = pieChart.getDescription();
        description.setEnabled(false);


        pieChart.animateXY(1000, 1000);
        pieChart.setDrawRoundedSlices(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setOnChartValueSelectedListener(this);

        if (fewSlices) {
            pieChart.getLegend().setEnabled(false);
        } else {

            // Copies each slice's color onto the matching legend entry so the legend squares match
            // the slices; this works because the callers build entries and subjectNames in the
            // same loop, one per row.
            for (int i = 0; i < subjectNames.size(); i++)
                subjectNames.get(i).formColor = dataSet.getColors().get(i);

            pieChart.getLegend().setEnabled(true);
            Legend l = pieChart.getLegend();
            l.setWordWrapEnabled(true);
            l.setForm(Legend.LegendForm.SQUARE);
            // The custom legend shows the short subject names instead of the long entry labels the
            // chart would otherwise list.
            l.setCustom(subjectNames);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
        }


        pieChart.setFitsSystemWindows(true);
        pieChart.invalidate();

    }

    /**
     * Opens a picker preset to today; status true fills the start field and false the end field,
     * through the listeners created in onCreate. Each call creates a new dialog and replaces the
     * stored reference.
     */
    private void showDateDailog(boolean status) {

        final Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        if (status)

            datePickerDialog = new DatePickerDialog(this, onStartDateSetListener,
                    year, month, dayOfMonth);
        else
            datePickerDialog = new DatePickerDialog(this, onEndDateSetListener,
                    year, month, dayOfMonth);

        datePickerDialog.show();
    }

    /**
     * Sends selectedBook as book_ids with the picked dates (epoch ms, start of the start day to the
     * end of the end day; 0 when not picked). The org.json object is re-parsed into a Gson
     * JsonObject because the endpoint takes the Gson type.
     */
    private void getSubjWiseData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json nests the JSONArray as-is, so book_ids is sent as a list of ids.
            jsonObject.put("book_ids", selectedBook);
            jsonObject.put("user_id", SharedPreferencesUtil.getUserId());
            jsonObject.put("start_time", pickedDate(editText1, false));
            jsonObject.put("end_time", pickedDate(endDateText, true));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObject jsonObject1 = (JsonObject) new JsonParser().parse(String.valueOf(jsonObject));


        // Only the Authorization value of the header map is passed here, while the other two
        // requests take the whole map.
        Call<SubjectWiseAnalytics> getSubjectWiseAnalytics = taskService.getSubjectWiseAnalytics(HelperUtil.getHeader().get("Authorization"), jsonObject1);
        Logger.i("Making api request to portal....");
        Logger.i(getSubjectWiseAnalytics.request().url().toString());
        getSubjectWiseAnalytics.enqueue(new Callback<SubjectWiseAnalytics>() {
            @Override
            public void onResponse(Call<SubjectWiseAnalytics> call, Response<SubjectWiseAnalytics> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    try {

                        subjectWiseAnalytics = response.body();

                        // The order matters: the subject spinner's listener and onValueSelected
                        // read the maps that showLineChart fills, and an exception in any builder
                        // skips those after it and lands in the catch below.
                        setSubjectSpinnerForIndividualGraph();
                        showPieChart();
                        showBookCoverageWithRCV();
                        showLineChart();

                        // The shimmer is hidden on success, on an exception, on an unsuccessful
                        // status and in onFailure.
                        ViewUtils.enableShimmer(shimmerViewContainer, false);

                    } catch (Exception e) {
                        LogInstrumentation.d("Student analytics", "Exception: " + e.getMessage());
                        ViewUtils.enableShimmer(shimmerViewContainer, false);
                        ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                                "Something went wrong. Please try again after sometime.");

                    }
                } else {
                    ViewUtils.enableShimmer(shimmerViewContainer, false);
                    ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                            "Something went wrong. Please try again after sometime.");
                }
            }

            @Override
            public void onFailure(Call<SubjectWiseAnalytics> call, Throwable t) {
                LogInstrumentation.d("Analytics", "Failed to fetch data from server");
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                        "Something went wrong. Please try again after sometime.");
            }
        });
    }

    /**
     * The epoch ms at which the day shown as day/month/year starts (or, with endOfDay, its last
     * ms); 0 when no date is shown.
     */
    private static long pickedDate(EditText dateText, boolean endOfDay) {
        try {
            Calendar day = Calendar.getInstance();
            // The pattern matches what the date listeners write; parsing gives midnight at the
            // start of that day in the device's default time zone.
            day.setTime(new SimpleDateFormat("d/M/yyyy", Locale.US).parse(dateText.getText().toString()));
            // For the end bound, moving to the next midnight and subtracting 1 ms gives the last
            // millisecond of the picked day, so the range covers the whole end day.
            if (endOfDay) day.add(Calendar.DAY_OF_MONTH, 1);
            return day.getTimeInMillis() - (endOfDay ? 1 : 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Plots each course's progress for the user and for the class as two filled shapes on a radar
     * chart, with course names as axis labels and a marker view for tapped values.
     */
    private void showRadarChart() {
        ArrayList<RadarEntry> entries = new ArrayList<>();
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        ArrayList<RadarEntry> entries3 = new ArrayList<>();
        List<String> usersThatPassed = new ArrayList<>();

        for (SubjectWiseAnalytics.Course entry : subjectWiseAnalytics.getCourse()) {
            entries.add(new RadarEntry(entry.getProgress()));
            entries1.add(new RadarEntry(entry.getGroup_progress()));

            // long names are shortened to the part before the first '-'
            if (entry.getName().length() > 10)
                usersThatPassed.add(entry.getName().split("-")[0]);
            else
                usersThatPassed.add(entry.getName());

        }


        RadarDataSet set1 = new RadarDataSet(entries, "Me");
        set1.setColor(Color.BLUE);
        set1.setFillColor(Color.BLUE);
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);

        RadarDataSet set2 = new RadarDataSet(entries1, "Class Coverage");
        set2.setColor(Color.GREEN);
        set2.setFillColor(Color.GREEN);
        set2.setDrawFilled(true);
        set2.setFillAlpha(180);
        set2.setLineWidth(2f);
        set2.setDrawHighlightCircleEnabled(true);

        RadarData data = new RadarData();
        data.addDataSet(set1);
        data.addDataSet(set2);
        data.setValueTextSize(8f);
        data.setDrawValues(false);

        radarChartBookCoverage.setWebLineWidth(1f);
        radarChartBookCoverage.setWebColor(Color.LTGRAY);
        radarChartBookCoverage.setWebLineWidthInner(1f);
        radarChartBookCoverage.setWebColorInner(Color.LTGRAY);
        radarChartBookCoverage.setWebAlpha(100);

        RadarMarkerView mv = new RadarMarkerView(this, R.layout.radar_marker_view);
        mv.setChartView(radarChartBookCoverage); // For bounds control
        radarChartBookCoverage.setMarker(mv); // Set the marker to the chart

        radarChartBookCoverage.setData(data);
        radarChartBookCoverage.getDescription().setEnabled(false);
        radarChartBookCoverage.animateXY(1400, 1400, Easing.EaseInOutQuad);

        XAxis xAxis = radarChartBookCoverage.getXAxis();
        xAxis.setXOffset(0f);
        xAxis.setYOffset(0f);
        xAxis.setTextSize(9f);
        xAxis.setGranularity(1f);
        xAxis.setDrawLabels(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelRotationAngle(60);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(usersThatPassed));

        YAxis yAxis = radarChartBookCoverage.getYAxis();
        yAxis.setGranularity(1f);
        yAxis.setAxisMaximum(80f);
        yAxis.setSpaceTop(2f);


        yAxis.setTextSize(10f);

        yAxis.setSpaceMax(10f);
        yAxis.setDrawLabels(false);
        radarChartBookCoverage.invalidate();

        Legend l = radarChartBookCoverage.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextSize(12f);

        // Highlighting is switched on for the data just set, so taps can show the marker.
        if (radarChartBookCoverage.getData() != null) {
            radarChartBookCoverage.getData().setHighlightEnabled(true);


        }


    }

    /**
     * Fills the card grid with study-time figures per usage row. The second value is the rounded
     * mean of the two practice-time percents: 30 and 41 give 35.5, rounded to 36.
     */
    private void studyTimeGraphs() {

        List<BookCoverageAnalytics> bookCoverageAnalytics = new ArrayList<>();

        for (SubjectWiseAnalytics.Usage entry : subjectWiseAnalytics.getUsage()) {
            BookCoverageAnalytics a = new BookCoverageAnalytics();
            a.setName(entry.getName());
            a.setProgress(Math.round(entry.getLt_percent() + entry.getGlt_percent()) / 2);
            a.setGroup_progress(Math.round((entry.getPt_percent() + entry.getGpt_percent()) / 2.0));
            bookCoverageAnalytics.add(a);
        }

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bookCoverageRCView.setLayoutManager(layoutManager);
        AnalyticsBookCoverageChartAdapter adapter =new AnalyticsBookCoverageChartAdapter(AnalyticsActivity.this, bookCoverageAnalytics);
        bookCoverageRCView.setAdapter(adapter);

    }

    /**
     * Shows each course as a card in a two-column staggered grid, with the user's and the class's
     * progress rounded to whole numbers. A new layout manager and adapter replace the previous
     * ones on every reply.
     */
    private void showBookCoverageWithRCV() {

        List<BookCoverageAnalytics> bookCoverageAnalytics = new ArrayList<>();

        for (SubjectWiseAnalytics.Course entry : subjectWiseAnalytics.getCourse()) {
            BookCoverageAnalytics a = new BookCoverageAnalytics();
            a.setName(entry.getName());
            a.setProgress(Math.round(entry.getProgress()));
            a.setGroup_progress(Math.round(entry.getGroup_progress()));
            bookCoverageAnalytics.add(a);
        }

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bookCoverageRCView.setLayoutManager(layoutManager);
        AnalyticsBookCoverageChartAdapter adapter =new AnalyticsBookCoverageChartAdapter(AnalyticsActivity.this, bookCoverageAnalytics);
        bookCoverageRCView.setAdapter(adapter);

    }


    /**
     * Lists subjects in the reply's assessment order, so spinner position p is
     * getAssessments().get(p). On selection it fills the summary numbers and opens that subject's
     * chart, finding the data-set index by looking up the subject's tag_guid among the line-chart
     * keys, because HashMap key order differs from reply order.
     */
    private void setSubjectSpinnerForIndividualGraph() {
        List<String> booksName = new ArrayList<>();
        for (SubjectWiseAnalytics.Assessment assessment : subjectWiseAnalytics.getAssessments()) {
            booksName.add(assessment.getTag_name());
        }
        ProductCourseSpinnerAdapter spinnerAdapter = new ProductCourseSpinnerAdapter(this,
                R.layout.product_course_spinner_item, booksName);
        spinnerAdapter.setDropDownViewResource(R.layout.product_course_spinner_item);
        selectSubjectGraph.setAdapter(spinnerAdapter);
        selectSubjectGraph.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Logger.i("Making api request to portal....");
                SubjectWiseAnalytics.Assessment a = subjectWiseAnalytics.getAssessments().get(position);
                totalNoOfAssessments.setText("Total No. of Assessments - "+a.getAssessments_summary().getTotal());
                avgScorePercentage.setText("Avg Score(%) - "+a.getAssessments_summary().getAvg_percent());
                classAvgScorePercentage.setText("Class Avg Score(%) - "+a.getAssessments_summary().getAvg_group_percent());

                // indexOf gives -1 when the tag_guid is absent from the map, for example if
                // showLineChart has not run on this reply; the per-subject chart is then left
                // empty.
                int pos = new ArrayList<>(entriesOfMyProgress.keySet()).indexOf(subjectWiseAnalytics.getAssessments().get(position).getTag_guid());
                assessmentPerfIndividCard.setVisibility(View.VISIBLE);
                showLineChartForSelectedSubject(pos);

                // The back link stays hidden here; it is shown only when the per-subject chart is
                // opened by tapping the summary chart.
                goToLineChart.setVisibility(View.GONE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Position 0 is study time, 1 is book progress and 2 is assessment performance. The third
     * choice is left out for mobile-number logins, so positions 0 and 1 keep their meaning either
     * way.
     */
    private void setSpinner() {
        List<String> booksName = new ArrayList<>();
        booksName.add("Study Time");
        booksName.add("Book Progress");
        if (!SharedPreferencesUtil.isMobileNoLogin())
            booksName.add("Assessment Performance");
        ProductCourseSpinnerAdapter spinnerAdapter = new ProductCourseSpinnerAdapter(this,
                R.layout.product_course_spinner_item, booksName);
        spinnerAdapter.setDropDownViewResource(R.layout.product_course_spinner_item);
        selectBook.setAdapter(spinnerAdapter);
        selectBook.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Logger.i("Making api request to portal....");
                // All sections are hidden first so exactly one is visible after the branch; any
                // other position falls back to study time.
                subLineChartLayout.setVisibility(View.GONE);
                studyTimeLayout.setVisibility(View.GONE);
                assessmentPerfLayout.setVisibility(View.GONE);
                bookCoverageLayout.setVisibility(View.GONE);
                if (position == 0) {
                    studyTimeLayout.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    bookCoverageLayout.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    assessmentPerfLayout.setVisibility(View.VISIBLE);
                    // Resets to the summary chart, because an earlier per-subject view may have
                    // replaced it.
                    lineChart.setVisibility(View.VISIBLE);

                } else
                    studyTimeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Loads the user's books, then asks for analytics on all of them at once. Exceptions in the
     * callback and a failed request show a toast.
     */
    private void fetchBookList() {

        Call<List<BookListForAnalytics>> getBookList = taskService.getBooksList(HelperUtil.getHeader(), SharedPreferencesUtil.getUserId());
        Logger.i("Making api request to portal....");
        Logger.i(getBookList.request().url().toString());
        getBookList.enqueue(new Callback<List<BookListForAnalytics>>() {
            @Override
            public void onResponse(Call<List<BookListForAnalytics>> call, Response<List<BookListForAnalytics>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    try {

                        booksData = response.body();
                        // The section picker is filled before the ids are collected, so it appears
                        // even if building the id list throws.
                        setSpinner();
                        // A new array on each reply, so ids from an earlier list are not sent
                        // again; an empty list sends an empty book_ids.
                        selectedBook = new JSONArray();
                        for (BookListForAnalytics bookDetails1 : booksData) {
                            selectedBook.put(bookDetails1.getBook_id());
                        }
                        // Chains the analytics request, which hides the shimmer once it completes.
                        getSubjWiseData();

                    } catch (Exception e) {
                        LogInstrumentation.d("Get Razor pay key api", "Exception: " + e.getMessage());
                        ViewUtils.enableShimmer(shimmerViewContainer, false);
                        ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                                "Something went wrong. Please try again after sometime.");
                    }
                } else
                    ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                            "Something went wrong. Please try again after sometime.");
            }

            @Override
            public void onFailure(Call<List<BookListForAnalytics>> call, Throwable t) {
                LogInstrumentation.d("Get Razor pay key", "Failed to fetch data from server");
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                ViewUtils.showToast(AnalyticsActivity.this.getApplicationContext(),
                        "Something went wrong. Please try again after sometime.");
            }
        });
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LogInstrumentation.i("VAL SELECTED", "Value: " + e.getY() + ", xIndex: " + e.getX()
                + ", DataSet index: " + h.getDataSetIndex());

        // plain line-chart entries open the per-subject chart; pie entries show their label
        if (e.getClass().getName().equalsIgnoreCase("com.github.mikephil.charting.data.Entry")) {
            // The highlight's data-set index is the tapped line's position, which matches the key
            // order of entriesOfMyProgress.
            showLineChartForSelectedSubject(h.getDataSetIndex());
            goToLineChart.setVisibility(View.VISIBLE);

        } else {
            // Only the line chart and the pie charts register this listener, so any other entry
            // reaching this branch is a PieEntry.
            PieEntry entry = (PieEntry) e;
            String label = entry.getLabel();
            // Shows the long label built in showPieChart or showBookCoverage, since those labels
            // are not drawn on the slices.
            Snackbar.make(analyticsLayout, label, Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * Clearing a chart selection needs no action.
     */
    @Override
    public void onNothingSelected() {

    }

}
