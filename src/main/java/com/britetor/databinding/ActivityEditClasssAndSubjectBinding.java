/*
 * Binds the views of the activity_edit_classs_and_subject layout to fifteen typed public fields
 * plus a LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up every id in a fixed order and calls the private constructor only when all of them were
 * found. The first missing view stops the whole bind with a NullPointerException, so no caller
 * ever receives a partly filled binding.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityEditClasssAndSubjectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final Button nextButton1;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final Button previousBtn;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout sectionsLayoutL;

  @NonNull
  public final RecyclerView sectionsRCV;

  @NonNull
  public final LinearLayout subjectsLayoutL;

  @NonNull
  public final RecyclerView subjectsRCV;

  @NonNull
  public final LinearLayout subjectsVisibleLayoutL;

  @NonNull
  public final RecyclerView subjectsVisibleRCV;

  @NonNull
  public final Button visibleNextButton;

  @NonNull
  public final Button visiblePreviousBtn;

  @NonNull
  public final Button visibleSaveButton;

  /**
   * Private, so instances only come from bind after every lookup has succeeded. The constructor
   * stores the references exactly as given and does no checks of its own.
   */
  private ActivityEditClasssAndSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView infoIcon, @NonNull Button nextButton1,
      @NonNull RelativeLayout notificationHeader, @NonNull Button previousBtn,
      @NonNull Button saveButton, @NonNull LinearLayout sectionsLayoutL,
      @NonNull RecyclerView sectionsRCV, @NonNull LinearLayout subjectsLayoutL,
      @NonNull RecyclerView subjectsRCV, @NonNull LinearLayout subjectsVisibleLayoutL,
      @NonNull RecyclerView subjectsVisibleRCV, @NonNull Button visibleNextButton,
      @NonNull Button visiblePreviousBtn, @NonNull Button visibleSaveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.infoIcon = infoIcon;
    this.nextButton1 = nextButton1;
    this.notificationHeader = notificationHeader;
    this.previousBtn = previousBtn;
    this.saveButton = saveButton;
    this.sectionsLayoutL = sectionsLayoutL;
    this.sectionsRCV = sectionsRCV;
    this.subjectsLayoutL = subjectsLayoutL;
    this.subjectsRCV = subjectsRCV;
    this.subjectsVisibleLayoutL = subjectsVisibleLayoutL;
    this.subjectsVisibleRCV = subjectsVisibleRCV;
    this.visibleNextButton = visibleNextButton;
    this.visiblePreviousBtn = visiblePreviousBtn;
    this.visibleSaveButton = visibleSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClasssAndSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToParent false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClasssAndSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_edit_classs_and_subject, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClasssAndSubjectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // left at the lookup that failed.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches rootView's children and their descendants and returns null when
      // nothing matches. The result is cast to the type of the variable it is assigned to, so a
      // view of another class under this id fails here with a ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.nextButton1;
      Button nextButton1 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton1 == null) {
        break missingId;
      }

      id = R.id.notification_header;
      RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      Button previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Each layout and its RecyclerView are fetched separately. If either is missing, the whole
      // bind is aborted, not just that section.
      id = R.id.sections_layout_l;
      LinearLayout sectionsLayoutL = ViewBindings.findChildViewById(rootView, id);
      if (sectionsLayoutL == null) {
        break missingId;
      }

      id = R.id.sectionsRCV;
      RecyclerView sectionsRCV = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRCV == null) {
        break missingId;
      }

      id = R.id.subjects_layout_l;
      LinearLayout subjectsLayoutL = ViewBindings.findChildViewById(rootView, id);
      if (subjectsLayoutL == null) {
        break missingId;
      }

      id = R.id.subjectsRCV;
      RecyclerView subjectsRCV = ViewBindings.findChildViewById(rootView, id);
      if (subjectsRCV == null) {
        break missingId;
      }

      // Lookups follow the field order. When several views are missing, only the first in this
      // order is reported: with both subjects_visible_layout_l and visible_save_button absent, the
      // message names subjects_visible_layout_l.
      id = R.id.subjects_visible_layout_l;
      LinearLayout subjectsVisibleLayoutL = ViewBindings.findChildViewById(rootView, id);
      if (subjectsVisibleLayoutL == null) {
        break missingId;
      }

      id = R.id.subjectsVisibleRCV;
      RecyclerView subjectsVisibleRCV = ViewBindings.findChildViewById(rootView, id);
      if (subjectsVisibleRCV == null) {
        break missingId;
      }

      id = R.id.visible_next_button;
      Button visibleNextButton = ViewBindings.findChildViewById(rootView, id);
      if (visibleNextButton == null) {
        break missingId;
      }

      id = R.id.visible_previous_btn;
      Button visiblePreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (visiblePreviousBtn == null) {
        break missingId;
      }

      id = R.id.visible_save_button;
      Button visibleSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (visibleSaveButton == null) {
        break missingId;
      }

      // The root is cast rather than found by id; a top element that is not a LinearLayout throws
      // ClassCastException here, after all lookups passed.
      return new ActivityEditClasssAndSubjectBinding((LinearLayout) rootView, backButton, infoIcon,
          nextButton1, notificationHeader, previousBtn, saveButton, sectionsLayoutL, sectionsRCV,
          subjectsLayoutL, subjectsRCV, subjectsVisibleLayoutL, subjectsVisibleRCV,
          visibleNextButton, visiblePreviousBtn, visibleSaveButton);
    }
    // getResourceName yields a package:type/entry string, so a missing save_button produces a
    // message ending in ":id/save_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
