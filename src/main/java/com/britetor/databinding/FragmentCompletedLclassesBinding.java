/*
 * Wraps the completed-lclasses layout in a holder with typed references to a recycler view, a
 * progress bar, a swipe-refresh container and an empty-state text view. inflate creates the layout
 * and passes the root to bind. bind resolves four child ids in order and either builds the holder
 * or throws, naming the first id not found.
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

public final class FragmentCompletedLclassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView icRecyclerview;

  @NonNull
  public final ProgressBar lcProgress;

  @NonNull
  public final SwipeRefreshLayout swipRefreshTests;

  @NonNull
  public final TextView tvIcNolcAvailable;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentCompletedLclassesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView icRecyclerview, @NonNull ProgressBar lcProgress,
      @NonNull SwipeRefreshLayout swipRefreshTests, @NonNull TextView tvIcNolcAvailable) {
    this.rootView = rootView;
    this.icRecyclerview = icRecyclerview;
    this.lcProgress = lcProgress;
    this.swipRefreshTests = swipRefreshTests;
    this.tvIcNolcAvailable = tvIcNolcAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedLclassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedLclassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_completed_lclasses, parent, false);
    if (attachToParent) {
      // parent is read only on this path, so null is allowed when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedLclassesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a break carries the failing id out to the throw. Success
    // returns before the throw is reached.
    missingId: {
      id = R.id.ic_recyclerview;
      // The search runs below rootView, not on rootView itself.
      RecyclerView icRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (icRecyclerview == null) {
        break missingId;
      }

      id = R.id.lc_progress;
      ProgressBar lcProgress = ViewBindings.findChildViewById(rootView, id);
      if (lcProgress == null) {
        break missingId;
      }

      id = R.id.swip_refresh_tests;
      SwipeRefreshLayout swipRefreshTests = ViewBindings.findChildViewById(rootView, id);
      if (swipRefreshTests == null) {
        break missingId;
      }

      id = R.id.tv_ic_nolc_available;
      TextView tvIcNolcAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvIcNolcAvailable == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentCompletedLclassesBinding((LinearLayout) rootView, icRecyclerview,
          lcProgress, swipRefreshTests, tvIcNolcAvailable);
    }
    // Only the first absent view is reported. If lc_progress is missing, swip_refresh_tests and
    // tv_ic_nolc_available are not checked. getResourceName supplies the readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
