/*
 * Binds the fragment_order_response layout to seven views: six TextViews and one ImageView. The
 * inflate overloads build the tree and defer to bind. bind resolves each child by id in
 * declaration order and returns a binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. The binding is immutable, and getRoot returns
 * the RelativeLayout that a fragment would use as its view.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentOrderResponseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadInvoiceTextView;

  @NonNull
  public final TextView orderCompleteTextView;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final TextView orderPlacedTextView;

  @NonNull
  public final ImageView orderResponseImageView;

  @NonNull
  public final TextView startLearningButton;

  @NonNull
  public final TextView validTillTextView;

  /**
   * Private, with bind as its only caller, and bind calls it only after every argument has been
   * checked for null.
   */
  private FragmentOrderResponseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadInvoiceTextView, @NonNull TextView orderCompleteTextView,
      @NonNull TextView orderIdTextView, @NonNull TextView orderPlacedTextView,
      @NonNull ImageView orderResponseImageView, @NonNull TextView startLearningButton,
      @NonNull TextView validTillTextView) {
    this.rootView = rootView;
    this.downloadInvoiceTextView = downloadInvoiceTextView;
    this.orderCompleteTextView = orderCompleteTextView;
    this.orderIdTextView = orderIdTextView;
    this.orderPlacedTextView = orderPlacedTextView;
    this.orderResponseImageView = orderResponseImageView;
    this.startLearningButton = startLearningButton;
    this.validTillTextView = validTillTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate always hands the layout root to bind. The parent is
    // consulted only for layout params.
    View root = inflater.inflate(R.layout.fragment_order_response, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderResponseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The seven lookups stop at the first miss. If orderIdTextView and validTillTextView are both
    // absent, only orderIdTextView is reported, and later lookups never run.
    missingId: {
      id = R.id.downloadInvoiceTextView;
      TextView downloadInvoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceTextView == null) {
        break missingId;
      }

      id = R.id.orderCompleteTextView;
      TextView orderCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteTextView == null) {
        break missingId;
      }

      id = R.id.orderIdTextView;
      TextView orderIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTextView == null) {
        break missingId;
      }

      id = R.id.orderPlacedTextView;
      TextView orderPlacedTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacedTextView == null) {
        break missingId;
      }

      id = R.id.orderResponseImageView;
      ImageView orderResponseImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderResponseImageView == null) {
        break missingId;
      }

      id = R.id.startLearningButton;
      TextView startLearningButton = ViewBindings.findChildViewById(rootView, id);
      if (startLearningButton == null) {
        break missingId;
      }

      id = R.id.validTillTextView;
      TextView validTillTextView = ViewBindings.findChildViewById(rootView, id);
      if (validTillTextView == null) {
        break missingId;
      }

      return new FragmentOrderResponseBinding((RelativeLayout) rootView, downloadInvoiceTextView,
          orderCompleteTextView, orderIdTextView, orderPlacedTextView, orderResponseImageView,
          startLearningButton, validTillTextView);
    }
    // Converts the failed int id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
