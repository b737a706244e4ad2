/*
 * Gives typed access to the pallet_filters_dialog layout, whose root is a ConstraintLayout,
 * through fourteen required child views, among them three Spinner fields and one Button. inflate
 * creates the tree, optionally adds it to a parent, and hands the root to bind. bind resolves each
 * id in a fixed order and returns a binding with every field set, or throws for the first id it
 * cannot find. getRoot is typed as ConstraintLayout, narrowing the plain View return of the
 * ViewBinding interface.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletFiltersDialogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout. A root of another class throws
   * ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSrClose;

  /**
   * Declared as a plain View, so any class of view under divider_sr is accepted. This lookup fails
   * only when no view carries the id.
   */
  @NonNull
  public final View dividerSr;

  @NonNull
  public final TextView grade;

  @NonNull
  public final LinearLayout gradeLl;

  /**
   * The Spinner fields are typed, so the assignment in bind casts the found view. A non-Spinner
   * view under grades_spinner, section_spinner or subject_spinner throws ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public final Spinner gradesSpinner;

  @NonNull
  public final Button saveFilters;

  @NonNull
  public final TextView section;

  @NonNull
  public final LinearLayout sectionLl;

  @NonNull
  public final Spinner sectionSpinner;

  @NonNull
  public final TextView subject;

  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final LinearLayout testNameLlayout;

  @NonNull
  public final TextView testNameSr;

  /**
   * There are fifteen positional parameters, and several types repeat: four TextView, four
   * LinearLayout and three Spinner. Reordering same-typed arguments at the call in bind still
   * compiles but binds fields to the wrong views.
   */
  private PalletFiltersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSrClose, @NonNull View dividerSr, @NonNull TextView grade,
      @NonNull LinearLayout gradeLl, @NonNull Spinner gradesSpinner, @NonNull Button saveFilters,
      @NonNull TextView section, @NonNull LinearLayout sectionLl, @NonNull Spinner sectionSpinner,
      @NonNull TextView subject, @NonNull LinearLayout subjectLl, @NonNull Spinner subjectSpinner,
      @NonNull LinearLayout testNameLlayout, @NonNull TextView testNameSr) {
    this.rootView = rootView;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.grade = grade;
    this.gradeLl = gradeLl;
    this.gradesSpinner = gradesSpinner;
    this.saveFilters = saveFilters;
    this.section = section;
    this.sectionLl = sectionLl;
    this.sectionSpinner = sectionSpinner;
    this.subject = subject;
    this.subjectLl = subjectLl;
    this.subjectSpinner = subjectSpinner;
    this.testNameLlayout = testNameLlayout;
    this.testNameSr = testNameSr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletFiltersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container. Whoever
    // displays the view supplies its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletFiltersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the inflated layout itself, not the parent that the inflater
    // would return with true.
    View root = inflater.inflate(R.layout.pallet_filters_dialog, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletFiltersDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Fourteen lookups run in field order. For example, if save_filters is absent, the block is
    // left there with id set to R.id.save_filters, and the six lookups after it, from section
    // onward, are skipped.
    missingId: {
      id = R.id.dialog_sr_close;
      ImageView dialogSrClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrClose == null) {
        break missingId;
      }

      id = R.id.divider_sr;
      View dividerSr = ViewBindings.findChildViewById(rootView, id);
      if (dividerSr == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_ll;
      LinearLayout gradeLl = ViewBindings.findChildViewById(rootView, id);
      if (gradeLl == null) {
        break missingId;
      }

      id = R.id.grades_spinner;
      Spinner gradesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gradesSpinner == null) {
        break missingId;
      }

      id = R.id.save_filters;
      Button saveFilters = ViewBindings.findChildViewById(rootView, id);
      if (saveFilters == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.section_ll;
      LinearLayout sectionLl = ViewBindings.findChildViewById(rootView, id);
      if (sectionLl == null) {
        break missingId;
      }

      id = R.id.section_spinner;
      Spinner sectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sectionSpinner == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_ll;
      LinearLayout subjectLl = ViewBindings.findChildViewById(rootView, id);
      if (subjectLl == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.test_name_llayout;
      LinearLayout testNameLlayout = ViewBindings.findChildViewById(rootView, id);
      if (testNameLlayout == null) {
        break missingId;
      }

      id = R.id.test_name_sr;
      TextView testNameSr = ViewBindings.findChildViewById(rootView, id);
      if (testNameSr == null) {
        break missingId;
      }

      // Only here is the root cast, so a missing child is always reported before a wrong root type
      // would be.
      return new PalletFiltersDialogBinding((ConstraintLayout) rootView, dialogSrClose, dividerSr,
          grade, gradeLl, gradesSpinner, saveFilters, section, sectionLl, sectionSpinner, subject,
          subjectLl, subjectSpinner, testNameLlayout, testNameSr);
    }
    // getResourceName converts the id left from the failed lookup into its resource name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
