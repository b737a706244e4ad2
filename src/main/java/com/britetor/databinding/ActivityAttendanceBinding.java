/*
 * Binds the views of R.layout.activity_attendance to typed, final fields so callers do not need
 * findViewById. Both inflate overloads build the view tree and then call bind. bind casts the root
 * to LinearLayout and searches it for each required child id in a fixed order. It wraps the view
 * found under shimmerViewContainer in a ShimmerBinding and hands everything to the private
 * constructor. If any id is not found, bind throws a NullPointerException that names it, so a
 * caller gets either a fully filled object or none.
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

import com.applandeo.materialcalendarview.CalendarView;
import com.britetor.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout. getRoot returns it, and bind also assigns the
   * same object to alertsActivityLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by searching for a
   * child id.
   */
  @NonNull
  public final LinearLayout alertsActivityLayout;

  @NonNull
  public final ImageView attendanceBackButton;

  @NonNull
  public final ProgressBar attendanceProgress;

  @NonNull
  public final CalendarView calenderView1;

  @NonNull
  public final TextView classAvg;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final LinearLayout notificationSearchContent;

  /**
   * Holds the binding that ShimmerBinding.bind builds from the view with id shimmerViewContainer,
   * not that raw view itself.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final TextView studentAvg;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind calls it only
   * after every lookup has succeeded, which is why no field can be null.
   */
  private ActivityAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsActivityLayout, @NonNull ImageView attendanceBackButton,
      @NonNull ProgressBar attendanceProgress, @NonNull CalendarView calenderView1,
      @NonNull TextView classAvg, @NonNull RelativeLayout notificationHeader,
      @NonNull LinearLayout notificationSearchContent, @NonNull ShimmerBinding shimmerViewContainer,
      @NonNull TextView studentAvg) {
    this.rootView = rootView;
    this.alertsActivityLayout = alertsActivityLayout;
    this.attendanceBackButton = attendanceBackButton;
    this.attendanceProgress = attendanceProgress;
    this.calenderView1 = calenderView1;
    this.classAvg = classAvg;
    this.notificationHeader = notificationHeader;
    this.notificationSearchContent = notificationSearchContent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.studentAvg = studentAvg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, so the
    // returned root has no container layout params until someone attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params here and the
    // addView below does the attaching. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any id is checked. A root that is not a LinearLayout therefore
      // fails at once with ClassCastException, not through the missing-id path.
      LinearLayout alertsActivityLayout = (LinearLayout) rootView;

      id = R.id.attendance_back_button;
      // findChildViewById searches the descendants of rootView and returns null if the id is
      // absent. If a view with the id exists but has another type, the assignment to this typed
      // local throws ClassCastException.
      ImageView attendanceBackButton = ViewBindings.findChildViewById(rootView, id);
      if (attendanceBackButton == null) {
        break missingId;
      }

      id = R.id.attendance_progress;
      ProgressBar attendanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (attendanceProgress == null) {
        break missingId;
      }

      id = R.id.calenderView1;
      CalendarView calenderView1 = ViewBindings.findChildViewById(rootView, id);
      if (calenderView1 == null) {
        break missingId;
      }

      id = R.id.class_avg;
      TextView classAvg = ViewBindings.findChildViewById(rootView, id);
      if (classAvg == null) {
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

      id = R.id.shimmerViewContainer;
      // Taken as a plain View because it is only handed to ShimmerBinding.bind. It is null-checked
      // first, so a missing container is reported here with its own id.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.student_avg;
      TextView studentAvg = ViewBindings.findChildViewById(rootView, id);
      if (studentAvg == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as alertsActivityLayout, so both fields refer to
      // one view.
      return new ActivityAttendanceBinding((LinearLayout) rootView, alertsActivityLayout,
          attendanceBackButton, attendanceProgress, calenderView1, classAvg, notificationHeader,
          notificationSearchContent, binding_shimmerViewContainer, studentAvg);
    }
    // getResourceName gives package:type/entry, for example "com.britetor:id/class_avg".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last value assigned before the break, which is the id that came back
    // null. Ids later in the order were never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
