/*
 * Binds the pallet_attendance_filters_dialog layout, rooted at a ConstraintLayout, to references
 * for its filter controls. These are a close icon, a divider, start and end date text fields,
 * spinners for grade, section and subject with their labels and rows, a test-name row and a save
 * button. Both inflate overloads end in bind, which resolves all eighteen children by id one after
 * another and builds the holder only when every lookup succeeds. The first missing id aborts the
 * search and is reported by resource name in a NullPointerException.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class PalletAttendanceFiltersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields are final and set once in the private constructor, so a holder always points at the
   * same views it was bound to.
   */
  @NonNull
  public final ImageView dialogSrClose;

  /**
   * Declared as plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerSr;

  @NonNull
  public final EditText endDateEdittext;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView grade;

  @NonNull
  public final LinearLayout gradeLl;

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
  public final EditText startDateEdittext;

  @NonNull
  public final LinearLayout startDateLayout;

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
   * Private: the only way to obtain an instance is bind, which guarantees every argument is
   * non-null.
   */
  private PalletAttendanceFiltersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSrClose, @NonNull View dividerSr,
      @NonNull EditText endDateEdittext, @NonNull LinearLayout endDateLayout,
      @NonNull TextView grade, @NonNull LinearLayout gradeLl, @NonNull Spinner gradesSpinner,
      @NonNull Button saveFilters, @NonNull TextView section, @NonNull LinearLayout sectionLl,
      @NonNull Spinner sectionSpinner, @NonNull EditText startDateEdittext,
      @NonNull LinearLayout startDateLayout, @NonNull TextView subject,
      @NonNull LinearLayout subjectLl, @NonNull Spinner subjectSpinner,
      @NonNull LinearLayout testNameLlayout, @NonNull TextView testNameSr) {
    this.rootView = rootView;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.endDateEdittext = endDateEdittext;
    this.endDateLayout = endDateLayout;
    this.grade = grade;
    this.gradeLl = gradeLl;
    this.gradesSpinner = gradesSpinner;
    this.saveFilters = saveFilters;
    this.section = section;
    this.sectionLl = sectionLl;
    this.sectionSpinner = sectionSpinner;
    this.startDateEdittext = startDateEdittext;
    this.startDateLayout = startDateLayout;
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
  public static PalletAttendanceFiltersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot into a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletAttendanceFiltersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets LayoutInflater build layout params matching the
    // parent's type without adding the view; when parent is null the root's own layout_ attributes
    // are not turned into params.
    View root = inflater.inflate(R.layout.pallet_attendance_filters_dialog, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but dereferenced here, so attachToParent true requires
      // a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletAttendanceFiltersDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block is labeled so that any break jumps past the return to the shared throw, and id is
    // set before each lookup to record which child failed.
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

      id = R.id.end_date_edittext;
      // The generic lookup casts to the declared variable type at assignment, so a view with the
      // right id but a different class fails with ClassCastException here rather than returning
      // null.
      EditText endDateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (endDateEdittext == null) {
        break missingId;
      }

      id = R.id.endDate_layout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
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

      id = R.id.start_date_edittext;
      EditText startDateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (startDateEdittext == null) {
        break missingId;
      }

      id = R.id.startDate_layout;
      LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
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

      // Reached only if all eighteen lookups returned non-null; the root is cast to
      // ConstraintLayout here, so a different root type throws ClassCastException instead of the
      // missing-view exception.
      return new PalletAttendanceFiltersDialogBinding((ConstraintLayout) rootView,
          dialogSrClose, dividerSr, endDateEdittext, endDateLayout, grade, gradeLl, gradesSpinner,
          saveFilters, section, sectionLl, sectionSpinner, startDateEdittext, startDateLayout,
          subject, subjectLl, subjectSpinner, testNameLlayout, testNameSr);
    }
    // Example: with start_date_edittext absent, the eleven earlier lookups succeed, id holds
    // R.id.start_date_edittext, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
