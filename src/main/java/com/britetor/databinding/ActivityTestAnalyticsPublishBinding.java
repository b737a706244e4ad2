/*
 * Gives typed access to twenty-three child views of the activity_test_analytics_publish layout
 * under a CoordinatorLayout root, including app bar and toolbar views, title, rank and score
 * views, a tab strip and a view pager. Both inflate methods end in bind, which looks up each child
 * by id in a fixed order, keeping the current id in a local so the first missing child can be
 * reported. Only when all lookups succeed is the private constructor called, so a built binding
 * has every field set. The two dividers are held as plain View and layoutName as the app's own
 * GradientTextView.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.widgets.GradientTextView;

public final class ActivityTestAnalyticsPublishBinding implements ViewBinding {
  /**
   * Unlike the other fields it is not found by id but is the view handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accuracyLlayout;

  @NonNull
  public final TextView accuracyTextOveralSum;

  @NonNull
  public final LinearLayout analyticsActivityLayout;

  /**
   * Typed as LinearLayout, not ProgressBar: the view under this id must be a LinearLayout, and any
   * other class fails with ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout analyticsActivityProgress;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButtonTests;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout detailSummary;

  @NonNull
  public final Toolbar htabToolbar;

  /**
   * A custom widget class from the app; the layout must declare this class or a subclass under
   * layoutName for the lookup's cast to succeed.
   */
  @NonNull
  public final GradientTextView layoutName;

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
  public final ImageView scoreImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TabLayout tabsAnalytics;

  /**
   * Held as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View testAnalyticsDivider;

  @NonNull
  public final View testAnalyticsDivider2;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final LinearLayout titleLlayout;

  @NonNull
  public final ViewPager viewPagerAnalytics;

  /**
   * Takes the root plus one argument per public field in declaration order; only bind calls it.
   */
  private ActivityTestAnalyticsPublishBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accuracyLlayout, @NonNull TextView accuracyTextOveralSum,
      @NonNull LinearLayout analyticsActivityLayout,
      @NonNull LinearLayout analyticsActivityProgress, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backButtonTests,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout detailSummary, @NonNull Toolbar htabToolbar,
      @NonNull GradientTextView layoutName, @NonNull CardView overallSumAnalytics,
      @NonNull RelativeLayout overallSumAnalyticsRlayout, @NonNull ImageView rankImage,
      @NonNull LinearLayout rankScoreLlayout, @NonNull TextView rankText,
      @NonNull ImageView scoreImage, @NonNull TextView scoreText,
      @NonNull TabLayout tabsAnalytics, @NonNull View testAnalyticsDivider,
      @NonNull View testAnalyticsDivider2, @NonNull TextView testTitle,
      @NonNull LinearLayout titleLlayout, @NonNull ViewPager viewPagerAnalytics) {
    this.rootView = rootView;
    this.accuracyLlayout = accuracyLlayout;
    this.accuracyTextOveralSum = accuracyTextOveralSum;
    this.analyticsActivityLayout = analyticsActivityLayout;
    this.analyticsActivityProgress = analyticsActivityProgress;
    this.appBarLayout = appBarLayout;
    this.backButtonTests = backButtonTests;
    this.collapsingToolbar = collapsingToolbar;
    this.detailSummary = detailSummary;
    this.htabToolbar = htabToolbar;
    this.layoutName = layoutName;
    this.overallSumAnalytics = overallSumAnalytics;
    this.overallSumAnalyticsRlayout = overallSumAnalyticsRlayout;
    this.rankImage = rankImage;
    this.rankScoreLlayout = rankScoreLlayout;
    this.rankText = rankText;
    this.scoreImage = scoreImage;
    this.scoreText = scoreText;
    this.tabsAnalytics = tabsAnalytics;
    this.testAnalyticsDivider = testAnalyticsDivider;
    this.testAnalyticsDivider2 = testAnalyticsDivider2;
    this.testTitle = testTitle;
    this.titleLlayout = titleLlayout;
    this.viewPagerAnalytics = viewPagerAnalytics;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAnalyticsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAnalyticsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand so that root stays the layout's own
    // CoordinatorLayout; attaching during inflation would make inflate return the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test_analytics_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAnalyticsPublishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches below rootView only; the order of these steps decides which id is
      // reported when several views are missing, since the first miss exits the block.
      id = R.id.accuracy_llayout;
      LinearLayout accuracyLlayout = ViewBindings.findChildViewById(rootView, id);
      if (accuracyLlayout == null) {
        break missingId;
      }

      id = R.id.accuracy_text_overal_sum;
      TextView accuracyTextOveralSum = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTextOveralSum == null) {
        break missingId;
      }

      id = R.id.analytics_activity_layout;
      LinearLayout analyticsActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyticsActivityLayout == null) {
        break missingId;
      }

      id = R.id.analytics_activity_progress;
      LinearLayout analyticsActivityProgress = ViewBindings.findChildViewById(rootView, id);
      if (analyticsActivityProgress == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButtonTests;
      ImageView backButtonTests = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTests == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detail_summary;
      LinearLayout detailSummary = ViewBindings.findChildViewById(rootView, id);
      if (detailSummary == null) {
        break missingId;
      }

      id = R.id.htab_toolbar;
      Toolbar htabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabToolbar == null) {
        break missingId;
      }

      id = R.id.layoutName;
      // Besides null, a wrong view class under an id also fails here, as a ClassCastException when
      // the generic result is assigned, which bind does not turn into the missing-view message.
      GradientTextView layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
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

      // The tab strip and viewPagerAnalytics are bound separately; nothing in this class links the
      // tabs to the pager.
      id = R.id.tabsAnalytics;
      TabLayout tabsAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (tabsAnalytics == null) {
        break missingId;
      }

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

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.title_llayout;
      LinearLayout titleLlayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLlayout == null) {
        break missingId;
      }

      id = R.id.view_pager_analytics;
      ViewPager viewPagerAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAnalytics == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root that is not a
      // CoordinatorLayout still fails with ClassCastException even when every child exists.
      return new ActivityTestAnalyticsPublishBinding((CoordinatorLayout) rootView, accuracyLlayout,
          accuracyTextOveralSum, analyticsActivityLayout, analyticsActivityProgress, appBarLayout,
          backButtonTests, collapsingToolbar, detailSummary, htabToolbar, layoutName,
          overallSumAnalytics, overallSumAnalyticsRlayout, rankImage, rankScoreLlayout, rankText,
          scoreImage, scoreText, tabsAnalytics, testAnalyticsDivider, testAnalyticsDivider2,
          testTitle, titleLlayout, viewPagerAnalytics);
    }
    // Turns the id of the first missing view into its full resource name, such as
    // "com.britetor:id/test_title", so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only test_title and title_llayout missing, the lookups stop at test_title, id
    // holds R.id.test_title, and the NullPointerException names only that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
