/*
 * Binds the six view fields of a SubjectAnalyticsActivity to views looked up by id under a source
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that source, so the activity's content view must already be set when it runs. Each lookup
 * goes through Butterknife's findRequiredViewAsType, which fails when the id is absent or the view
 * has another type.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.britetor.R;

public class SubjectAnalyticsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SubjectAnalyticsActivity target;

  public SubjectAnalyticsActivity_ViewBinding(SubjectAnalyticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectAnalyticsActivity_ViewBinding(SubjectAnalyticsActivity target, View source) {
    this.target = target;

    target.chapterListView = Utils.findRequiredViewAsType(source, R.id.chapterListView, "field 'chapterListView'", ListView.class);
    target.learnTime = Utils.findRequiredViewAsType(source, R.id.learnTime, "field 'learnTime'", TextView.class);
    target.practiceTime = Utils.findRequiredViewAsType(source, R.id.practiceTime, "field 'practiceTime'", TextView.class);
    target.testTime = Utils.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", TextView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SubjectAnalyticsActivity target = this.target;
    // A second unbind call throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.chapterListView = null;
    target.learnTime = null;
    target.practiceTime = null;
    target.testTime = null;
    target.shimmerViewContainer = null;
    target.scrollview = null;
  }
}
