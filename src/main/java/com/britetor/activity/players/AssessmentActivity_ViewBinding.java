/*
 * Connects the view fields of an AssessmentActivity to its layout's views as soon as it is
 * constructed, and nulls them again in unbind, following ButterKnife's Unbinder contract. Each
 * instance binds once and can be unbound once.
 */
package com.britetor.activity.players;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;

/**
 * Binds the @BindView fields of AssessmentActivity to their views by id,
 * and clears them again on unbind.
 */
public class AssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind. A null value marks the binding as already cleared.
   */
  private AssessmentActivity target;

  public AssessmentActivity_ViewBinding(AssessmentActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentActivity_ViewBinding(AssessmentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source or the view is not of the
    // stated class. The quoted text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tryoutStartScreen = Utils.findRequiredView(source, R.id.tryoutStartScreen, "field 'tryoutStartScreen'");
    target.getReadyText = Utils.findRequiredViewAsType(source, R.id.getReadyText, "field 'getReadyText'", TextView.class);
    target.errorScreen = Utils.findRequiredView(source, R.id.errorScreen, "field 'errorScreen'");
    target.greatJobText = Utils.findRequiredViewAsType(source, R.id.greatJobText, "field 'greatJobText'", TextView.class);
    // Field names do not always match ids: errorBack reads backButton2, tryoutBack reads
    // backButton, and tryoutInfoText reads tryoutInfo.
    target.errorBack = Utils.findRequiredView(source, R.id.backButton2, "field 'errorBack'");
    target.tryoutBack = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'tryoutBack'", ImageView.class);
    target.tryoutInfoText = Utils.findRequiredViewAsType(source, R.id.tryoutInfo, "field 'tryoutInfoText'", TextView.class);
    target.errorHeader = Utils.findRequiredViewAsType(source, R.id.errorHeader, "field 'errorHeader'", TextView.class);
    target.errorInfo = Utils.findRequiredViewAsType(source, R.id.errorInfo, "field 'errorInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentActivity target = this.target;
    // A second unbind throws instead of clearing the activity again. The target is dropped before
    // its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.tryoutStartScreen = null;
    target.getReadyText = null;
    target.errorScreen = null;
    target.greatJobText = null;
    target.errorBack = null;
    target.tryoutBack = null;
    target.tryoutInfoText = null;
    target.errorHeader = null;
    target.errorInfo = null;
  }
}
