/*
 * Binds the pallet_toast_dialog layout: a ConstraintLayout holding a close image, a divider, a
 * grade container, an OK button, a test-name container and text, and a message text. The inflate
 * overloads produce the view tree and hand it to bind. bind resolves seven children in declaration
 * order and returns a holder whose public fields are final, so the references never change after
 * construction. A missing child stops the search and is reported by resource name.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletToastDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSrClose;

  @NonNull
  public final View dividerSr;

  @NonNull
  public final LinearLayout gradeLl;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final LinearLayout testNameLlayout;

  @NonNull
  public final TextView testNameSr;

  @NonNull
  public final TextView toastMsg;

  private PalletToastDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSrClose, @NonNull View dividerSr, @NonNull LinearLayout gradeLl,
      @NonNull Button okBtn, @NonNull LinearLayout testNameLlayout, @NonNull TextView testNameSr,
      @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.gradeLl = gradeLl;
    this.okBtn = okBtn;
    this.testNameLlayout = testNameLlayout;
    this.testNameSr = testNameSr;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it provide layout params, while false keeps the inflater from attaching,
    // so root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.pallet_toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletToastDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_sr_close;
      ImageView dialogSrClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrClose == null) {
        break missingId;
      }

      id = R.id.divider_sr;
      // Typed as plain View, so any widget class with this id is accepted. The other lookups take
      // their narrower type from the assignment and would throw ClassCastException if the view
      // found has another class.
      View dividerSr = ViewBindings.findChildViewById(rootView, id);
      if (dividerSr == null) {
        break missingId;
      }

      id = R.id.grade_ll;
      LinearLayout gradeLl = ViewBindings.findChildViewById(rootView, id);
      if (gradeLl == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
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

      id = R.id.toast_msg;
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so only a layout with that root type can be bound.
      return new PalletToastDialogBinding((ConstraintLayout) rootView, dialogSrClose, dividerSr,
          gradeLl, okBtn, testNameLlayout, testNameSr, toastMsg);
    }
    // Only the break paths arrive here, with id left at the failing lookup. For example, an absent
    // ok_btn yields a message ending with that id's full name as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
