/*
 * Inflates or wraps the student profile layout and keeps final, typed references to its root
 * RelativeLayout and to each child view it names. Both inflate overloads inflate
 * R.layout.fragment_student_profile, optionally attach the result to a parent, and hand the root
 * to bind. bind looks up every child by id in a fixed order. If any child is absent, it throws a
 * NullPointerException naming that view; otherwise it passes all of them to the private
 * constructor. bind can also be called directly on a view tree inflated elsewhere from the same
 * layout.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollableRecyclerView;

/**
 * Instances are built only through bind, since the constructor is private. Every reference is
 * final, so a binding stays tied to the one view tree it was created from.
 */
public final class FragmentStudentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The trailing underscore keeps it apart from
   * the public rootView field, which is a different view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView academiYearEdit;

  @NonNull
  public final TextView academicYear;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView badgesDescription;

  @NonNull
  public final LinearLayout badgesLayout;

  @NonNull
  public final TextView badgesTextView;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final TextView btnDeleteAll;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnNotifications;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView certificates;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final CardView classCv;

  @NonNull
  public final TextView classText;

  @NonNull
  public final RecyclerView classesRCV;

  @NonNull
  public final LinearLayout classesSubjectsLayout;

  @NonNull
  public final TextView editClassSubjectTeacher;

  @NonNull
  public final Button editProfileButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RelativeLayout profileHeader;

  @NonNull
  public final TextView profileHeading;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout profileImageLayout;

  @NonNull
  public final TextView reports;

  @NonNull
  public final TextView rollNoText;

  /**
   * Not the root: this is the child LinearLayout with id root_view, looked up in bind like any
   * other child. getRoot returns rootView_ instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView studentClass;

  @NonNull
  public final TextView studentInformationText;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentRollNo;

  /**
   * Typed as the app's NonScrollableRecyclerView, so the view under
   * R.id.studentSubscriptionRecyclerView must be that class. A plain RecyclerView there fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final NonScrollableRecyclerView studentSubscriptionRecyclerView;

  @NonNull
  public final TextView studentSubscriptionText;

  @NonNull
  public final TextView studentUsername;

  @NonNull
  public final RecyclerView subjectRCV;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView yourAccountText;

  /**
   * Only stores the references it is given and does no checks of its own. The non-null guarantee
   * on every field comes from bind having rejected each missing view first.
   */
  private FragmentStudentProfileBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView academiYearEdit, @NonNull TextView academicYear,
      @NonNull TextView appVersion, @NonNull ImageView backButton, @NonNull ImageView badge,
      @NonNull TextView badgesDescription, @NonNull LinearLayout badgesLayout,
      @NonNull TextView badgesTextView, @NonNull TextView btnContactUs,
      @NonNull TextView btnDeleteAll, @NonNull TextView btnLogout,
      @NonNull TextView btnNotifications, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView certificates, @NonNull TextView changePassword, @NonNull CardView classCv,
      @NonNull TextView classText, @NonNull RecyclerView classesRCV,
      @NonNull LinearLayout classesSubjectsLayout, @NonNull TextView editClassSubjectTeacher,
      @NonNull Button editProfileButton, @NonNull TextView email, @NonNull TextView emailText,
      @NonNull TextView feedback, @NonNull TextView help, @NonNull TextView phoneNo,
      @NonNull TextView phoneText, @NonNull RelativeLayout profileHeader,
      @NonNull TextView profileHeading, @NonNull ImageView profileImage,
      @NonNull LinearLayout profileImageLayout, @NonNull TextView reports,
      @NonNull TextView rollNoText, @NonNull LinearLayout rootView, @NonNull TextView school,
      @NonNull TextView schoolText, @NonNull TextView studentClass,
      @NonNull TextView studentInformationText, @NonNull TextView studentName,
      @NonNull TextView studentRollNo,
      @NonNull NonScrollableRecyclerView studentSubscriptionRecyclerView,
      @NonNull TextView studentSubscriptionText, @NonNull TextView studentUsername,
      @NonNull RecyclerView subjectRCV, @NonNull LinearLayout subscriptionLayout,
      @NonNull TextView usernameText, @NonNull TextView yearText,
      @NonNull TextView yourAccountText) {
    this.rootView_ = rootView_;
    this.academiYearEdit = academiYearEdit;
    this.academicYear = academicYear;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.badge = badge;
    this.badgesDescription = badgesDescription;
    this.badgesLayout = badgesLayout;
    this.badgesTextView = badgesTextView;
    this.btnContactUs = btnContactUs;
    this.btnDeleteAll = btnDeleteAll;
    this.btnLogout = btnLogout;
    this.btnNotifications = btnNotifications;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.certificates = certificates;
    this.changePassword = changePassword;
    this.classCv = classCv;
    this.classText = classText;
    this.classesRCV = classesRCV;
    this.classesSubjectsLayout = classesSubjectsLayout;
    this.editClassSubjectTeacher = editClassSubjectTeacher;
    this.editProfileButton = editProfileButton;
    this.email = email;
    this.emailText = emailText;
    this.feedback = feedback;
    this.help = help;
    this.phoneNo = phoneNo;
    this.phoneText = phoneText;
    this.profileHeader = profileHeader;
    this.profileHeading = profileHeading;
    this.profileImage = profileImage;
    this.profileImageLayout = profileImageLayout;
    this.reports = reports;
    this.rollNoText = rollNoText;
    this.rootView = rootView;
    this.school = school;
    this.schoolText = schoolText;
    this.studentClass = studentClass;
    this.studentInformationText = studentInformationText;
    this.studentName = studentName;
    this.studentRollNo = studentRollNo;
    this.studentSubscriptionRecyclerView = studentSubscriptionRecyclerView;
    this.studentSubscriptionText = studentSubscriptionText;
    this.studentUsername = studentUsername;
    this.subjectRCV = subjectRCV;
    this.subscriptionLayout = subscriptionLayout;
    this.usernameText = usernameText;
    this.yearText = yearText;
    this.yourAccountText = yourAccountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view object that bind received, cast to RelativeLayout.
    return rootView_;
  }

  /**
   * Shortcut with no parent: the tree gets no layout params from a container and is attached
   * nowhere, leaving the caller to place getRoot.
   */
  @NonNull
  public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is used to build matching layout params, and the tree is attached only
   * if attachToParent is true. attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent. bind needs that root in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_student_profile, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind searches only beneath root, so this order does not
      // change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The cast at the end throws ClassCastException if
   * the root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentStudentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block.
    int id;
    // Every failed lookup jumps out of this labelled block to the shared error path below, and
    // only a run where all lookups succeed reaches the return inside it. The label and the String
    // local below share a name without conflict, because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // id is written before each lookup and left unchanged on failure, so after a break it holds
      // the id of the first missing view.
      id = R.id.academi_year_edit;
      ImageView academiYearEdit = ViewBindings.findChildViewById(rootView, id);
      if (academiYearEdit == null) {
        break missingId;
      }

      id = R.id.academic_year;
      TextView academicYear = ViewBindings.findChildViewById(rootView, id);
      if (academicYear == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Example: if the layout lacked the view with id badge, the four lookups above succeed and
      // this one returns null. The break leaves id equal to R.id.badge, so the exception below
      // reports that name, and no later lookup is tried.
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgesDescription;
      TextView badgesDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgesDescription == null) {
        break missingId;
      }

      id = R.id.badgesLayout;
      LinearLayout badgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgesLayout == null) {
        break missingId;
      }

      id = R.id.badgesTextView;
      TextView badgesTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgesTextView == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnDeleteAll;
      TextView btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      TextView btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.certificates;
      TextView certificates = ViewBindings.findChildViewById(rootView, id);
      if (certificates == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.class_cv;
      CardView classCv = ViewBindings.findChildViewById(rootView, id);
      if (classCv == null) {
        break missingId;
      }

      id = R.id.classText;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.classesRCV;
      RecyclerView classesRCV = ViewBindings.findChildViewById(rootView, id);
      if (classesRCV == null) {
        break missingId;
      }

      id = R.id.classes_subjects_layout;
      LinearLayout classesSubjectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (classesSubjectsLayout == null) {
        break missingId;
      }

      id = R.id.edit_class_subject_teacher;
      TextView editClassSubjectTeacher = ViewBindings.findChildViewById(rootView, id);
      if (editClassSubjectTeacher == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      RelativeLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profileHeading;
      TextView profileHeading = ViewBindings.findChildViewById(rootView, id);
      if (profileHeading == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImageLayout;
      LinearLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.reports;
      TextView reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      id = R.id.rollNoText;
      TextView rollNoText = ViewBindings.findChildViewById(rootView, id);
      if (rollNoText == null) {
        break missingId;
      }

      // Named rootLayout because rootView is already the method's parameter. It fills the
      // constructor's rootView field, not rootView_.
      id = R.id.root_view;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.schoolText;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.studentClass;
      TextView studentClass = ViewBindings.findChildViewById(rootView, id);
      if (studentClass == null) {
        break missingId;
      }

      id = R.id.studentInformationText;
      TextView studentInformationText = ViewBindings.findChildViewById(rootView, id);
      if (studentInformationText == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.studentRollNo;
      TextView studentRollNo = ViewBindings.findChildViewById(rootView, id);
      if (studentRollNo == null) {
        break missingId;
      }

      id = R.id.studentSubscriptionRecyclerView;
      NonScrollableRecyclerView studentSubscriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentSubscriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.studentSubscriptionText;
      TextView studentSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (studentSubscriptionText == null) {
        break missingId;
      }

      id = R.id.studentUsername;
      TextView studentUsername = ViewBindings.findChildViewById(rootView, id);
      if (studentUsername == null) {
        break missingId;
      }

      id = R.id.subjectRCV;
      RecyclerView subjectRCV = ViewBindings.findChildViewById(rootView, id);
      if (subjectRCV == null) {
        break missingId;
      }

      id = R.id.subscriptionLayout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.yourAccountText;
      TextView yourAccountText = ViewBindings.findChildViewById(rootView, id);
      if (yourAccountText == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. Argument order must match the
      // constructor's parameter order: many neighbouring parameters are TextViews, so a swap would
      // still compile but bind the wrong views.
      return new FragmentStudentProfileBinding((RelativeLayout) rootView, academiYearEdit,
          academicYear, appVersion, backButton, badge, badgesDescription, badgesLayout,
          badgesTextView, btnContactUs, btnDeleteAll, btnLogout, btnNotifications,
          btnPrivacyPolicy, certificates, changePassword, classCv, classText, classesRCV,
          classesSubjectsLayout, editClassSubjectTeacher, editProfileButton, email, emailText,
          feedback, help, phoneNo, phoneText, profileHeader, profileHeading, profileImage,
          profileImageLayout, reports, rollNoText, rootLayout, school, schoolText, studentClass,
          studentInformationText, studentName, studentRollNo, studentSubscriptionRecyclerView,
          studentSubscriptionText, studentUsername, subjectRCV, subscriptionLayout, usernameText,
          yearText, yourAccountText);
    }
    // getResourceName turns the saved integer id into its full resource name (package, type and
    // entry), so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, instead of leaving a null field
    // to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
