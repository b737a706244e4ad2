/*
 * Binds the analytics screen layout's views to typed final fields, so callers reach its charts,
 * spinners, date fields, lists and buttons without their own lookups. Callers get an instance from
 * an inflate overload, or call bind directly on a view already inflated from
 * R.layout.activity_analytics; the inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required ID in a fixed order. It stops at the first ID that is absent
 * and throws NullPointerException naming it, and it calls the private constructor only when every
 * lookup succeeds. The root view also fills myAnalyticsLayout, and the shimmer container is
 * wrapped in its own ShimmerBinding.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.britetor.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps the views it was built from.
 */
public final class ActivityAnalyticsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is returned by getRoot. bind casts the root to
   * RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView analyticsBkButton;

  @NonNull
  public final CardView assessmentPerformanceIndiviCard;

  @NonNull
  public final LinearLayout assessmentPerformanceLayout;

  @NonNull
  public final TextView avgScore;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final LinearLayout bookCoverageLayout;

  @NonNull
  public final RecyclerView bookCoverageRcv;

  @NonNull
  public final TextView classAvgScore;

  /**
   * This field is typed as a plain View, so a view of any class with this ID satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View colorYellow;

  @NonNull
  public final Button downloadReportBtn;

  @NonNull
  public final EditText endDatePicker;

  @NonNull
  public final TextView goBacktoChart;

  @NonNull
  public final LinearLayout individualGraphLlayt;

  @NonNull
  public final LinearLayout layoutCourse;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LineChart lineChart2;

  @NonNull
  public final ListView ltLstvw;

  /**
   * This is the same object as rootView. bind assigns the root here instead of searching for a
   * child, so both references reach one view.
   */
  @NonNull
  public final RelativeLayout myAnalyticsLayout;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final PieChart pieChartGroupprogress;

  @NonNull
  public final PieChart pieChartLt;

  @NonNull
  public final PieChart pieChartLt1;

  @NonNull
  public final PieChart pieChartLt2;

  @NonNull
  public final PieChart pieChartMyprogress;

  @NonNull
  public final PieChart pieChartPt;

  @NonNull
  public final PieChart pieChartPt1;

  @NonNull
  public final PieChart pieChartPt2;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final Spinner selectBook;

  @NonNull
  public final Spinner selectSubjectGraph;

  /**
   * This field holds a nested binding rather than a View. bind finds the container by
   * R.id.shimmerViewContainer and passes it to ShimmerBinding.bind, so the views inside the
   * container are reached through this object.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final TextView slcSubjectName;

  @NonNull
  public final EditText startDatePicker;

  @NonNull
  public final LinearLayout studyTimeLayout;

  @NonNull
  public final LinearLayout subLinechartLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalNoOfAssessments;

  private ActivityAnalyticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView analyticsBkButton, @NonNull CardView assessmentPerformanceIndiviCard,
      @NonNull LinearLayout assessmentPerformanceLayout, @NonNull TextView avgScore,
      @NonNull HorizontalBarChart barChart, @NonNull LinearLayout bookCoverageLayout,
      @NonNull RecyclerView bookCoverageRcv, @NonNull TextView classAvgScore,
      @NonNull View colorYellow, @NonNull Button downloadReportBtn,
      @NonNull EditText endDatePicker, @NonNull TextView goBacktoChart,
      @NonNull LinearLayout individualGraphLlayt, @NonNull LinearLayout layoutCourse,
      @NonNull LineChart lineChart, @NonNull LineChart lineChart2, @NonNull ListView ltLstvw,
      @NonNull RelativeLayout myAnalyticsLayout, @NonNull RelativeLayout notificationHeader,
      @NonNull LinearLayout notificationSearchContent, @NonNull PieChart pieChartGroupprogress,
      @NonNull PieChart pieChartLt, @NonNull PieChart pieChartLt1, @NonNull PieChart pieChartLt2,
      @NonNull PieChart pieChartMyprogress, @NonNull PieChart pieChartPt,
      @NonNull PieChart pieChartPt1, @NonNull PieChart pieChartPt2,
      @NonNull ProgressBar progressCircle, @NonNull RadarChart radarChart, @NonNull Spinner selectBook,
      @NonNull Spinner selectSubjectGraph, @NonNull ShimmerBinding shimmerViewContainer,
      @NonNull TextView slcSubjectName, @NonNull EditText startDatePicker,
      @NonNull LinearLayout studyTimeLayout, @NonNull LinearLayout subLinechartLayout,
      @NonNull Button submit, @NonNull TextView title, @NonNull TextView totalNoOfAssessments) {
    this.rootView = rootView;
    this.analyticsBkButton = analyticsBkButton;
    this.assessmentPerformanceIndiviCard = assessmentPerformanceIndiviCard;
    this.assessmentPerformanceLayout = assessmentPerformanceLayout;
    this.avgScore = avgScore;
    this.barChart = barChart;
    this.bookCoverageLayout = bookCoverageLayout;
    this.bookCoverageRcv = bookCoverageRcv;
    this.classAvgScore = classAvgScore;
    this.colorYellow = colorYellow;
    this.downloadReportBtn = downloadReportBtn;
    this.endDatePicker = endDatePicker;
    this.goBacktoChart = goBacktoChart;
    this.individualGraphLlayt = individualGraphLlayt;
    this.layoutCourse = layoutCourse;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.ltLstvw = ltLstvw;
    this.myAnalyticsLayout = myAnalyticsLayout;
    this.notificationHeader = notificationHeader;
    this.notificationSearchContent = notificationSearchContent;
    this.pieChartGroupprogress = pieChartGroupprogress;
    this.pieChartLt = pieChartLt;
    this.pieChartLt1 = pieChartLt1;
    this.pieChartLt2 = pieChartLt2;
    this.pieChartMyprogress = pieChartMyprogress;
    this.pieChartPt = pieChartPt;
    this.pieChartPt1 = pieChartPt1;
    this.pieChartPt2 = pieChartPt2;
    this.progressCircle = progressCircle;
    this.radarChart = radarChart;
    this.selectBook = selectBook;
    this.selectSubjectGraph = selectSubjectGraph;
    this.shimmerViewContainer = shimmerViewContainer;
    this.slcSubjectName = slcSubjectName;
    this.startDatePicker = startDatePicker;
    this.studyTimeLayout = studyTimeLayout;
    this.subLinechartLayout = subLinechartLayout;
    this.submit = submit;
    this.title = title;
    this.totalNoOfAssessments = totalNoOfAssessments;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the inflated root gets no layout parameters generated
   * from a parent container.
   */
  @NonNull
  public static ActivityAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. When parent is given, it still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_analytics, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException here, so callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, and a null result breaks out of this
    // block, so id still names the missing view when the throw below runs. For example, if
    // bar_chart is absent, the checks for analytics_bk_button through avg_score pass, id stays at
    // R.id.bar_chart, and later IDs are never looked up.
    missingId: {
      id = R.id.analytics_bk_button;
      // findChildViewById is generic, so its result is cast to the local's type at assignment. A
      // view that has this ID but a different class raises ClassCastException here instead of
      // reaching the null check.
      ImageView analyticsBkButton = ViewBindings.findChildViewById(rootView, id);
      if (analyticsBkButton == null) {
        break missingId;
      }

      id = R.id.assessment_performance_indivi_card;
      CardView assessmentPerformanceIndiviCard = ViewBindings.findChildViewById(rootView, id);
      if (assessmentPerformanceIndiviCard == null) {
        break missingId;
      }

      id = R.id.assessment_performance_layout;
      LinearLayout assessmentPerformanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentPerformanceLayout == null) {
        break missingId;
      }

      id = R.id.avg_score;
      TextView avgScore = ViewBindings.findChildViewById(rootView, id);
      if (avgScore == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.book_coverage_layout;
      LinearLayout bookCoverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverageLayout == null) {
        break missingId;
      }

      id = R.id.book_coverage_rcv;
      RecyclerView bookCoverageRcv = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverageRcv == null) {
        break missingId;
      }

      id = R.id.class_avg_score;
      TextView classAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (classAvgScore == null) {
        break missingId;
      }

      id = R.id.color_yellow;
      View colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.download_report_btn;
      Button downloadReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadReportBtn == null) {
        break missingId;
      }

      id = R.id.end_date_picker;
      EditText endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.goBacktoChart;
      TextView goBacktoChart = ViewBindings.findChildViewById(rootView, id);
      if (goBacktoChart == null) {
        break missingId;
      }

      id = R.id.individual_graph_llayt;
      LinearLayout individualGraphLlayt = ViewBindings.findChildViewById(rootView, id);
      if (individualGraphLlayt == null) {
        break missingId;
      }

      id = R.id.layout_course;
      LinearLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.lt_lstvw;
      ListView ltLstvw = ViewBindings.findChildViewById(rootView, id);
      if (ltLstvw == null) {
        break missingId;
      }

      // No lookup happens here; the root itself fills this field. The cast throws
      // ClassCastException if the root is not a RelativeLayout, but only after every earlier
      // lookup has passed.
      RelativeLayout myAnalyticsLayout = (RelativeLayout) rootView;

      id = R.id.notification_header;
      RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_search_content;
      LinearLayout notificationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchContent == null) {
        break missingId;
      }

      id = R.id.pieChart_groupprogress;
      PieChart pieChartGroupprogress = ViewBindings.findChildViewById(rootView, id);
      if (pieChartGroupprogress == null) {
        break missingId;
      }

      id = R.id.pieChart_lt;
      PieChart pieChartLt = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLt == null) {
        break missingId;
      }

      id = R.id.pieChart_lt_1;
      PieChart pieChartLt1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLt1 == null) {
        break missingId;
      }

      id = R.id.pieChart_lt_2;
      PieChart pieChartLt2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLt2 == null) {
        break missingId;
      }

      id = R.id.pieChart_myprogress;
      PieChart pieChartMyprogress = ViewBindings.findChildViewById(rootView, id);
      if (pieChartMyprogress == null) {
        break missingId;
      }

      id = R.id.pieChart_pt;
      PieChart pieChartPt = ViewBindings.findChildViewById(rootView, id);
      if (pieChartPt == null) {
        break missingId;
      }

      id = R.id.pieChart_pt_1;
      PieChart pieChartPt1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartPt1 == null) {
        break missingId;
      }

      id = R.id.pieChart_pt_2;
      PieChart pieChartPt2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartPt2 == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.selectBook;
      Spinner selectBook = ViewBindings.findChildViewById(rootView, id);
      if (selectBook == null) {
        break missingId;
      }

      id = R.id.select_subject_graph;
      Spinner selectSubjectGraph = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectGraph == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // The container is looked up as a plain View because only its presence is checked here. The
      // views inside it are handled by ShimmerBinding.bind in the next step.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Any exception thrown inside ShimmerBinding.bind propagates out of this method unchanged,
      // and the lookups after it do not run.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.slc_subjectName;
      TextView slcSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (slcSubjectName == null) {
        break missingId;
      }

      id = R.id.start_date_picker;
      EditText startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.study_time_layout;
      LinearLayout studyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeLayout == null) {
        break missingId;
      }

      id = R.id.sub_linechart_layout;
      LinearLayout subLinechartLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLinechartLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_no_of_assessments;
      TextView totalNoOfAssessments = ViewBindings.findChildViewById(rootView, id);
      if (totalNoOfAssessments == null) {
        break missingId;
      }

      // This point is reached only when no lookup broke out. The root is cast again for the
      // rootView field, so rootView and myAnalyticsLayout end up as the same object.
      return new ActivityAnalyticsBinding((RelativeLayout) rootView, analyticsBkButton,
          assessmentPerformanceIndiviCard, assessmentPerformanceLayout, avgScore, barChart,
          bookCoverageLayout, bookCoverageRcv, classAvgScore, colorYellow, downloadReportBtn,
          endDatePicker, goBacktoChart, individualGraphLlayt, layoutCourse, lineChart, lineChart2,
          ltLstvw, myAnalyticsLayout, notificationHeader, notificationSearchContent,
          pieChartGroupprogress, pieChartLt, pieChartLt1, pieChartLt2, pieChartMyprogress,
          pieChartPt, pieChartPt1, pieChartPt2, progressCircle, radarChart, selectBook,
          selectSubjectGraph, binding_shimmerViewContainer, slcSubjectName, startDatePicker,
          studyTimeLayout, subLinechartLayout, submit, title, totalNoOfAssessments);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry. For a missing bar_chart, the message ends with id/bar_chart rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding: bind either returns with every field set or
    // throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
