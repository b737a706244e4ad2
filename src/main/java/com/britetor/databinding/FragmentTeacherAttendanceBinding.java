/*
 * Binds the teacher attendance layout to typed fields, so callers reach its list, refresh wrapper,
 * progress bar and empty-state text without repeated id lookups. Either inflate overload builds
 * the view tree and passes it to bind, which resolves each required child and creates the binding.
 * Calling bind alone works for a tree inflated elsewhere from the same layout. If any lookup
 * fails, bind throws an exception naming the missing id and returns no binding.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentTeacherAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attendanceRecyclerview;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout fragmentAttendance;

  @NonNull
  public final SwipeRefreshLayout swipRefreshTests;

  @NonNull
  public final ProgressBar testProgress;

  @NonNull
  public final TextView tvNoTestsAvailalble;

  private FragmentTeacherAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attendanceRecyclerview, @NonNull LinearLayout fragmentAttendance,
      @NonNull SwipeRefreshLayout swipRefreshTests, @NonNull ProgressBar testProgress,
      @NonNull TextView tvNoTestsAvailalble) {
    this.rootView = rootView;
    this.attendanceRecyclerview = attendanceRecyclerview;
    this.fragmentAttendance = fragmentAttendance;
    this.swipRefreshTests = swipRefreshTests;
    this.testProgress = testProgress;
    this.tvNoTestsAvailalble = tvNoTestsAvailalble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a given parent still
    // supplies its layout params. Attaching happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherAttendanceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.attendance_recyclerview;
      RecyclerView attendanceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRecyclerview == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException, not the missing-id error.
      LinearLayout fragmentAttendance = (LinearLayout) rootView;

      id = R.id.swip_refresh_tests;
      SwipeRefreshLayout swipRefreshTests = ViewBindings.findChildViewById(rootView, id);
      if (swipRefreshTests == null) {
        break missingId;
      }

      id = R.id.test_progress;
      ProgressBar testProgress = ViewBindings.findChildViewById(rootView, id);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.tv_no_tests_availalble;
      TextView tvNoTestsAvailalble = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTestsAvailalble == null) {
        break missingId;
      }

      return new FragmentTeacherAttendanceBinding((LinearLayout) rootView, attendanceRecyclerview,
          fragmentAttendance, swipRefreshTests, testProgress, tvNoTestsAvailalble);
    }
    // Reached only through a break, with id holding the first lookup that failed in the order
    // above; getResourceName turns it into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
