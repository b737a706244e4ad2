/*
 * Binds the activity_resources layout under a LinearLayout root to public final fields: an
 * ImageView, two TextViews, a Spinner, a RecyclerView, a SwipeRefreshLayout, and a nested
 * ShimmerBinding for the view with id shimmerViewContainer. inflate builds the tree and passes the
 * root to bind. bind resolves the ids in order, wraps the shimmer view in its own binding, and
 * throws NullPointerException naming the first id that is absent.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView resTv;

  @NonNull
  public final Spinner resourceSpinner;

  @NonNull
  public final RecyclerView resourcesRcv;

  /**
   * Holds the result of ShimmerBinding.bind on the view found under shimmerViewContainer, not that
   * view itself.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeResources;

  @NonNull
  public final TextView tvNoAvailable;

  /**
   * Private; only bind constructs, after every lookup has succeeded.
   */
  private ActivityResourcesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView resTv, @NonNull Spinner resourceSpinner,
      @NonNull RecyclerView resourcesRcv, @NonNull ShimmerBinding shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeResources, @NonNull TextView tvNoAvailable) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resTv = resTv;
    this.resourceSpinner = resourceSpinner;
    this.resourcesRcv = resourcesRcv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeResources = swipeResources;
    this.tvNoAvailable = tvNoAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the attach, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.res_tv;
      TextView resTv = ViewBindings.findChildViewById(rootView, id);
      if (resTv == null) {
        break missingId;
      }

      id = R.id.resource_spinner;
      Spinner resourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (resourceSpinner == null) {
        break missingId;
      }

      id = R.id.resources_rcv;
      RecyclerView resourcesRcv = ViewBindings.findChildViewById(rootView, id);
      if (resourcesRcv == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // Found as a plain View because it is stored only through the ShimmerBinding built from it
      // below.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Runs before swipe_resources and tv_no_available are checked, so any exception from
      // ShimmerBinding.bind surfaces ahead of a missing-id error for either of them.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.swipe_resources;
      SwipeRefreshLayout swipeResources = ViewBindings.findChildViewById(rootView, id);
      if (swipeResources == null) {
        break missingId;
      }

      id = R.id.tv_no_available;
      TextView tvNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups.
      return new ActivityResourcesBinding((LinearLayout) rootView, backButton, resTv,
          resourceSpinner, resourcesRcv, binding_shimmerViewContainer, swipeResources,
          tvNoAvailable);
    }
    // id still holds the id whose lookup failed, since each lookup overwrites it before trying.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
