/*
 * Finds the ten views that TeacherAttendanceActivity uses by id, assigns them to its fields and
 * releases them on unbind. The one-argument constructor searches from the window's decor view and
 * delegates to the two-argument form. unbind clears the stored target before nulling the fields,
 * so a second call throws IllegalStateException.
 */
package com.britetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public class TeacherAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; a null value means the bindings are gone.
   */
  private TeacherAttendanceActivity target;

  public TeacherAttendanceActivity_ViewBinding(TeacherAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherAttendanceActivity_ViewBinding(TeacherAttendanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.attendance_back_button, "field 'backButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.attendance_progress, "field 'progressBar'", ProgressBar.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.monthTextView, "field 'monthTextView'", TextView.class);
    target.sectionTxtView = Utils.findRequiredViewAsType(source, R.id.sectionTV, "field 'sectionTxtView'", TextView.class);
    target.dateTxtVw = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTxtVw'", TextView.class);
    target.filterImg = Utils.findRequiredViewAsType(source, R.id.filterImg, "field 'filterImg'", ImageView.class);
    target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.downloadIcon, "field 'downloadIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherAttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, so the activity no longer references those
    // views.
    target.backButton = null;
    target.progressBar = null;
    target.shimmerViewContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.monthTextView = null;
    target.sectionTxtView = null;
    target.dateTxtVw = null;
    target.filterImg = null;
    target.downloadIcon = null;
  }
}
