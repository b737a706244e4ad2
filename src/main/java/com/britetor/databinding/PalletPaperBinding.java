/*
 * Binds the paper card layout, whose CardView root holds a TextView for the name. inflate loads
 * R.layout.pallet_paper and calls bind. bind exposes the root twice, as rootView and as element,
 * and throws a NullPointerException naming paper_name if that child is not found.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletPaperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView element;

  @NonNull
  public final TextView paperName;

  private PalletPaperBinding(@NonNull CardView rootView, @NonNull CardView element,
      @NonNull TextView paperName) {
    this.rootView = rootView;
    this.element = element;
    this.paperName = paperName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.pallet_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletPaperBinding bind(@NonNull View rootView) {
    // The root view itself is the "element" card.
    CardView element = (CardView) rootView;

    // The cast above runs before any lookup, so a root that is not a CardView throws
    // ClassCastException before paper_name is ever checked.
    int id;
    missingId: {
      id = R.id.paper_name;
      TextView paperName = ViewBindings.findChildViewById(rootView, id);
      if (paperName == null) {
        break missingId;
      }

      return new PalletPaperBinding((CardView) rootView, element, paperName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
