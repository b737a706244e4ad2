/*
 * Binds the ten view fields of BooksListwithBuyActivity to their views by resource ID and clears
 * them again on unbind. The single-argument constructor searches the activity's whole window,
 * starting at its decor view, while the two-argument one searches under the given view. unbind()
 * may run once for each binding; a second call throws.
 */
package com.britetor.activity.qr;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;

public class BooksListwithBuyActivity_ViewBinding implements Unbinder {
  private BooksListwithBuyActivity target;

  public BooksListwithBuyActivity_ViewBinding(BooksListwithBuyActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BooksListwithBuyActivity_ViewBinding(BooksListwithBuyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the ID is missing or
    // the view is not of the expected class, so binding fails early rather than leaving a null
    // field.
    target.subscriptionTitle = Utils.findRequiredViewAsType(source, R.id.subscriptionTitle, "field 'subscriptionTitle'", TextView.class);
    target.bookslistRCV = Utils.findRequiredViewAsType(source, R.id.bookslistRCV, "field 'bookslistRCV'", RecyclerView.class);
    target.planNameTxtVw = Utils.findRequiredViewAsType(source, R.id.planNameTxtVw, "field 'planNameTxtVw'", TextView.class);
    target.planBooksCountTxtVw = Utils.findRequiredViewAsType(source, R.id.planBooksCountTxtVw, "field 'planBooksCountTxtVw'", TextView.class);
    target.planValidityTxtVw = Utils.findRequiredViewAsType(source, R.id.planValidityTxtVw, "field 'planValidityTxtVw'", TextView.class);
    target.subscriptionBuyBtn = Utils.findRequiredViewAsType(source, R.id.subscriptionBuyBtn, "field 'subscriptionBuyBtn'", Button.class);
    target.allChaptersTxtVw = Utils.findRequiredViewAsType(source, R.id.allChaptersTxtVw, "field 'allChaptersTxtVw'", TextView.class);
    target.allContentsTxtVw = Utils.findRequiredViewAsType(source, R.id.allContentsTxtVw, "field 'allContentsTxtVw'", TextView.class);
    target.planDetailsTxtVw = Utils.findRequiredViewAsType(source, R.id.planDetailsTxtVw, "field 'planDetailsTxtVw'", TextView.class);
    target.changeSubscriptionBtn = Utils.findRequiredViewAsType(source, R.id.changeSubscriptionBtn, "field 'changeSubscriptionBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated call sees null and throws
    // instead of clearing the fields twice.
    BooksListwithBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the activity's references to them after unbinding.
    target.subscriptionTitle = null;
    target.bookslistRCV = null;
    target.planNameTxtVw = null;
    target.planBooksCountTxtVw = null;
    target.planValidityTxtVw = null;
    target.subscriptionBuyBtn = null;
    target.allChaptersTxtVw = null;
    target.allContentsTxtVw = null;
    target.planDetailsTxtVw = null;
    target.changeSubscriptionBtn = null;
  }
}
