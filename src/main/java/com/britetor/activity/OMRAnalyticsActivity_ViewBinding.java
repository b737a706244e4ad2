/*
 * Binds the views of the OMR analytics screen onto fields of an OMRAnalyticsActivity and clears
 * them again. Either constructor looks up each view by id under a root view and stores it directly
 * into the matching field of the activity. unbind later sets every one of those fields to null and
 * drops the activity reference. unbind may be called at most once per binding; after that the
 * activity no longer holds those views.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.britetor.R;

public class OMRAnalyticsActivity_ViewBinding implements Unbinder {
  private OMRAnalyticsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the lookups below fail.
   */
  public OMRAnalyticsActivity_ViewBinding(OMRAnalyticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OMRAnalyticsActivity_ViewBinding(OMRAnalyticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given type;
    // the quoted field name appears in that error message.
    target.testNameTxtVw = Utils.findRequiredViewAsType(source, R.id.testNameAnalytics, "field 'testNameTxtVw'", TextView.class);
    target.actualScoreTxtVw = Utils.findRequiredViewAsType(source, R.id.actualScoreTxtVw, "field 'actualScoreTxtVw'", TextView.class);
    target.totalScoreTxtVw = Utils.findRequiredViewAsType(source, R.id.totalScoreTxtVw, "field 'totalScoreTxtVw'", TextView.class);
    target.actualAccuracyTxtVw = Utils.findRequiredViewAsType(source, R.id.actualAccuracyTxtVw, "field 'actualAccuracyTxtVw'", TextView.class);
    target.actualQuesAttmptTxtVw = Utils.findRequiredViewAsType(source, R.id.actualQuesAttmptTxtVw, "field 'actualQuesAttmptTxtVw'", TextView.class);
    target.totalQuesApptmpTxtVw = Utils.findRequiredViewAsType(source, R.id.totalQuesApptmpTxtVw, "field 'totalQuesApptmpTxtVw'", TextView.class);
    target.actualAvgTimePerQueTxtVw = Utils.findRequiredViewAsType(source, R.id.actualAvgTimePerQueTxtVw, "field 'actualAvgTimePerQueTxtVw'", TextView.class);
    target.actualTotalTimeTxtVw = Utils.findRequiredViewAsType(source, R.id.actualTotalTimeTxtVw, "field 'actualTotalTimeTxtVw'", TextView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.omrAnalyticsBackBtn = Utils.findRequiredViewAsType(source, R.id.omrAnalyticsBackBtn, "field 'omrAnalyticsBackBtn'", ImageView.class);
    target.testSuccessMessageTxtVw = Utils.findRequiredViewAsType(source, R.id.testSuccessMessageTxtVw, "field 'testSuccessMessageTxtVw'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields are nulled means a second unbind call hits the null check
    // and throws instead of running again.
    OMRAnalyticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testNameTxtVw = null;
    target.actualScoreTxtVw = null;
    target.totalScoreTxtVw = null;
    target.actualAccuracyTxtVw = null;
    target.actualQuesAttmptTxtVw = null;
    target.totalQuesApptmpTxtVw = null;
    target.actualAvgTimePerQueTxtVw = null;
    target.actualTotalTimeTxtVw = null;
    target.shimmerViewContainer = null;
    target.omrAnalyticsBackBtn = null;
    target.testSuccessMessageTxtVw = null;
  }
}
