/*
 * Binds AttendanceActivity's calendar, back button, average labels, progress bar and shimmer
 * container fields to views found by id under a root view, and clears them again on unbind.
 */
package com.britetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name only labels that error.
    target.calenderViewAM = Utils.findRequiredViewAsType(source, R.id.calenderView1, "field 'calenderViewAM'", CalendarView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.attendance_back_button, "field 'backButton'", ImageView.class);
    target.studentAvgTV = Utils.findRequiredViewAsType(source, R.id.student_avg, "field 'studentAvgTV'", TextView.class);
    target.classAvgTV = Utils.findRequiredViewAsType(source, R.id.class_avg, "field 'classAvgTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.attendance_progress, "field 'progressBar'", ProgressBar.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calenderViewAM = null;
    target.backButton = null;
    target.studentAvgTV = null;
    target.classAvgTV = null;
    target.progressBar = null;
    target.shimmerViewContainer = null;
  }
}
