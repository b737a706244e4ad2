/*
 * Keeps direct references to the views of the include_download_state_white layout: a
 * RelativeLayout root with cancel, delete, download and update ImageViews plus two ProgressBars.
 * Inflation goes through bind, which resolves each child by id in a fixed order. bind hands back a
 * fully populated binding, or throws an exception whose message names the first missing id, so a
 * caller never receives a partly filled binding.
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

public final class IncludeDownloadStateWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView downloadIcon;

  /**
   * This field and rootView hold the same RelativeLayout, because bind assigns it by casting the
   * root rather than by finding a child with an id.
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
   * The constructor is private, so the only path to an instance is through bind, which calls it
   * after all six child lookups have returned non-null views.
   */
  private IncludeDownloadStateWhiteBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeDownloadStateWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false, so the result is a detached tree
    // without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDownloadStateWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so attaching happens only
    // through addView. Passing attachToParent true with a null parent therefore fails at that
    // call.
    View root = inflater.inflate(R.layout.include_download_state_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDownloadStateWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup one shared exit: a null result breaks out with id
    // naming the view, and success returns before the block ends.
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

      // The root is cast rather than looked up, which requires it to be a RelativeLayout. If it is
      // not, a ClassCastException is thrown, but only after the three icon lookups have succeeded.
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

      return new IncludeDownloadStateWhiteBinding((RelativeLayout) rootView, cancelIcon, deleteIcon,
          downloadIcon, downloadState, progressCircular, unzippingProgress, updateButton);
    }
    // For example, if every view except update_button is found, id holds R.id.update_button and
    // the message reports that name. When several views are missing, only the earliest in lookup
    // order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
