/*
 * Binds the fragment_notification_pager layout, a LinearLayout that holds one ExpandableListView.
 * inflate builds the tree and passes its root to bind. bind looks the list up by id and wraps it
 * with the root in an immutable binding, or throws a NullPointerException that names the id if the
 * list is absent.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentNotificationPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView notifExpandview;

  private FragmentNotificationPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView notifExpandview) {
    this.rootView = rootView;
    this.notifExpandview = notifExpandview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so the returned view
    // stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_notification_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Even with a single lookup, the labeled block is used, so a miss jumps to the shared error
    // path below with id set to notif_expandview.
    missingId: {
      id = R.id.notif_expandview;
      ExpandableListView notifExpandview = ViewBindings.findChildViewById(rootView, id);
      if (notifExpandview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element is a
      // different type.
      return new FragmentNotificationPagerBinding((LinearLayout) rootView, notifExpandview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
