/*
 * Binds the contact-us screen layout: a LinearLayout root with a back-button image, a
 * GradientTextView title and a WebView. inflate creates the tree and passes its root to bind,
 * which resolves the three children in order. An instance exists only when every child was found,
 * so none of its fields is null.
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

public final class DeletedActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonContactUs;

  @NonNull
  public final GradientTextView contactUsName;

  @NonNull
  public final WebView webviewContactus;

  private DeletedActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonContactUs, @NonNull GradientTextView contactUsName,
      @NonNull WebView webviewContactus) {
    this.rootView = rootView;
    this.backButtonContactUs = backButtonContactUs;
    this.contactUsName = contactUsName;
    this.webviewContactus = webviewContactus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletedActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletedActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate uses attachToRoot false so that the screen root, not the parent, is returned and
    // bound. Any attaching happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.deleted_activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletedActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before it is used, so when the block exits, id is whichever of
    // backButtonContactUs, contact_us_name or webview_contactus failed first.
    missingId: {
      id = R.id.backButtonContactUs;
      ImageView backButtonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (backButtonContactUs == null) {
        break missingId;
      }

      id = R.id.contact_us_name;
      // The generic lookup casts to GradientTextView at this assignment. A view under this id of
      // any other class throws ClassCastException rather than the missing-view exception.
      GradientTextView contactUsName = ViewBindings.findChildViewById(rootView, id);
      if (contactUsName == null) {
        break missingId;
      }

      id = R.id.webview_contactus;
      WebView webviewContactus = ViewBindings.findChildViewById(rootView, id);
      if (webviewContactus == null) {
        break missingId;
      }

      // If bind receives a root that is not a LinearLayout, this cast throws ClassCastException.
      return new DeletedActivityContactUsBinding((LinearLayout) rootView, backButtonContactUs,
          contactUsName, webviewContactus);
    }
    // The message carries the full resource name in package:type/entry form, for example ending in
    // id/webview_contactus when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
