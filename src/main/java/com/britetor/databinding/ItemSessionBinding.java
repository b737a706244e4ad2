/*
 * Binds the item_session layout: a LinearLayout root holding an edit ImageView, date and name
 * TextViews, a status ImageView and a status TextView. Both inflate methods produce the tree and
 * pass its root to bind. bind finds the five children by id in order, then returns a binding with
 * every reference filled or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView sessionDate;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final ImageView sessionStatus;

  @NonNull
  public final TextView sessionStatusTv;

  /**
   * The constructor is private and is reached only from bind once all five lookups have succeeded,
   * so none of the fields is ever null.
   */
  private ItemSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull TextView sessionDate, @NonNull TextView sessionName,
      @NonNull ImageView sessionStatus, @NonNull TextView sessionStatusTv) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.sessionDate = sessionDate;
    this.sessionName = sessionName;
    this.sessionStatus = sessionStatus;
    this.sessionStatusTv = sessionStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached here; attaching
    // is left to addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup exits this labeled block by break with id pointing at the missing view.
    // A successful pass returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.session_date;
      TextView sessionDate = ViewBindings.findChildViewById(rootView, id);
      if (sessionDate == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      // sessionStatus is an ImageView while sessionStatusTv is a TextView, and the lookups use
      // separate ids, so both views must exist in the layout.
      id = R.id.session_status;
      ImageView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.session_status_tv;
      TextView sessionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatusTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new ItemSessionBinding((LinearLayout) rootView, editIcon, sessionDate, sessionName,
          sessionStatus, sessionStatusTv);
    }
    // For example, with edit_icon and session_date present but session_name missing, id holds
    // R.id.session_name and the message names that entry, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
