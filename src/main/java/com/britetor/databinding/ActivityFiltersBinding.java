/*
 * Binds the activity_filters layout to three typed public fields under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind, which looks up each id in order. The
 * private constructor runs only when every view was found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityFiltersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterBooks;

  @NonNull
  public final LinearLayout filtersLinearL;

  @NonNull
  public final TextView selectedGradeSubjTxtview;

  private ActivityFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterBooks, @NonNull LinearLayout filtersLinearL,
      @NonNull TextView selectedGradeSubjTxtview) {
    this.rootView = rootView;
    this.filterBooks = filterBooks;
    this.filtersLinearL = filtersLinearL;
    this.selectedGradeSubjTxtview = selectedGradeSubjTxtview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.filter_books;
      // findChildViewById returns null when no descendant has this id, and the cast to ImageView
      // happens at this assignment.
      ImageView filterBooks = ViewBindings.findChildViewById(rootView, id);
      if (filterBooks == null) {
        break missingId;
      }

      id = R.id.filters_linear_l;
      LinearLayout filtersLinearL = ViewBindings.findChildViewById(rootView, id);
      if (filtersLinearL == null) {
        break missingId;
      }

      id = R.id.selected_grade_subj_txtview;
      TextView selectedGradeSubjTxtview = ViewBindings.findChildViewById(rootView, id);
      if (selectedGradeSubjTxtview == null) {
        break missingId;
      }

      // The root is cast after all three lookups pass, so a wrong root type surfaces only when
      // every view exists.
      return new ActivityFiltersBinding((ConstraintLayout) rootView, filterBooks, filtersLinearL,
          selectedGradeSubjTxtview);
    }
    // id is left at the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
