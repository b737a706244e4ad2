/*
 * Holds typed references to the views of the subject analytics screen layout so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the two
 * inflate overloads or passes an already inflated view to bind. Every path ends in bind, which
 * fetches each required view by id and only then builds the instance. All fields are final and set
 * once in the private constructor. If any required view is absent, no instance is created and bind
 * throws instead.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollListView;

/**
 * Final, and only constructible through bind, so every instance has all of its view fields filled.
 */
public final class ActivitySubjectAnalyticsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the cast in bind requires the layout root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NonScrollListView chapterListView;

  @NonNull
  public final TextView chaptersHeaderTextView;

  @NonNull
  public final TextView learnTime;

  @NonNull
  public final RelativeLayout learnTimeRelativeLayout;

  @NonNull
  public final TextView learnTimeText;

  @NonNull
  public final TextView practiceTime;

  @NonNull
  public final RelativeLayout practiceTimeRelativeLayout;

  @NonNull
  public final TextView practiceTimeText;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Unlike the other fields this is not a view but a binding object for the shimmer section, so
   * its inner views are reached through it.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final TextView subjectHeading;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final RelativeLayout testTimeRelativeLayout;

  @NonNull
  public final TextView testTimeText;

  @NonNull
  public final ImageView waterMark;

  /**
   * Private so that instances come only from bind, after every view has been found; it just stores
   * the references and does no checks of its own.
   */
  private ActivitySubjectAnalyticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull NonScrollListView chapterListView,
      @NonNull TextView chaptersHeaderTextView, @NonNull TextView learnTime,
      @NonNull RelativeLayout learnTimeRelativeLayout, @NonNull TextView learnTimeText,
      @NonNull TextView practiceTime, @NonNull RelativeLayout practiceTimeRelativeLayout,
      @NonNull TextView practiceTimeText, @NonNull ScrollView scrollview,
      @NonNull ShimmerBinding shimmerViewContainer, @NonNull TextView subjectHeading,
      @NonNull TextView testTime, @NonNull RelativeLayout testTimeRelativeLayout,
      @NonNull TextView testTimeText, @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chapterListView = chapterListView;
    this.chaptersHeaderTextView = chaptersHeaderTextView;
    this.learnTime = learnTime;
    this.learnTimeRelativeLayout = learnTimeRelativeLayout;
    this.learnTimeText = learnTimeText;
    this.practiceTime = practiceTime;
    this.practiceTimeRelativeLayout = practiceTimeRelativeLayout;
    this.practiceTimeText = practiceTimeText;
    this.scrollview = scrollview;
    this.shimmerViewContainer = shimmerViewContainer;
    this.subjectHeading = subjectHeading;
    this.testTime = testTime;
    this.testTimeRelativeLayout = testTimeRelativeLayout;
    this.testTimeText = testTimeText;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means layout attributes on the root have no container to be
    // resolved against; the detached result still goes through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand below, so parent only supplies
    // layout parameters here and bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_subject_analytics, parent, false);
    // When attachToParent is true the new root is appended as the last child of parent; when false
    // the caller must add it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectAnalyticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chapterListView;
      NonScrollListView chapterListView = ViewBindings.findChildViewById(rootView, id);
      if (chapterListView == null) {
        break missingId;
      }

      id = R.id.chaptersHeaderTextView;
      TextView chaptersHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (chaptersHeaderTextView == null) {
        break missingId;
      }

      id = R.id.learnTime;
      TextView learnTime = ViewBindings.findChildViewById(rootView, id);
      if (learnTime == null) {
        break missingId;
      }

      id = R.id.learnTimeRelativeLayout;
      RelativeLayout learnTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnTimeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.learnTimeText;
      TextView learnTimeText = ViewBindings.findChildViewById(rootView, id);
      if (learnTimeText == null) {
        break missingId;
      }

      id = R.id.practiceTime;
      TextView practiceTime = ViewBindings.findChildViewById(rootView, id);
      if (practiceTime == null) {
        break missingId;
      }

      id = R.id.practiceTimeRelativeLayout;
      RelativeLayout practiceTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceTimeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.practiceTimeText;
      TextView practiceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (practiceTimeText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // The container is found as a plain View and handed to ShimmerBinding.bind, whose result is
      // stored; no new id is set for this call, so a failure inside it propagates from that call
      // and does not produce the message below.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.subjectHeading;
      TextView subjectHeading = ViewBindings.findChildViewById(rootView, id);
      if (subjectHeading == null) {
        break missingId;
      }

      id = R.id.testTime;
      TextView testTime = ViewBindings.findChildViewById(rootView, id);
      if (testTime == null) {
        break missingId;
      }

      id = R.id.testTimeRelativeLayout;
      RelativeLayout testTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (testTimeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.testTimeText;
      TextView testTimeText = ViewBindings.findChildViewById(rootView, id);
      if (testTimeText == null) {
        break missingId;
      }

      id = R.id.waterMark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // This cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySubjectAnalyticsBinding((RelativeLayout) rootView, backButton,
          chapterListView, chaptersHeaderTextView, learnTime, learnTimeRelativeLayout,
          learnTimeText, practiceTime, practiceTimeRelativeLayout, practiceTimeText, scrollview,
          binding_shimmerViewContainer, subjectHeading, testTime, testTimeRelativeLayout,
          testTimeText, waterMark);
    }
    // Reached only through a break, when id still holds the id of the lookup that failed, because
    // every lookup assigns id before searching. For example, if both learnTime and waterMark are
    // absent, the break happens at learnTime, so its name in getResourceName's package:type/entry
    // form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch; a broken layout fails here instead of
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
