/*
 * Binds the pallet_alert_card layout to one holder of final references: a card, a linear layout,
 * text views for type, message, class and date, and icons for class and clock. Construction runs
 * through bind, which either inflate overload feeds with a freshly inflated tree; bind can also
 * wrap an existing tree. Lookups run in a fixed order and stop at the first absent id, which is
 * turned into a resource name for the thrown exception.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletAlertCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView alertCard;

  @NonNull
  public final LinearLayout alertLlayout;

  @NonNull
  public final TextView alertMessage;

  /**
   * Refers to the same object as the root view; bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout alertRlayout;

  @NonNull
  public final TextView alertType;

  @NonNull
  public final TextView notifClass;

  @NonNull
  public final ImageView notifClassIcon;

  @NonNull
  public final ImageView notifClockIcon;

  @NonNull
  public final TextView notifDate;

  private PalletAlertCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView alertCard,
      @NonNull LinearLayout alertLlayout, @NonNull TextView alertMessage,
      @NonNull RelativeLayout alertRlayout, @NonNull TextView alertType,
      @NonNull TextView notifClass, @NonNull ImageView notifClassIcon,
      @NonNull ImageView notifClockIcon, @NonNull TextView notifDate) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.alertLlayout = alertLlayout;
    this.alertMessage = alertMessage;
    this.alertRlayout = alertRlayout;
    this.alertType = alertType;
    this.notifClass = notifClass;
    this.notifClassIcon = notifClassIcon;
    this.notifClockIcon = notifClockIcon;
    this.notifDate = notifDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletAlertCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent, the root gets no parent-derived layout params and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletAlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallet_alert_card, parent, false);
    // The inflate call above always detaches, so attaching happens only here; parent must be
    // non-null when attachToParent is true, or this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletAlertCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the child that was
    // not found, and the labeled block lets every failure reach the single throw below.
    missingId: {
      id = R.id.alert_card;
      CardView alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      id = R.id.alert_llayout;
      LinearLayout alertLlayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLlayout == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // No lookup is needed since this field is the root; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout alertRlayout = (RelativeLayout) rootView;

      id = R.id.alert_type;
      TextView alertType = ViewBindings.findChildViewById(rootView, id);
      if (alertType == null) {
        break missingId;
      }

      id = R.id.notif_class;
      TextView notifClass = ViewBindings.findChildViewById(rootView, id);
      if (notifClass == null) {
        break missingId;
      }

      id = R.id.notif_class_icon;
      ImageView notifClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifClassIcon == null) {
        break missingId;
      }

      id = R.id.notif_clock_icon;
      ImageView notifClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifClockIcon == null) {
        break missingId;
      }

      id = R.id.notif_date;
      TextView notifDate = ViewBindings.findChildViewById(rootView, id);
      if (notifDate == null) {
        break missingId;
      }

      return new PalletAlertCardBinding((RelativeLayout) rootView, alertCard, alertLlayout,
          alertMessage, alertRlayout, alertType, notifClass, notifClassIcon, notifClockIcon,
          notifDate);
    }
    // getResourceName turns the numeric id into its package:type/name form; if both alert_message
    // and notif_date were absent, only alert_message would be named, because the search stops at
    // the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
