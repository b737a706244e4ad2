/*
 * Binds the item_subscription layout, whose CardView root holds a cover ImageView, a view Button
 * and seven TextViews for title, price, book name, counts, validity and coverage. The inflate
 * methods build the tree and pass its root to bind. bind looks up the nine children by id in a
 * fixed order. It then returns a binding with every reference set, or throws an exception naming
 * the first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView allChaptersTxtVw;

  @NonNull
  public final TextView allContentsTxtVw;

  @NonNull
  public final ImageView bookCoverImgVw;

  @NonNull
  public final TextView bookNameTxtVw;

  @NonNull
  public final TextView planBooksCountTxtVw;

  @NonNull
  public final TextView planValidityTxtVw;

  @NonNull
  public final Button subscriptionBooksViewBtn;

  @NonNull
  public final TextView subscriptionPrice;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * The constructor is private, so instances come only from bind once all nine lookups have
   * succeeded, which guarantees that every field is non-null.
   */
  private ItemSubscriptionBinding(@NonNull CardView rootView, @NonNull TextView allChaptersTxtVw,
      @NonNull TextView allContentsTxtVw, @NonNull ImageView bookCoverImgVw,
      @NonNull TextView bookNameTxtVw, @NonNull TextView planBooksCountTxtVw,
      @NonNull TextView planValidityTxtVw, @NonNull Button subscriptionBooksViewBtn,
      @NonNull TextView subscriptionPrice, @NonNull TextView subscriptionTitle) {
    this.rootView = rootView;
    this.allChaptersTxtVw = allChaptersTxtVw;
    this.allContentsTxtVw = allContentsTxtVw;
    this.bookCoverImgVw = bookCoverImgVw;
    this.bookNameTxtVw = bookNameTxtVw;
    this.planBooksCountTxtVw = planBooksCountTxtVw;
    this.planValidityTxtVw = planValidityTxtVw;
    this.subscriptionBooksViewBtn = subscriptionBooksViewBtn;
    this.subscriptionPrice = subscriptionPrice;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the root is left detached and has no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root while attach stays false. Attaching happens
    // only through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives all nine lookups one failure exit. A null result breaks out with id
    // set to the view being sought, and success returns from inside the block.
    missingId: {
      id = R.id.allChaptersTxtVw;
      TextView allChaptersTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (allChaptersTxtVw == null) {
        break missingId;
      }

      id = R.id.allContentsTxtVw;
      TextView allContentsTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (allContentsTxtVw == null) {
        break missingId;
      }

      id = R.id.bookCoverImgVw;
      ImageView bookCoverImgVw = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverImgVw == null) {
        break missingId;
      }

      id = R.id.bookNameTxtVw;
      TextView bookNameTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTxtVw == null) {
        break missingId;
      }

      id = R.id.planBooksCountTxtVw;
      TextView planBooksCountTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (planBooksCountTxtVw == null) {
        break missingId;
      }

      id = R.id.planValidityTxtVw;
      TextView planValidityTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (planValidityTxtVw == null) {
        break missingId;
      }

      // The only non-TextView children are the Button here and the ImageView above; each is found
      // by id like the rest, so any of the nine views can trigger the exception.
      id = R.id.subscriptionBooksViewBtn;
      Button subscriptionBooksViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBooksViewBtn == null) {
        break missingId;
      }

      id = R.id.subscriptionPrice;
      TextView subscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a CardView; another root type throws
      // ClassCastException, but only after all nine children have been found.
      return new ItemSubscriptionBinding((CardView) rootView, allChaptersTxtVw, allContentsTxtVw,
          bookCoverImgVw, bookNameTxtVw, planBooksCountTxtVw, planValidityTxtVw,
          subscriptionBooksViewBtn, subscriptionPrice, subscriptionTitle);
    }
    // For example, if the first six views are found but subscriptionBooksViewBtn is missing, id
    // holds R.id.subscriptionBooksViewBtn and the message names it, even if subscriptionPrice and
    // subscriptionTitle are also absent. getResourceName converts the numeric id into a readable
    // entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
