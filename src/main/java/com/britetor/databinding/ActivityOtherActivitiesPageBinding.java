/*
 * Wraps an inflated activity_other_activities_page layout in an object whose public final fields
 * hold its eleven required child views, so callers look each one up only once. Both inflate
 * overloads build the view tree and hand its root to bind, which finds each child by id and throws
 * as soon as one is absent. bind can also be called directly on a tree inflated elsewhere. getRoot
 * returns the top RelativeLayout.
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

public final class ActivityOtherActivitiesPageBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null; none of the fields can hold null.
   */
  private ActivityOtherActivitiesPageBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes have no container to build
   * LayoutParams from.
   */
  @NonNull
  public static ActivityOtherActivitiesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherActivitiesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false); a non-null parent only supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_other_activities_page, parent, false);
    // With attachToParent true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException, and that
   * only after all eleven lookups have succeeded.
   */
  @NonNull
  public static ActivityOtherActivitiesPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If both alert_notify and profile are
      // missing, only alert_notify is reported.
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

      // Reached only when every lookup returned non-null; returning here skips the throw below.
      return new ActivityOtherActivitiesPageBinding((RelativeLayout) rootView, activitiesGrid,
          alertNotify, alertRlayout, homeGreeting, homeHeading, notificationIcon, profile,
          resumeLearning, subscriptionButton, subscriptionButtonTextView, topbarLiveClasses);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and inflate to the caller unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
