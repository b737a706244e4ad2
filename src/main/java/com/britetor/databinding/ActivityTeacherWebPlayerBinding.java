/*
 * Gives typed access to nine child views of the activity_teacher_web_player layout, among them a
 * WebView with error, progress and header views, under a RelativeLayout root. The inflate
 * overloads create the layout and pass its root to bind, which resolves each child by id in order
 * and builds the object only when none is missing; a missing child ends the search and raises a
 * NullPointerException naming it.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityTeacherWebPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorHeader;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final RelativeLayout errorScreen;

  @NonNull
  public final TextView getReadyText;

  @NonNull
  public final ImageView htmlBackButton;

  @NonNull
  public final LinearLayout htmlHeader;

  @NonNull
  public final TextView playerHeaderTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind after every child was found, so all fields are non-null.
   */
  private ActivityTeacherWebPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorHeader, @NonNull TextView errorInfo,
      @NonNull RelativeLayout errorScreen, @NonNull TextView getReadyText,
      @NonNull ImageView htmlBackButton, @NonNull LinearLayout htmlHeader,
      @NonNull TextView playerHeaderTitle, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorHeader = errorHeader;
    this.errorInfo = errorInfo;
    this.errorScreen = errorScreen;
    this.getReadyText = getReadyText;
    this.htmlBackButton = htmlBackButton;
    this.htmlHeader = htmlHeader;
    this.playerHeaderTitle = playerHeaderTitle;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherWebPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherWebPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than during it keeps root as the layout's own view instead
    // of the parent, so bind searches the right tree; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_teacher_web_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherWebPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each of these is searched only among the root's descendants, never the root itself.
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

      id = R.id.html_back_button;
      ImageView htmlBackButton = ViewBindings.findChildViewById(rootView, id);
      if (htmlBackButton == null) {
        break missingId;
      }

      id = R.id.html_header;
      LinearLayout htmlHeader = ViewBindings.findChildViewById(rootView, id);
      if (htmlHeader == null) {
        break missingId;
      }

      id = R.id.player_header_title;
      TextView playerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout, even when all
      // children were found.
      return new ActivityTeacherWebPlayerBinding((RelativeLayout) rootView, errorHeader, errorInfo,
          errorScreen, getReadyText, htmlBackButton, htmlHeader, playerHeaderTitle, progressBar,
          webView);
    }
    // getResourceName gives the package, type and entry name of the last id tried, which is the
    // first missing view, for example com.britetor:id/webView when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
