/*
 * Wires EditStudentProfileActivity's view fields to the views of its layout and later clears them.
 * The constructor looks up each view by resource id under a root view and assigns it, already
 * cast, to the matching activity field. unbind then nulls each of those fields and drops the
 * activity reference. Binding has to happen once the layout is in place, because every lookup is
 * required, and unbind may run only once per binding.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;

public class EditStudentProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as a sign that the bindings are
   * already gone.
   */
  private EditStudentProfileActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have called setContentView
   * or the required lookups fail.
   */
  public EditStudentProfileActivity_ViewBinding(EditStudentProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is mandatory: if an id is absent under source or the view is not of the stated
   * class, the library throws, and the quoted field name appears in the message. Because
   * assignments run in order, a failure partway leaves the earlier fields already set.
   */
  public EditStudentProfileActivity_ViewBinding(EditStudentProfileActivity target, View source) {
    this.target = target;

    target.editProfileHeading = Utils.findRequiredViewAsType(source, R.id.editProfileHeading, "field 'editProfileHeading'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    target.gradeText = Utils.findRequiredViewAsType(source, R.id.gradeText, "field 'gradeText'", TextView.class);
    target.sectionText = Utils.findRequiredViewAsType(source, R.id.sectionText, "field 'sectionText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.usernameText, "field 'usernameText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", EditText.class);
    target.studentSchool = Utils.findRequiredViewAsType(source, R.id.studentSchool, "field 'studentSchool'", EditText.class);
    // Grade is picked from a Spinner, while the other editable fields here are EditTexts.
    target.studentGrade = Utils.findRequiredViewAsType(source, R.id.studentGrade, "field 'studentGrade'", Spinner.class);
    target.studentSection = Utils.findRequiredViewAsType(source, R.id.studentSection, "field 'studentSection'", EditText.class);
    target.studentUsername = Utils.findRequiredViewAsType(source, R.id.studentUsername, "field 'studentUsername'", EditText.class);
    target.studentEmail = Utils.findRequiredViewAsType(source, R.id.studentEmail, "field 'studentEmail'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", EditText.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    // Field names and ids differ in these two lines: profileImage comes from editProfileImage and
    // editProfile from editProfileButton.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.editProfileImage, "field 'profileImage'", ImageView.class);
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.editProfileButton, "field 'editProfile'", ImageView.class);
    target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", LinearLayout.class);
    target.phoneNoLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneNoLayout'", LinearLayout.class);
    target.fullNameLayout = Utils.findRequiredViewAsType(source, R.id.full_name_layout, "field 'fullNameLayout'", LinearLayout.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.first_name_layout, "field 'firstNameLayout'", LinearLayout.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.last_name_layout, "field 'lastNameLayout'", LinearLayout.class);
    // The separate first and last name inputs are bound alongside the single studentName input and
    // their own layouts.
    target.studentFirstName = Utils.findRequiredViewAsType(source, R.id.studentFirstName, "field 'studentFirstName'", EditText.class);
    target.studentLastName = Utils.findRequiredViewAsType(source, R.id.studentLastName, "field 'studentLastName'", EditText.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'schoolLayout'", LinearLayout.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.username_layout, "field 'userNameLayout'", LinearLayout.class);
    // The upload ProgressBar is the last required view; a layout without upload_progress fails
    // here after all the fields above were assigned.
    target.uploadFileProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadFileProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and the field cleared before any view is touched, so a repeated call
    // finds null and throws instead of clearing twice.
    EditStudentProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field bound in the constructor releases the old views from the activity; code
    // that reads these fields after unbind sees null. A field added to the constructor needs a
    // matching line here.
    target.editProfileHeading = null;
    target.saveButton = null;
    target.nameText = null;
    target.schoolText = null;
    target.gradeText = null;
    target.sectionText = null;
    target.usernameText = null;
    target.emailText = null;
    target.studentName = null;
    target.studentSchool = null;
    target.studentGrade = null;
    target.studentSection = null;
    target.studentUsername = null;
    target.studentEmail = null;
    target.phoneText = null;
    target.backButton = null;
    target.profileImage = null;
    target.editProfile = null;
    target.classLayout = null;
    target.phoneNoLayout = null;
    target.fullNameLayout = null;
    target.firstNameLayout = null;
    target.lastNameLayout = null;
    target.studentFirstName = null;
    target.studentLastName = null;
    target.schoolLayout = null;
    target.userNameLayout = null;
    target.uploadFileProgress = null;
  }
}
