/*
 * Wraps the K12 tests page layout in typed view references. Either inflate overload builds the
 * view tree from activity_k12_tests_page and hands its root to bind. bind looks up every required
 * child by id and passes them all to the private constructor. The binding keeps only final
 * references, so callers read the top bar, spinner, test buttons, tab layout and view pager
 * straight from its fields. If any one view is absent, bind throws rather than returning a partly
 * filled binding.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

public final class ActivityK12TestsPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonTestsK12;

  @NonNull
  public final TextView layoutNameK12;

  @NonNull
  public final Button objectiveTestBtn;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final Button subjectiveTestBtn;

  /**
   * The four TabItem fields are found like every other child, so bind fails if any of them cannot
   * be located under the root.
   */
  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabLayout tabsTestsK12;

  @NonNull
  public final LinearLayout testsSelBtns;

  @NonNull
  public final ViewPager testsviewPagerK12;

  @NonNull
  public final LinearLayout topbarTest;

  private ActivityK12TestsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonTestsK12, @NonNull TextView layoutNameK12,
      @NonNull Button objectiveTestBtn, @NonNull Spinner subjectSpinner,
      @NonNull Button subjectiveTestBtn, @NonNull TabItem tabItem, @NonNull TabItem tabItem2,
      @NonNull TabItem tabItem3, @NonNull TabItem tabItem4, @NonNull TabLayout tabsTestsK12,
      @NonNull LinearLayout testsSelBtns, @NonNull ViewPager testsviewPagerK12,
      @NonNull LinearLayout topbarTest) {
    this.rootView = rootView;
    this.backButtonTestsK12 = backButtonTestsK12;
    this.layoutNameK12 = layoutNameK12;
    this.objectiveTestBtn = objectiveTestBtn;
    this.subjectSpinner = subjectSpinner;
    this.subjectiveTestBtn = subjectiveTestBtn;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabsTestsK12 = tabsTestsK12;
    this.testsSelBtns = testsSelBtns;
    this.testsviewPagerK12 = testsviewPagerK12;
    this.topbarTest = topbarTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, so every field refers to a descendant of this root.
    return rootView;
  }

  @NonNull
  public static ActivityK12TestsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityK12TestsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. Attaching happens
    // through addView below, and bind then runs on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_k12_tests_page, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityK12TestsPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each found view falls through to the next lookup. The first null breaks out of the labelled
    // block with id still holding that view's id, which skips the constructor. When several views
    // are absent, lookup order therefore decides which one is reported.
    missingId: {
      id = R.id.backButtonTestsK12;
      ImageView backButtonTestsK12 = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTestsK12 == null) {
        break missingId;
      }

      id = R.id.layoutName_k12;
      TextView layoutNameK12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameK12 == null) {
        break missingId;
      }

      id = R.id.objective_test_btn;
      Button objectiveTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (objectiveTestBtn == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.subjective_test_btn;
      Button subjectiveTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveTestBtn == null) {
        break missingId;
      }

      id = R.id.tabItem;
      TabItem tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tabItem4;
      TabItem tabItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem4 == null) {
        break missingId;
      }

      id = R.id.tabsTests_k12;
      TabLayout tabsTestsK12 = ViewBindings.findChildViewById(rootView, id);
      if (tabsTestsK12 == null) {
        break missingId;
      }

      id = R.id.tests_sel_btns;
      LinearLayout testsSelBtns = ViewBindings.findChildViewById(rootView, id);
      if (testsSelBtns == null) {
        break missingId;
      }

      id = R.id.testsviewPager_k12;
      ViewPager testsviewPagerK12 = ViewBindings.findChildViewById(rootView, id);
      if (testsviewPagerK12 == null) {
        break missingId;
      }

      id = R.id.topbar_test;
      LinearLayout topbarTest = ViewBindings.findChildViewById(rootView, id);
      if (topbarTest == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found.
      return new ActivityK12TestsPageBinding((RelativeLayout) rootView, backButtonTestsK12,
          layoutNameK12, objectiveTestBtn, subjectSpinner, subjectiveTestBtn, tabItem, tabItem2,
          tabItem3, tabItem4, tabsTestsK12, testsSelBtns, testsviewPagerK12, topbarTest);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // tabItem3 gives a message ending in id/tabItem3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
