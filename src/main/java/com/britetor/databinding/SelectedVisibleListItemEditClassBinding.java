/*
 * Wraps selected_visible_list_item_edit_class: its LinearLayout root doubles as
 * selectedUnselectedLayoutL, and a TextView and ImageView are resolved beneath it. Both inflate
 * overloads create the root, attach it only on request, and call bind. bind checks the two
 * children in order and throws naming the first missing id.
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

public final class SelectedVisibleListItemEditClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectedUnselectedLayoutL;

  @NonNull
  public final TextView selectedUnselectedTxtvw;

  @NonNull
  public final ImageView tickImg;

  private SelectedVisibleListItemEditClassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectedUnselectedLayoutL,
      @NonNull TextView selectedUnselectedTxtvw, @NonNull ImageView tickImg) {
    this.rootView = rootView;
    this.selectedUnselectedLayoutL = selectedUnselectedLayoutL;
    this.selectedUnselectedTxtvw = selectedUnselectedTxtvw;
    this.tickImg = tickImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedVisibleListItemEditClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedVisibleListItemEditClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, which the LinearLayout
    // cast in bind depends on; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.selected_visible_list_item_edit_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedVisibleListItemEditClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for the layout field: it is the root cast to LinearLayout, so it can
      // never be reported as missing, and a root of another type fails with ClassCastException
      // here.
      LinearLayout selectedUnselectedLayoutL = (LinearLayout) rootView;

      id = R.id.selected_unselected_txtvw;
      TextView selectedUnselectedTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (selectedUnselectedTxtvw == null) {
        break missingId;
      }

      id = R.id.tick_img;
      ImageView tickImg = ViewBindings.findChildViewById(rootView, id);
      if (tickImg == null) {
        break missingId;
      }

      // The root and selectedUnselectedLayoutL receive the same reference, so changes through
      // either act on one view.
      return new SelectedVisibleListItemEditClassBinding(selectedUnselectedLayoutL,
          selectedUnselectedLayoutL, selectedUnselectedTxtvw, tickImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
