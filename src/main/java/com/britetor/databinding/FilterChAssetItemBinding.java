/*
 * Gives typed access to the filter_ch_asset_item layout: a LinearLayout root holding two images,
 * three text views, a RecyclerView and an inner LinearLayout. bind resolves those seven children
 * by ID from the given root and passes them to the private constructor. Both inflate overloads end
 * in bind.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FilterChAssetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assetNext;

  @NonNull
  public final ImageView assetPrev;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView contentNotAvailbleTxt;

  /**
   * Handed over as found; nothing in this class sets its adapter or layout manager, so the caller
   * must.
   */
  @NonNull
  public final RecyclerView itemListRcv;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView videoSubTitle;

  /**
   * Instances exist only through bind, so every field is non-null.
   */
  private FilterChAssetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView assetNext,
      @NonNull ImageView assetPrev, @NonNull TextView chapterName,
      @NonNull TextView contentNotAvailbleTxt, @NonNull RecyclerView itemListRcv,
      @NonNull LinearLayout linearLayout1, @NonNull TextView videoSubTitle) {
    this.rootView = rootView;
    this.assetNext = assetNext;
    this.assetPrev = assetPrev;
    this.chapterName = chapterName;
    this.contentNotAvailbleTxt = contentNotAvailbleTxt;
    this.itemListRcv = itemListRcv;
    this.linearLayout1 = linearLayout1;
    this.videoSubTitle = videoSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; the seven public fields are views found below it.
    return rootView;
  }

  @NonNull
  public static FilterChAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not applied against a
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of LayoutInflater.inflate, so the returned view is always the item
    // root and never the parent.
    View root = inflater.inflate(R.layout.filter_ch_asset_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChAssetItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.assetNext;
      ImageView assetNext = ViewBindings.findChildViewById(rootView, id);
      if (assetNext == null) {
        break missingId;
      }

      id = R.id.assetPrev;
      ImageView assetPrev = ViewBindings.findChildViewById(rootView, id);
      if (assetPrev == null) {
        break missingId;
      }

      id = R.id.chapterName;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.contentNotAvailbleTxt;
      TextView contentNotAvailbleTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentNotAvailbleTxt == null) {
        break missingId;
      }

      // The field name and the XML ID differ: ID item_list_rcv maps to itemListRcv, and an error
      // message would report the ID form.
      id = R.id.item_list_rcv;
      RecyclerView itemListRcv = ViewBindings.findChildViewById(rootView, id);
      if (itemListRcv == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.videoSubTitle;
      TextView videoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root given to bind is not a LinearLayout.
      return new FilterChAssetItemBinding((LinearLayout) rootView, assetNext, assetPrev,
          chapterName, contentNotAvailbleTxt, itemListRcv, linearLayout1, videoSubTitle);
    }
    // id is the ID whose lookup failed; for example, R.id.linearLayout1 when the first five were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
