/*
 * Holds typed references to the views of the pallet_subject layout: a logo image, a name text and
 * a trailing image, under a FrameLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind on a view tree they already have.
 * bind looks up each required child and builds the immutable holder only when all three are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletSubjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView subjectLogo;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final ImageView trailImageView;

  private PalletSubjectBinding(@NonNull FrameLayout rootView, @NonNull ImageView subjectLogo,
      @NonNull TextView subjectName, @NonNull ImageView trailImageView) {
    this.rootView = rootView;
    this.subjectLogo = subjectLogo;
    this.subjectName = subjectName;
    this.trailImageView = trailImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // rather than the layout root. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.pallet_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.subjectLogo;
      ImageView subjectLogo = ViewBindings.findChildViewById(rootView, id);
      if (subjectLogo == null) {
        break missingId;
      }

      id = R.id.subjectName;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.trailImageView;
      ImageView trailImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new PalletSubjectBinding((FrameLayout) rootView, subjectLogo, subjectName,
          trailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
