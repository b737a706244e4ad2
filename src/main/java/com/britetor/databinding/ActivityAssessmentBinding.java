/*
 * Binds the assessment screen's views to typed final fields: two back buttons, an error screen, a
 * tryout start screen, a progress bar and a WebView. Callers get an instance from an inflate
 * overload, which inflates R.layout.activity_assessment and passes its root to bind, or call bind
 * on a view already inflated from that layout. bind resolves each required ID in order and throws
 * NullPointerException naming the first missing one. It builds the binding only when every view is
 * present.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityAssessmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final TextView errorHeader;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final RelativeLayout errorScreen;

  @NonNull
  public final TextView getReadyText;

  @NonNull
  public final TextView greatJobText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tryoutInfo;

  @NonNull
  public final ImageView tryoutPlay;

  @NonNull
  public final RelativeLayout tryoutStartScreen;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, once every view was found. backButton and backButton2 share a type, as
   * do several TextView and RelativeLayout parameters, so swapped arguments would compile but mix
   * up fields.
   */
  private ActivityAssessmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView backButton2, @NonNull TextView errorHeader, @NonNull TextView errorInfo,
      @NonNull RelativeLayout errorScreen, @NonNull TextView getReadyText,
      @NonNull TextView greatJobText, @NonNull ProgressBar progressBar,
      @NonNull TextView tryoutInfo, @NonNull ImageView tryoutPlay,
      @NonNull RelativeLayout tryoutStartScreen, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButton2 = backButton2;
    this.errorHeader = errorHeader;
    this.errorInfo = errorInfo;
    this.errorScreen = errorScreen;
    this.getReadyText = getReadyText;
    this.greatJobText = greatJobText;
    this.progressBar = progressBar;
    this.tryoutInfo = tryoutInfo;
    this.tryoutPlay = tryoutPlay;
    this.tryoutStartScreen = tryoutStartScreen;
    this.webView = webView;
  }

  /**
   * Returns the root that bind cast to RelativeLayout. It is never one of the looked-up child
   * containers such as errorScreen or tryoutStartScreen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than
    // parent. When parent is given, it only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_assessment, parent, false);
    // Attaching is done by hand: attachToParent true with a null parent throws
    // NullPointerException. The root is added before bind checks its views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a null result breaks out, id still holds the missing
    // view's ID for the message below, and later lookups are skipped. If errorInfo is absent,
    // backButton through errorHeader are found, id stays at R.id.errorInfo, and the rest are not
    // searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backButton2;
      ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
      if (backButton2 == null) {
        break missingId;
      }

      id = R.id.errorHeader;
      TextView errorHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorHeader == null) {
        break missingId;
      }

      id = R.id.errorInfo;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.errorScreen;
      RelativeLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.getReadyText;
      TextView getReadyText = ViewBindings.findChildViewById(rootView, id);
      if (getReadyText == null) {
        break missingId;
      }

      id = R.id.greatJobText;
      TextView greatJobText = ViewBindings.findChildViewById(rootView, id);
      if (greatJobText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tryoutInfo;
      TextView tryoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (tryoutInfo == null) {
        break missingId;
      }

      id = R.id.tryout_play;
      ImageView tryoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (tryoutPlay == null) {
        break missingId;
      }

      id = R.id.tryoutStartScreen;
      RelativeLayout tryoutStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (tryoutStartScreen == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a RelativeLayout
      // then throws ClassCastException rather than the missing-view error.
      return new ActivityAssessmentBinding((RelativeLayout) rootView, backButton, backButton2,
          errorHeader, errorInfo, errorScreen, getReadyText, greatJobText, progressBar, tryoutInfo,
          tryoutPlay, tryoutStartScreen, webView);
    }
    // Converts the numeric ID to a name of the form package:id/errorInfo, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
