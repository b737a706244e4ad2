/*
 * Holds the views of the dialog_upload_progress layout: two buttons, one text input, two image
 * views and four container layouts beneath a CardView root. inflate produces the tree and defers
 * to bind, which resolves all nine ids in the order listed and either builds the holder or throws,
 * naming the first id not found. Because the lookups search the whole subtree, views nested at any
 * depth under the root resolve the same as direct children.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView, matching the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView keepYourSelfImgVw;

  @NonNull
  public final ImageView shareWithStudentsImgVw;

  @NonNull
  public final RelativeLayout studentsButtons;

  @NonNull
  public final LinearLayout teacherLayout;

  /**
   * The EditText reference is fixed, but its contents are live: reading its text later returns
   * what is there at that moment, not a value captured at bind time.
   */
  @NonNull
  public final EditText titleEdittext;

  @NonNull
  public final LinearLayout uploadProgressLayout;

  /**
   * Private, so only bind constructs instances, after checking every view; buttonClose and
   * buttonSave share the Button type, so swapping them here or in bind would still compile.
   */
  private DialogUploadProgressBinding(@NonNull CardView rootView, @NonNull Button buttonClose,
      @NonNull Button buttonSave, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageView keepYourSelfImgVw, @NonNull ImageView shareWithStudentsImgVw,
      @NonNull RelativeLayout studentsButtons, @NonNull LinearLayout teacherLayout,
      @NonNull EditText titleEdittext, @NonNull LinearLayout uploadProgressLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSave = buttonSave;
    this.buttonsLayout = buttonsLayout;
    this.keepYourSelfImgVw = keepYourSelfImgVw;
    this.shareWithStudentsImgVw = shareWithStudentsImgVw;
    this.studentsButtons = studentsButtons;
    this.teacherLayout = teacherLayout;
    this.titleEdittext = titleEdittext;
    this.uploadProgressLayout = uploadProgressLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root gets no container layout params; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the new layout root; with true it would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups follow the order written: with button_close and uploadProgressLayout both absent,
      // the message names button_close.
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.keepYourSelfImgVw;
      ImageView keepYourSelfImgVw = ViewBindings.findChildViewById(rootView, id);
      if (keepYourSelfImgVw == null) {
        break missingId;
      }

      id = R.id.shareWithStudentsImgVw;
      ImageView shareWithStudentsImgVw = ViewBindings.findChildViewById(rootView, id);
      if (shareWithStudentsImgVw == null) {
        break missingId;
      }

      // studentsButtons is a RelativeLayout, not a Button; the find call's result type comes from
      // this local variable, so a layout declaring another class under this id fails with
      // ClassCastException, not the missing-id error.
      id = R.id.studentsButtons;
      RelativeLayout studentsButtons = ViewBindings.findChildViewById(rootView, id);
      if (studentsButtons == null) {
        break missingId;
      }

      id = R.id.teacherLayout;
      LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.title_edittext;
      EditText titleEdittext = ViewBindings.findChildViewById(rootView, id);
      if (titleEdittext == null) {
        break missingId;
      }

      id = R.id.uploadProgressLayout;
      LinearLayout uploadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the CardView cast can still throw if the
      // layout's root is another class.
      return new DialogUploadProgressBinding((CardView) rootView, buttonClose, buttonSave,
          buttonsLayout, keepYourSelfImgVw, shareWithStudentsImgVw, studentsButtons, teacherLayout,
          titleEdittext, uploadProgressLayout);
    }
    // Converts the failing int id into its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
