/*
 * Binds the pdf_asset_popup_menu layout, whose only view is a ListView root. inflate creates it
 * and calls bind. bind performs no child lookups and builds the holder from the root alone, so
 * menuList and getRoot() return the same ListView.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britetor.R;

public final class PdfAssetPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView menuList;

  private PdfAssetPopupMenuBinding(@NonNull ListView rootView, @NonNull ListView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfAssetPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfAssetPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_asset_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfAssetPopupMenuBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only guard against a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException here.
    ListView menuList = (ListView) rootView;

    return new PdfAssetPopupMenuBinding((ListView) rootView, menuList);
  }
}
