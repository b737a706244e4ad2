/*
 * Fills NotificationActivity's view fields from a root view and clears them again on unbind; each
 * lookup fails, naming its field, if the id is missing or the view has another type. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which lets a second unbind be detected.
   */
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Searches the whole window hierarchy, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view cannot be cast to the given class.
    target.notificationActivityLayout = Utils.findRequiredViewAsType(source, R.id.notification_activity_layout, "field 'notificationActivityLayout'", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.notification_back_button, "field 'backButton'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.notification_pager, "field 'viewPager'", ViewPager.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.searchNotification = Utils.findRequiredViewAsType(source, R.id.notification_search, "field 'searchNotification'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.notification_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.subjectSpinner = Utils.findRequiredViewAsType(source, R.id.subject_spinner, "field 'subjectSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // activity.
    this.target = null;

    target.notificationActivityLayout = null;
    target.backButton = null;
    target.viewPager = null;
    target.notificationTitle = null;
    target.searchNotification = null;
    target.tabLayout = null;
    target.subjectSpinner = null;
  }
}
