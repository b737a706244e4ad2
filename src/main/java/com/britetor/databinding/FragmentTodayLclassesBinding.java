/*
 * Binds the layout for today's classes, with a list, progress bar, refresh wrapper, date label and
 * empty-state text, to typed fields. inflate creates the tree and hands it to bind, which checks
 * each of the five children in turn before casting the root and building the binding. A missing
 * child stops bind with an exception naming its id, so a returned binding never holds a null view.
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

public final class FragmentTodayLclassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView icRecyclerview;

  @NonNull
  public final ProgressBar lcProgress;

  @NonNull
  public final SwipeRefreshLayout swipRefreshTests;

  @NonNull
  public final TextView todayDateText;

  @NonNull
  public final TextView tvIcNolcAvailable;

  private FragmentTodayLclassesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView icRecyclerview, @NonNull ProgressBar lcProgress,
      @NonNull SwipeRefreshLayout swipRefreshTests, @NonNull TextView todayDateText,
      @NonNull TextView tvIcNolcAvailable) {
    this.rootView = rootView;
    this.icRecyclerview = icRecyclerview;
    this.lcProgress = lcProgress;
    this.swipRefreshTests = swipRefreshTests;
    this.todayDateText = todayDateText;
    this.tvIcNolcAvailable = tvIcNolcAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayLclassesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayLclassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by the addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_today_lclasses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayLclassesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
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

      // The lookup searches only inside this tree, so the same id can also appear in other
      // layouts.
      id = R.id.swip_refresh_tests;
      SwipeRefreshLayout swipRefreshTests = ViewBindings.findChildViewById(rootView, id);
      if (swipRefreshTests == null) {
        break missingId;
      }

      id = R.id.today_date_text;
      TextView todayDateText = ViewBindings.findChildViewById(rootView, id);
      if (todayDateText == null) {
        break missingId;
      }

      id = R.id.tv_ic_nolc_available;
      TextView tvIcNolcAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvIcNolcAvailable == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here even
      // though every child lookup passed.
      return new FragmentTodayLclassesBinding((LinearLayout) rootView, icRecyclerview, lcProgress,
          swipRefreshTests, todayDateText, tvIcNolcAvailable);
    }
    // id holds the lookup that broke out first, turned into its package:type/name form for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
