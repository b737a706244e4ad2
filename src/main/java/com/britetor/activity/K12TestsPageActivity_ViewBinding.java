/*
 * Links the view fields of K12TestsPageActivity to the views in its window by resource id, and
 * sets them back to null in unbind. Construction fills the fields and unbind empties them; unbind
 * works once, and a second call throws.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

public class K12TestsPageActivity_ViewBinding implements Unbinder {
  private K12TestsPageActivity target;

  public K12TestsPageActivity_ViewBinding(K12TestsPageActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public K12TestsPageActivity_ViewBinding(K12TestsPageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.testsviewPager_k12, "field 'mViewPager'", ViewPager.class);
    target.backButton = Utils.findRequiredView(source, R.id.backButtonTestsK12, "field 'backButton'");
    target.instituteButton = Utils.findRequiredViewAsType(source, R.id.objective_test_btn, "field 'instituteButton'", Button.class);
    target.practiceButton = Utils.findRequiredViewAsType(source, R.id.subjective_test_btn, "field 'practiceButton'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.layoutName_k12, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabsTests_k12, "field 'tabLayout'", TabLayout.class);
    target.subjectSpinner = Utils.findRequiredViewAsType(source, R.id.subject_spinner, "field 'subjectSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    K12TestsPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mViewPager = null;
    target.backButton = null;
    target.instituteButton = null;
    target.practiceButton = null;
    target.title = null;
    target.tabLayout = null;
    target.subjectSpinner = null;
  }
}
