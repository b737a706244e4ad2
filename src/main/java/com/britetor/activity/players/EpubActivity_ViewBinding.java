/*
 * Fills the view fields of an EpubActivity in its constructor and nulls them in unbind, as a
 * ButterKnife Unbinder. It covers the reader container, title, digital-asset bottom sheet,
 * bookmark and notes icons, and a shimmer placeholder.
 */
package com.britetor.activity.players;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the @BindView fields of EpubActivity to their views by id,
 * and clears them again on unbind.
 */
public class EpubActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, null once unbind has run. The null value guards against unbinding twice.
   */
  private EpubActivity target;

  public EpubActivity_ViewBinding(EpubActivity target) {
    // Lookups search the activity window's decor view, so the activity must already have its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public EpubActivity_ViewBinding(EpubActivity target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another class throws, with the quoted
    // field name in the message.
    target.epubViewerLLayout = Utils.findRequiredViewAsType(source, R.id.epubViewerLLayout, "field 'epubViewerLLayout'", LinearLayout.class);
    target.tilte = Utils.findRequiredViewAsType(source, R.id.tilte, "field 'tilte'", TextView.class);
    // digitalAssetBtn is a LinearLayout read from digital_asset_llayout, not a Button.
    target.digitalAssetBtn = Utils.findRequiredViewAsType(source, R.id.digital_asset_llayout, "field 'digitalAssetBtn'", LinearLayout.class);
    target.accessPagesCardView = Utils.findRequiredViewAsType(source, R.id.accessPagesCardView, "field 'accessPagesCardView'", CardView.class);
    // The bottom sheet and its close icon use the bottom_sheet_digi_assets and bottom_sheet_close
    // ids.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_digi_assets, "field 'bottomSheetLayout'", LinearLayout.class);
    target.bottomSheetClose = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_close, "field 'bottomSheetClose'", ImageView.class);
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookmarkIcon, "field 'bookmarkIcon'", ImageView.class);
    target.notesIcon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    target.notesMenuIcon = Utils.findRequiredViewAsType(source, R.id.noteMenuIcon, "field 'notesMenuIcon'", ImageView.class);
    // shimmerViewContainer must be a ShimmerFrameLayout from the Facebook Shimmer library.
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    EpubActivity target = this.target;
    // A second unbind throws. Otherwise the target is dropped and all ten fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epubViewerLLayout = null;
    target.tilte = null;
    target.digitalAssetBtn = null;
    target.accessPagesCardView = null;
    target.bottomSheetLayout = null;
    target.bottomSheetClose = null;
    target.bookmarkIcon = null;
    target.notesIcon = null;
    target.notesMenuIcon = null;
    target.shimmerViewContainer = null;
  }
}
