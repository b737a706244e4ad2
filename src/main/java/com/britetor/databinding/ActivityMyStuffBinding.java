/*
 * Binds the activity_my_stuff layout, a RelativeLayout root with eleven required children, among
 * them a GridView, several text and image views, and nested layouts. Both inflate overloads end in
 * bind, which can also be called on a view inflated elsewhere. bind resolves the ids one after
 * another in a fixed order, stops at the first one absent from the hierarchy, and builds the
 * binding only when all eleven are present. Every field is final and set once in the private
 * constructor, so a binding's references stay fixed for its lifetime.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityMyStuffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView activitiesGrid;

  @NonNull
  public final ImageView alertNotify;

  @NonNull
  public final RelativeLayout alertRlayout;

  @NonNull
  public final TextView homeGreeting;

  @NonNull
  public final TextView homeHeading;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView resumeLearning;

  @NonNull
  public final RelativeLayout subscriptionButton;

  @NonNull
  public final TextView subscriptionButtonTextView;

  @NonNull
  public final LinearLayout topbarLiveClasses;

  /**
   * Takes the root and all eleven children in the same order bind looks them up; only bind calls
   * it.
   */
  private ActivityMyStuffBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView activitiesGrid, @NonNull ImageView alertNotify,
      @NonNull RelativeLayout alertRlayout, @NonNull TextView homeGreeting,
      @NonNull TextView homeHeading, @NonNull ImageView notificationIcon,
      @NonNull ImageView profile, @NonNull TextView resumeLearning,
      @NonNull RelativeLayout subscriptionButton, @NonNull TextView subscriptionButtonTextView,
      @NonNull LinearLayout topbarLiveClasses) {
    this.rootView = rootView;
    this.activitiesGrid = activitiesGrid;
    this.alertNotify = alertNotify;
    this.alertRlayout = alertRlayout;
    this.homeGreeting = homeGreeting;
    this.homeHeading = homeHeading;
    this.notificationIcon = notificationIcon;
    this.profile = profile;
    this.resumeLearning = resumeLearning;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionButtonTextView = subscriptionButtonTextView;
    this.topbarLiveClasses = topbarLiveClasses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivityMyStuffBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is inflated standalone, and addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below only when requested. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStuffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in the order the fields are declared, and the first missing one decides the
    // message; if both alert_notify and profile are absent, the exception names alert_notify,
    // because it is checked earlier and the later checks never run.
    missingId: {
      id = R.id.activities_grid;
      GridView activitiesGrid = ViewBindings.findChildViewById(rootView, id);
      if (activitiesGrid == null) {
        break missingId;
      }

      id = R.id.alert_notify;
      ImageView alertNotify = ViewBindings.findChildViewById(rootView, id);
      if (alertNotify == null) {
        break missingId;
      }

      id = R.id.alert_rlayout;
      RelativeLayout alertRlayout = ViewBindings.findChildViewById(rootView, id);
      if (alertRlayout == null) {
        break missingId;
      }

      id = R.id.homeGreeting;
      TextView homeGreeting = ViewBindings.findChildViewById(rootView, id);
      if (homeGreeting == null) {
        break missingId;
      }

      id = R.id.homeHeading;
      TextView homeHeading = ViewBindings.findChildViewById(rootView, id);
      if (homeHeading == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.resumeLearning;
      TextView resumeLearning = ViewBindings.findChildViewById(rootView, id);
      if (resumeLearning == null) {
        break missingId;
      }

      id = R.id.subscriptionButton;
      RelativeLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscriptionButtonTextView;
      TextView subscriptionButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButtonTextView == null) {
        break missingId;
      }

      id = R.id.topbar_live_classes;
      LinearLayout topbarLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (topbarLiveClasses == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityMyStuffBinding((RelativeLayout) rootView, activitiesGrid, alertNotify,
          alertRlayout, homeGreeting, homeHeading, notificationIcon, profile, resumeLearning,
          subscriptionButton, subscriptionButtonTextView, topbarLiveClasses);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws a NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
