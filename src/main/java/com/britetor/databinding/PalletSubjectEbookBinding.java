/*
 * Wraps the pallet_subject_ebook layout, whose LinearLayout root contains a publisher text, a
 * RelativeLayout container, icon and info images, a name text and a thumbnail LinearLayout. Both
 * inflate overloads inflate the layout and pass its root to bind, which can also be used on an
 * existing tree. bind checks six child ids in a fixed order and throws on the first one that is
 * absent. The last field, ebookThumbnail1, is not looked up at all; it is the root itself.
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

public final class PalletSubjectEbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterEbookPublisherName;

  @NonNull
  public final RelativeLayout eBookLayout;

  @NonNull
  public final ImageView ebookIcon;

  @NonNull
  public final ImageView ebookInfo;

  @NonNull
  public final TextView ebookName;

  @NonNull
  public final LinearLayout ebookThumbnail;

  @NonNull
  public final LinearLayout ebookThumbnail1;

  private PalletSubjectEbookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterEbookPublisherName, @NonNull RelativeLayout eBookLayout,
      @NonNull ImageView ebookIcon, @NonNull ImageView ebookInfo, @NonNull TextView ebookName,
      @NonNull LinearLayout ebookThumbnail, @NonNull LinearLayout ebookThumbnail1) {
    this.rootView = rootView;
    this.chapterEbookPublisherName = chapterEbookPublisherName;
    this.eBookLayout = eBookLayout;
    this.ebookIcon = ebookIcon;
    this.ebookInfo = ebookInfo;
    this.ebookName = ebookName;
    this.ebookThumbnail = ebookThumbnail;
    this.ebookThumbnail1 = ebookThumbnail1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletSubjectEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletSubjectEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching, when
    // asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.pallet_subject_ebook, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletSubjectEbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.ebookIcon;
      ImageView ebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ebookIcon == null) {
        break missingId;
      }

      id = R.id.ebookInfo;
      ImageView ebookInfo = ViewBindings.findChildViewById(rootView, id);
      if (ebookInfo == null) {
        break missingId;
      }

      id = R.id.ebookName;
      TextView ebookName = ViewBindings.findChildViewById(rootView, id);
      if (ebookName == null) {
        break missingId;
      }

      id = R.id.ebookThumbnail;
      LinearLayout ebookThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ebookThumbnail == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so an id carried by the root
      // itself cannot be found that way. The root is cast and reused instead, which makes
      // ebookThumbnail1 and getRoot() the same object.
      LinearLayout ebookThumbnail1 = (LinearLayout) rootView;

      // Both casts expect a LinearLayout root; a different root type raises ClassCastException
      // before any holder exists.
      return new PalletSubjectEbookBinding((LinearLayout) rootView, chapterEbookPublisherName,
          eBookLayout, ebookIcon, ebookInfo, ebookName, ebookThumbnail, ebookThumbnail1);
    }
    // Reached only by a break, with id still holding the lookup that returned null. For example,
    // if ebookIcon is missing, id is R.id.ebookIcon and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
