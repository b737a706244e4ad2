/*
 * Binds the item_attendance layout, whose LinearLayout root contains a date TextView, a status
 * TextView and a RecyclerView for sessions. The inflate methods build the tree and pass its root
 * to bind. bind resolves the three children by id and either returns a binding holding all of
 * them, or throws naming the first one that is absent.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ItemAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendanceDate;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final RecyclerView sessionsRecyclerView;

  /**
   * The constructor is private, so instances exist only after bind has found all three children,
   * which keeps every field non-null.
   */
  private ItemAttendanceBinding(@NonNull LinearLayout rootView, @NonNull TextView attendanceDate,
      @NonNull TextView attendanceStatus, @NonNull RecyclerView sessionsRecyclerView) {
    this.rootView = rootView;
    this.attendanceDate = attendanceDate;
    this.attendanceStatus = attendanceStatus;
    this.sessionsRecyclerView = sessionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params, because attach is false here. When
    // attachToParent is true, the later addView call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the view being sought; the code
    // after the block runs only in that case.
    missingId: {
      id = R.id.attendanceDate;
      TextView attendanceDate = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDate == null) {
        break missingId;
      }

      id = R.id.attendanceStatus;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.sessionsRecyclerView;
      RecyclerView sessionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout; otherwise a
      // ClassCastException is thrown after all three lookups have succeeded.
      return new ItemAttendanceBinding((LinearLayout) rootView, attendanceDate, attendanceStatus,
          sessionsRecyclerView);
    }
    // For example, if attendanceDate and attendanceStatus exist but sessionsRecyclerView does not,
    // the message names sessionsRecyclerView. Views after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
