/*
 * Binds section_item_with_list, a LinearLayout root holding a RecyclerView and a TextView, and
 * exposes both as final fields. inflate creates the view, attaching it only on request, and hands
 * it to bind. bind resolves the two children by id in order and reports the first missing one. The
 * binding holds only references and sets no adapter or text.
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

public final class SectionItemWithListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemListRcv;

  @NonNull
  public final TextView subjectClassName;

  private SectionItemWithListBinding(@NonNull LinearLayout rootView,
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
  public static SectionItemWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means inflate returns the LinearLayout root, which the cast in
    // bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.section_item_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemWithListBinding bind(@NonNull View rootView) {
    int id;
    // If item_list_rcv is missing, the block exits with id set to R.id.item_list_rcv and
    // subject_class_name is not searched; the binding is built only when both are found.
    missingId: {
      id = R.id.item_list_rcv;
      RecyclerView itemListRcv = ViewBindings.findChildViewById(rootView, id);
      if (itemListRcv == null) {
        break missingId;
      }

      id = R.id.subject_class_name;
      TextView subjectClassName = ViewBindings.findChildViewById(rootView, id);
      if (subjectClassName == null) {
        break missingId;
      }

      return new SectionItemWithListBinding((LinearLayout) rootView, itemListRcv,
          subjectClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
