/*
 * Binds the visible_section_item_with_subj_list layout: a LinearLayout root holding a RecyclerView
 * list and a TextView. Both inflate overloads read the layout without attaching and pass its root
 * to bind. bind looks up the list first and then the text view, and returns a binding only when
 * both exist. A missing child stops the lookups and is named in the NullPointerException that
 * follows.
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

public final class VisibleSectionItemWithSubjListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemListRcv;

  @NonNull
  public final TextView subjectClassName;

  private VisibleSectionItemWithSubjListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemListRcv, @NonNull TextView subjectClassName) {
    this.rootView = rootView;
    this.itemListRcv = itemListRcv;
    this.subjectClassName = subjectClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisibleSectionItemWithSubjListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisibleSectionItemWithSubjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root for bind; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.visible_section_item_with_subj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisibleSectionItemWithSubjListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // If item_list_rcv is missing, subject_class_name is never searched and the error reports
    // item_list_rcv.
    missingId: {
      RecyclerView itemListRcv = ViewBindings.findChildViewById(rootView, id = R.id.item_list_rcv);
      if (itemListRcv == null) {
        break missingId;
      }

      TextView subjectClassName = ViewBindings.findChildViewById(rootView, id = R.id.subject_class_name);
      if (subjectClassName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new VisibleSectionItemWithSubjListBinding((LinearLayout) rootView, itemListRcv,
          subjectClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
