/*
 * Binds the pallet_concept_video layout, whose root is a RelativeLayout, to three required
 * children: a TextView, a CardView and a RecyclerView. Both inflate methods hand the inflated root
 * to bind, which finds each child by id in the order content_type, heading, milestone_list. A
 * binding is built only when all three are found; the first absent one ends the search with a
 * NullPointerException carrying its resource name.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletConceptVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final CardView heading;

  @NonNull
  public final RecyclerView milestoneList;

  /**
   * Private; bind calls it only once all three lookups have succeeded.
   */
  private PalletConceptVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentType, @NonNull CardView heading,
      @NonNull RecyclerView milestoneList) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.heading = heading;
    this.milestoneList = milestoneList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletConceptVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true. The inflater is always told not to
   * attach, so bind receives the layout root rather than the parent.
   */
  @NonNull
  public static PalletConceptVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallet_concept_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletConceptVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.content_type;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.heading;
      // Typed as CardView, so a heading view of another class throws ClassCastException at this
      // assignment instead of being reported as missing.
      CardView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.milestone_list;
      RecyclerView milestoneList = ViewBindings.findChildViewById(rootView, id);
      if (milestoneList == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new PalletConceptVideoBinding((RelativeLayout) rootView, contentType, heading,
          milestoneList);
    }
    // After a break, id names whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
