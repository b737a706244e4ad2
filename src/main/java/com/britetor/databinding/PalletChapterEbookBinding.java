/*
 * Wraps the pallet_chapter_ebook_ layout, holding typed references to its RelativeLayout root and
 * seven named children so callers need not look them up again. Both inflate overloads end in bind,
 * which resolves each child by ID once and either builds the binding or throws an exception naming
 * the first ID it could not find. All fields are final and set only by the private constructor, so
 * an instance exists only after every child was found.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletChapterEbookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterEbookName;

  @NonNull
  public final TextView chapterEbookPublisherName;

  @NonNull
  public final RelativeLayout eBookLayout;

  @NonNull
  public final ImageView ebookInfo;

  @NonNull
  public final ImageView ebookLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressPercentage;

  private PalletChapterEbookBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterEbookName, @NonNull TextView chapterEbookPublisherName,
      @NonNull RelativeLayout eBookLayout, @NonNull ImageView ebookInfo,
      @NonNull ImageView ebookLogo, @NonNull ProgressBar progress,
      @NonNull TextView progressPercentage) {
    this.rootView = rootView;
    this.chapterEbookName = chapterEbookName;
    this.chapterEbookPublisherName = chapterEbookPublisherName;
    this.eBookLayout = eBookLayout;
    this.ebookInfo = ebookInfo;
    this.ebookLogo = ebookLogo;
    this.progress = progress;
    this.progressPercentage = progressPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletChapterEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletChapterEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is always deferred here and done by the next step when asked.
    View root = inflater.inflate(R.layout.pallet_chapter_ebook_, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletChapterEbookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the ID that was being looked up when it failed.
    missingId: {
      id = R.id.chapterEbookName;
      TextView chapterEbookName = ViewBindings.findChildViewById(rootView, id);
      if (chapterEbookName == null) {
        break missingId;
      }

      id = R.id.chapterEbookPublisherName;
      TextView chapterEbookPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (chapterEbookPublisherName == null) {
        break missingId;
      }

      id = R.id.eBookLayout;
      RelativeLayout eBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (eBookLayout == null) {
        break missingId;
      }

      id = R.id.ebookInfo;
      ImageView ebookInfo = ViewBindings.findChildViewById(rootView, id);
      if (ebookInfo == null) {
        break missingId;
      }

      id = R.id.ebookLogo;
      ImageView ebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (ebookLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressPercentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so binding a view that is not a
      // RelativeLayout fails with a ClassCastException here.
      return new PalletChapterEbookBinding((RelativeLayout) rootView, chapterEbookName,
          chapterEbookPublisherName, eBookLayout, ebookInfo, ebookLogo, progress,
          progressPercentage);
    }
    // getResourceName gives the package:type/entry form, so a missing ebookInfo yields a message
    // ending in id/ebookInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
