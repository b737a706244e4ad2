/*
 * Binds the subscription_book_item layout, whose RelativeLayout root is exposed twice: through
 * getRoot() and through the public field bookItemInSubscriptionRLayout. bind fills that field by
 * casting the root itself rather than searching for a child. The icon ImageView and name TextView
 * are then looked up in that order, and the first absent one is named in a thrown
 * NullPointerException. inflate reads the layout without attaching, optionally adds the root to
 * the parent, then binds.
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

public final class SubscriptionBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bookItemInSubscriptionRLayout;

  @NonNull
  public final ImageView subscriptionBookItemIcon;

  @NonNull
  public final TextView subscriptionBookItemName;

  private SubscriptionBookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookItemInSubscriptionRLayout,
      @NonNull ImageView subscriptionBookItemIcon, @NonNull TextView subscriptionBookItemName) {
    this.rootView = rootView;
    this.bookItemInSubscriptionRLayout = bookItemInSubscriptionRLayout;
    this.subscriptionBookItemIcon = subscriptionBookItemIcon;
    this.subscriptionBookItemName = subscriptionBookItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the item root; with attachToParent true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.subscription_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBookItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    missingId: {
      // The root doubles as the named layout field. A root that is not a RelativeLayout therefore
      // fails with ClassCastException here, before any child lookup.
      RelativeLayout bookItemInSubscriptionRLayout = (RelativeLayout) rootView;
      // id is set before each lookup so the failure path can resolve the right resource name. For
      // example, a missing name view leaves id at subscriptionBookItemName.
      id = R.id.subscriptionBookItemIcon;
      ImageView subscriptionBookItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBookItemIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionBookItemName;
      TextView subscriptionBookItemName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBookItemName == null) {
        break missingId;
      }

      // rootView and bookItemInSubscriptionRLayout are passed the same object, so both fields
      // refer to one view.
      return new SubscriptionBookItemBinding((RelativeLayout) rootView,
          bookItemInSubscriptionRLayout, subscriptionBookItemIcon, subscriptionBookItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
