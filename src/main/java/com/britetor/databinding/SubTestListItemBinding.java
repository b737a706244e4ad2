/*
 * Binds the sub_test_list_item layout: a LinearLayout root with a heading TextView and a nested
 * RecyclerView. inflate reads the layout and passes its root to bind. bind finds the two children
 * by id, heading first, and constructs the binding only if both exist. The public fields then give
 * direct access, so callers need no further findViewById calls. A missing child ends in a
 * NullPointerException carrying that child's resource name.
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

public final class SubTestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final RecyclerView subTestList;

  private SubTestListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subHeading,
      @NonNull RecyclerView subTestList) {
    this.rootView = rootView;
    this.subHeading = subHeading;
    this.subTestList = subTestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes bind receive the layout root rather than the parent.
    // Attachment, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_test_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTestListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // If subHeading is absent, subTestList is never looked up and the error names subHeading.
    missingId: {
      TextView subHeading = ViewBindings.findChildViewById(rootView, id = R.id.subHeading);
      if (subHeading == null) {
        break missingId;
      }

      RecyclerView subTestList = ViewBindings.findChildViewById(rootView, id = R.id.subTestList);
      if (subTestList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new SubTestListItemBinding((LinearLayout) rootView, subHeading, subTestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
