/*
 * Binds the pallet_uploaded_file_card layout: an attachment name text, a delete image and an
 * included download-state layout under a LinearLayout root. inflate creates the tree and defers to
 * bind. bind finds the children, wraps the included layout in IncludeDownloadStateBinding and
 * builds the holder. The root view is exposed twice, through getRoot() and through
 * palletAttchSubmission.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletUploadedFileCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView deleteUploadedFile;

  /**
   * A binding object for the included layout rather than the included view itself.
   */
  @NonNull
  public final IncludeDownloadStateBinding downloadStateLayout;

  @NonNull
  public final LinearLayout palletAttchSubmission;

  private PalletUploadedFileCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentName, @NonNull ImageView deleteUploadedFile,
      @NonNull IncludeDownloadStateBinding downloadStateLayout,
      @NonNull LinearLayout palletAttchSubmission) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.deleteUploadedFile = deleteUploadedFile;
    this.downloadStateLayout = downloadStateLayout;
    this.palletAttchSubmission = palletAttchSubmission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletUploadedFileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletUploadedFileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done afterwards so that root stays the card's
    // LinearLayout.
    View root = inflater.inflate(R.layout.pallet_uploaded_file_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletUploadedFileCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.delete_uploaded_file;
      ImageView deleteUploadedFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteUploadedFile == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
      // The included layout is first found as a plain View under download_state_layout, then
      // handed to the nested binding's bind. A missing include is therefore reported under this
      // id.
      View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }
      IncludeDownloadStateBinding binding_downloadStateLayout = IncludeDownloadStateBinding.bind(downloadStateLayout);

      // The root carries this id, and findChildViewById only looks below the view it is given, so
      // the root is cast and reused instead of searched.
      LinearLayout palletAttchSubmission = (LinearLayout) rootView;

      return new PalletUploadedFileCardBinding((LinearLayout) rootView, attachmentName,
          deleteUploadedFile, binding_downloadStateLayout, palletAttchSubmission);
    }
    // id holds whichever of the three lookups returned null, so the exception names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
