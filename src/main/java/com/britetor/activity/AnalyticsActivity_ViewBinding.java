/*
 * Connects AnalyticsActivity's view fields to the views of its layout, and releases them again.
 * Constructing it assigns each field by looking up its id under the source view, and fails at once
 * if a view is missing or has the wrong type. unbind sets every bound field back to null and can
 * run only once. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Binds the @BindView fields of AnalyticsActivity to their views by id,
 * and clears them again on unbind.
 */
public class AnalyticsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null marks bindings that have already been cleared.
   */
  private AnalyticsActivity target;

  public AnalyticsActivity_ViewBinding(AnalyticsActivity target) {
    // The decor view roots the whole window, so every id of the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view containing these ids can serve as the source. Fields are assigned in order, so a
   * failing lookup leaves the earlier ones set.
   */
  public AnalyticsActivity_ViewBinding(AnalyticsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, and the quoted text names the field in the
    // error message.
    target.analyticsLayout = Utils.findRequiredViewAsType(source, R.id.my_analytics_layout, "field 'analyticsLayout'", RelativeLayout.class);
    // Looked up without a type, so any kind of view with this id is accepted.
    target.backButton = Utils.findRequiredView(source, R.id.analytics_bk_button, "field 'backButton'");
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    // Each chart field is paired with exactly one id, so changing a chart's class in the layout
    // needs the same change here and in the activity.
    target.radarChartBookCoverage = Utils.findRequiredViewAsType(source, R.id.radar_chart, "field 'radarChartBookCoverage'", RadarChart.class);
    target.selectSubjectGraph = Utils.findRequiredViewAsType(source, R.id.select_subject_graph, "field 'selectSubjectGraph'", Spinner.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", HorizontalBarChart.class);
    // pieChart_lt and pieChart_pt go to different fields than pieChart_lt_1, pieChart_lt_2,
    // pieChart_pt_1 and pieChart_pt_2. These are six separate charts.
    target.learnTimePieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_lt, "field 'learnTimePieChart'", PieChart.class);
    target.praticeTimePieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_pt, "field 'praticeTimePieChart'", PieChart.class);
    target.myProgressPChart = Utils.findRequiredViewAsType(source, R.id.pieChart_myprogress, "field 'myProgressPChart'", PieChart.class);
    target.groupProgressPchart = Utils.findRequiredViewAsType(source, R.id.pieChart_groupprogress, "field 'groupProgressPchart'", PieChart.class);
    target.ltPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_lt_1, "field 'ltPieChart'", PieChart.class);
    target.ltGroupPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_lt_2, "field 'ltGroupPieChart'", PieChart.class);
    target.ptPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_pt_1, "field 'ptPieChart'", PieChart.class);
    target.ptGroupPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_pt_2, "field 'ptGroupPieChart'", PieChart.class);
    target.selectBook = Utils.findRequiredViewAsType(source, R.id.selectBook, "field 'selectBook'", Spinner.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", Button.class);
    // The field name does not follow the id here, so search by the id start_date_picker when
    // editing the layout.
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.start_date_picker, "field 'editText1'", EditText.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.end_date_picker, "field 'endDateText'", EditText.class);
    target.lineChartMyGrpProgress = Utils.findRequiredViewAsType(source, R.id.line_chart_2, "field 'lineChartMyGrpProgress'", LineChart.class);
    target.bookCoverageLayout = Utils.findRequiredViewAsType(source, R.id.book_coverage_layout, "field 'bookCoverageLayout'", LinearLayout.class);
    target.studyTimeLayout = Utils.findRequiredViewAsType(source, R.id.study_time_layout, "field 'studyTimeLayout'", LinearLayout.class);
    target.assessmentPerfLayout = Utils.findRequiredViewAsType(source, R.id.assessment_performance_layout, "field 'assessmentPerfLayout'", LinearLayout.class);
    target.assessmentPerfIndividCard = Utils.findRequiredViewAsType(source, R.id.assessment_performance_indivi_card, "field 'assessmentPerfIndividCard'", CardView.class);
    target.subLineChartLayout = Utils.findRequiredViewAsType(source, R.id.sub_linechart_layout, "field 'subLineChartLayout'", LinearLayout.class);
    // The id goBacktoChart is read as a TextView.
    target.goToLineChart = Utils.findRequiredViewAsType(source, R.id.goBacktoChart, "field 'goToLineChart'", TextView.class);
    target.totalNoOfAssessments = Utils.findRequiredViewAsType(source, R.id.total_no_of_assessments, "field 'totalNoOfAssessments'", TextView.class);
    target.avgScorePercentage = Utils.findRequiredViewAsType(source, R.id.avg_score, "field 'avgScorePercentage'", TextView.class);
    target.classAvgScorePercentage = Utils.findRequiredViewAsType(source, R.id.class_avg_score, "field 'classAvgScorePercentage'", TextView.class);
    // The id slc_subjectName fills slc_subject_tv.
    target.slc_subject_tv = Utils.findRequiredViewAsType(source, R.id.slc_subjectName, "field 'slc_subject_tv'", TextView.class);
    // download_report_btn must be a Button in the layout, not just any view.
    target.downloadReportCard = Utils.findRequiredViewAsType(source, R.id.download_report_btn, "field 'downloadReportCard'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'progressBar'", ProgressBar.class);
    // Only the list container is bound here; its adapter is not set in this class.
    target.bookCoverageRCView = Utils.findRequiredViewAsType(source, R.id.book_coverage_rcv, "field 'bookCoverageRCView'", RecyclerView.class);
    // This is the last lookup; adding a field means adding its lookup here and clearing it in
    // unbind.
    target.lt_listView = Utils.findRequiredViewAsType(source, R.id.lt_lstvw, "field 'lt_listView'", ListView.class);
  }

  @Override
  public void unbind() {
    // Copied locally so the stored reference can be cleared before the fields are.
    AnalyticsActivity target = this.target;
    // A second call throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above instead of clearing
    // again.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view tree is not
    // kept alive through them after unbind.
    target.analyticsLayout = null;
    target.backButton = null;
    target.shimmerViewContainer = null;
    target.radarChartBookCoverage = null;
    target.selectSubjectGraph = null;
    target.lineChart = null;
    target.barChart = null;
    target.learnTimePieChart = null;
    target.praticeTimePieChart = null;
    target.myProgressPChart = null;
    target.groupProgressPchart = null;
    target.ltPieChart = null;
    target.ltGroupPieChart = null;
    target.ptPieChart = null;
    target.ptGroupPieChart = null;
    target.selectBook = null;
    target.submitBtn = null;
    target.editText1 = null;
    target.endDateText = null;
    target.lineChartMyGrpProgress = null;
    target.bookCoverageLayout = null;
    target.studyTimeLayout = null;
    target.assessmentPerfLayout = null;
    target.assessmentPerfIndividCard = null;
    target.subLineChartLayout = null;
    target.goToLineChart = null;
    target.totalNoOfAssessments = null;
    target.avgScorePercentage = null;
    target.classAvgScorePercentage = null;
    target.slc_subject_tv = null;
    target.downloadReportCard = null;
    target.progressBar = null;
    target.bookCoverageRCView = null;
    // The list matches the constructor field for field, and every field added there has to be
    // cleared here too.
    target.lt_listView = null;
  }
}
