/*
 * Binds a product package card: a LinearLayout root with seven TextViews for the name,
 * description, price, discounted price, validity, and the buy-now and subscribed buttons. inflate
 * loads R.layout.pallet_product_package and passes the root to bind. bind looks up the seven ids
 * in a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletProductPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers set text or click handling on a TextView reference.
   */
  @NonNull
  public final TextView buyNowButton;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productDiscountedPrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productValidTill;

  @NonNull
  public final TextView subscribedButton;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private PalletProductPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyNowButton, @NonNull TextView productDescription,
      @NonNull TextView productDiscountedPrice, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productValidTill,
      @NonNull TextView subscribedButton) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.productDescription = productDescription;
    this.productDiscountedPrice = productDiscountedPrice;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productValidTill = productValidTill;
    this.subscribedButton = subscribedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletProductPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletProductPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by hand. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pallet_product_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletProductPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup so the exception names the failing view. For example, if
    // productPrice is absent, buyNowButton through productName are found first and id is
    // R.id.productPrice when the block is left.
    missingId: {
      id = R.id.buyNowButton;
      // findChildViewById returns the view cast to TextView, so a view of another class throws
      // ClassCastException instead of being reported missing.
      TextView buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productDiscountedPrice;
      TextView productDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productValidTill;
      TextView productValidTill = ViewBindings.findChildViewById(rootView, id);
      if (productValidTill == null) {
        break missingId;
      }

      id = R.id.subscribedButton;
      TextView subscribedButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribedButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PalletProductPackageBinding((LinearLayout) rootView, buyNowButton,
          productDescription, productDiscountedPrice, productName, productPrice, productValidTill,
          subscribedButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // "Missing required view with ID: <package>:id/productPrice" in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
