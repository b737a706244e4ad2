/*
 * Binds the activity_chapter_analytics layout to typed fields so callers reach its views without
 * their own lookups. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order and, only when all 36 are found, passes them with the root
 * to the private constructor, which stores them in final fields. A missing child stops bind with a
 * NullPointerException naming the first absent id, so a half-filled binding is never returned.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.widgets.NonScrollGridView;

/**
 * Each instance is tied to the single view tree it was built from, because every field is final
 * and set once by the constructor.
 */
public final class ActivityChapterAnalyticsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed ScrollView because bind casts the root to
   * that type before construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TabLayout analyticsTabLayout;

  /**
   * assetsList, completedList and conceptsList share the NonScrollGridView type, so bind depends
   * on each id pointing at that widget class.
   */
  @NonNull
  public final NonScrollGridView assetsList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView chapterHeading;

  @NonNull
  public final NonScrollGridView completedList;

  @NonNull
  public final LinearLayout conceptsChaptersInfo;

  @NonNull
  public final TextView conceptsDescription;

  @NonNull
  public final TextView conceptsDescription1;

  @NonNull
  public final NonScrollGridView conceptsList;

  @NonNull
  public final TextView conceptsText;

  @NonNull
  public final TextView conceptsText1;

  /**
   * learnAnalyticsTab and practiceAnalyticsTab are TabItem views found by id like any other child,
   * so they must still be present in the inflated tree when bind runs.
   */
  @NonNull
  public final TabItem learnAnalyticsTab;

  /**
   * The learn, practice and test groups each hold three views (a time TextView, its RelativeLayout
   * and a text TextView), and bind requires all nine.
   */
  @NonNull
  public final TextView learnTime;

  @NonNull
  public final RelativeLayout learnTimeRelativeLayout;

  @NonNull
  public final TextView learnTimeText;

  @NonNull
  public final LinearLayout learnanalyticsLayout;

  @NonNull
  public final TabItem practiceAnalyticsTab;

  @NonNull
  public final TextView practiceTime;

  @NonNull
  public final RelativeLayout practiceTimeRelativeLayout;

  @NonNull
  public final TextView practiceTimeText;

  /**
   * pro1 to pro3 and progress1 to progress3 are looked up separately, and bind requires all six.
   */
  @NonNull
  public final ProgressBar pro1;

  @NonNull
  public final ProgressBar pro2;

  @NonNull
  public final ProgressBar pro3;

  @NonNull
  public final RelativeLayout progress1;

  @NonNull
  public final RelativeLayout progress2;

  @NonNull
  public final RelativeLayout progress3;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final RelativeLayout testTimeRelativeLayout;

  @NonNull
  public final TextView testTimeText;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1Progress1;

  @NonNull
  public final TextView tv1Progress2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Progress1;

  @NonNull
  public final TextView tv2Progress2;

  @NonNull
  public final ImageView waterMark;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * null-checked there. Many parameters share the TextView or RelativeLayout type, so a swapped
   * argument here or in the call inside bind still compiles but wires the wrong view to a field.
   */
  private ActivityChapterAnalyticsBinding(@NonNull ScrollView rootView,
      @NonNull TabLayout analyticsTabLayout, @NonNull NonScrollGridView assetsList,
      @NonNull ImageView backButton, @NonNull TextView chapterHeading,
      @NonNull NonScrollGridView completedList, @NonNull LinearLayout conceptsChaptersInfo,
      @NonNull TextView conceptsDescription, @NonNull TextView conceptsDescription1,
      @NonNull NonScrollGridView conceptsList, @NonNull TextView conceptsText,
      @NonNull TextView conceptsText1, @NonNull TabItem learnAnalyticsTab,
      @NonNull TextView learnTime, @NonNull RelativeLayout learnTimeRelativeLayout,
      @NonNull TextView learnTimeText, @NonNull LinearLayout learnanalyticsLayout,
      @NonNull TabItem practiceAnalyticsTab, @NonNull TextView practiceTime,
      @NonNull RelativeLayout practiceTimeRelativeLayout, @NonNull TextView practiceTimeText,
      @NonNull ProgressBar pro1, @NonNull ProgressBar pro2, @NonNull ProgressBar pro3,
      @NonNull RelativeLayout progress1, @NonNull RelativeLayout progress2,
      @NonNull RelativeLayout progress3, @NonNull TextView testTime,
      @NonNull RelativeLayout testTimeRelativeLayout, @NonNull TextView testTimeText,
      @NonNull TextView tv, @NonNull TextView tv1Progress1, @NonNull TextView tv1Progress2,
      @NonNull TextView tv2, @NonNull TextView tv2Progress1, @NonNull TextView tv2Progress2,
      @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.analyticsTabLayout = analyticsTabLayout;
    this.assetsList = assetsList;
    this.backButton = backButton;
    this.chapterHeading = chapterHeading;
    this.completedList = completedList;
    this.conceptsChaptersInfo = conceptsChaptersInfo;
    this.conceptsDescription = conceptsDescription;
    this.conceptsDescription1 = conceptsDescription1;
    this.conceptsList = conceptsList;
    this.conceptsText = conceptsText;
    this.conceptsText1 = conceptsText1;
    this.learnAnalyticsTab = learnAnalyticsTab;
    this.learnTime = learnTime;
    this.learnTimeRelativeLayout = learnTimeRelativeLayout;
    this.learnTimeText = learnTimeText;
    this.learnanalyticsLayout = learnanalyticsLayout;
    this.practiceAnalyticsTab = practiceAnalyticsTab;
    this.practiceTime = practiceTime;
    this.practiceTimeRelativeLayout = practiceTimeRelativeLayout;
    this.practiceTimeText = practiceTimeText;
    this.pro1 = pro1;
    this.pro2 = pro2;
    this.pro3 = pro3;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.testTime = testTime;
    this.testTimeRelativeLayout = testTimeRelativeLayout;
    this.testTimeText = testTimeText;
    this.tv = tv;
    this.tv1Progress1 = tv1Progress1;
    this.tv1Progress2 = tv1Progress2;
    this.tv2 = tv2;
    this.tv2Progress1 = tv2Progress1;
    this.tv2Progress2 = tv2Progress2;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that was given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityChapterAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false so the call returns the inflated root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_chapter_analytics, parent, false);
    // The parent is dereferenced here, so a non-null parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if a child is missing the root is already added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityChapterAnalyticsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each successful lookup falls through to the next; any break skips the return and reaches the
    // error path below. For example, if analyticsTabLayout and assetsList are found but backButton
    // is not, id still equals R.id.backButton at the break, so the message names that view.
    missingId: {
      id = R.id.analyticsTabLayout;
      // findChildViewById returns its generic type through an unchecked cast, so a view with this
      // id but a different class fails with ClassCastException here rather than taking the
      // missing-view path.
      TabLayout analyticsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyticsTabLayout == null) {
        break missingId;
      }

      id = R.id.assetsList;
      NonScrollGridView assetsList = ViewBindings.findChildViewById(rootView, id);
      if (assetsList == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chapterHeading;
      TextView chapterHeading = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeading == null) {
        break missingId;
      }

      id = R.id.completedList;
      NonScrollGridView completedList = ViewBindings.findChildViewById(rootView, id);
      if (completedList == null) {
        break missingId;
      }

      id = R.id.conceptsChaptersInfo;
      LinearLayout conceptsChaptersInfo = ViewBindings.findChildViewById(rootView, id);
      if (conceptsChaptersInfo == null) {
        break missingId;
      }

      id = R.id.conceptsDescription;
      TextView conceptsDescription = ViewBindings.findChildViewById(rootView, id);
      if (conceptsDescription == null) {
        break missingId;
      }

      id = R.id.conceptsDescription1;
      TextView conceptsDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (conceptsDescription1 == null) {
        break missingId;
      }

      id = R.id.conceptsList;
      NonScrollGridView conceptsList = ViewBindings.findChildViewById(rootView, id);
      if (conceptsList == null) {
        break missingId;
      }

      id = R.id.conceptsText;
      TextView conceptsText = ViewBindings.findChildViewById(rootView, id);
      if (conceptsText == null) {
        break missingId;
      }

      id = R.id.conceptsText1;
      TextView conceptsText1 = ViewBindings.findChildViewById(rootView, id);
      if (conceptsText1 == null) {
        break missingId;
      }

      id = R.id.learnAnalyticsTab;
      TabItem learnAnalyticsTab = ViewBindings.findChildViewById(rootView, id);
      if (learnAnalyticsTab == null) {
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

      id = R.id.learnanalyticsLayout;
      LinearLayout learnanalyticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnanalyticsLayout == null) {
        break missingId;
      }

      id = R.id.practiceAnalyticsTab;
      TabItem practiceAnalyticsTab = ViewBindings.findChildViewById(rootView, id);
      if (practiceAnalyticsTab == null) {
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

      id = R.id.pro1;
      ProgressBar pro1 = ViewBindings.findChildViewById(rootView, id);
      if (pro1 == null) {
        break missingId;
      }

      id = R.id.pro2;
      ProgressBar pro2 = ViewBindings.findChildViewById(rootView, id);
      if (pro2 == null) {
        break missingId;
      }

      id = R.id.pro3;
      ProgressBar pro3 = ViewBindings.findChildViewById(rootView, id);
      if (pro3 == null) {
        break missingId;
      }

      id = R.id.progress1;
      RelativeLayout progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      RelativeLayout progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      RelativeLayout progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1_progress1;
      TextView tv1Progress1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1Progress1 == null) {
        break missingId;
      }

      id = R.id.tv1_progress2;
      TextView tv1Progress2 = ViewBindings.findChildViewById(rootView, id);
      if (tv1Progress2 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv2_progress1;
      TextView tv2Progress1 = ViewBindings.findChildViewById(rootView, id);
      if (tv2Progress1 == null) {
        break missingId;
      }

      id = R.id.tv2_progress2;
      TextView tv2Progress2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2Progress2 == null) {
        break missingId;
      }

      id = R.id.waterMark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a ScrollView.
      // The argument order must match the constructor's parameter order exactly.
      return new ActivityChapterAnalyticsBinding((ScrollView) rootView, analyticsTabLayout,
          assetsList, backButton, chapterHeading, completedList, conceptsChaptersInfo,
          conceptsDescription, conceptsDescription1, conceptsList, conceptsText, conceptsText1,
          learnAnalyticsTab, learnTime, learnTimeRelativeLayout, learnTimeText, learnanalyticsLayout,
          practiceAnalyticsTab, practiceTime, practiceTimeRelativeLayout, practiceTimeText, pro1,
          pro2, pro3, progress1, progress2, progress3, testTime, testTimeRelativeLayout,
          testTimeText, tv, tv1Progress1, tv1Progress2, tv2, tv2Progress1, tv2Progress2, waterMark);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the error
    // points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
