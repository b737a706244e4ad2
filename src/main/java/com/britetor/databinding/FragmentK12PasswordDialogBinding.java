/*
 * Binds the fragment_k12_password_dialog layout to typed view references. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up seven child views by id and returns
 * a binding that holds all of them, or throws and names the first id it could not find. The root
 * is kept private and exposed through getRoot, which a fragment or dialog would use as its content
 * view. Once built, the binding is immutable, so each field keeps pointing at the same view.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentK12PasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSrClose;

  @NonNull
  public final View dividerSr;

  @NonNull
  public final EditText edttxtpwd;

  @NonNull
  public final TextView errorMSG;

  @NonNull
  public final TextView pwdsubmit;

  @NonNull
  public final LinearLayout testNameLlayout;

  @NonNull
  public final TextView testNameSr;

  private FragmentK12PasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSrClose, @NonNull View dividerSr, @NonNull EditText edttxtpwd,
      @NonNull TextView errorMSG, @NonNull TextView pwdsubmit, @NonNull LinearLayout testNameLlayout,
      @NonNull TextView testNameSr) {
    this.rootView = rootView;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.edttxtpwd = edttxtpwd;
    this.errorMSG = errorMSG;
    this.pwdsubmit = pwdsubmit;
    this.testNameLlayout = testNameLlayout;
    this.testNameSr = testNameSr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentK12PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentK12PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // left false here and done by hand below, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_k12_password_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentK12PasswordDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, and every later lookup is skipped. If
    // both edttxtpwd and errorMSG are absent, the exception names only edttxtpwd.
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

      id = R.id.edttxtpwd;
      EditText edttxtpwd = ViewBindings.findChildViewById(rootView, id);
      if (edttxtpwd == null) {
        break missingId;
      }

      id = R.id.errorMSG;
      TextView errorMSG = ViewBindings.findChildViewById(rootView, id);
      if (errorMSG == null) {
        break missingId;
      }

      id = R.id.pwdsubmit;
      TextView pwdsubmit = ViewBindings.findChildViewById(rootView, id);
      if (pwdsubmit == null) {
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

      return new FragmentK12PasswordDialogBinding((ConstraintLayout) rootView, dialogSrClose,
          dividerSr, edttxtpwd, errorMSG, pwdsubmit, testNameLlayout, testNameSr);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
