/*
 * Gives typed access to the pallet_group_students_list layout, a ConstraintLayout root with six
 * required child views including a RecyclerView and a TextView. inflate builds the tree detached,
 * optionally attaches it, and passes the root to bind. bind finds each child by id in order,
 * building the binding only when all six exist and otherwise throwing with the name of the first
 * absent id. The ids dialog_sr_close, divider_sr, test_name_llayout and test_name_sr are the same
 * R.id constants that PalletFiltersDialogBinding looks up.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletGroupStudentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogSrClose;

  @NonNull
  public final View dividerSr;

  /**
   * Both this list and noDataAvailable must be present in the layout for bind to succeed. Neither
   * is optional, whatever is later shown to the user.
   */
  @NonNull
  public final RecyclerView groupStudentsRcv;

  @NonNull
  public final TextView noDataAvailable;

  @NonNull
  public final LinearLayout testNameLlayout;

  @NonNull
  public final TextView testNameSr;

  /**
   * The parameter order must match the call in bind. Two TextView parameters sit apart but could
   * be swapped without a compile error.
   */
  private PalletGroupStudentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogSrClose, @NonNull View dividerSr,
      @NonNull RecyclerView groupStudentsRcv, @NonNull TextView noDataAvailable,
      @NonNull LinearLayout testNameLlayout, @NonNull TextView testNameSr) {
    this.rootView = rootView;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.groupStudentsRcv = groupStudentsRcv;
    this.noDataAvailable = noDataAvailable;
    this.testNameLlayout = testNameLlayout;
    this.testNameSr = testNameSr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletGroupStudentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletGroupStudentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, which bind searches and later
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.pallet_group_students_list, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletGroupStudentsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // bind checks only that each id is present under the root, not which layout the root came
    // from. For example, a root that holds dialog_sr_close and divider_sr but not
    // group_students_rcv gets past the first two lookups and fails naming group_students_rcv.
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

      id = R.id.group_students_rcv;
      RecyclerView groupStudentsRcv = ViewBindings.findChildViewById(rootView, id);
      if (groupStudentsRcv == null) {
        break missingId;
      }

      id = R.id.no_data_available;
      TextView noDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailable == null) {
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

      // Constructed only after all six lookups succeed. The cast to ConstraintLayout is the final
      // step that can fail.
      return new PalletGroupStudentsListBinding((ConstraintLayout) rootView, dialogSrClose,
          dividerSr, groupStudentsRcv, noDataAvailable, testNameLlayout, testNameSr);
    }
    // id keeps the constant of the lookup that failed, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
