/*
 * Holds typed references to the views of the mark-attendance layout, found once by id so callers
 * don't repeat lookups. inflate builds R.layout.activity_mark_attendance and hands the root to
 * bind. bind looks up each required child in a fixed order and stops at the first one it can't
 * find, throwing a NullPointerException that names that id. The root serves as both rootView and
 * alertsActivityLayout, and the shimmer container is wrapped in its own ShimmerBinding instead of
 * being kept as a plain view. The constructor is private, so instances come only from bind.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityMarkAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertsActivityLayout;

  @NonNull
  public final TextView attenNotMarked;

  @NonNull
  public final ImageView attendanceBackButton;

  @NonNull
  public final ProgressBar attendanceProgress;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView buttonCloseOpenImg;

  @NonNull
  public final LinearLayout buttonCloseOpenLayout;

  @NonNull
  public final LinearLayout buttonsFloatLayout;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout layoutAttenNotMarked;

  @NonNull
  public final LinearLayout layoutStudentsAbsent;

  @NonNull
  public final LinearLayout layoutStudentsPresent;

  @NonNull
  public final LinearLayout layoutTotalStudents;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView sessionNo;

  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final RecyclerView studentRCV;

  @NonNull
  public final ImageView summaryExpandCloseImg;

  @NonNull
  public final RelativeLayout summaryRLayout;

  @NonNull
  public final TextView totClsStrength;

  @NonNull
  public final TextView totStudAbsent;

  @NonNull
  public final TextView totStudPresent;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private ActivityMarkAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsActivityLayout, @NonNull TextView attenNotMarked,
      @NonNull ImageView attendanceBackButton, @NonNull ProgressBar attendanceProgress,
      @NonNull Button btnConfirm, @NonNull Button btnSave, @NonNull ImageView buttonCloseOpenImg,
      @NonNull LinearLayout buttonCloseOpenLayout, @NonNull LinearLayout buttonsFloatLayout,
      @NonNull ImageView downloadIcon, @NonNull ImageView infoIcon,
      @NonNull LinearLayout layoutAttenNotMarked, @NonNull LinearLayout layoutStudentsAbsent,
      @NonNull LinearLayout layoutStudentsPresent, @NonNull LinearLayout layoutTotalStudents,
      @NonNull RelativeLayout notificationHeader, @NonNull LinearLayout notificationSearchContent,
      @NonNull EditText searchEditText, @NonNull ImageView searchIcon,
      @NonNull TextView sessionNo, @NonNull ShimmerBinding shimmerViewContainer,
      @NonNull RecyclerView studentRCV, @NonNull ImageView summaryExpandCloseImg,
      @NonNull RelativeLayout summaryRLayout, @NonNull TextView totClsStrength,
      @NonNull TextView totStudAbsent, @NonNull TextView totStudPresent) {
    this.rootView = rootView;
    this.alertsActivityLayout = alertsActivityLayout;
    this.attenNotMarked = attenNotMarked;
    this.attendanceBackButton = attendanceBackButton;
    this.attendanceProgress = attendanceProgress;
    this.btnConfirm = btnConfirm;
    this.btnSave = btnSave;
    this.buttonCloseOpenImg = buttonCloseOpenImg;
    this.buttonCloseOpenLayout = buttonCloseOpenLayout;
    this.buttonsFloatLayout = buttonsFloatLayout;
    this.downloadIcon = downloadIcon;
    this.infoIcon = infoIcon;
    this.layoutAttenNotMarked = layoutAttenNotMarked;
    this.layoutStudentsAbsent = layoutStudentsAbsent;
    this.layoutStudentsPresent = layoutStudentsPresent;
    this.layoutTotalStudents = layoutTotalStudents;
    this.notificationHeader = notificationHeader;
    this.notificationSearchContent = notificationSearchContent;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.sessionNo = sessionNo;
    this.shimmerViewContainer = shimmerViewContainer;
    this.studentRCV = studentRCV;
    this.summaryExpandCloseImg = summaryExpandCloseImg;
    this.summaryRLayout = summaryRLayout;
    this.totClsStrength = totClsStrength;
    this.totStudAbsent = totStudAbsent;
    this.totStudPresent = totStudPresent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The outermost view, which the caller adds to the screen.
    return rootView;
  }

  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. The parent still supplies layout
    // parameters, and the inflated view is returned instead of the parent; the attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_mark_attendance, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkAttendanceBinding bind(@NonNull View rootView) {
    // The root is itself the alertsActivityLayout view, so it is cast instead of searched for; a
    // root of another type fails here with ClassCastException.
    LinearLayout alertsActivityLayout = (LinearLayout) rootView;

    // id always holds the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The first missing view breaks out of this block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.attenNotMarked;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // null means the id is absent.
      TextView attenNotMarked = ViewBindings.findChildViewById(rootView, id);
      if (attenNotMarked == null) {
        break missingId;
      }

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

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_close_open_img;
      ImageView buttonCloseOpenImg = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseOpenImg == null) {
        break missingId;
      }

      id = R.id.button_close_open_layout;
      LinearLayout buttonCloseOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseOpenLayout == null) {
        break missingId;
      }

      id = R.id.buttons_float_layout;
      LinearLayout buttonsFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFloatLayout == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.layoutAttenNotMarked;
      LinearLayout layoutAttenNotMarked = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttenNotMarked == null) {
        break missingId;
      }

      id = R.id.layoutStudentsAbsent;
      LinearLayout layoutStudentsAbsent = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentsAbsent == null) {
        break missingId;
      }

      id = R.id.layoutStudentsPresent;
      LinearLayout layoutStudentsPresent = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentsPresent == null) {
        break missingId;
      }

      id = R.id.layoutTotalStudents;
      LinearLayout layoutTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalStudents == null) {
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

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.session_no;
      TextView sessionNo = ViewBindings.findChildViewById(rootView, id);
      if (sessionNo == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // Found as a plain View so the null check can run before ShimmerBinding is given the view.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Wraps the found container so callers get its typed children through one field.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.studentRCV;
      RecyclerView studentRCV = ViewBindings.findChildViewById(rootView, id);
      if (studentRCV == null) {
        break missingId;
      }

      id = R.id.summary_expand_close_img;
      ImageView summaryExpandCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (summaryExpandCloseImg == null) {
        break missingId;
      }

      id = R.id.summaryRLayout;
      RelativeLayout summaryRLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryRLayout == null) {
        break missingId;
      }

      id = R.id.totClsStrength;
      TextView totClsStrength = ViewBindings.findChildViewById(rootView, id);
      if (totClsStrength == null) {
        break missingId;
      }

      id = R.id.totStudAbsent;
      TextView totStudAbsent = ViewBindings.findChildViewById(rootView, id);
      if (totStudAbsent == null) {
        break missingId;
      }

      // Last of the 26 lookups; getting past it means every required view was found.
      id = R.id.totStudPresent;
      TextView totStudPresent = ViewBindings.findChildViewById(rootView, id);
      if (totStudPresent == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as alertsActivityLayout.
      return new ActivityMarkAttendanceBinding((LinearLayout) rootView, alertsActivityLayout,
          attenNotMarked, attendanceBackButton, attendanceProgress, btnConfirm, btnSave,
          buttonCloseOpenImg, buttonCloseOpenLayout, buttonsFloatLayout, downloadIcon, infoIcon,
          layoutAttenNotMarked, layoutStudentsAbsent, layoutStudentsPresent, layoutTotalStudents,
          notificationHeader, notificationSearchContent, searchEditText, searchIcon, sessionNo,
          binding_shimmerViewContainer, studentRCV, summaryExpandCloseImg, summaryRLayout,
          totClsStrength, totStudAbsent, totStudPresent);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btnSave is absent, the lookups stop there and the message names btnSave's
    // resource, while the views before it have already been found and are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
