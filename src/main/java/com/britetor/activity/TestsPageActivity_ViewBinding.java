/*
 * Butter Knife-style binder for TestsPageActivity that finds six views under a root and assigns
 * them to the activity's fields, and later nulls them in unbind(). Binding happens once, in the
 * constructor, and unbind() is allowed only once.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

/**
 * Class for bind the internal views to the corresponding class variables
 *  using Butterknife library, It is used for minimise boilerplate code for findViewById.
 *
 */
public class TestsPageActivity_ViewBinding implements Unbinder {
  private TestsPageActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public TestsPageActivity_ViewBinding(TestsPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestsPageActivity_ViewBinding(TestsPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the typed variants also throw if the view is
    // not of the expected class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.testsviewPager, "field 'mViewPager'", ViewPager.class);
    target.backButton = Utils.findRequiredView(source, R.id.backButtonTests, "field 'backButton'");
    target.instituteButton = Utils.findRequiredViewAsType(source, R.id.institute_test_btn, "field 'instituteButton'", Button.class);
    target.practiceButton = Utils.findRequiredViewAsType(source, R.id.practice_test_btn, "field 'practiceButton'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.layoutName, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabsTests, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TestsPageActivity target = this.target;
    // A repeated unbind fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset in the same set the constructor assigned, which releases the activity's
    // references to its views.
    target.mViewPager = null;
    target.backButton = null;
    target.instituteButton = null;
    target.practiceButton = null;
    target.title = null;
    target.tabLayout = null;
  }
}
