/*
 * Finds the two child views of the pallet_home_horizontal_content layout and holds them with its
 * LinearLayout root. Either inflate overload creates the layout and hands the root to bind. bind
 * can also wrap a view inflated elsewhere, and it fails if either child is absent.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletHomeHorizontalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentHeader;

  @NonNull
  public final RecyclerView ebookList;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private PalletHomeHorizontalContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentHeader, @NonNull RecyclerView ebookList) {
    this.rootView = rootView;
    this.contentHeader = contentHeader;
    this.ebookList = ebookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletHomeHorizontalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletHomeHorizontalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pallet_home_horizontal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletHomeHorizontalContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.contentHeader;
      TextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.ebookList;
      RecyclerView ebookList = ViewBindings.findChildViewById(rootView, id);
      if (ebookList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PalletHomeHorizontalContentBinding((LinearLayout) rootView, contentHeader,
          ebookList);
    }
    // Lookups run in a fixed order, so when both children are absent the message names
    // contentHeader, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
