/*
 * Holds typed references to the select_test_button layout: a CardView root containing two text
 * views, an image view and a LinearLayout. Both inflate overloads produce the root view and defer
 * to bind. bind checks four ids in a fixed order and throws on the first one missing, so a
 * returned binding has all four fields set. Nothing here adds listeners or text.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class SelectTestButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView showAnalyticsButton;

  @NonNull
  public final ImageView takeTestButton;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final TextView testName;

  private SelectTestButtonBinding(@NonNull CardView rootView,
      @NonNull TextView showAnalyticsButton, @NonNull ImageView takeTestButton,
      @NonNull LinearLayout testLayout, @NonNull TextView testName) {
    this.rootView = rootView;
    this.showAnalyticsButton = showAnalyticsButton;
    this.takeTestButton = takeTestButton;
    this.testLayout = testLayout;
    this.testName = testName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the card itself; with a parent it still gets that
    // parent's layout params, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_test_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTestButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order showAnalyticsButton, takeTestButton, test_layout, test_name. For
    // example, if only test_layout is absent, the first two succeed, id becomes R.id.test_layout,
    // the block exits and test_name is never searched.
    missingId: {
      id = R.id.showAnalyticsButton;
      TextView showAnalyticsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAnalyticsButton == null) {
        break missingId;
      }

      id = R.id.takeTestButton;
      ImageView takeTestButton = ViewBindings.findChildViewById(rootView, id);
      if (takeTestButton == null) {
        break missingId;
      }

      id = R.id.test_layout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four children are found.
      return new SelectTestButtonBinding((CardView) rootView, showAnalyticsButton, takeTestButton,
          testLayout, testName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
