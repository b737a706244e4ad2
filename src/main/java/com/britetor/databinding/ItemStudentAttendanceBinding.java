/*
 * Binds the item_student_attendance layout, a LinearLayout root with a RadioGroup, absent and
 * present RadioButtons, and TextViews for the student's name and number. Both inflate methods
 * build the tree and pass its root to bind. bind resolves the five children by id, returning a
 * binding only when all five are found and otherwise throwing with the first missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ItemStudentAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup attendanceRadioGroup;

  @NonNull
  public final RadioButton radioAbsent;

  @NonNull
  public final RadioButton radioPresent;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentNo;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, which calls
   * it after every lookup has returned a view.
   */
  private ItemStudentAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup attendanceRadioGroup, @NonNull RadioButton radioAbsent,
      @NonNull RadioButton radioPresent, @NonNull TextView studentName,
      @NonNull TextView studentNo) {
    this.rootView = rootView;
    this.attendanceRadioGroup = attendanceRadioGroup;
    this.radioAbsent = radioAbsent;
    this.radioPresent = radioPresent;
    this.studentName = studentName;
    this.studentNo = studentNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without attaching
    // it. Attaching, when asked for, uses addView, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_student_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup returning null breaks out of this block with id naming that view; the code after
    // the block runs only in that case.
    missingId: {
      id = R.id.attendanceRadioGroup;
      RadioGroup attendanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRadioGroup == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView, not from attendanceRadioGroup, so each is
      // resolved by its own id independently of the group.
      id = R.id.radioAbsent;
      RadioButton radioAbsent = ViewBindings.findChildViewById(rootView, id);
      if (radioAbsent == null) {
        break missingId;
      }

      id = R.id.radioPresent;
      RadioButton radioPresent = ViewBindings.findChildViewById(rootView, id);
      if (radioPresent == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.student_no;
      TextView studentNo = ViewBindings.findChildViewById(rootView, id);
      if (studentNo == null) {
        break missingId;
      }

      // The root is cast, so it must be a LinearLayout; a root of another type throws
      // ClassCastException after all five lookups have succeeded.
      return new ItemStudentAttendanceBinding((LinearLayout) rootView, attendanceRadioGroup,
          radioAbsent, radioPresent, studentName, studentNo);
    }
    // For example, if the RadioGroup and both RadioButtons are found but student_name is not, id
    // equals R.id.student_name and the message reports that entry, while student_no is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
