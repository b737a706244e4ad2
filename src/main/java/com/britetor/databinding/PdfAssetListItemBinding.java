/*
 * Binds the pdf_asset_list_item layout: a LinearLayout row with an icon, name and subtitle texts,
 * bookmark, notes, tick and two lock images, nested containers, and an included download-state
 * layout. inflate turns the layout into views and passes the root to bind. bind walks eleven child
 * ids in order, wraps the included one in IncludeDownloadStateWhiteBinding and then builds the
 * holder. If any lookup comes back null, the rest are skipped and the exception names that id.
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

public final class PdfAssetListItemBinding implements ViewBinding {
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

  /**
   * A binding object for the included layout, produced by IncludeDownloadStateWhiteBinding.bind,
   * rather than the included view.
   */
  @NonNull
  public final IncludeDownloadStateWhiteBinding downloadStateLayout;

  @NonNull
  public final ImageView notes;

  @NonNull
  public final ImageView tickMark;

  @NonNull
  public final TextView videoSubTitle;

  private PdfAssetListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView assetIcon,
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
    return rootView;
  }

  @NonNull
  public static PdfAssetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfAssetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the row itself, which bind needs as the view to
    // search and cast.
    View root = inflater.inflate(R.layout.pdf_asset_list_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfAssetListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.assetIcon;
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
      // The include is found as a plain View first and only then wrapped by the nested binding's
      // bind, so a missing include is reported under download_state_layout.
      View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }
      IncludeDownloadStateWhiteBinding binding_downloadStateLayout = IncludeDownloadStateWhiteBinding.bind(downloadStateLayout);

      // The remaining three lookups run only after the include has been wrapped.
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

      // This cast requires a LinearLayout root. The nested binding is passed in place of the View
      // that was found.
      return new PdfAssetListItemBinding((LinearLayout) rootView, assetIcon, assetLinearLayout,
          assetName, assetRelLayout, bookmark, contentLock, contentLockOpen, binding_downloadStateLayout,
          notes, tickMark, videoSubTitle);
    }
    // For instance, a row without tickMark gets through nine lookups, fails on the tenth, and the
    // message names tickMark's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
