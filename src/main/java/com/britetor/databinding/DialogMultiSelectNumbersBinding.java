/*
 * Wraps the dialog_multi_select_numbers layout, rooted at a CardView, in an object holding its two
 * buttons, title text and checkbox container. Callers either inflate a new view tree or call bind
 * on one they already have; both paths check for all four children before building the holder and
 * fail with the missing id's name otherwise.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class DialogMultiSelectNumbersBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the CardView itself rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button okBtn;

  private DialogMultiSelectNumbersBinding(@NonNull CardView rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout checkBoxContainer, @NonNull TextView dialogTitle,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkBoxContainer = checkBoxContainer;
    this.dialogTitle = dialogTitle;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSelectNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor gives the root layout params from a container, so the caller is
    // responsible for adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSelectNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_multi_select_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSelectNumbersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both cancelBtn and okBtn are missing, only cancelBtn is reported, since it is checked
      // first.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkBoxContainer;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // cancelBtn and okBtn share the Button type, so their argument order must match the
      // constructor's; a swap would still compile.
      return new DialogMultiSelectNumbersBinding((CardView) rootView, cancelBtn, checkBoxContainer,
          dialogTitle, okBtn);
    }
    // The int id is mapped back to its resource name purely to make the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
