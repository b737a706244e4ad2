/*
 * Binds the pallet_users_list layout: a ConstraintLayout with a close image, two dividers, two
 * ListViews, two text labels, and a test-name container and text. Callers use an inflate overload,
 * which inflates and then calls bind, or call bind directly on an inflated tree. bind resolves
 * nine children one after another and creates the holder only when every one of them is present.
 * Otherwise a NullPointerException names the first one lacking.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletUsersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attepTxtvew;

  @NonNull
  public final ImageView dialogSrClose;

  @NonNull
  public final View dividerSr;

  @NonNull
  public final View dividerSr2;

  @NonNull
  public final ListView lstUsers;

  @NonNull
  public final ListView lstUsers2;

  @NonNull
  public final LinearLayout testNameLlayout;

  @NonNull
  public final TextView testNameSr;

  @NonNull
  public final TextView unattepTxtvew;

  private PalletUsersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attepTxtvew, @NonNull ImageView dialogSrClose, @NonNull View dividerSr,
      @NonNull View dividerSr2, @NonNull ListView lstUsers, @NonNull ListView lstUsers2,
      @NonNull LinearLayout testNameLlayout, @NonNull TextView testNameSr,
      @NonNull TextView unattepTxtvew) {
    this.rootView = rootView;
    this.attepTxtvew = attepTxtvew;
    this.dialogSrClose = dialogSrClose;
    this.dividerSr = dividerSr;
    this.dividerSr2 = dividerSr2;
    this.lstUsers = lstUsers;
    this.lstUsers2 = lstUsers2;
    this.testNameLlayout = testNameLlayout;
    this.testNameSr = testNameSr;
    this.unattepTxtvew = unattepTxtvew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here. Attachment is left to the branch
    // below, so the returned root is this layout.
    View root = inflater.inflate(R.layout.pallet_users_list, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletUsersListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump straight past the constructor to the error
    // path.
    missingId: {
      id = R.id.attep_txtvew;
      TextView attepTxtvew = ViewBindings.findChildViewById(rootView, id);
      if (attepTxtvew == null) {
        break missingId;
      }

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

      id = R.id.divider_sr2;
      // Like divider_sr, this is typed View, so any view class with this id matches.
      View dividerSr2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSr2 == null) {
        break missingId;
      }

      id = R.id.lst_users;
      // lst_users and lst_users_2 are separate ids and both must exist. The assignment to ListView
      // throws ClassCastException if either id belongs to another widget.
      ListView lstUsers = ViewBindings.findChildViewById(rootView, id);
      if (lstUsers == null) {
        break missingId;
      }

      id = R.id.lst_users_2;
      ListView lstUsers2 = ViewBindings.findChildViewById(rootView, id);
      if (lstUsers2 == null) {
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

      id = R.id.unattep_txtvew;
      TextView unattepTxtvew = ViewBindings.findChildViewById(rootView, id);
      if (unattepTxtvew == null) {
        break missingId;
      }

      // All lookups passed, so every field is non-null; the root cast requires a ConstraintLayout.
      return new PalletUsersListBinding((ConstraintLayout) rootView, attepTxtvew, dialogSrClose,
          dividerSr, dividerSr2, lstUsers, lstUsers2, testNameLlayout, testNameSr, unattepTxtvew);
    }
    // The break leaves id at the failing lookup. With a layout lacking unattep_txtvew, the first
    // eight lookups succeed and the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
