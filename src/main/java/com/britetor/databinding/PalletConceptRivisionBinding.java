/*
 * Binds the pallet_concept_rivision layout, whose root is a LinearLayout, to its two required
 * children: a content_type TextView and a revision_list RecyclerView. Inflating through either
 * inflate method or wrapping an existing view both go through bind. bind returns a binding only
 * when both ids resolve, and otherwise throws a NullPointerException naming the first id not
 * found.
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

public final class PalletConceptRivisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final RecyclerView revisionList;

  /**
   * Reachable only from bind, after both children were found, so neither field is ever null.
   */
  private PalletConceptRivisionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentType, @NonNull RecyclerView revisionList) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.revisionList = revisionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletConceptRivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it. Attach is
   * never passed to the inflater, which keeps the layout root as the inflated result for bind.
   */
  @NonNull
  public static PalletConceptRivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallet_concept_rivision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletConceptRivisionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // content_type is also the id used by the practice and video layouts. Each binding searches
      // only below its own root, so the shared id does not mix them up.
      id = R.id.content_type;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.revision_list;
      RecyclerView revisionList = ViewBindings.findChildViewById(rootView, id);
      if (revisionList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new PalletConceptRivisionBinding((LinearLayout) rootView, contentType, revisionList);
    }
    // Example: if revision_list is absent, content_type passes, id stays at R.id.revision_list,
    // and the message ends in id/revision_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
