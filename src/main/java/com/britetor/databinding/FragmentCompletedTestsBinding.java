/*
 * Wraps the completed-tests layout in a holder of typed references to a swipe-refresh container, a
 * progress bar, a recycler view and an empty-state text view. inflate builds the layout and passes
 * its root to bind. bind looks up four child ids in order and throws with the first missing id's
 * name, or returns the filled holder.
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

public final class FragmentCompletedTestsBinding implements ViewBinding {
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

  /**
   * Private, so callers obtain instances through bind and its null checks.
   */
  private FragmentCompletedTestsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCompletedTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_completed_tests, parent, false);
    if (attachToParent) {
      // The only read of parent, so null is allowed when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedTestsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Setting id before each search lets a break report exactly which view failed. A full pass
    // returns inside the block.
    missingId: {
      id = R.id.swip_refresh_tests;
      // findChildViewById checks the descendants of rootView only.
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

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentCompletedTestsBinding((LinearLayout) rootView, swipRefreshTests,
          testProgress, testsRecyclerview, tvNoTestsAvailalble);
    }
    // Lookup stops at the first gap. A missing tests_recyclerview means tv_no_tests_availalble is
    // never checked. getResourceName gives the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
