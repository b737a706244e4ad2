/*
 * Binds the four view fields of SubscriptionsListActivity, a close image, a list, a title and a
 * text line, to their views by ID, and clears them on unbind. It follows the same pattern as the
 * other binding class: the decor view is the default search root and unbinding twice throws.
 */
package com.britetor.activity.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;

public class SubscriptionsListActivity_ViewBinding implements Unbinder {
  private SubscriptionsListActivity target;

  public SubscriptionsListActivity_ViewBinding(SubscriptionsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionsListActivity_ViewBinding(SubscriptionsListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its ID is absent or the view has the wrong class.
    target.subscriptionVwCloseImgVw = Utils.findRequiredViewAsType(source, R.id.subscriptionVwCloseImgVw, "field 'subscriptionVwCloseImgVw'", ImageView.class);
    target.subscriptionsListRCV = Utils.findRequiredViewAsType(source, R.id.subscriptionsListRCV, "field 'subscriptionsListRCV'", RecyclerView.class);
    target.subscriptionMebshpTitle = Utils.findRequiredViewAsType(source, R.id.subscriptionMebshpTitle, "field 'subscriptionMebshpTitle'", TextView.class);
    target.subscriptionPremRelatedText = Utils.findRequiredViewAsType(source, R.id.subscriptionPremRelatedText, "field 'subscriptionPremRelatedText'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind call fail.
    this.target = null;

    target.subscriptionVwCloseImgVw = null;
    target.subscriptionsListRCV = null;
    target.subscriptionMebshpTitle = null;
    target.subscriptionPremRelatedText = null;
  }
}
