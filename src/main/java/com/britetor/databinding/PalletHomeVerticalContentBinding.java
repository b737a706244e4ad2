/*
 * Binds the pallet_home_vertical_content layout, whose LinearLayout root holds a header TextView
 * and a NonScrollGridView. The inflate overloads build the view tree and pass its root to bind.
 * bind resolves both children by id and throws when one is missing; otherwise it returns a holder
 * whose final fields keep the views it found.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollGridView;

public final class PalletHomeVerticalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentHeader;

  @NonNull
  public final NonScrollGridView contentList;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private PalletHomeVerticalContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentHeader, @NonNull NonScrollGridView contentList) {
    this.rootView = rootView;
    this.contentHeader = contentHeader;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletHomeVerticalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletHomeVerticalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The explicit addView below does
    // that instead, which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pallet_home_vertical_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletHomeVerticalContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.contentHeader;
      TextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.contentList;
      NonScrollGridView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      return new PalletHomeVerticalContentBinding((LinearLayout) rootView, contentHeader,
          contentList);
    }
    // getResourceName turns the integer left in id into its resource name. If only contentList is
    // missing, that is the name of R.id.contentList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
