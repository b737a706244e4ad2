/*
 * Fills the view fields of an AssessmentJEEActivity from its layout in the constructor and nulls
 * them in unbind, as a ButterKnife Unbinder. The ids and field set match the plain assessment
 * screen's binding, though they are listed in a different order.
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
 * Binds the @BindView fields of AssessmentJEEActivity to their views by id,
 * and clears them again on unbind.
 */
public class AssessmentJEEActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only until unbind. Afterwards it is null, and any further unbind call
   * is refused.
   */
  private AssessmentJEEActivity target;

  public AssessmentJEEActivity_ViewBinding(AssessmentJEEActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentJEEActivity_ViewBinding(AssessmentJEEActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the field from the
    // quoted text.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.errorScreen = Utils.findRequiredView(source, R.id.errorScreen, "field 'errorScreen'");
    // errorBack and tryoutBack take backButton2 and backButton. tryoutInfoText takes the
    // tryoutInfo id.
    target.errorBack = Utils.findRequiredView(source, R.id.backButton2, "field 'errorBack'");
    target.errorInfo = Utils.findRequiredViewAsType(source, R.id.errorInfo, "field 'errorInfo'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.getReadyText = Utils.findRequiredViewAsType(source, R.id.getReadyText, "field 'getReadyText'", TextView.class);
    target.tryoutStartScreen = Utils.findRequiredView(source, R.id.tryoutStartScreen, "field 'tryoutStartScreen'");
    target.tryoutBack = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'tryoutBack'", ImageView.class);
    target.errorHeader = Utils.findRequiredViewAsType(source, R.id.errorHeader, "field 'errorHeader'", TextView.class);
    target.tryoutInfoText = Utils.findRequiredViewAsType(source, R.id.tryoutInfo, "field 'tryoutInfoText'", TextView.class);
    target.greatJobText = Utils.findRequiredViewAsType(source, R.id.greatJobText, "field 'greatJobText'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentJEEActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared first, then every bound field is set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.errorScreen = null;
    target.errorBack = null;
    target.errorInfo = null;
    target.progressBar = null;
    target.getReadyText = null;
    target.tryoutStartScreen = null;
    target.tryoutBack = null;
    target.errorHeader = null;
    target.tryoutInfoText = null;
    target.greatJobText = null;
  }
}
