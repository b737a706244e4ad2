/*
 * Wraps the live classes page layout in typed view references. The inflate overloads build the
 * tree from activity_live_classes_page and then call bind. bind resolves each required child by id
 * and fills the private constructor. Callers then work with the back button, title, subject
 * spinner, tabs and view pager through the public fields. One missing view makes bind throw, so a
 * returned binding always has every field set.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityLiveClassesPageBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so the layout's root must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonLiveclasses;

  @NonNull
  public final TextView layoutNameLiveClasses;

  @NonNull
  public final ViewPager liveclassViewPager;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabsLiveClasses;

  @NonNull
  public final LinearLayout topbarLiveClasses;

  private ActivityLiveClassesPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonLiveclasses, @NonNull TextView layoutNameLiveClasses,
      @NonNull ViewPager liveclassViewPager, @NonNull Spinner subjectSpinner,
      @NonNull TabItem tabItem, @NonNull TabItem tabItem2, @NonNull TabItem tabItem3,
      @NonNull TabLayout tabsLiveClasses, @NonNull LinearLayout topbarLiveClasses) {
    this.rootView = rootView;
    this.backButtonLiveclasses = backButtonLiveclasses;
    this.layoutNameLiveClasses = layoutNameLiveClasses;
    this.liveclassViewPager = liveclassViewPager;
    this.subjectSpinner = subjectSpinner;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabsLiveClasses = tabsLiveClasses;
    this.topbarLiveClasses = topbarLiveClasses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the same view that bind was called with.
    return rootView;
  }

  @NonNull
  public static ActivityLiveClassesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes the layout params. The explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_live_classes_page, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassesPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order. The first absent view exits this block with its id left in id,
    // so only that id is reported even if later views are also missing.
    missingId: {
      id = R.id.backButton_liveclasses;
      ImageView backButtonLiveclasses = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLiveclasses == null) {
        break missingId;
      }

      id = R.id.layoutName_live_classes;
      TextView layoutNameLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameLiveClasses == null) {
        break missingId;
      }

      id = R.id.liveclass_view_pager;
      ViewPager liveclassViewPager = ViewBindings.findChildViewById(rootView, id);
      if (liveclassViewPager == null) {
        break missingId;
      }

      // The subject_spinner and tabItem ids are also used by the K12 tests binding, so each
      // binding looks them up under its own root only.
      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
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

      id = R.id.tabs_live_classes;
      TabLayout tabsLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (tabsLiveClasses == null) {
        break missingId;
      }

      id = R.id.topbar_live_classes;
      LinearLayout topbarLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (topbarLiveClasses == null) {
        break missingId;
      }

      // Reached only after all nine children were found.
      return new ActivityLiveClassesPageBinding((RelativeLayout) rootView, backButtonLiveclasses,
          layoutNameLiveClasses, liveclassViewPager, subjectSpinner, tabItem, tabItem2, tabItem3,
          tabsLiveClasses, topbarLiveClasses);
    }
    // The id is turned into its resource name so the exception names the view, for example a
    // message ending in id/tabs_live_classes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
