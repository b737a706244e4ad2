/*
 * Binds the privacy-policy screen layout, which has the same shape as the contact-us binding: a
 * LinearLayout root, a back-button image, a GradientTextView title and a WebView. inflate builds
 * the tree and passes the root to bind. bind finds the three children in a fixed order and either
 * returns a fully populated binding or throws, naming the first absent id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.GradientTextView;

public final class DeletedActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonPrivacyPolicy;

  @NonNull
  public final GradientTextView privacyPolicyName;

  @NonNull
  public final WebView webviewPrivacyPolicy;

  private DeletedActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonPrivacyPolicy, @NonNull GradientTextView privacyPolicyName,
      @NonNull WebView webviewPrivacyPolicy) {
    this.rootView = rootView;
    this.backButtonPrivacyPolicy = backButtonPrivacyPolicy;
    this.privacyPolicyName = privacyPolicyName;
    this.webviewPrivacyPolicy = webviewPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletedActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletedActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind needs.
    // With true, the inflater would return the parent instead. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.deleted_activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletedActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups search only below rootView. Example: if backButtonPrivacyPolicy is found but
    // privacy_policy_name is absent, the block exits with id set to R.id.privacy_policy_name, and
    // the WebView lookup is skipped.
    missingId: {
      id = R.id.backButtonPrivacyPolicy;
      ImageView backButtonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (backButtonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_name;
      // The generic lookup casts to GradientTextView at this assignment. A view of any other class
      // under this id throws ClassCastException rather than taking the missing-view path.
      GradientTextView privacyPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyName == null) {
        break missingId;
      }

      id = R.id.webview_privacy_policy;
      WebView webviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webviewPrivacyPolicy == null) {
        break missingId;
      }

      // This point is reached only when all three views exist. The root cast fails for any root
      // that is not a LinearLayout.
      return new DeletedActivityPrivacyPolicyBinding((LinearLayout) rootView,
          backButtonPrivacyPolicy, privacyPolicyName, webviewPrivacyPolicy);
    }
    // getResourceName gives the package:type/entry form, so the exception text ends in id/
    // followed by the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
