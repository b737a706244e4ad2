/*
 * Wraps the change-password layout in a holder with typed references to its three password
 * EditTexts, their layouts, the update button, the back button and the header. inflate builds the
 * layout and hands the root to bind. bind checks ten child ids in the same order as the
 * constructor parameters. Any absent id aborts with an exception naming it. Only references are
 * held, and no text is read or written here.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button UpdatePwdButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText confirmPwd;

  @NonNull
  public final LinearLayout confirmPwdLayout;

  @NonNull
  public final EditText currentPwd;

  @NonNull
  public final LinearLayout currentPwdLayout;

  @NonNull
  public final RelativeLayout fieldLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final LinearLayout updatePwdLayout;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button UpdatePwdButton, @NonNull ImageView backButton,
      @NonNull EditText confirmPwd, @NonNull LinearLayout confirmPwdLayout,
      @NonNull EditText currentPwd, @NonNull LinearLayout currentPwdLayout,
      @NonNull RelativeLayout fieldLayout, @NonNull TextView header, @NonNull EditText newPwd,
      @NonNull LinearLayout updatePwdLayout) {
    this.rootView = rootView;
    this.UpdatePwdButton = UpdatePwdButton;
    this.backButton = backButton;
    this.confirmPwd = confirmPwd;
    this.confirmPwdLayout = confirmPwdLayout;
    this.currentPwd = currentPwd;
    this.currentPwdLayout = currentPwdLayout;
    this.fieldLayout = fieldLayout;
    this.header = header;
    this.newPwd = newPwd;
    this.updatePwdLayout = updatePwdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, and parent only shapes its layout params. That
    // keeps the value given to bind the same whether or not it gets attached.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is fine when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // id is updated before each search so that a break leaves it holding the failed id. A
    // successful pass returns inside the block, so the lines after it run only on a miss.
    missingId: {
      id = R.id.UpdatePwdButton;
      // findChildViewById looks only at descendants of rootView.
      Button UpdatePwdButton = ViewBindings.findChildViewById(rootView, id);
      if (UpdatePwdButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The password fields are checked in the order confirm_pwd, current_pwd, new_pwd, with other
      // ids in between, so the first absent one in this sequence is the one reported.
      id = R.id.confirm_pwd;
      EditText confirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwd == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_layout;
      LinearLayout confirmPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdLayout == null) {
        break missingId;
      }

      id = R.id.current_pwd;
      EditText currentPwd = ViewBindings.findChildViewById(rootView, id);
      if (currentPwd == null) {
        break missingId;
      }

      id = R.id.current_pwd_layout;
      LinearLayout currentPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPwdLayout == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      RelativeLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.update_pwd_layout;
      LinearLayout updatePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, UpdatePwdButton, backButton,
          confirmPwd, confirmPwdLayout, currentPwd, currentPwdLayout, fieldLayout, header, newPwd,
          updatePwdLayout);
    }
    // getResourceName converts the int id to its resource name. A missing new_pwd yields a message
    // ending in id/new_pwd, and update_pwd_layout is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
