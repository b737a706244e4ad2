/*
 * Links the view fields of LiveClassesPageActivity to the views in its window by resource id, and
 * sets them back to null in unbind, which may run only once.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

public class LiveClassesPageActivity_ViewBinding implements Unbinder {
  private LiveClassesPageActivity target;

  public LiveClassesPageActivity_ViewBinding(LiveClassesPageActivity target) {
    // Searches under the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LiveClassesPageActivity_ViewBinding(LiveClassesPageActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails with an error quoting the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.liveclass_view_pager, "field 'mViewPager'", ViewPager.class);
    target.backButton = Utils.findRequiredView(source, R.id.backButton_liveclasses, "field 'backButton'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_live_classes, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.layoutName_live_classes, "field 'title'", TextView.class);
    target.subjectSpinner = Utils.findRequiredViewAsType(source, R.id.subject_spinner, "field 'subjectSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    LiveClassesPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mViewPager = null;
    target.backButton = null;
    target.tabLayout = null;
    target.title = null;
    target.subjectSpinner = null;
  }
}
