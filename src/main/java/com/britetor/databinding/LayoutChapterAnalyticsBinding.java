/*
 * Gives typed access to a chapter-analytics layout: a RelativeLayout root holding a title TextView
 * and a LinearLayout with the id btn_chapter_analytics. inflate builds the tree and calls bind.
 * bind looks up both children in a fixed order and either returns a binding with every field set
 * or throws naming the first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class LayoutChapterAnalyticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView analyticsTitle;

  @NonNull
  public final LinearLayout btnChapterAnalytics;

  private LayoutChapterAnalyticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView analyticsTitle, @NonNull LinearLayout btnChapterAnalytics) {
    this.rootView = rootView;
    this.analyticsTitle = analyticsTitle;
    this.btnChapterAnalytics = btnChapterAnalytics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching picks up the parent's layout params. If
    // attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_chapter_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterAnalyticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set, so if both views are absent the error names
    // analyticsTitle, the first one checked.
    missingId: {
      id = R.id.analyticsTitle;
      TextView analyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (analyticsTitle == null) {
        break missingId;
      }

      id = R.id.btn_chapter_analytics;
      LinearLayout btnChapterAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (btnChapterAnalytics == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new LayoutChapterAnalyticsBinding((RelativeLayout) rootView, analyticsTitle,
          btnChapterAnalytics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
