/*
 * Looks up the views of MarkAttendanceActivity by id and stores them in its fields, and later
 * clears them. The one-argument constructor takes the window's decor view as the search root and
 * delegates to the two-argument form. That form does all 24 lookups at once through
 * Utils.findRequiredViewAsType, so a missing or wrongly typed view fails construction immediately.
 * unbind() sets the same fields back to null and marks the binding as released, so the expected
 * order is one construction followed by at most one unbind.
 */
package com.britetor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class MarkAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null value means the bindings have
   * already been released.
   */
  private MarkAttendanceActivity target;

  public MarkAttendanceActivity_ViewBinding(MarkAttendanceActivity target) {
    // The decor view is searched, so the activity's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the fields can be bound from a view tree other than the window's.
   */
  public MarkAttendanceActivity_ViewBinding(MarkAttendanceActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error if the view is missing or
    // of another type, which shows which field failed.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.attendance_back_button, "field 'backButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.attendance_progress, "field 'progressBar'", ProgressBar.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.studentRCV = Utils.findRequiredViewAsType(source, R.id.studentRCV, "field 'studentRCV'", RecyclerView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'buttonSave'", Button.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'buttonConfirm'", Button.class);
    target.summaryExpandCloseImgVw = Utils.findRequiredViewAsType(source, R.id.summary_expand_close_img, "field 'summaryExpandCloseImgVw'", ImageView.class);
    target.summaryRelLayout = Utils.findRequiredViewAsType(source, R.id.summaryRLayout, "field 'summaryRelLayout'", RelativeLayout.class);
    target.totClassStrength = Utils.findRequiredViewAsType(source, R.id.totClsStrength, "field 'totClassStrength'", TextView.class);
    target.totStudentsPresent = Utils.findRequiredViewAsType(source, R.id.totStudPresent, "field 'totStudentsPresent'", TextView.class);
    target.totStudentsAbsent = Utils.findRequiredViewAsType(source, R.id.totStudAbsent, "field 'totStudentsAbsent'", TextView.class);
    target.attendanceNotMarked = Utils.findRequiredViewAsType(source, R.id.attenNotMarked, "field 'attendanceNotMarked'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.layoutStudentsPresent = Utils.findRequiredViewAsType(source, R.id.layoutStudentsPresent, "field 'layoutStudentsPresent'", LinearLayout.class);
    target.layoutStudentsAbsent = Utils.findRequiredViewAsType(source, R.id.layoutStudentsAbsent, "field 'layoutStudentsAbsent'", LinearLayout.class);
    target.layoutAttenNotMarked = Utils.findRequiredViewAsType(source, R.id.layoutAttenNotMarked, "field 'layoutAttenNotMarked'", LinearLayout.class);
    target.layoutTotalStudents = Utils.findRequiredViewAsType(source, R.id.layoutTotalStudents, "field 'layoutTotalStudents'", LinearLayout.class);
    target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.downloadIcon, "field 'downloadIcon'", ImageView.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.infoIcon, "field 'infoIcon'", ImageView.class);
    target.sessionNoTxtVw = Utils.findRequiredViewAsType(source, R.id.session_no, "field 'sessionNoTxtVw'", TextView.class);
    target.buttonsFloatLayout = Utils.findRequiredViewAsType(source, R.id.buttons_float_layout, "field 'buttonsFloatLayout'", LinearLayout.class);
    target.buttonsCloseOpenLayout = Utils.findRequiredViewAsType(source, R.id.button_close_open_layout, "field 'buttonsCloseOpenLayout'", LinearLayout.class);
    target.buttonCloseOpenImg = Utils.findRequiredViewAsType(source, R.id.button_close_open_img, "field 'buttonCloseOpenImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // reachable.
    MarkAttendanceActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; this list must match
    // the constructor's, or a view stays referenced after unbind.
    target.backButton = null;
    target.progressBar = null;
    target.shimmerViewContainer = null;
    target.studentRCV = null;
    target.buttonSave = null;
    target.buttonConfirm = null;
    target.summaryExpandCloseImgVw = null;
    target.summaryRelLayout = null;
    target.totClassStrength = null;
    target.totStudentsPresent = null;
    target.totStudentsAbsent = null;
    target.attendanceNotMarked = null;
    target.searchEditText = null;
    target.searchIcon = null;
    target.layoutStudentsPresent = null;
    target.layoutStudentsAbsent = null;
    target.layoutAttenNotMarked = null;
    target.layoutTotalStudents = null;
    target.downloadIcon = null;
    target.infoIcon = null;
    target.sessionNoTxtVw = null;
    target.buttonsFloatLayout = null;
    target.buttonsCloseOpenLayout = null;
    target.buttonCloseOpenImg = null;
  }
}
