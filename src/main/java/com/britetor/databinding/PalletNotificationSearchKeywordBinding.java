/*
 * Binds the single-keyword item layout: a RelativeLayout root holding one TextView for the
 * keyword. inflate loads R.layout.pallet_notification_search_keyword and calls bind. bind returns
 * the binding if the TextView is found and otherwise throws a NullPointerException naming its id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletNotificationSearchKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationSearchKeyword;

  private PalletNotificationSearchKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationSearchKeyword) {
    this.rootView = rootView;
    this.notificationSearchKeyword = notificationSearchKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletNotificationSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletNotificationSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the result is the item root. When attachToParent is true,
    // the given parent must be non-null.
    View root = inflater.inflate(R.layout.pallet_notification_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletNotificationSearchKeywordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // There is a single lookup, so notification_search_keyword is the only id that can ever be
    // reported missing.
    missingId: {
      id = R.id.notification_search_keyword;
      TextView notificationSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchKeyword == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PalletNotificationSearchKeywordBinding((RelativeLayout) rootView,
          notificationSearchKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
