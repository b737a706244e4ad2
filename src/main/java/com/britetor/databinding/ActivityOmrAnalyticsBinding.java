/*
 * Holds typed references to the views of the OMR analytics layout, so callers reach them without
 * repeated lookups. Instances come only from bind, which both inflate overloads call after
 * inflating R.layout.activity_omr_analytics. bind looks up each required child by id in a fixed
 * order and wraps the shimmer container in its own ShimmerBinding. It throws on the first id it
 * cannot find, so a finished binding never holds a null view. The root RelativeLayout is kept
 * twice: as rootView for getRoot and as the public field main.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

/**
 * Final and immutable: every field is assigned once in the private constructor, which only bind
 * calls.
 */
public final class ActivityOmrAnalyticsBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as main; bind casts the inflated root to RelativeLayout
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accuracyImage;

  @NonNull
  public final TextView actualAccuracyTxtVw;

  @NonNull
  public final TextView actualAvgTimePerQueTxtVw;

  @NonNull
  public final TextView actualQuesAttmptTxtVw;

  @NonNull
  public final TextView actualScoreTxtVw;

  @NonNull
  public final TextView actualTotalTimeTxtVw;

  @NonNull
  public final ImageView avgImage;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView omrAnalyticsBackBtn;

  @NonNull
  public final RelativeLayout omrAnalyticsRLaout;

  @NonNull
  public final ImageView quesImage;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * A nested binding rather than a raw View, so the shimmer's own children are reached through it.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final TextView testNameAnalytics;

  @NonNull
  public final TextView testSuccessMessageTxtVw;

  @NonNull
  public final TextView textViewResults;

  @NonNull
  public final TextView totalQuesApptmpTxtVw;

  @NonNull
  public final TextView totalScoreTxtVw;

  @NonNull
  public final ImageView totalTimeImage;

  /**
   * Receives views that bind has already checked for null and stores them without further checks.
   */
  private ActivityOmrAnalyticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accuracyImage, @NonNull TextView actualAccuracyTxtVw,
      @NonNull TextView actualAvgTimePerQueTxtVw, @NonNull TextView actualQuesAttmptTxtVw,
      @NonNull TextView actualScoreTxtVw, @NonNull TextView actualTotalTimeTxtVw,
      @NonNull ImageView avgImage, @NonNull RelativeLayout main,
      @NonNull ImageView omrAnalyticsBackBtn, @NonNull RelativeLayout omrAnalyticsRLaout,
      @NonNull ImageView quesImage, @NonNull ImageView scoreImage,
      @NonNull LinearLayout scoreLayout, @NonNull ShimmerBinding shimmerViewContainer,
      @NonNull TextView testNameAnalytics, @NonNull TextView testSuccessMessageTxtVw,
      @NonNull TextView textViewResults, @NonNull TextView totalQuesApptmpTxtVw,
      @NonNull TextView totalScoreTxtVw, @NonNull ImageView totalTimeImage) {
    this.rootView = rootView;
    this.accuracyImage = accuracyImage;
    this.actualAccuracyTxtVw = actualAccuracyTxtVw;
    this.actualAvgTimePerQueTxtVw = actualAvgTimePerQueTxtVw;
    this.actualQuesAttmptTxtVw = actualQuesAttmptTxtVw;
    this.actualScoreTxtVw = actualScoreTxtVw;
    this.actualTotalTimeTxtVw = actualTotalTimeTxtVw;
    this.avgImage = avgImage;
    this.main = main;
    this.omrAnalyticsBackBtn = omrAnalyticsBackBtn;
    this.omrAnalyticsRLaout = omrAnalyticsRLaout;
    this.quesImage = quesImage;
    this.scoreImage = scoreImage;
    this.scoreLayout = scoreLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.testNameAnalytics = testNameAnalytics;
    this.testSuccessMessageTxtVw = testSuccessMessageTxtVw;
    this.textViewResults = textViewResults;
    this.totalQuesApptmpTxtVw = totalQuesApptmpTxtVw;
    this.totalScoreTxtVw = totalScoreTxtVw;
    this.totalTimeImage = totalTimeImage;
  }

  /**
   * Returns the top-level view that an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach step, so the layout's root layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityOmrAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because the attach branch calls
   * addView on it.
   */
  @NonNull
  public static ActivityOmrAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes root the inflated
    // layout itself, not the parent. Passing true to inflate would return the parent instead, and
    // bind would then look in the wrong view.
    View root = inflater.inflate(R.layout.activity_omr_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as a NullPointerException thrown from bind.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, such as one from a fragment or an include. The view must
   * be a RelativeLayout, or the casts to main and rootView throw ClassCastException.
   */
  @NonNull
  public static ActivityOmrAnalyticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that failed.
      // For example, if accuracyImage is found but actualAccuracyTxtVw is not, id holds
      // R.id.actualAccuracyTxtVw when control reaches the throw.
      id = R.id.accuracyImage;
      ImageView accuracyImage = ViewBindings.findChildViewById(rootView, id);
      if (accuracyImage == null) {
        break missingId;
      }

      id = R.id.actualAccuracyTxtVw;
      TextView actualAccuracyTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (actualAccuracyTxtVw == null) {
        break missingId;
      }

      id = R.id.actualAvgTimePerQueTxtVw;
      TextView actualAvgTimePerQueTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (actualAvgTimePerQueTxtVw == null) {
        break missingId;
      }

      id = R.id.actualQuesAttmptTxtVw;
      TextView actualQuesAttmptTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (actualQuesAttmptTxtVw == null) {
        break missingId;
      }

      id = R.id.actualScoreTxtVw;
      TextView actualScoreTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (actualScoreTxtVw == null) {
        break missingId;
      }

      id = R.id.actualTotalTimeTxtVw;
      TextView actualTotalTimeTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (actualTotalTimeTxtVw == null) {
        break missingId;
      }

      id = R.id.avgImage;
      ImageView avgImage = ViewBindings.findChildViewById(rootView, id);
      if (avgImage == null) {
        break missingId;
      }

      // The root counts as the main view, so it needs no lookup and cannot be missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.omrAnalyticsBackBtn;
      ImageView omrAnalyticsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (omrAnalyticsBackBtn == null) {
        break missingId;
      }

      id = R.id.omr_analytics_rLaout;
      RelativeLayout omrAnalyticsRLaout = ViewBindings.findChildViewById(rootView, id);
      if (omrAnalyticsRLaout == null) {
        break missingId;
      }

      id = R.id.quesImage;
      ImageView quesImage = ViewBindings.findChildViewById(rootView, id);
      if (quesImage == null) {
        break missingId;
      }

      id = R.id.scoreImage;
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // Fetched as a plain View because only ShimmerBinding.bind needs its concrete type. A
      // failure inside that nested bind throws from there, not through this block.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.testNameAnalytics;
      TextView testNameAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (testNameAnalytics == null) {
        break missingId;
      }

      id = R.id.testSuccessMessageTxtVw;
      TextView testSuccessMessageTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (testSuccessMessageTxtVw == null) {
        break missingId;
      }

      id = R.id.text_view_results;
      TextView textViewResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewResults == null) {
        break missingId;
      }

      id = R.id.totalQuesApptmpTxtVw;
      TextView totalQuesApptmpTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (totalQuesApptmpTxtVw == null) {
        break missingId;
      }

      id = R.id.totalScoreTxtVw;
      TextView totalScoreTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTxtVw == null) {
        break missingId;
      }

      id = R.id.totalTimeImage;
      ImageView totalTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeImage == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; leaving the block any other way skips
      // straight to the throw.
      return new ActivityOmrAnalyticsBinding((RelativeLayout) rootView, accuracyImage,
          actualAccuracyTxtVw, actualAvgTimePerQueTxtVw, actualQuesAttmptTxtVw, actualScoreTxtVw,
          actualTotalTimeTxtVw, avgImage, main, omrAnalyticsBackBtn, omrAnalyticsRLaout, quesImage,
          scoreImage, scoreLayout, binding_shimmerViewContainer, testNameAnalytics,
          testSuccessMessageTxtVw, textViewResults, totalQuesApptmpTxtVw, totalScoreTxtVw,
          totalTimeImage);
    }
    // Turns the numeric id into a readable resource name of the form package:id/entry. This makes
    // the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
