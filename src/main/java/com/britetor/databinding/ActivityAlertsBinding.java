/*
 * Wraps the views of the alerts screen layout in one object, so callers reach each view through a
 * typed field instead of looking it up by id. The inflate overloads build the view tree from
 * R.layout.activity_alerts and pass it to bind. bind finds every required child, casts the root to
 * LinearLayout and builds the instance through the private constructor. If a required view is
 * absent, bind throws a NullPointerException naming the first missing id in its lookup order, so
 * no instance ever holds a null field.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityAlertsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in
   * alertsActivityLayout as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertBackButton;

  /**
   * Not found by id: bind casts the root view itself, so this field and rootView refer to one
   * view.
   */
  @NonNull
  public final LinearLayout alertsActivityLayout;

  @NonNull
  public final ProgressBar alertsProgress;

  @NonNull
  public final TextView alertsTitle;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final ImageView notificationSearch;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final RecyclerView recyclerViewAlerts;

  /**
   * Holds the ShimmerBinding that ShimmerBinding.bind builds from the view with id
   * shimmerViewContainer, not that view itself.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeAlerts;

  @NonNull
  public final TextView tvNoAlertsAvailable;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private ActivityAlertsBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertBackButton,
      @NonNull LinearLayout alertsActivityLayout, @NonNull ProgressBar alertsProgress,
      @NonNull TextView alertsTitle, @NonNull RelativeLayout notificationHeader,
      @NonNull ImageView notificationSearch, @NonNull LinearLayout notificationSearchContent,
      @NonNull RecyclerView recyclerViewAlerts, @NonNull ShimmerBinding shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeAlerts, @NonNull TextView tvNoAlertsAvailable) {
    this.rootView = rootView;
    this.alertBackButton = alertBackButton;
    this.alertsActivityLayout = alertsActivityLayout;
    this.alertsProgress = alertsProgress;
    this.alertsTitle = alertsTitle;
    this.notificationHeader = notificationHeader;
    this.notificationSearch = notificationSearch;
    this.notificationSearchContent = notificationSearchContent;
    this.recyclerViewAlerts = recyclerViewAlerts;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeAlerts = swipeAlerts;
    this.tvNoAlertsAvailable = tvNoAlertsAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the returned root is not added to any hierarchy
   * until the caller does so.
   */
  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params for the
    // root, and the attach, if any, is done by addView below.
    View root = inflater.inflate(R.layout.activity_alerts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and leaves the block on the first null, so id names the
    // missing view when control reaches the throw below. Reaching the return means every view was
    // found.
    missingId: {
      id = R.id.alert_back_button;
      ImageView alertBackButton = ViewBindings.findChildViewById(rootView, id);
      if (alertBackButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      LinearLayout alertsActivityLayout = (LinearLayout) rootView;

      id = R.id.alerts_progress;
      ProgressBar alertsProgress = ViewBindings.findChildViewById(rootView, id);
      if (alertsProgress == null) {
        break missingId;
      }

      id = R.id.alerts_title;
      TextView alertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertsTitle == null) {
        break missingId;
      }

      id = R.id.notification_header;
      RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_search;
      ImageView notificationSearch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearch == null) {
        break missingId;
      }

      id = R.id.notification_search_content;
      LinearLayout notificationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_alerts;
      RecyclerView recyclerViewAlerts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlerts == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // The shimmer child is found as a plain View and handed to ShimmerBinding.bind, whose result
      // is what the field stores.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.swipe_alerts;
      SwipeRefreshLayout swipeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (swipeAlerts == null) {
        break missingId;
      }

      id = R.id.tv_no_alerts_available;
      TextView tvNoAlertsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlertsAvailable == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and alertsActivityLayout
      // end up as the same object.
      return new ActivityAlertsBinding((LinearLayout) rootView, alertBackButton,
          alertsActivityLayout, alertsProgress, alertsTitle, notificationHeader, notificationSearch,
          notificationSearchContent, recyclerViewAlerts, binding_shimmerViewContainer, swipeAlerts,
          tvNoAlertsAvailable);
    }
    // Example: if the layout lacks notification_search, id still holds R.id.notification_search,
    // and getResourceName gives its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
