/*
 * Binds the subject_list_item layout, a LinearLayout root holding a single TextView. Both inflate
 * overloads converge on bind, which looks up that one child and either returns the binding or
 * throws a NullPointerException naming it.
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

public final class SubjectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectClassName;

  private SubjectListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subjectClassName) {
    this.rootView = rootView;
    this.subjectClassName = subjectClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root, not the parent, reaches bind; a requested attach is done
    // by addView below.
    View root = inflater.inflate(R.layout.subject_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListItemBinding bind(@NonNull View rootView) {
    // With only one required child there is no id tracking. The lookup and the error both use
    // subject_class_name directly, and its resource name is resolved only on failure.
    TextView subjectClassName = ViewBindings.findChildViewById(rootView, R.id.subject_class_name);
    if (subjectClassName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.subject_class_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new SubjectListItemBinding((LinearLayout) rootView, subjectClassName);
  }
}
