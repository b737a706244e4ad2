/*
 * Binds the pallet_book_coverage_analytics layout, rooted at a LinearLayout, to two progress bars,
 * two progress texts and a subject name. The inflate overloads create the tree and call bind,
 * which finds each child by id in order and either returns a full holder or throws at the first
 * absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletBookCoverageAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the bar widget directly; callers set values on these references, and the binding
   * itself holds no progress state.
   */
  @NonNull
  public final ProgressBar bookProgress;

  @NonNull
  public final TextView classProgressTv;

  @NonNull
  public final ProgressBar groupProgress;

  @NonNull
  public final TextView myProgressTv;

  @NonNull
  public final TextView subjectName;

  private PalletBookCoverageAnalyticsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar bookProgress, @NonNull TextView classProgressTv,
      @NonNull ProgressBar groupProgress, @NonNull TextView myProgressTv,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.bookProgress = bookProgress;
    this.classProgressTv = classProgressTv;
    this.groupProgress = groupProgress;
    this.myProgressTv = myProgressTv;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletBookCoverageAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletBookCoverageAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attachment, if any, is the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pallet_book_coverage_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletBookCoverageAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if group_progress and subject_name are
    // both missing, group_progress is the one named.
    missingId: {
      id = R.id.book_progress;
      ProgressBar bookProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookProgress == null) {
        break missingId;
      }

      id = R.id.class_progress_tv;
      TextView classProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (classProgressTv == null) {
        break missingId;
      }

      id = R.id.group_progress;
      ProgressBar groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.my_progress_tv;
      TextView myProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (myProgressTv == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups succeed; a root of the wrong type
      // throws ClassCastException at this point.
      return new PalletBookCoverageAnalyticsBinding((LinearLayout) rootView, bookProgress,
          classProgressTv, groupProgress, myProgressTv, subjectName);
    }
    // Works only because id was assigned just before the failed lookup; getResourceName converts
    // it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
