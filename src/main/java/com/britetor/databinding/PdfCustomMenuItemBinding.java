/*
 * Wraps an inflated pdf_custom_menu_item layout, a LinearLayout root holding two text views and an
 * image view, and exposes them as typed final fields. Callers either inflate through one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up every
 * child by id and fails fast if one is absent. The fields are set once in the private constructor
 * and never change.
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

public final class PdfCustomMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetNo;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuText;

  private PdfCustomMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView assetNo,
      @NonNull ImageView menuIcon, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.assetNo = assetNo;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static PdfCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; the parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.pdf_custom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfCustomMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the id that failed. For example, if menu_icon is absent, id is R.id.menu_icon,
    // menu_text is never looked up, and the message names menu_icon.
    missingId: {
      id = R.id.asset_no;
      TextView assetNo = ViewBindings.findChildViewById(rootView, id);
      if (assetNo == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      return new PdfCustomMenuItemBinding((LinearLayout) rootView, assetNo, menuIcon, menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
