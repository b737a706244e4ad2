/*
 * Binds a chapter list row: a RelativeLayout root plus ten child views covering a header, a title,
 * a serial number, a progress bar with its percentage text, a divider, and an analytics button
 * with its label. inflate builds the tree and passes it to bind, which resolves each child by id
 * in field order. The binding is constructed only once all ten are found. All fields are final and
 * set once in the private constructor, so a binding keeps pointing at the tree it was bound to,
 * and binding another tree needs a new bind call.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class LayoutChapterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChapterAnalytics;

  @NonNull
  public final TextView chapterAnalyticsBtnText;

  @NonNull
  public final RelativeLayout chapterCardView;

  @NonNull
  public final LinearLayout chapterHeader;

  @NonNull
  public final RelativeLayout chapterProgress;

  @NonNull
  public final TextView chapterTitle;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final TextView serialNumber;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument
   * arriving here has already passed a null check.
   */
  private LayoutChapterListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChapterAnalytics, @NonNull TextView chapterAnalyticsBtnText,
      @NonNull RelativeLayout chapterCardView, @NonNull LinearLayout chapterHeader,
      @NonNull RelativeLayout chapterProgress, @NonNull TextView chapterTitle,
      @NonNull View divider, @NonNull ProgressBar progress, @NonNull TextView progressPercentage,
      @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.btnChapterAnalytics = btnChapterAnalytics;
    this.chapterAnalyticsBtnText = chapterAnalyticsBtnText;
    this.chapterCardView = chapterCardView;
    this.chapterHeader = chapterHeader;
    this.chapterProgress = chapterProgress;
    this.chapterTitle = chapterTitle;
    this.divider = divider;
    this.progress = progress;
    this.progressPercentage = progressPercentage;
    this.serialNumber = serialNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater apply the parent's layout params to
    // the new root.
    View root = inflater.inflate(R.layout.layout_chapter_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both progress and
    // serialNumber are absent, id is R.id.progress when the block exits, so only that name appears
    // in the error.
    missingId: {
      id = R.id.btn_chapter_analytics;
      LinearLayout btnChapterAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (btnChapterAnalytics == null) {
        break missingId;
      }

      id = R.id.chapter_analytics_btn_text;
      TextView chapterAnalyticsBtnText = ViewBindings.findChildViewById(rootView, id);
      if (chapterAnalyticsBtnText == null) {
        break missingId;
      }

      id = R.id.chapter_card_view;
      RelativeLayout chapterCardView = ViewBindings.findChildViewById(rootView, id);
      if (chapterCardView == null) {
        break missingId;
      }

      id = R.id.chapter_header;
      LinearLayout chapterHeader = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeader == null) {
        break missingId;
      }

      id = R.id.chapter_progress;
      RelativeLayout chapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root would count as missing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new LayoutChapterListBinding((RelativeLayout) rootView, btnChapterAnalytics,
          chapterAnalyticsBtnText, chapterCardView, chapterHeader, chapterProgress, chapterTitle,
          divider, progress, progressPercentage, serialNumber);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
