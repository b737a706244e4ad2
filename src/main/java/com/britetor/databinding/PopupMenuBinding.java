/*
 * Binds the popup_menu layout, whose root is itself the ListView, so no child lookup is needed and
 * menuList and the root are the same object. Views come either from inflate, which uses the parent
 * only for layout params and attaches on request, or from an existing view passed to bind.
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

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView menuList;

  private PopupMenuBinding(@NonNull ListView rootView, @NonNull ListView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // This guard makes a null view fail with a NullPointerException that names rootView, instead
    // of failing later during the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView menuList = (ListView) rootView;

    return new PopupMenuBinding((ListView) rootView, menuList);
  }
}
