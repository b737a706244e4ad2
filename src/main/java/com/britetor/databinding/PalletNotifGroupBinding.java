/*
 * Binds the notification group header layout, which has a LinearLayout root, to typed references
 * for its collapse icon, its expand icon and its date-time text. inflate loads
 * R.layout.pallet_notif_group and defers to bind. bind looks up the three children in order and
 * either builds the binding or throws a NullPointerException naming the first one not found.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletNotifGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notifCollapse;

  @NonNull
  public final TextView notifDatetime;

  @NonNull
  public final ImageView notifExpand;

  private PalletNotifGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView notifCollapse,
      @NonNull TextView notifDatetime, @NonNull ImageView notifExpand) {
    this.rootView = rootView;
    this.notifCollapse = notifCollapse;
    this.notifDatetime = notifDatetime;
    this.notifExpand = notifExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletNotifGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletNotifGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand, so the returned root is the group view
    // itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pallet_notif_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletNotifGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookup order is collapse, datetime, expand, and only the first missing id is reported.
    // If both icons are absent, the message names notif_collapse.
    missingId: {
      id = R.id.notif_collapse;
      ImageView notifCollapse = ViewBindings.findChildViewById(rootView, id);
      if (notifCollapse == null) {
        break missingId;
      }

      id = R.id.notif_datetime;
      TextView notifDatetime = ViewBindings.findChildViewById(rootView, id);
      if (notifDatetime == null) {
        break missingId;
      }

      id = R.id.notif_expand;
      ImageView notifExpand = ViewBindings.findChildViewById(rootView, id);
      if (notifExpand == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new PalletNotifGroupBinding((LinearLayout) rootView, notifCollapse, notifDatetime,
          notifExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
