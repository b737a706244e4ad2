/*
 * Wraps the available-tests layout in a holder of typed view references: a swipe-refresh
 * container, a progress bar, a recycler view and two text views. The root LinearLayout is exposed
 * twice, through getRoot and as fragmentTests. inflate creates the layout and hands its root to
 * bind. bind looks up five child ids in order and throws with the name of the first one missing.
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

public final class FragmentAvailableTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentTests;

  @NonNull
  public final SwipeRefreshLayout swipRefreshTests;

  @NonNull
  public final ProgressBar testProgress;

  @NonNull
  public final RecyclerView testsRecyclerview;

  @NonNull
  public final TextView todayDateText;

  @NonNull
  public final TextView tvNoTestsAvailalble;

  /**
   * Private, so callers must go through bind and its null checks.
   */
  private FragmentAvailableTestsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentTests, @NonNull SwipeRefreshLayout swipRefreshTests,
      @NonNull ProgressBar testProgress, @NonNull RecyclerView testsRecyclerview,
      @NonNull TextView todayDateText, @NonNull TextView tvNoTestsAvailalble) {
    this.rootView = rootView;
    this.fragmentTests = fragmentTests;
    this.swipRefreshTests = swipRefreshTests;
    this.testProgress = testProgress;
    this.testsRecyclerview = testsRecyclerview;
    this.todayDateText = todayDateText;
    this.tvNoTestsAvailalble = tvNoTestsAvailalble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root and uses parent only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_available_tests, parent, false);
    if (attachToParent) {
      // This is the only place parent is read, so null is accepted when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableTestsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // No id lookup happens here, so this field can never trigger the missing-view error. It
      // fails only through a ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentTests = (LinearLayout) rootView;

      id = R.id.swip_refresh_tests;
      // The search covers the views below rootView, not rootView itself.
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

      id = R.id.today_date_text;
      TextView todayDateText = ViewBindings.findChildViewById(rootView, id);
      if (todayDateText == null) {
        break missingId;
      }

      id = R.id.tv_no_tests_availalble;
      TextView tvNoTestsAvailalble = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTestsAvailalble == null) {
        break missingId;
      }

      // rootView and fragmentTests receive the same instance.
      return new FragmentAvailableTestsBinding((LinearLayout) rootView, fragmentTests,
          swipRefreshTests, testProgress, testsRecyclerview, todayDateText, tvNoTestsAvailalble);
    }
    // Only the first absent id reaches this point. If test_progress is missing, tests_recyclerview
    // and the later ids are never checked. getResourceName gives the id's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
