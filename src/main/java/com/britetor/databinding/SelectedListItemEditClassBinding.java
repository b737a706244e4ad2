/*
 * Binds selected_list_item_edit_class, whose LinearLayout root is also exposed as
 * selectedUnselectedLayoutL, plus a text view and an image view found beneath it. inflate produces
 * the root and defers to bind. bind casts the root, then looks up the two children by id and
 * throws on the first one absent.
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

public final class SelectedListItemEditClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectedUnselectedLayoutL;

  @NonNull
  public final TextView selectedUnselectedTxtvw;

  @NonNull
  public final ImageView tickImg;

  private SelectedListItemEditClassBinding(@NonNull LinearLayout rootView,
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
  public static SelectedListItemEditClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedListItemEditClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_list_item_edit_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedListItemEditClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the selectedUnselectedLayoutL view, so it is cast rather than searched
      // for; a root that is not a LinearLayout throws ClassCastException before any id lookup.
      LinearLayout selectedUnselectedLayoutL = (LinearLayout) rootView;

      id = R.id.selected_unselected_txtvw;
      TextView selectedUnselectedTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (selectedUnselectedTxtvw == null) {
        break missingId;
      }

      // Reached only after the text view is found; if tick_img is missing, id now holds
      // R.id.tick_img and the error names it.
      id = R.id.tick_img;
      ImageView tickImg = ViewBindings.findChildViewById(rootView, id);
      if (tickImg == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, so getRoot() and selectedUnselectedLayoutL return
      // one object.
      return new SelectedListItemEditClassBinding(selectedUnselectedLayoutL,
          selectedUnselectedLayoutL, selectedUnselectedTxtvw, tickImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
