/*
 * Binds the three required children of the activity_privacy_policy layout (a back ImageView, a
 * GradientTextView title and a WebView) to public final fields under a LinearLayout root. inflate
 * builds the tree and passes its root to bind, which checks each id in turn and throws
 * NullPointerException naming the first one absent.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonPrivacyPolicy;

  @NonNull
  public final GradientTextView privacyPolicyName;

  @NonNull
  public final WebView webviewPrivacyPolicy;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's LayoutParams. Attaching happens in the next step and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.backButtonPrivacyPolicy;
      ImageView backButtonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (backButtonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_name;
      // The generic result is cast at assignment, so a view of another class under
      // privacy_policy_name throws ClassCastException instead of the missing-id error.
      GradientTextView privacyPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyName == null) {
        break missingId;
      }

      id = R.id.webview_privacy_policy;
      WebView webviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webviewPrivacyPolicy == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all three lookups succeed.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, backButtonPrivacyPolicy,
          privacyPolicyName, webviewPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
