/*
 * Attaches the views of a ResourcesActivity layout to that activity's fields and later detaches
 * them. Construction looks up each required view by id under a root view and writes it into the
 * target's fields. unbind() nulls those same fields, so the activity stops holding on to the
 * views.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.britetor.R;

public class ResourcesActivity_ViewBinding implements Unbinder {
  private ResourcesActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  public ResourcesActivity_ViewBinding(ResourcesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourcesActivity_ViewBinding(ResourcesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout. The typed variant also throws if the
    // view is not of the given class. The quoted field name appears in that error message.
    target.backButton = Utils.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.title = Utils.findRequiredViewAsType(source, R.id.res_tv, "field 'title'", TextView.class);
    target.resourcesSpinner = Utils.findRequiredViewAsType(source, R.id.resource_spinner, "field 'resourcesSpinner'", Spinner.class);
    target.resourcesRCV = Utils.findRequiredViewAsType(source, R.id.resources_rcv, "field 'resourcesRCV'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_resources, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noDataAvailableTV = Utils.findRequiredViewAsType(source, R.id.tv_no_available, "field 'noDataAvailableTV'", TextView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    ResourcesActivity target = this.target;
    // Makes unbind usable once per binding: a second call fails, because the first call sets
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before nulling its fields, so a repeated call reaches the check
    // above and throws.
    this.target = null;

    target.backButton = null;
    target.title = null;
    target.resourcesSpinner = null;
    target.resourcesRCV = null;
    target.mSwipeRefreshLayout = null;
    target.noDataAvailableTV = null;
    target.shimmerViewContainer = null;
  }
}
