/*
 * Binds the activity_profile layout, whose root is a DrawerLayout holding a FrameLayout with id
 * frame_fragment. bind checks for that frame and throws NullPointerException naming it if it is
 * absent. inflate builds the tree first and then calls bind.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final DrawerLayout drawerContainer;

  @NonNull
  public final FrameLayout frameFragment;

  private ActivityProfileBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerContainer, @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The root itself is the drawer; only the fragment frame has to be looked up.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException rather than the missing-id error.
      DrawerLayout drawerContainer = (DrawerLayout) rootView;

      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      return new ActivityProfileBinding((DrawerLayout) rootView, drawerContainer, frameFragment);
    }
    // Only frame_fragment can be named here, since id is assigned just once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
