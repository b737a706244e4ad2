/*
 * Keeps direct references to the views of the include_download_state layout: a RelativeLayout root
 * holding three icon ImageViews, an update ImageView and two ProgressBars. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up each child by id in a fixed order.
 * It then either returns a binding with every reference set, or throws an exception that names the
 * first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class IncludeDownloadStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView downloadIcon;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up an id, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout downloadState;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ProgressBar unzippingProgress;

  @NonNull
  public final ImageView updateButton;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * that is what lets each field be marked non-null.
   */
  private IncludeDownloadStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull ImageView deleteIcon,
      @NonNull ImageView downloadIcon, @NonNull RelativeLayout downloadState,
      @NonNull ProgressBar progressCircular, @NonNull ProgressBar unzippingProgress,
      @NonNull ImageView updateButton) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.deleteIcon = deleteIcon;
    this.downloadIcon = downloadIcon;
    this.downloadState = downloadState;
    this.progressCircular = progressCircular;
    this.unzippingProgress = unzippingProgress;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDownloadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are resolved against it, but attaching
    // is refused here and done by addView instead. When attachToParent is true, parent must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.include_download_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDownloadStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id. The
    // code after the block is reached only through such a break, because the block otherwise ends
    // in a return.
    missingId: {
      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      // The download state view is the root itself rather than a child, so it is taken by cast. A
      // root that is not a RelativeLayout throws ClassCastException here, but only after the three
      // icon lookups above have passed.
      RelativeLayout downloadState = (RelativeLayout) rootView;

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.unzipping_progress;
      ProgressBar unzippingProgress = ViewBindings.findChildViewById(rootView, id);
      if (unzippingProgress == null) {
        break missingId;
      }

      id = R.id.update_button;
      ImageView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new IncludeDownloadStateBinding((RelativeLayout) rootView, cancelIcon, deleteIcon,
          downloadIcon, downloadState, progressCircular, unzippingProgress, updateButton);
    }
    // For example, if cancel_icon and delete_icon are found but download_icon is not, id still
    // holds R.id.download_icon and the message names that entry. Only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
