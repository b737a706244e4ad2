/*
 * Keeps direct references to the views of the include_download_state_ebook layout: a
 * RelativeLayout root with cancel, delete, download and update ImageViews and two ProgressBars.
 * Both inflate methods build that tree and pass its root to bind. bind searches for each child by
 * id in turn and returns a binding only when all of them exist; otherwise it throws, naming the
 * first id that was not found.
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

public final class IncludeDownloadStateEbookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView downloadIcon;

  /**
   * This refers to the root RelativeLayout itself, since bind casts the root instead of searching
   * for an id, so it is the same object that getRoot() returns.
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
   * The constructor is private and is called only from bind once every lookup has returned a view,
   * which is why each field holds a non-null reference.
   */
  private IncludeDownloadStateEbookBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeDownloadStateEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attach, so the inflated root has no container-derived
    // layout params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDownloadStateEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root's layout params come from
    // the parent while leaving the decision to attach to the addView call below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_download_state_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDownloadStateEbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the labeled block by break with id set to the view it wanted.
    // Normal completion always returns from inside the block.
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

      // There is no lookup for the root: the root view is cast and used as downloadState. A root
      // of any other type throws ClassCastException, but only once cancel_icon, delete_icon and
      // download_icon have been found.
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

      return new IncludeDownloadStateEbookBinding((RelativeLayout) rootView, cancelIcon, deleteIcon,
          downloadIcon, downloadState, progressCircular, unzippingProgress, updateButton);
    }
    // For example, with the first four views present and unzipping_progress absent, id equals
    // R.id.unzipping_progress at the break. getResourceName turns it into the entry name used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
