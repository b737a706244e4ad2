/*
 * Holds typed, non-null references to the root and 32 descendant views of the
 * fragment_edit_profile layout, so callers can reach them without doing their own lookups. Either
 * inflate overload creates the view tree and hands it to bind. bind fetches every view by id in a
 * fixed order and builds an instance only once all of them are found; otherwise it throws, naming
 * the first absent id. Callers may also call bind directly on a tree they inflated themselves, as
 * long as its root is a RelativeLayout. Each reference is set once in the constructor and never
 * changes, so an instance stays tied to the one tree it was built from.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

/**
 * Instances come only from bind, since the constructor is private, so each new view tree needs its
 * own instance.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final ImageView editProfileButton;

  @NonNull
  public final TextView editProfileHeading;

  @NonNull
  public final ImageView editProfileImage;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final LinearLayout fullNameLayout;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final TextView lastNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Declared as EditText even though its name ends in Text like the TextView label fields; if the
   * layout gives this id a different view class, bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText phoneText;

  @NonNull
  public final RelativeLayout profileHeader;

  @NonNull
  public final LinearLayout profileImageLayout;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final EditText studentEmail;

  @NonNull
  public final EditText studentFirstName;

  /**
   * The only Spinner among the fields, so it carries a selection rather than editable text like
   * the other student fields.
   */
  @NonNull
  public final Spinner studentGrade;

  @NonNull
  public final EditText studentLastName;

  @NonNull
  public final EditText studentName;

  @NonNull
  public final EditText studentSchool;

  @NonNull
  public final EditText studentSection;

  @NonNull
  public final EditText studentUsername;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final TextView usernameText;

  /**
   * Takes the root and every child view that bind has already checked for null, in field order,
   * and only stores them.
   */
  private FragmentEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout classLayout,
      @NonNull ImageView editProfileButton, @NonNull TextView editProfileHeading,
      @NonNull ImageView editProfileImage, @NonNull TextView emailText,
      @NonNull LinearLayout firstNameLayout, @NonNull TextView firstNameText,
      @NonNull LinearLayout fullNameLayout, @NonNull TextView gradeText,
      @NonNull LinearLayout lastNameLayout, @NonNull TextView lastNameText,
      @NonNull TextView nameText, @NonNull LinearLayout phoneLayout, @NonNull EditText phoneText,
      @NonNull RelativeLayout profileHeader, @NonNull LinearLayout profileImageLayout,
      @NonNull TextView saveButton, @NonNull LinearLayout schoolLayout,
      @NonNull TextView schoolText, @NonNull TextView sectionText, @NonNull EditText studentEmail,
      @NonNull EditText studentFirstName, @NonNull Spinner studentGrade,
      @NonNull EditText studentLastName, @NonNull EditText studentName,
      @NonNull EditText studentSchool, @NonNull EditText studentSection,
      @NonNull EditText studentUsername, @NonNull ProgressBar uploadProgress,
      @NonNull LinearLayout usernameLayout, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.classLayout = classLayout;
    this.editProfileButton = editProfileButton;
    this.editProfileHeading = editProfileHeading;
    this.editProfileImage = editProfileImage;
    this.emailText = emailText;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.fullNameLayout = fullNameLayout;
    this.gradeText = gradeText;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.nameText = nameText;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.profileHeader = profileHeader;
    this.profileImageLayout = profileImageLayout;
    this.saveButton = saveButton;
    this.schoolLayout = schoolLayout;
    this.schoolText = schoolText;
    this.sectionText = sectionText;
    this.studentEmail = studentEmail;
    this.studentFirstName = studentFirstName;
    this.studentGrade = studentGrade;
    this.studentLastName = studentLastName;
    this.studentName = studentName;
    this.studentSchool = studentSchool;
    this.studentSection = studentSection;
    this.studentUsername = studentUsername;
    this.uploadProgress = uploadProgress;
    this.usernameLayout = usernameLayout;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is attached to nothing and the
    // caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; parent
    // is still given so LayoutInflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Attaching by hand keeps the layout root as bind's argument; a true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as bind's NullPointerException, and by then the root has
    // already been added to parent if attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the id that
      // failed; lookups run in field order, so the first absent id is the one reported.
      id = R.id.backButton;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup; the result is cast to the variable's type, so
      // a view of another class under this id throws ClassCastException here.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the constructor call to the throw at the end, so no partial
      // instance is ever made.
      if (backButton == null) {
        break missingId;
      }

      // Layout ids use mixed styles such as class_layout and first_nameText while every field is
      // camelCase, so search the layout by the id shown here, not by the field name.
      id = R.id.class_layout;
      LinearLayout classLayout = ViewBindings.findChildViewById(rootView, id);
      if (classLayout == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      ImageView editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.editProfileHeading;
      TextView editProfileHeading = ViewBindings.findChildViewById(rootView, id);
      if (editProfileHeading == null) {
        break missingId;
      }

      id = R.id.editProfileImage;
      ImageView editProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.first_nameText;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.full_name_layout;
      LinearLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      TextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      EditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      RelativeLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profileImageLayout;
      LinearLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.school_layout;
      LinearLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.schoolText;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.sectionText;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.studentEmail;
      EditText studentEmail = ViewBindings.findChildViewById(rootView, id);
      if (studentEmail == null) {
        break missingId;
      }

      id = R.id.studentFirstName;
      EditText studentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (studentFirstName == null) {
        break missingId;
      }

      id = R.id.studentGrade;
      Spinner studentGrade = ViewBindings.findChildViewById(rootView, id);
      if (studentGrade == null) {
        break missingId;
      }

      id = R.id.studentLastName;
      EditText studentLastName = ViewBindings.findChildViewById(rootView, id);
      if (studentLastName == null) {
        break missingId;
      }

      id = R.id.studentName;
      EditText studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.studentSchool;
      EditText studentSchool = ViewBindings.findChildViewById(rootView, id);
      if (studentSchool == null) {
        break missingId;
      }

      id = R.id.studentSection;
      EditText studentSection = ViewBindings.findChildViewById(rootView, id);
      if (studentSection == null) {
        break missingId;
      }

      id = R.id.studentUsername;
      EditText studentUsername = ViewBindings.findChildViewById(rootView, id);
      if (studentUsername == null) {
        break missingId;
      }

      // Example: if the layout lacked upload_progress, every lookup above it succeeds and id is
      // left at R.id.upload_progress. The break then skips usernameLayout, usernameText and the
      // constructor, and the message reads "Missing required view with ID: " followed by a name of
      // the form package:id/upload_progress.
      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new FragmentEditProfileBinding((RelativeLayout) rootView, backButton, classLayout,
          editProfileButton, editProfileHeading, editProfileImage, emailText, firstNameLayout,
          firstNameText, fullNameLayout, gradeText, lastNameLayout, lastNameText, nameText,
          phoneLayout, phoneText, profileHeader, profileImageLayout, saveButton, schoolLayout,
          schoolText, sectionText, studentEmail, studentFirstName, studentGrade, studentLastName,
          studentName, studentSchool, studentSection, studentUsername, uploadProgress,
          usernameLayout, usernameText);
    }
    // Reached only through a break, so id is the failing one; getResourceName turns it into its
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // catching failures from bind or inflate should expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
