/*
 * Maps the test analytics layout, a CoordinatorLayout holding cards, charts, rank and score
 * widgets, dividers and a progress bar, onto typed final fields. The inflate overloads build the
 * tree and pass it to bind, which looks up each of the 24 children by id in a fixed order and
 * stops at the first absent one. Only when all are found does it cast the root and call the
 * private constructor, so a binding never holds a null view. Chart and text content is left to the
 * caller.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.britetor.R;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * one view tree that was passed to bind.
 */
public final class FragmentTestsAnalyticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accuracyLlayout;

  @NonNull
  public final TextView accuracyTextOveralSum;

  /**
   * The chart library's views are found by id like any other widget; the binding sets no data,
   * axes or styling on them.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CardView barChartCard;

  @NonNull
  public final CardView barChartCardDiffLevels;

  @NonNull
  public final BarChart barChartDiffLevels;

  @NonNull
  public final LinearLayout detailSummary;

  @NonNull
  public final LinearLayout diffLevelsLlayout;

  @NonNull
  public final CardView overallSumAnalytics;

  @NonNull
  public final RelativeLayout overallSumAnalyticsRlayout;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final LinearLayout rankScoreLlayout;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ScatterChart scatterTimePlot;

  /**
   * Typed CardView, so bind needs the view with this id to be a CardView or a subclass.
   */
  @NonNull
  public final CardView scatterTimePlotLlayout;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout sectionWiseScoreLlayout;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View testAnalyticsDivider;

  @NonNull
  public final View testAnalyticsDivider2;

  @NonNull
  public final ProgressBar testProgress1;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final LinearLayout timeQuesLlayout;

  @NonNull
  public final LinearLayout titleLlayout;

  /**
   * Private so instances come only from bind after every lookup has succeeded; the argument order
   * must match the call at the end of bind, since several neighbouring parameters share a type and
   * a swap would still compile.
   */
  private FragmentTestsAnalyticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accuracyLlayout, @NonNull TextView accuracyTextOveralSum,
      @NonNull BarChart barChart, @NonNull CardView barChartCard,
      @NonNull CardView barChartCardDiffLevels, @NonNull BarChart barChartDiffLevels,
      @NonNull LinearLayout detailSummary, @NonNull LinearLayout diffLevelsLlayout,
      @NonNull CardView overallSumAnalytics, @NonNull RelativeLayout overallSumAnalyticsRlayout,
      @NonNull ImageView rankImage, @NonNull LinearLayout rankScoreLlayout,
      @NonNull TextView rankText, @NonNull ScatterChart scatterTimePlot,
      @NonNull CardView scatterTimePlotLlayout, @NonNull ImageView scoreImage,
      @NonNull TextView scoreText, @NonNull LinearLayout sectionWiseScoreLlayout,
      @NonNull View testAnalyticsDivider, @NonNull View testAnalyticsDivider2,
      @NonNull ProgressBar testProgress1, @NonNull TextView testTitle,
      @NonNull LinearLayout timeQuesLlayout, @NonNull LinearLayout titleLlayout) {
    this.rootView = rootView;
    this.accuracyLlayout = accuracyLlayout;
    this.accuracyTextOveralSum = accuracyTextOveralSum;
    this.barChart = barChart;
    this.barChartCard = barChartCard;
    this.barChartCardDiffLevels = barChartCardDiffLevels;
    this.barChartDiffLevels = barChartDiffLevels;
    this.detailSummary = detailSummary;
    this.diffLevelsLlayout = diffLevelsLlayout;
    this.overallSumAnalytics = overallSumAnalytics;
    this.overallSumAnalyticsRlayout = overallSumAnalyticsRlayout;
    this.rankImage = rankImage;
    this.rankScoreLlayout = rankScoreLlayout;
    this.rankText = rankText;
    this.scatterTimePlot = scatterTimePlot;
    this.scatterTimePlotLlayout = scatterTimePlotLlayout;
    this.scoreImage = scoreImage;
    this.scoreText = scoreText;
    this.sectionWiseScoreLlayout = sectionWiseScoreLlayout;
    this.testAnalyticsDivider = testAnalyticsDivider;
    this.testAnalyticsDivider2 = testAnalyticsDivider2;
    this.testProgress1 = testProgress1;
    this.testTitle = testTitle;
    this.timeQuesLlayout = timeQuesLlayout;
    this.titleLlayout = titleLlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestsAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a given parent still supplies the
    // root's layout params. The explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tests_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. Lookups run in field order, and each assignment
   * also checks the found view's class.
   */
  @NonNull
  public static FragmentTestsAnalyticsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.accuracy_llayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but an unrelated class throws ClassCastException instead of taking the
      // missing-id path.
      LinearLayout accuracyLlayout = ViewBindings.findChildViewById(rootView, id);
      if (accuracyLlayout == null) {
        break missingId;
      }

      id = R.id.accuracy_text_overal_sum;
      TextView accuracyTextOveralSum = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTextOveralSum == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bar_chart_card;
      CardView barChartCard = ViewBindings.findChildViewById(rootView, id);
      if (barChartCard == null) {
        break missingId;
      }

      id = R.id.bar_chart_card_diff_levels;
      CardView barChartCardDiffLevels = ViewBindings.findChildViewById(rootView, id);
      if (barChartCardDiffLevels == null) {
        break missingId;
      }

      id = R.id.bar_chart_diff_levels;
      BarChart barChartDiffLevels = ViewBindings.findChildViewById(rootView, id);
      if (barChartDiffLevels == null) {
        break missingId;
      }

      id = R.id.detail_summary;
      LinearLayout detailSummary = ViewBindings.findChildViewById(rootView, id);
      if (detailSummary == null) {
        break missingId;
      }

      id = R.id.diff_levels_llayout;
      LinearLayout diffLevelsLlayout = ViewBindings.findChildViewById(rootView, id);
      if (diffLevelsLlayout == null) {
        break missingId;
      }

      id = R.id.overall_sum_analytics;
      CardView overallSumAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (overallSumAnalytics == null) {
        break missingId;
      }

      id = R.id.overall_sum_analytics_rlayout;
      RelativeLayout overallSumAnalyticsRlayout = ViewBindings.findChildViewById(rootView, id);
      if (overallSumAnalyticsRlayout == null) {
        break missingId;
      }

      id = R.id.rank_image;
      ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.rank_score_llayout;
      LinearLayout rankScoreLlayout = ViewBindings.findChildViewById(rootView, id);
      if (rankScoreLlayout == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.scatter_time_plot;
      ScatterChart scatterTimePlot = ViewBindings.findChildViewById(rootView, id);
      if (scatterTimePlot == null) {
        break missingId;
      }

      id = R.id.scatter_time_plot_llayout;
      CardView scatterTimePlotLlayout = ViewBindings.findChildViewById(rootView, id);
      if (scatterTimePlotLlayout == null) {
        break missingId;
      }

      id = R.id.score_image;
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.section_wise_score_llayout;
      LinearLayout sectionWiseScoreLlayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionWiseScoreLlayout == null) {
        break missingId;
      }

      // Matches on id only, since the declared type is View.
      id = R.id.test_analytics_divider;
      View testAnalyticsDivider = ViewBindings.findChildViewById(rootView, id);
      if (testAnalyticsDivider == null) {
        break missingId;
      }

      id = R.id.test_analytics_divider2;
      View testAnalyticsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (testAnalyticsDivider2 == null) {
        break missingId;
      }

      id = R.id.test_progress1;
      ProgressBar testProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (testProgress1 == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.time_ques_llayout;
      LinearLayout timeQuesLlayout = ViewBindings.findChildViewById(rootView, id);
      if (timeQuesLlayout == null) {
        break missingId;
      }

      id = R.id.title_llayout;
      LinearLayout titleLlayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLlayout == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups succeed, so a tree whose children are all
      // present but whose root is not a CoordinatorLayout fails here with ClassCastException.
      return new FragmentTestsAnalyticsBinding((CoordinatorLayout) rootView, accuracyLlayout,
          accuracyTextOveralSum, barChart, barChartCard, barChartCardDiffLevels,
          barChartDiffLevels, detailSummary, diffLevelsLlayout, overallSumAnalytics,
          overallSumAnalyticsRlayout, rankImage, rankScoreLlayout, rankText, scatterTimePlot,
          scatterTimePlotLlayout, scoreImage, scoreText, sectionWiseScoreLlayout, testAnalyticsDivider,
          testAnalyticsDivider2, testProgress1, testTitle, timeQuesLlayout, titleLlayout);
    }
    // id still holds the value assigned just before the break, so the message names the first
    // failing lookup. For example, if rank_image were absent, every later lookup is skipped and
    // the message names rank_image, even if other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
