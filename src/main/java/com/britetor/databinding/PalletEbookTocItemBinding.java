/*
 * Gives typed access to the pallet_ebook_toc_item layout. Its LinearLayout root also serves as
 * ebookTocChapterItem, so only two children are looked up by id. inflate creates the tree and
 * delegates to bind. bind returns a binding only when both children exist, and otherwise throws an
 * exception naming the one that is missing.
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

public final class PalletEbookTocItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterSubContentHeader;

  /**
   * This is the root itself, not a separate child, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout ebookTocChapterItem;

  @NonNull
  public final ImageView subContentForwardIcon;

  private PalletEbookTocItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterSubContentHeader, @NonNull LinearLayout ebookTocChapterItem,
      @NonNull ImageView subContentForwardIcon) {
    this.rootView = rootView;
    this.chapterSubContentHeader = chapterSubContentHeader;
    this.ebookTocChapterItem = ebookTocChapterItem;
    this.subContentForwardIcon = subContentForwardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletEbookTocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletEbookTocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so the returned view is the layout root that bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.pallet_ebook_toc_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletEbookTocItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With only two lookups, sub_content_forward_icon is reported only when the header was found.
    // If both views are absent, chapter_sub_content_header is the one named.
    missingId: {
      id = R.id.chapter_sub_content_header;
      TextView chapterSubContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (chapterSubContentHeader == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException before the forward icon is checked.
      LinearLayout ebookTocChapterItem = (LinearLayout) rootView;

      id = R.id.sub_content_forward_icon;
      ImageView subContentForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (subContentForwardIcon == null) {
        break missingId;
      }

      return new PalletEbookTocItemBinding((LinearLayout) rootView, chapterSubContentHeader,
          ebookTocChapterItem, subContentForwardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
