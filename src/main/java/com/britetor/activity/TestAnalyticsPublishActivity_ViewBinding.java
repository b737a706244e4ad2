/*
 * Butter Knife-style binder that looks up each result-screen view of TestAnalyticsPublishActivity
 * by resource id and assigns it to the matching activity field, then clears those fields on
 * unbind. The two constructors run once, when the binding is made, and must finish before the
 * activity touches any of these fields. unbind() must be called at most once; it sets every field
 * assigned in the constructor back to null. Views are found under a single root view, so every id
 * must be present in the inflated layout.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.widgets.GradientTextView;

/**
 * Class for bind the internal views to the corresponding class variables
 *  using Butterknife library, It is used for minimise boilerplate code for findViewById.
 *
 */
public class TestAnalyticsPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; it is nulled in unbind() to mark the binding as
   * released and to drop the reference.
   */
  private TestAnalyticsPublishActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the lookups below fail.
   */
  public TestAnalyticsPublishActivity_ViewBinding(TestAnalyticsPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing under source, and the typed variants
   * also fail if the view is not of the given class. The quoted field description is the text that
   * appears in that error.
   */
  public TestAnalyticsPublishActivity_ViewBinding(TestAnalyticsPublishActivity target,
      View source) {
    this.target = target;

    // Bound as a plain View because the activity only needs it to receive clicks, so any widget
    // type works for this id.
    target.backButton = Utils.findRequiredView(source, R.id.backButtonTests, "field 'backButton'");
    // The title must be a GradientTextView in the layout, since the cast is checked against that
    // class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.layoutName, "field 'titleName'", GradientTextView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.accuracyLayout = Utils.findRequiredViewAsType(source, R.id.accuracy_llayout, "field 'accuracyLayout'", LinearLayout.class);
    target.detailSummaryLayout = Utils.findRequiredViewAsType(source, R.id.detail_summary, "field 'detailSummaryLayout'", LinearLayout.class);
    target.bottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_title, "field 'bottomSheetTitle'", TextView.class);
    target.totalQuestionsCount = Utils.findRequiredViewAsType(source, R.id.total_questions_count, "field 'totalQuestionsCount'", TextView.class);
    target.correctCount = Utils.findRequiredViewAsType(source, R.id.correct_count, "field 'correctCount'", TextView.class);
    target.incorrectCount = Utils.findRequiredViewAsType(source, R.id.incorrecct_count, "field 'incorrectCount'", TextView.class);
    target.notAnsweredCount = Utils.findRequiredViewAsType(source, R.id.not_answered_count, "field 'notAnsweredCount'", TextView.class);
    // The fields ending in DS are a second set of text views, separate from rankText and
    // scoreText, that are filled from the detail summary layout ids.
    target.rankTextDS = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rankTextDS'", TextView.class);
    target.marksScoredDS = Utils.findRequiredViewAsType(source, R.id.marks_scored, "field 'marksScoredDS'", TextView.class);
    target.timeSpentDS = Utils.findRequiredViewAsType(source, R.id.time_spent, "field 'timeSpentDS'", TextView.class);
    target.attemptRateDS = Utils.findRequiredViewAsType(source, R.id.attempte_rate, "field 'attemptRateDS'", TextView.class);
    target.accuracyTestDS = Utils.findRequiredViewAsType(source, R.id.accuracy_percentage, "field 'accuracyTestDS'", TextView.class);
    target.totalSectionsDS = Utils.findRequiredViewAsType(source, R.id.total_sections, "field 'totalSectionsDS'", TextView.class);
    target.detailSummaryBottomShtLayout = Utils.findRequiredViewAsType(source, R.id.detail_summary_sheet_llayout, "field 'detailSummaryBottomShtLayout'", LinearLayout.class);
    target.accuracyBottomShtLayout = Utils.findRequiredViewAsType(source, R.id.accuracy_sheet_llayout, "field 'accuracyBottomShtLayout'", LinearLayout.class);
    target.acuuracyTextOvrSummary = Utils.findRequiredViewAsType(source, R.id.accuracy_text_overal_sum, "field 'acuuracyTextOvrSummary'", TextView.class);
    target.percentageAccuracyTA = Utils.findRequiredViewAsType(source, R.id.percentage_accuracy_text, "field 'percentageAccuracyTA'", TextView.class);
    target.bottomSheetClose = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_close, "field 'bottomSheetClose'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabsAnalytics, "field 'tabLayout'", TabLayout.class);
    target.viewPagerAnalytics = Utils.findRequiredViewAsType(source, R.id.view_pager_analytics, "field 'viewPagerAnalytics'", ViewPager.class);
    // The progress container and the analytics container are bound separately so the activity can
    // swap between a loading state and the content.
    target.showProgressCircle = Utils.findRequiredViewAsType(source, R.id.analytics_activity_progress, "field 'showProgressCircle'", LinearLayout.class);
    target.showAnalyticsLayout = Utils.findRequiredViewAsType(source, R.id.analytics_activity_layout, "field 'showAnalyticsLayout'", LinearLayout.class);
    // The app bar is bound as well so it can be shown or hidden together with the analytics
    // content.
    target.showAnalyticsLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'showAnalyticsLayoutAppBar'", AppBarLayout.class);
    target.minMarksDS = Utils.findRequiredViewAsType(source, R.id.min_marks, "field 'minMarksDS'", TextView.class);
    target.maxMarksDS = Utils.findRequiredViewAsType(source, R.id.max_marks, "field 'maxMarksDS'", TextView.class);
    target.avgMarksDS = Utils.findRequiredViewAsType(source, R.id.avg_marks, "field 'avgMarksDS'", TextView.class);
  }

  /**
   * Releases the binding so the activity no longer holds views after it is torn down.
   */
  @Override
  public void unbind() {
    TestAnalyticsPublishActivity target = this.target;
    // A second call fails at this point because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is detected even if clearing the fields
    // below were interrupted.
    this.target = null;

    // Each field set in the constructor is reset here; a field added there must also be nulled
    // here, or it keeps its view alive.
    target.backButton = null;
    target.titleName = null;
    target.rankText = null;
    target.scoreText = null;
    target.accuracyLayout = null;
    target.detailSummaryLayout = null;
    target.bottomSheetTitle = null;
    target.totalQuestionsCount = null;
    target.correctCount = null;
    target.incorrectCount = null;
    target.notAnsweredCount = null;
    target.rankTextDS = null;
    target.marksScoredDS = null;
    target.timeSpentDS = null;
    target.attemptRateDS = null;
    target.accuracyTestDS = null;
    target.totalSectionsDS = null;
    target.detailSummaryBottomShtLayout = null;
    target.accuracyBottomShtLayout = null;
    target.acuuracyTextOvrSummary = null;
    target.percentageAccuracyTA = null;
    target.bottomSheetClose = null;
    target.tabLayout = null;
    target.viewPagerAnalytics = null;
    target.showProgressCircle = null;
    target.showAnalyticsLayout = null;
    target.showAnalyticsLayoutAppBar = null;
    target.minMarksDS = null;
    target.maxMarksDS = null;
    target.avgMarksDS = null;

  }
}
