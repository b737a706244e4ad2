/*
 * Binds the pallet_asset_analytics layout, rooted at a CardView, to references for the asset
 * image, name, watermark and two time texts. The inflate overloads produce the tree and pass it to
 * bind, which resolves each child by id in turn and throws at the first one missing.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletAssetAnalyticsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root view: bind obtains it by casting the root, so getRoot and this field
   * are interchangeable.
   */
  @NonNull
  public final CardView assetCardView;

  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final ImageView assetWaterMark;

  @NonNull
  public final TextView timeSpentOnAsset;

  @NonNull
  public final TextView timeSpentTitle;

  private PalletAssetAnalyticsBinding(@NonNull CardView rootView,
      @NonNull CardView assetCardView, @NonNull ImageView assetImage, @NonNull TextView assetName,
      @NonNull ImageView assetWaterMark, @NonNull TextView timeSpentOnAsset,
      @NonNull TextView timeSpentTitle) {
    this.rootView = rootView;
    this.assetCardView = assetCardView;
    this.assetImage = assetImage;
    this.assetName = assetName;
    this.assetWaterMark = assetWaterMark;
    this.timeSpentOnAsset = timeSpentOnAsset;
    this.timeSpentTitle = timeSpentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletAssetAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletAssetAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the tree is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pallet_asset_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletAssetAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup and without setting id: a root that is not a CardView fails with
      // ClassCastException, not the missing-view exception.
      CardView assetCardView = (CardView) rootView;

      id = R.id.asset_image;
      ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, which is why the card is
      // taken by cast above rather than looked up.
      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.assetWaterMark;
      ImageView assetWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (assetWaterMark == null) {
        break missingId;
      }

      id = R.id.time_spent_on_asset;
      TextView timeSpentOnAsset = ViewBindings.findChildViewById(rootView, id);
      if (timeSpentOnAsset == null) {
        break missingId;
      }

      id = R.id.timeSpentTitle;
      TextView timeSpentTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeSpentTitle == null) {
        break missingId;
      }

      return new PalletAssetAnalyticsBinding((CardView) rootView, assetCardView, assetImage,
          assetName, assetWaterMark, timeSpentOnAsset, timeSpentTitle);
    }
    // Reached only through a break, with id still holding the absent child; the thrown message
    // reads Missing required view with ID: followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
