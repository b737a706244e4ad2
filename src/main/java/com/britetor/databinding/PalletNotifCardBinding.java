/*
 * Wraps the notification card layout, which has a RelativeLayout root, and holds typed references
 * to its ten child views so callers can reach them without repeated lookups. Either inflate
 * overload loads R.layout.pallet_notif_card and hands its root to bind, or a caller can pass bind
 * a view inflated elsewhere. bind looks up each child id in a fixed order and builds the object
 * only when all ten are found. The first id that is not found ends the search with a
 * NullPointerException naming it. All fields are final and set once, so one instance describes one
 * view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletNotifCardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notifClass;

  @NonNull
  public final ImageView notifClassIcon;

  @NonNull
  public final ImageView notifClockIcon;

  @NonNull
  public final TextView notifDate;

  @NonNull
  public final TextView notifDetails;

  @NonNull
  public final TextView notifHeading;

  @NonNull
  public final TextView notifSubject;

  @NonNull
  public final LinearLayout notificationAttachmentContainer;

  @NonNull
  public final ImageView notificationAttachmentImage;

  @NonNull
  public final TextView notificationAttachmentName;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private PalletNotifCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView notifClass,
      @NonNull ImageView notifClassIcon, @NonNull ImageView notifClockIcon,
      @NonNull TextView notifDate, @NonNull TextView notifDetails, @NonNull TextView notifHeading,
      @NonNull TextView notifSubject, @NonNull LinearLayout notificationAttachmentContainer,
      @NonNull ImageView notificationAttachmentImage,
      @NonNull TextView notificationAttachmentName) {
    this.rootView = rootView;
    this.notifClass = notifClass;
    this.notifClassIcon = notifClassIcon;
    this.notifClockIcon = notifClockIcon;
    this.notifDate = notifDate;
    this.notifDetails = notifDetails;
    this.notifHeading = notifHeading;
    this.notifSubject = notifSubject;
    this.notificationAttachmentContainer = notificationAttachmentContainer;
    this.notificationAttachmentImage = notificationAttachmentImage;
    this.notificationAttachmentName = notificationAttachmentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletNotifCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletNotifCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the card root rather than the parent. The parent is still passed so that LayoutParams for
    // the root are generated from it.
    View root = inflater.inflate(R.layout.pallet_notif_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletNotifCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // still holds the failing view's id. For example, if notif_class, notif_class_icon and
    // notif_clock_icon are found but notif_date is not, id is R.id.notif_date at the break.
    missingId: {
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

      id = R.id.notif_details;
      TextView notifDetails = ViewBindings.findChildViewById(rootView, id);
      if (notifDetails == null) {
        break missingId;
      }

      id = R.id.notif_heading;
      TextView notifHeading = ViewBindings.findChildViewById(rootView, id);
      if (notifHeading == null) {
        break missingId;
      }

      id = R.id.notif_subject;
      TextView notifSubject = ViewBindings.findChildViewById(rootView, id);
      if (notifSubject == null) {
        break missingId;
      }

      id = R.id.notification_attachment_container;
      // findChildViewById returns the view cast to the declared type, so a view of the wrong class
      // throws ClassCastException rather than being reported missing.
      LinearLayout notificationAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.notification_attachment_image;
      ImageView notificationAttachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationAttachmentImage == null) {
        break missingId;
      }

      id = R.id.notification_attachment_name;
      TextView notificationAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (notificationAttachmentName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PalletNotifCardBinding((RelativeLayout) rootView, notifClass, notifClassIcon,
          notifClockIcon, notifDate, notifDetails, notifHeading, notifSubject,
          notificationAttachmentContainer, notificationAttachmentImage, notificationAttachmentName);
    }
    // getResourceName gives the package:type/entry form, so the message reads "Missing required
    // view with ID: <package>:id/notif_date" in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
