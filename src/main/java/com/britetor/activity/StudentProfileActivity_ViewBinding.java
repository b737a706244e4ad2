/*
 * Binds each view field of StudentProfileActivity to a widget found by resource id under a root
 * view, and later clears those fields. The constructor looks up each id through ButterKnife's
 * Utils helpers. These throw at once, naming the quoted field, if an id is absent or, for the
 * typed lookups, the widget has another class. unbind reverses the constructor: it drops the
 * activity reference and sets each bound field back to null, and it may run only once per binding
 * object.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;

public class StudentProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a non-null value marks the binding as live.
   */
  private StudentProfileActivity target;

  /**
   * Searches from the window's decor view, so every id below must already be in the activity's
   * content; called before setContentView, the first lookup finds nothing and throws.
   */
  public StudentProfileActivity_ViewBinding(StudentProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in order, so the first failing lookup throws with the earlier fields
   * already set and the later ones untouched.
   */
  public StudentProfileActivity_ViewBinding(StudentProfileActivity target, View source) {
    this.target = target;

    // rootView is looked up untyped, so any View class under this id is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.profileHeadingText = Utils.findRequiredViewAsType(source, R.id.profileHeading, "field 'profileHeadingText'", TextView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.studentClass = Utils.findRequiredViewAsType(source, R.id.studentClass, "field 'studentClass'", TextView.class);
    target.badgesTextView = Utils.findRequiredViewAsType(source, R.id.badgesTextView, "field 'badgesTextView'", TextView.class);
    target.badgesDescriptionText = Utils.findRequiredViewAsType(source, R.id.badgesDescription, "field 'badgesDescriptionText'", TextView.class);
    target.studentInformationText = Utils.findRequiredViewAsType(source, R.id.studentInformationText, "field 'studentInformationText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.usernameText, "field 'usernameText'", TextView.class);
    // Field names do not always match ids: username reads studentUsername, helpText reads help,
    // giveFeedbackText reads feedback and btnDeleteAllDownloadedContent reads btnDeleteAll, so
    // check the id rather than the field when editing the layout.
    target.username = Utils.findRequiredViewAsType(source, R.id.studentUsername, "field 'username'", TextView.class);
    target.studentRollNo = Utils.findRequiredViewAsType(source, R.id.studentRollNo, "field 'studentRollNo'", TextView.class);
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.phone_no = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'phone_no'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.helpText = Utils.findRequiredViewAsType(source, R.id.help, "field 'helpText'", TextView.class);
    target.giveFeedbackText = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'giveFeedbackText'", TextView.class);
    // The btn-prefixed fields are all bound as TextView, while editProfileButton is the only one
    // bound as Button; changing a widget's class in the layout means changing the class passed
    // here as well.
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", TextView.class);
    target.btnDeleteAllDownloadedContent = Utils.findRequiredViewAsType(source, R.id.btnDeleteAll, "field 'btnDeleteAllDownloadedContent'", TextView.class);
    target.btnPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy'", TextView.class);
    target.btnContactUs = Utils.findRequiredViewAsType(source, R.id.btnContactUs, "field 'btnContactUs'", TextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
    target.btnNotifications = Utils.findRequiredViewAsType(source, R.id.btn_notifications, "field 'btnNotifications'", TextView.class);
    target.editProfileButton = Utils.findRequiredViewAsType(source, R.id.editProfileButton, "field 'editProfileButton'", Button.class);
    target.studentSubscriptionText = Utils.findRequiredViewAsType(source, R.id.studentSubscriptionText, "field 'studentSubscriptionText'", TextView.class);
    target.studentSubscriptionRecyclerView = Utils.findRequiredViewAsType(source, R.id.studentSubscriptionRecyclerView, "field 'studentSubscriptionRecyclerView'", RecyclerView.class);
    // Untyped like rootView, so this widget's class may change without touching the binding.
    target.subscriptionLayout = Utils.findRequiredView(source, R.id.subscriptionLayout, "field 'subscriptionLayout'");
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.badgesLayout = Utils.findRequiredViewAsType(source, R.id.badgesLayout, "field 'badgesLayout'", LinearLayout.class);
    target.reportsText = Utils.findRequiredViewAsType(source, R.id.reports, "field 'reportsText'", TextView.class);
    target.certificatesText = Utils.findRequiredViewAsType(source, R.id.certificates, "field 'certificatesText'", TextView.class);
    target.editClassAndSubjectsTeacher = Utils.findRequiredViewAsType(source, R.id.edit_class_subject_teacher, "field 'editClassAndSubjectsTeacher'", TextView.class);
    target.changePassword = Utils.findRequiredViewAsType(source, R.id.changePassword, "field 'changePassword'", TextView.class);
    target.academicYear = Utils.findRequiredViewAsType(source, R.id.academic_year, "field 'academicYear'", TextView.class);
    // academicYear is a TextView but its edit control is an ImageView, and the id keeps its own
    // spelling, academi_year_edit, which this reference must follow.
    target.academicYearEdit = Utils.findRequiredViewAsType(source, R.id.academi_year_edit, "field 'academicYearEdit'", ImageView.class);
    target.subjectRCV = Utils.findRequiredViewAsType(source, R.id.subjectRCV, "field 'subjectRCV'", RecyclerView.class);
    target.classesRCV = Utils.findRequiredViewAsType(source, R.id.classesRCV, "field 'classesRCV'", RecyclerView.class);
    target.classesSubjectsLayout = Utils.findRequiredViewAsType(source, R.id.classes_subjects_layout, "field 'classesSubjectsLayout'", LinearLayout.class);
    // Requires the androidx CardView class; any other class under this id fails the type check.
    target.classCardView = Utils.findRequiredViewAsType(source, R.id.class_cv, "field 'classCardView'", CardView.class);
  }

  /**
   * A binding can be unbound once only; a second call throws rather than doing nothing.
   */
  @Override
  public void unbind() {
    StudentProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above.
    this.target = null;

    // After this point any activity code that reads these fields sees null, so view access must
    // stop once unbind has run.
    target.rootView = null;
    target.profileHeadingText = null;
    target.studentName = null;
    target.studentClass = null;
    target.badgesTextView = null;
    target.badgesDescriptionText = null;
    target.studentInformationText = null;
    target.usernameText = null;
    target.username = null;
    target.studentRollNo = null;
    target.schoolText = null;
    target.school = null;
    target.emailText = null;
    target.phone_no = null;
    target.phoneText = null;
    target.email = null;
    target.helpText = null;
    target.giveFeedbackText = null;
    target.btnLogout = null;
    target.btnDeleteAllDownloadedContent = null;
    target.btnPrivacyPolicy = null;
    target.btnContactUs = null;
    target.appVersion = null;
    target.btnNotifications = null;
    target.editProfileButton = null;
    target.studentSubscriptionText = null;
    target.studentSubscriptionRecyclerView = null;
    target.subscriptionLayout = null;
    target.backButton = null;
    target.profileImage = null;
    target.badgesLayout = null;
    target.reportsText = null;
    target.certificatesText = null;
    target.editClassAndSubjectsTeacher = null;
    target.changePassword = null;
    target.academicYear = null;
    target.academicYearEdit = null;
    target.subjectRCV = null;
    target.classesRCV = null;
    target.classesSubjectsLayout = null;
    target.classCardView = null;
  }
}
