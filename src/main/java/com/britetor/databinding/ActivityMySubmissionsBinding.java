/*
 * Binds the activity_my_submissions layout: a RelativeLayout root plus four required children,
 * including a RecyclerView and a top bar RelativeLayout. inflate builds the view tree and hands it
 * to bind. bind checks the four ids in order and either returns a binding with all of them set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityMySubmissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonMySubmissions;

  @NonNull
  public final TextView layoutNameK12;

  @NonNull
  public final RecyclerView mySubmissionRecView;

  @NonNull
  public final RelativeLayout topBarRlayout;

  /**
   * Only bind calls this, so every argument has already been checked against null.
   */
  private ActivityMySubmissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonMySubmissions, @NonNull TextView layoutNameK12,
      @NonNull RecyclerView mySubmissionRecView, @NonNull RelativeLayout topBarRlayout) {
    this.rootView = rootView;
    this.backButtonMySubmissions = backButtonMySubmissions;
    this.layoutNameK12 = layoutNameK12;
    this.mySubmissionRecView = mySubmissionRecView;
    this.topBarRlayout = topBarRlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the view is attached in the next step when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_submissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubmissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // If backButtonMySubmissions and layoutName_k12 resolve but my_submission_rec_view does not,
    // id equals R.id.my_submission_rec_view at the break, and that name appears in the exception.
    missingId: {
      id = R.id.backButtonMySubmissions;
      ImageView backButtonMySubmissions = ViewBindings.findChildViewById(rootView, id);
      if (backButtonMySubmissions == null) {
        break missingId;
      }

      id = R.id.layoutName_k12;
      TextView layoutNameK12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameK12 == null) {
        break missingId;
      }

      id = R.id.my_submission_rec_view;
      RecyclerView mySubmissionRecView = ViewBindings.findChildViewById(rootView, id);
      if (mySubmissionRecView == null) {
        break missingId;
      }

      id = R.id.top_bar_rlayout;
      RelativeLayout topBarRlayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarRlayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMySubmissionsBinding((RelativeLayout) rootView, backButtonMySubmissions,
          layoutNameK12, mySubmissionRecView, topBarRlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
