/*
 * Binds the fragment_objective_tests_select_screen layout to a back-button image, a header text
 * and a list of tests. The inflate overloads inflate the tree and hand the root to bind. bind
 * resolves the three children by id in turn and builds a binding only when all are found;
 * otherwise a NullPointerException carries the resource name of the first missing one. The root
 * LinearLayout is reachable only through getRoot.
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
import com.britetor.widgets.NonScrollRecyclerView;

public final class FragmentObjectiveTestsSelectScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final NonScrollRecyclerView testList;

  private FragmentObjectiveTestsSelectScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView header,
      @NonNull NonScrollRecyclerView testList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.testList = testList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectiveTestsSelectScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectiveTestsSelectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_objective_tests_select_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectiveTestsSelectScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups follow the order backButton, header, testList. If header and testList are both
    // absent, only header is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.testList;
      NonScrollRecyclerView testList = ViewBindings.findChildViewById(rootView, id);
      if (testList == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, which is what the private
      // constructor relies on.
      return new FragmentObjectiveTestsSelectScreenBinding((LinearLayout) rootView, backButton,
          header, testList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
