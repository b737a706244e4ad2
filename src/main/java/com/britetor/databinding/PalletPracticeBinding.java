/*
 * Binds the practice item layout: a RelativeLayout root with icons, title and description texts,
 * an inner LinearLayout, and an included layout wrapped by its own binding class. inflate loads
 * R.layout.pallet_practice and calls bind, which looks up ten ids in a fixed order and builds the
 * binding only when all are found. The included layout is found like any other child, then passed
 * to IncludeDownloadStateWhiteBinding.bind, so callers reach its children through
 * downloadStateLayout. The first id not found ends the search with a NullPointerException naming
 * it.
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

public final class PalletPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView assetTypeImage;

  @NonNull
  public final ImageView bookmarkUnselected;

  /**
   * Holds a nested binding, not a View, built from the view found at download_state_layout.
   */
  @NonNull
  public final IncludeDownloadStateWhiteBinding downloadStateLayout;

  @NonNull
  public final ImageView isCompleted;

  @NonNull
  public final ImageView moreMenuIcon;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView noteMenuIcon;

  @NonNull
  public final TextView practiceDesc;

  @NonNull
  public final LinearLayout practiceElement;

  @NonNull
  public final TextView practiceTitle;

  /**
   * Private, so instances come only from bind, once every lookup and the nested bind have
   * succeeded.
   */
  private PalletPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView assetTypeImage, @NonNull ImageView bookmarkUnselected,
      @NonNull IncludeDownloadStateWhiteBinding downloadStateLayout,
      @NonNull ImageView isCompleted, @NonNull ImageView moreMenuIcon,
      @NonNull ImageView noteIcon, @NonNull ImageView noteMenuIcon,
      @NonNull TextView practiceDesc, @NonNull LinearLayout practiceElement,
      @NonNull TextView practiceTitle) {
    this.rootView = rootView;
    this.assetTypeImage = assetTypeImage;
    this.bookmarkUnselected = bookmarkUnselected;
    this.downloadStateLayout = downloadStateLayout;
    this.isCompleted = isCompleted;
    this.moreMenuIcon = moreMenuIcon;
    this.noteIcon = noteIcon;
    this.noteMenuIcon = noteMenuIcon;
    this.practiceDesc = practiceDesc;
    this.practiceElement = practiceElement;
    this.practiceTitle = practiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand, so the returned root is the practice
    // item. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pallet_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletPracticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup so the exception names the failing view. For example, if
    // note_icon is missing, the six lookups before it succeed and the nested bind has already run;
    // id is then R.id.note_icon when the block is left.
    missingId: {
      id = R.id.asset_type_image;
      ImageView assetTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (assetTypeImage == null) {
        break missingId;
      }

      id = R.id.bookmark_unselected;
      ImageView bookmarkUnselected = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkUnselected == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
      // Looked up as a plain View, because only the included layout's root is needed here; the
      // nested binding class resolves that layout's own children.
      View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the included layout is bound even if a later id
      // turns out to be missing and the method throws.
      IncludeDownloadStateWhiteBinding binding_downloadStateLayout = IncludeDownloadStateWhiteBinding.bind(downloadStateLayout);

      id = R.id.isCompleted;
      ImageView isCompleted = ViewBindings.findChildViewById(rootView, id);
      if (isCompleted == null) {
        break missingId;
      }

      id = R.id.more_menu_icon;
      ImageView moreMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuIcon == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.note_menu_icon;
      ImageView noteMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteMenuIcon == null) {
        break missingId;
      }

      id = R.id.practice_desc;
      TextView practiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (practiceDesc == null) {
        break missingId;
      }

      id = R.id.practice_element;
      LinearLayout practiceElement = ViewBindings.findChildViewById(rootView, id);
      if (practiceElement == null) {
        break missingId;
      }

      id = R.id.practice_title;
      TextView practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PalletPracticeBinding((RelativeLayout) rootView, assetTypeImage,
          bookmarkUnselected, binding_downloadStateLayout, isCompleted, moreMenuIcon, noteIcon,
          noteMenuIcon, practiceDesc, practiceElement, practiceTitle);
    }
    // Only the first missing id reaches this point, because every null check leaves the block at
    // once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
