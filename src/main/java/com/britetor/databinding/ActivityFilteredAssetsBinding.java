/*
 * Binds the activity_filtered_assets layout to five typed public fields under a RelativeLayout
 * root. inflate builds the tree and passes its root to bind. bind finds each view by id in field
 * order and calls the private constructor only once all are present. A missing view aborts with a
 * NullPointerException naming its resource id, so a returned binding never has an empty field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityFilteredAssetsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout, so a different top element throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView filterChAssetsRcv;

  @NonNull
  public final TextView filteredTitle;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final ImageView subjImg;

  private ActivityFilteredAssetsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView filterChAssetsRcv,
      @NonNull TextView filteredTitle, @NonNull RelativeLayout headerRl,
      @NonNull ImageView subjImg) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterChAssetsRcv = filterChAssetsRcv;
    this.filteredTitle = filteredTitle;
    this.headerRl = headerRl;
    this.subjImg = subjImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilteredAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilteredAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a given parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_filtered_assets, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilteredAssetsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      // Searches only below rootView; a null result jumps to the throw with id still set to this
      // lookup.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter_ch_assets_rcv;
      RecyclerView filterChAssetsRcv = ViewBindings.findChildViewById(rootView, id);
      if (filterChAssetsRcv == null) {
        break missingId;
      }

      id = R.id.filteredTitle;
      TextView filteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (filteredTitle == null) {
        break missingId;
      }

      id = R.id.header_rl;
      RelativeLayout headerRl = ViewBindings.findChildViewById(rootView, id);
      if (headerRl == null) {
        break missingId;
      }

      id = R.id.subj_img;
      ImageView subjImg = ViewBindings.findChildViewById(rootView, id);
      if (subjImg == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast rather than found by id.
      return new ActivityFilteredAssetsBinding((RelativeLayout) rootView, backButton,
          filterChAssetsRcv, filteredTitle, headerRl, subjImg);
    }
    // id names the first view missing in field order, given as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
