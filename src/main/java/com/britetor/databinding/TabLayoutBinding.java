/*
 * Binds the tab_layout layout, a LinearLayout root with one heading TextView. inflate reads the
 * layout detached and passes its root to bind. bind looks up the heading and returns the binding,
 * or throws a NullPointerException naming tab_heading if it is absent.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabHeading;

  private TabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tabHeading) {
    this.rootView = rootView;
    this.tabHeading = tabHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is what bind receives; attachment, if asked, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Single required child, so its id is used directly in both the lookup and the error instead
    // of a tracked variable.
    TextView tabHeading = ViewBindings.findChildViewById(rootView, R.id.tab_heading);
    if (tabHeading == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tab_heading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new TabLayoutBinding((LinearLayout) rootView, tabHeading);
  }
}
