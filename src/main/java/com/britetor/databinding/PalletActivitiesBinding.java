/*
 * Binds the pallet_activities layout, whose root is a RelativeLayout, to typed references for its
 * logo image and name text. Either inflate overload creates the view tree and hands it to bind.
 * bind can also be called directly on a view inflated elsewhere; it looks up each required child
 * by id and builds the holder. A missing child stops construction with an exception naming the
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityLogo;

  @NonNull
  public final TextView activityName;

  private PalletActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityLogo, @NonNull TextView activityName) {
    this.rootView = rootView;
    this.activityLogo = activityLogo;
    this.activityName = activityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still passes parent, so layout params come from it; the attach is done
    // by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pallet_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_logo;
      ImageView activityLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityLogo == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      return new PalletActivitiesBinding((RelativeLayout) rootView, activityLogo, activityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
