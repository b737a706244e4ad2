/*
 * Binds the upcoming tests layout, a refresh wrapper, progress bar, list and empty-state text
 * inside a LinearLayout root, to typed fields. inflate creates the tree and passes it to bind,
 * which finds each child in order and builds the binding only if all four exist. Otherwise it
 * throws an exception naming the first missing id.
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

public final class FragmentUpcomingTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipRefreshTests;

  @NonNull
  public final ProgressBar testProgress;

  @NonNull
  public final RecyclerView testsRecyclerview;

  @NonNull
  public final TextView tvNoTestsAvailalble;

  private FragmentUpcomingTestsBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipRefreshTests, @NonNull ProgressBar testProgress,
      @NonNull RecyclerView testsRecyclerview, @NonNull TextView tvNoTestsAvailalble) {
    this.rootView = rootView;
    this.swipRefreshTests = swipRefreshTests;
    this.testProgress = testProgress;
    this.testsRecyclerview = testsRecyclerview;
    this.tvNoTestsAvailalble = tvNoTestsAvailalble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the explicit addView below does that and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upcoming_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingTestsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so if several views are absent and this is one of them, the error names
      // this id.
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

      id = R.id.tests_recyclerview;
      RecyclerView testsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (testsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_no_tests_availalble;
      TextView tvNoTestsAvailalble = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTestsAvailalble == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all children were found; a different
      // root type throws ClassCastException.
      return new FragmentUpcomingTestsBinding((LinearLayout) rootView, swipRefreshTests,
          testProgress, testsRecyclerview, tvNoTestsAvailalble);
    }
    // id still holds the failing lookup's value, converted to package:type/name text for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
