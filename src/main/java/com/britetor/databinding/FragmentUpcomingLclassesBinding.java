/*
 * Binds the upcoming-classes layout, which has a list, progress bar, refresh wrapper and
 * empty-state text but no date label, to typed final fields. inflate builds the tree and forwards
 * it to bind, which looks up the four children in order and creates the binding only if all are
 * present. A missing child makes bind throw an exception naming its id.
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

public final class FragmentUpcomingLclassesBinding implements ViewBinding {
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

  private FragmentUpcomingLclassesBinding(@NonNull LinearLayout rootView,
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
  public static FragmentUpcomingLclassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingLclassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attachment to the addView below; passing attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_upcoming_lclasses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingLclassesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookup order decides which id the error reports when more than one view is missing.
    missingId: {
      id = R.id.ic_recyclerview;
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

      // Casting the root last means a non-LinearLayout root is only detected after all four
      // children were found.
      return new FragmentUpcomingLclassesBinding((LinearLayout) rootView, icRecyclerview,
          lcProgress, swipRefreshTests, tvIcNolcAvailable);
    }
    // id was last set by the lookup that broke out, and getResourceName gives its
    // package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
