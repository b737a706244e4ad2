/*
 * Wraps the student_list_item layout: a LinearLayout root holding a divider View and a TextView,
 * reached through fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * looks up each child by id and builds the binding only when every child is found. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class StudentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerSr;

  @NonNull
  public final TextView subjectClassName;

  private StudentListItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerSr,
      @NonNull TextView subjectClassName) {
    this.rootView = rootView;
    this.dividerSr = dividerSr;
    this.subjectClassName = subjectClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach is always false, so the returned view
    // is the layout root itself and not the parent. A requested attach happens separately below; a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.student_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // Lookups run in field order, and a break skips the constructor and falls through to the throw
    // with id still holding the failed id. For example, if divider_sr exists but
    // subject_class_name does not, the error names subject_class_name.
    missingId: {
      View dividerSr = ViewBindings.findChildViewById(rootView, id = R.id.divider_sr);
      if (dividerSr == null) {
        break missingId;
      }

      TextView subjectClassName = ViewBindings.findChildViewById(rootView, id = R.id.subject_class_name);
      if (subjectClassName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StudentListItemBinding((LinearLayout) rootView, dividerSr, subjectClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
