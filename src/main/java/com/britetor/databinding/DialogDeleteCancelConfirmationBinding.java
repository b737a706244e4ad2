/*
 * Wraps an inflated dialog_delete_cancel_confirmation layout, a CardView holding two buttons and a
 * title text, for typed access. inflate hands the new tree to bind, which looks up the three
 * children in order and either builds the object or throws, naming the first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

/**
 * A view binding class for the layout file R.layout.dialog_delete_cancel_confirmation.
 */
public final class DialogDeleteCancelConfirmationBinding implements ViewBinding {
  /**
   * The CardView root that getRoot returns; set only by bind's cast, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView dialogTitle;

  private DialogDeleteCancelConfirmationBinding(@NonNull CardView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDelete, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_cancel_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCancelConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from inside this labeled block skips construction and lands on the throw below, with
    // id naming the failed lookup.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only if btn_cancel, btn_delete and dialog_title were all found; if both buttons
      // were absent, only btn_cancel would be reported, because it is checked first.
      return new DialogDeleteCancelConfirmationBinding((CardView) rootView, btnCancel, btnDelete,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
