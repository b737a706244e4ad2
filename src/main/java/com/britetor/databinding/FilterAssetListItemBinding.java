/*
 * Gives typed access to a filter_asset_list_item view tree, whose LinearLayout root holds images,
 * text views, two inner layouts and an included section that has its own binding. inflate builds
 * the views and passes the root to bind. bind looks each child up by ID, wraps the included
 * section in an IncludeDownloadStateWhiteBinding, and only then calls the private constructor.
 * Callers update the row through the public final fields, and the object holds no other state.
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

public final class FilterAssetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assetIcon;

  @NonNull
  public final LinearLayout assetLinearLayout;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final RelativeLayout assetRelLayout;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView contentLock;

  @NonNull
  public final ImageView contentLockOpen;

  @NonNull
  public final IncludeDownloadStateWhiteBinding downloadStateLayout;

  @NonNull
  public final ImageView notes;

  @NonNull
  public final ImageView tickMark;

  @NonNull
  public final TextView videoSubTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FilterAssetListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView assetIcon,
      @NonNull LinearLayout assetLinearLayout, @NonNull TextView assetName,
      @NonNull RelativeLayout assetRelLayout, @NonNull ImageView bookmark,
      @NonNull ImageView contentLock, @NonNull ImageView contentLockOpen,
      @NonNull IncludeDownloadStateWhiteBinding downloadStateLayout, @NonNull ImageView notes,
      @NonNull ImageView tickMark, @NonNull TextView videoSubTitle) {
    this.rootView = rootView;
    this.assetIcon = assetIcon;
    this.assetLinearLayout = assetLinearLayout;
    this.assetName = assetName;
    this.assetRelLayout = assetRelLayout;
    this.bookmark = bookmark;
    this.contentLock = contentLock;
    this.contentLockOpen = contentLockOpen;
    this.downloadStateLayout = downloadStateLayout;
    this.notes = notes;
    this.tickMark = tickMark;
    this.videoSubTitle = videoSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout passed to bind; all other fields are views found beneath it, or a binding
    // over one of them.
    return rootView;
  }

  @NonNull
  public static FilterAssetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAssetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because inflate would otherwise
    // return the parent, while bind needs the row's own root.
    View root = inflater.inflate(R.layout.filter_asset_list_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAssetListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.assetIcon;
      // findChildViewById returns null instead of throwing when an ID is absent, which lets each
      // step break out to the error path below.
      ImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.assetLinearLayout;
      LinearLayout assetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLinearLayout == null) {
        break missingId;
      }

      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.assetRelLayout;
      RelativeLayout assetRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetRelLayout == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.content_lock;
      ImageView contentLock = ViewBindings.findChildViewById(rootView, id);
      if (contentLock == null) {
        break missingId;
      }

      id = R.id.content_lock_open;
      ImageView contentLockOpen = ViewBindings.findChildViewById(rootView, id);
      if (contentLockOpen == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
      // Looked up as a plain View because its concrete class is set by the included layout; the
      // nested binding does the typed work.
      View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }
      // Runs before notes, tickMark and videoSubTitle are checked, so any exception from the
      // nested bind propagates from here, ahead of a missing later view.
      IncludeDownloadStateWhiteBinding binding_downloadStateLayout = IncludeDownloadStateWhiteBinding.bind(downloadStateLayout);

      id = R.id.notes;
      ImageView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.tickMark;
      ImageView tickMark = ViewBindings.findChildViewById(rootView, id);
      if (tickMark == null) {
        break missingId;
      }

      id = R.id.videoSubTitle;
      TextView videoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a LinearLayout.
      return new FilterAssetListItemBinding((LinearLayout) rootView, assetIcon, assetLinearLayout,
          assetName, assetRelLayout, bookmark, contentLock, contentLockOpen,
          binding_downloadStateLayout, notes, tickMark, videoSubTitle);
    }
    // For example, if content_lock is missing, id still equals R.id.content_lock and the message
    // ends with its resource name, id/content_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
