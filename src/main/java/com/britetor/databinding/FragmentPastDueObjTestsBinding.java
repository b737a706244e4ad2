/*
 * Binds the past-due tests fragment layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up each required child by id and either
 * returns a binding holding them all or throws naming the first id not found. The root is itself a
 * LinearLayout and also fills the fragmentTests field, so both refer to the same view. Every field
 * is final and set once by the private constructor, so a binding can only be obtained through
 * inflate or bind.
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

public final class FragmentPastDueObjTestsBinding implements ViewBinding {
  /**
   * Returned by getRoot and holds the same object as fragmentTests.
   */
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

  private FragmentPastDueObjTestsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPastDueObjTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastDueObjTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches separately below, so the returned root
    // is the inflated layout rather than the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_past_due_obj_tests, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastDueObjTestsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the labelled block with its id set.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout fragmentTests = (LinearLayout) rootView;

      // Children are checked in a fixed order; if both the progress bar and the recycler view are
      // absent, only test_progress is reported, because the block exits at the first null.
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

      return new FragmentPastDueObjTestsBinding((LinearLayout) rootView, fragmentTests,
          swipRefreshTests, testProgress, testsRecyclerview, todayDateText, tvNoTestsAvailalble);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
