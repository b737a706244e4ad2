/*
 * Binds the pallet_attachment_submission_card layout, rooted at a LinearLayout, to typed
 * references, including a nested binding for an included download-state section. Either inflate
 * overload inflates the layout and calls bind. bind looks up each child by id in a fixed order,
 * wraps the included view through IncludeDownloadStateBinding.bind, and throws on the first id it
 * cannot find. Instances exist only through bind, since the constructor is private.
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

public final class PalletAttachmentSubmissionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView contentLock;

  @NonNull
  public final ImageView contentLockOpen;

  @NonNull
  public final LinearLayout contentLockOpenLlayout;

  /**
   * Holds the nested binding built from the included view rather than the view itself; that
   * section's children are reached through this object.
   */
  @NonNull
  public final IncludeDownloadStateBinding downloadStateLayout;

  /**
   * The root view again, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout palletAttchSubmission;

  @NonNull
  public final ImageView subContentForwardIcon;

  private PalletAttachmentSubmissionCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentName, @NonNull ImageView contentLock,
      @NonNull ImageView contentLockOpen, @NonNull LinearLayout contentLockOpenLlayout,
      @NonNull IncludeDownloadStateBinding downloadStateLayout,
      @NonNull LinearLayout palletAttchSubmission, @NonNull ImageView subContentForwardIcon) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.contentLock = contentLock;
    this.contentLockOpen = contentLockOpen;
    this.contentLockOpenLlayout = contentLockOpenLlayout;
    this.downloadStateLayout = downloadStateLayout;
    this.palletAttchSubmission = palletAttchSubmission;
    this.subContentForwardIcon = subContentForwardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletAttachmentSubmissionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletAttachmentSubmissionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by inflate itself; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pallet_attachment_submission_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletAttachmentSubmissionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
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

      id = R.id.content_lock_open_llayout;
      LinearLayout contentLockOpenLlayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLockOpenLlayout == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
      // Typed as plain View because only its presence is checked here; the typed wrapping happens
      // on the next line.
      View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }
      // Delegates the included subtree to the nested binding's bind before the remaining lookups,
      // so an error raised there surfaces ahead of a missing sub_content_forward_icon.
      IncludeDownloadStateBinding binding_downloadStateLayout = IncludeDownloadStateBinding.bind(downloadStateLayout);

      // Cast placed between lookups without touching id; a root of another type fails here with
      // ClassCastException.
      LinearLayout palletAttchSubmission = (LinearLayout) rootView;

      id = R.id.sub_content_forward_icon;
      ImageView subContentForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (subContentForwardIcon == null) {
        break missingId;
      }

      return new PalletAttachmentSubmissionCardBinding((LinearLayout) rootView, attachmentName,
          contentLock, contentLockOpen, contentLockOpenLlayout, binding_downloadStateLayout,
          palletAttchSubmission, subContentForwardIcon);
    }
    // Example: if content_lock is absent, id still holds R.id.content_lock from the failed step,
    // so the message names that resource and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
