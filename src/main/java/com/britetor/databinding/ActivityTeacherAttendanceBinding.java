/*
 * Gives typed access to the views of the activity_teacher_attendance layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * hand the new root to bind, or call bind on a root they already have. bind looks up each required
 * child by id in a fixed order and builds the object only once every lookup has succeeded, so all
 * public fields are set and non-null afterwards. The first missing view stops the search and is
 * reported by its resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

public final class ActivityTeacherAttendanceBinding implements ViewBinding {
  /**
   * Same object as alertsActivityLayout, since bind passes the root view for both; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertsActivityLayout;

  @NonNull
  public final ImageView attendanceBackButton;

  @NonNull
  public final ProgressBar attendanceProgress;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final LinearLayout filtersLinearL;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final TextView sectionTV;

  /**
   * Holds a nested binding over the shimmer container rather than the container view itself, so
   * its children are reached through that object.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final TabItem tabAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabPending;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which calls this after all lookups succeed.
   */
  private ActivityTeacherAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsActivityLayout, @NonNull ImageView attendanceBackButton,
      @NonNull ProgressBar attendanceProgress, @NonNull TextView dateTV,
      @NonNull ImageView downloadIcon, @NonNull ImageView filterImg,
      @NonNull LinearLayout filtersLinearL, @NonNull TextView monthTextView,
      @NonNull RelativeLayout notificationHeader,
      @NonNull LinearLayout notificationSearchContent, @NonNull TextView sectionTV,
      @NonNull ShimmerBinding shimmerViewContainer, @NonNull TabItem tabAll,
      @NonNull TabLayout tabLayout, @NonNull TabItem tabPending, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.alertsActivityLayout = alertsActivityLayout;
    this.attendanceBackButton = attendanceBackButton;
    this.attendanceProgress = attendanceProgress;
    this.dateTV = dateTV;
    this.downloadIcon = downloadIcon;
    this.filterImg = filterImg;
    this.filtersLinearL = filtersLinearL;
    this.monthTextView = monthTextView;
    this.notificationHeader = notificationHeader;
    this.notificationSearchContent = notificationSearchContent;
    this.sectionTV = sectionTV;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabAll = tabAll;
    this.tabLayout = tabLayout;
    this.tabPending = tabPending;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, because attaching during
    // inflation would return the parent instead of the layout root, and bind would then search
    // under the wrong view. When attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_teacher_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherAttendanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root itself is this view; it is cast rather than looked up because findChildViewById
      // searches only below the given view. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout alertsActivityLayout = (LinearLayout) rootView;

      id = R.id.attendance_back_button;
      ImageView attendanceBackButton = ViewBindings.findChildViewById(rootView, id);
      if (attendanceBackButton == null) {
        break missingId;
      }

      id = R.id.attendance_progress;
      ProgressBar attendanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (attendanceProgress == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.filterImg;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.filters_linear_l;
      LinearLayout filtersLinearL = ViewBindings.findChildViewById(rootView, id);
      if (filtersLinearL == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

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

      id = R.id.sectionTV;
      TextView sectionTV = ViewBindings.findChildViewById(rootView, id);
      if (sectionTV == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Wraps the found container in its own binding; the raw view is not kept in a field.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.tab_all;
      TabItem tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pending;
      TabItem tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is passed twice, once as the
      // root and once as alertsActivityLayout.
      return new ActivityTeacherAttendanceBinding((LinearLayout) rootView, alertsActivityLayout,
          attendanceBackButton, attendanceProgress, dateTV, downloadIcon, filterImg,
          filtersLinearL, monthTextView, notificationHeader, notificationSearchContent, sectionTV,
          binding_shimmerViewContainer, tabAll, tabLayout, tabPending, viewPager);
    }
    // Turns the numeric id into its full resource name, such as "com.britetor:id/dateTV", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if attendance_back_button and attendance_progress exist but dateTV does not, id
    // still holds R.id.dateTV, the lookups after it never run, and the message names dateTV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
