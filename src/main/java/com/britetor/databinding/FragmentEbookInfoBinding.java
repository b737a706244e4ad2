/*
 * Binds the fragment_ebook_info layout, a LinearLayout root holding three TextViews, a
 * RelativeLayout and two ImageViews, each exposed as a public final field. inflate builds the
 * tree, adds it to a parent if asked, and passes the root to bind. bind looks up the six children
 * in a fixed order. It then either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find, so no partly filled binding is ever
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentEbookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView chapterEbookName;

  @NonNull
  public final TextView chapterEbookPublisherName;

  @NonNull
  public final RelativeLayout eBookLayout;

  @NonNull
  public final ImageView ebookClose;

  @NonNull
  public final ImageView ebookLogo;

  /**
   * Called only from bind, with every argument already checked non-null.
   */
  private FragmentEbookInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView bookInfo,
      @NonNull TextView chapterEbookName, @NonNull TextView chapterEbookPublisherName,
      @NonNull RelativeLayout eBookLayout, @NonNull ImageView ebookClose,
      @NonNull ImageView ebookLogo) {
    this.rootView = rootView;
    this.bookInfo = bookInfo;
    this.chapterEbookName = chapterEbookName;
    this.chapterEbookPublisherName = chapterEbookPublisherName;
    this.eBookLayout = eBookLayout;
    this.ebookClose = ebookClose;
    this.ebookLogo = ebookLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the tree is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_ebook_info, parent, false);
    // Because addView is called on parent, passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is bookInfo, chapterEbookName, chapterEbookPublisherName, eBookLayout,
    // ebookClose, ebookLogo. For example, with ebookClose and ebookLogo both absent, the error
    // names ebookClose.
    missingId: {
      id = R.id.bookInfo;
      TextView bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }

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

      id = R.id.ebookClose;
      ImageView ebookClose = ViewBindings.findChildViewById(rootView, id);
      if (ebookClose == null) {
        break missingId;
      }

      id = R.id.ebookLogo;
      ImageView ebookLogo = ViewBindings.findChildViewById(rootView, id);
      if (ebookLogo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // have passed.
      return new FragmentEbookInfoBinding((LinearLayout) rootView, bookInfo, chapterEbookName,
          chapterEbookPublisherName, eBookLayout, ebookClose, ebookLogo);
    }
    // Resolves the int id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
