/*
 * Wraps the inflated activity_more_nav_items layout, holding its RelativeLayout root and four
 * required child views as final references. Both inflate overloads end in bind, which can also be
 * called directly on a view inflated elsewhere. bind looks each child up by id in a fixed order
 * and builds the binding only once all four are found, so a binding never holds a null view. The
 * first id that is not found is reported by resource name in a NullPointerException.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.britetor.R;
import com.britetor.widgets.GradientTextView;

public final class ActivityMoreNavItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButtonLiveclasses;

  @NonNull
  public final GradientTextView layoutNameLiveClasses;

  @NonNull
  public final NavigationView navigationMoreItemsNv;

  @NonNull
  public final LinearLayout topbarLiveClasses;

  /**
   * Private, so instances come only from bind, after every view has been checked against null.
   */
  private ActivityMoreNavItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButtonLiveclasses, @NonNull GradientTextView layoutNameLiveClasses,
      @NonNull NavigationView navigationMoreItemsNv, @NonNull LinearLayout topbarLiveClasses) {
    this.rootView = rootView;
    this.backButtonLiveclasses = backButtonLiveclasses;
    this.layoutNameLiveClasses = layoutNameLiveClasses;
    this.navigationMoreItemsNv = navigationMoreItemsNv;
    this.topbarLiveClasses = topbarLiveClasses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreNavItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no parent layout params
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreNavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout params while
    // attachment depends only on attachToParent; parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.activity_more_nav_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreNavItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, if the back button is found but the GradientTextView is not, the message names
    // layoutName_live_classes.
    missingId: {
      id = R.id.backButton_liveclasses;
      ImageView backButtonLiveclasses = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLiveclasses == null) {
        break missingId;
      }

      id = R.id.layoutName_live_classes;
      GradientTextView layoutNameLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameLiveClasses == null) {
        break missingId;
      }

      id = R.id.navigation_more_items_nv;
      NavigationView navigationMoreItemsNv = ViewBindings.findChildViewById(rootView, id);
      if (navigationMoreItemsNv == null) {
        break missingId;
      }

      id = R.id.topbar_live_classes;
      LinearLayout topbarLiveClasses = ViewBindings.findChildViewById(rootView, id);
      if (topbarLiveClasses == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityMoreNavItemsBinding((RelativeLayout) rootView, backButtonLiveclasses,
          layoutNameLiveClasses, navigationMoreItemsNv, topbarLiveClasses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
