/*
 * Holds typed references to the views of the activity_subscriptions_list layout, whose root is a
 * RelativeLayout, including a logo area, two text views, a close image and a RecyclerView. The
 * inflate overloads build the tree and pass its root to bind. bind checks each required child by
 * id in a fixed order, stops at the first one missing and throws with that view's resource name.
 * Otherwise it hands all references to the private constructor.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivitySubscriptionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appLogoLLayout;

  /**
   * Refers to the same object as rootView. bind takes it from the root instead of searching for
   * it, so main and getRoot() return one and the same view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView subscriptionMebshpTitle;

  @NonNull
  public final TextView subscriptionPremRelatedText;

  @NonNull
  public final ImageView subscriptionVwCloseImgVw;

  @NonNull
  public final RecyclerView subscriptionsListRCV;

  private ActivitySubscriptionsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appLogoLLayout, @NonNull RelativeLayout main,
      @NonNull TextView subscriptionMebshpTitle, @NonNull TextView subscriptionPremRelatedText,
      @NonNull ImageView subscriptionVwCloseImgVw, @NonNull RecyclerView subscriptionsListRCV) {
    this.rootView = rootView;
    this.appLogoLLayout = appLogoLLayout;
    this.main = main;
    this.subscriptionMebshpTitle = subscriptionMebshpTitle;
    this.subscriptionPremRelatedText = subscriptionPremRelatedText;
    this.subscriptionVwCloseImgVw = subscriptionVwCloseImgVw;
    this.subscriptionsListRCV = subscriptionsListRCV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here. The parent, if given, only supplies layout
    // parameters, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.activity_subscriptions_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appLogoLLayout;
      LinearLayout appLogoLLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLLayout == null) {
        break missingId;
      }

      // main is taken from rootView itself rather than searched for. This cast runs after the
      // appLogoLLayout check, so a root of the wrong type fails here with ClassCastException
      // rather than through the missing-id path.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.subscriptionMebshpTitle;
      TextView subscriptionMebshpTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMebshpTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionPremRelatedText;
      TextView subscriptionPremRelatedText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPremRelatedText == null) {
        break missingId;
      }

      id = R.id.subscriptionVwCloseImgVw;
      ImageView subscriptionVwCloseImgVw = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionVwCloseImgVw == null) {
        break missingId;
      }

      id = R.id.subscriptionsListRCV;
      RecyclerView subscriptionsListRCV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsListRCV == null) {
        break missingId;
      }

      return new ActivitySubscriptionsListBinding((RelativeLayout) rootView, appLogoLLayout, main,
          subscriptionMebshpTitle, subscriptionPremRelatedText, subscriptionVwCloseImgVw,
          subscriptionsListRCV);
    }
    // id holds the last identifier assigned before the break, which names the missing view. main
    // never sets id, so it can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
