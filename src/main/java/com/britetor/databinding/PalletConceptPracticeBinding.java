/*
 * Binds the pallet_concept_practice layout, whose root is a LinearLayout with two required
 * children: a TextView and a RecyclerView. Both inflate methods end in bind, which looks the
 * children up by id. It builds the binding only when both are present; otherwise it throws and
 * names the first missing id.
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

public final class PalletConceptPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final RecyclerView practiceList;

  /**
   * Private, so every instance comes from bind after both lookups returned non-null.
   */
  private PalletConceptPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentType, @NonNull RecyclerView practiceList) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.practiceList = practiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletConceptPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflation always passes attach false so
   * that the returned view is the layout root, which bind needs. The parent, if given, only
   * supplies layout params before the manual addView.
   */
  @NonNull
  public static PalletConceptPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallet_concept_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletConceptPracticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Looked up first, so if both children are missing, the exception names content_type.
      id = R.id.content_type;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.practice_list;
      RecyclerView practiceList = ViewBindings.findChildViewById(rootView, id);
      if (practiceList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new PalletConceptPracticeBinding((LinearLayout) rootView, contentType, practiceList);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
