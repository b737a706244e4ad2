/*
 * Binds the pallet_delete_downloads layout, whose root is a RelativeLayout, to a TextView, a
 * CheckBox and a plain separator View. The inflate methods and direct callers all go through bind.
 * bind searches the root's descendants for each id in turn and constructs the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletDeleteDownloadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetSize;

  @NonNull
  public final CheckBox deleteCheckBox;

  /**
   * Typed as a plain View, so a separator of any view class satisfies the lookup.
   */
  @NonNull
  public final View separator;

  /**
   * Private, so instances exist only after bind found all three children, which keeps every field
   * non-null.
   */
  private PalletDeleteDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assetSize, @NonNull CheckBox deleteCheckBox, @NonNull View separator) {
    this.rootView = rootView;
    this.assetSize = assetSize;
    this.deleteCheckBox = deleteCheckBox;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletDeleteDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for the addView call. The inflater never attaches,
   * so the layout root itself is what bind receives.
   */
  @NonNull
  public static PalletDeleteDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallet_delete_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletDeleteDownloadsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.assetSize;
      TextView assetSize = ViewBindings.findChildViewById(rootView, id);
      if (assetSize == null) {
        break missingId;
      }

      id = R.id.deleteCheckBox;
      // A view with this id that is not a CheckBox throws ClassCastException here instead of being
      // reported as missing.
      CheckBox deleteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckBox == null) {
        break missingId;
      }

      // Example: if only separator is missing, the first two lookups pass, id is left at
      // R.id.separator, and the exception names separator.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException.
      return new PalletDeleteDownloadsBinding((RelativeLayout) rootView, assetSize, deleteCheckBox,
          separator);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
