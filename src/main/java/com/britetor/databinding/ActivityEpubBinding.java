/*
 * Binds the activity_epub layout to nineteen typed public fields plus a CoordinatorLayout root.
 * One of those fields is a nested ShimmerBinding rather than a plain view, and another is the root
 * itself. The inflate overloads build the tree and pass its root to bind. bind checks each id in
 * field order, wraps the included shimmer view through ShimmerBinding.bind, and calls the private
 * constructor only when everything was found. The first missing view ends the bind with a
 * NullPointerException that names its id.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

import io.hamed.htepubreadr.ui.view.EpubView;

public final class ActivityEpubBinding implements ViewBinding {
  /**
   * Same object as epubLayout; bind assigns both from the one root reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView accessPagesCardView;

  @NonNull
  public final TextView accuracyTextOveralSum;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final LinearLayout digitalAssetLlayout;

  @NonNull
  public final TextView ebooksTOCHeader;

  /**
   * Not found by id: bind fills it by casting the root, because the id lookup only searches below
   * the root and could never return the root itself.
   */
  @NonNull
  public final CoordinatorLayout epubLayout;

  @NonNull
  public final LinearLayout epubTocLLayout;

  @NonNull
  public final RelativeLayout epubToolbar;

  /**
   * EpubView comes from the imported reader library; this binding only stores the reference found
   * by id.
   */
  @NonNull
  public final EpubView epubView;

  @NonNull
  public final ImageView epubViewerBackButn;

  @NonNull
  public final LinearLayout epubViewerLLayout;

  @NonNull
  public final ImageView fontSizeImgVw;

  @NonNull
  public final TextView nextCH;

  @NonNull
  public final ImageView noteMenuIcon;

  @NonNull
  public final ImageView notesIcon;

  @NonNull
  public final TextView prevCh;

  /**
   * Holds the ShimmerBinding built from the view with id shimmerViewContainer, not that view
   * itself; its inner fields are set by ShimmerBinding.bind.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  @NonNull
  public final TextView tilte;

  @NonNull
  public final RecyclerView tocChapterList;

  /**
   * Private, so a binding only exists after bind found every view and built the nested
   * ShimmerBinding. References are stored as given.
   */
  private ActivityEpubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView accessPagesCardView, @NonNull TextView accuracyTextOveralSum,
      @NonNull ImageView bookmarkIcon, @NonNull LinearLayout digitalAssetLlayout,
      @NonNull TextView ebooksTOCHeader, @NonNull CoordinatorLayout epubLayout,
      @NonNull LinearLayout epubTocLLayout, @NonNull RelativeLayout epubToolbar,
      @NonNull EpubView epubView, @NonNull ImageView epubViewerBackButn,
      @NonNull LinearLayout epubViewerLLayout, @NonNull ImageView fontSizeImgVw,
      @NonNull TextView nextCH, @NonNull ImageView noteMenuIcon, @NonNull ImageView notesIcon,
      @NonNull TextView prevCh, @NonNull ShimmerBinding shimmerViewContainer, @NonNull TextView tilte,
      @NonNull RecyclerView tocChapterList) {
    this.rootView = rootView;
    this.accessPagesCardView = accessPagesCardView;
    this.accuracyTextOveralSum = accuracyTextOveralSum;
    this.bookmarkIcon = bookmarkIcon;
    this.digitalAssetLlayout = digitalAssetLlayout;
    this.ebooksTOCHeader = ebooksTOCHeader;
    this.epubLayout = epubLayout;
    this.epubTocLLayout = epubTocLLayout;
    this.epubToolbar = epubToolbar;
    this.epubView = epubView;
    this.epubViewerBackButn = epubViewerBackButn;
    this.epubViewerLLayout = epubViewerLLayout;
    this.fontSizeImgVw = fontSizeImgVw;
    this.nextCH = nextCH;
    this.noteMenuIcon = noteMenuIcon;
    this.notesIcon = notesIcon;
    this.prevCh = prevCh;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tilte = tilte;
    this.tocChapterList = tocChapterList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; a given parent only supplies layout
    // params, and attaching happens below on request.
    View root = inflater.inflate(R.layout.activity_epub, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpubBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accessPagesCardView;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // on no match. The cast to the variable's type happens at this assignment, so a view of
      // another class under this id throws ClassCastException.
      CardView accessPagesCardView = ViewBindings.findChildViewById(rootView, id);
      if (accessPagesCardView == null) {
        break missingId;
      }

      id = R.id.accuracy_text_overal_sum;
      TextView accuracyTextOveralSum = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTextOveralSum == null) {
        break missingId;
      }

      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.digital_asset_llayout;
      LinearLayout digitalAssetLlayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetLlayout == null) {
        break missingId;
      }

      id = R.id.ebooksTOCHeader;
      TextView ebooksTOCHeader = ViewBindings.findChildViewById(rootView, id);
      if (ebooksTOCHeader == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups and does not update id. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException even if later views are also
      // missing.
      CoordinatorLayout epubLayout = (CoordinatorLayout) rootView;

      id = R.id.epubTocLLayout;
      LinearLayout epubTocLLayout = ViewBindings.findChildViewById(rootView, id);
      if (epubTocLLayout == null) {
        break missingId;
      }

      id = R.id.epub_toolbar;
      RelativeLayout epubToolbar = ViewBindings.findChildViewById(rootView, id);
      if (epubToolbar == null) {
        break missingId;
      }

      id = R.id.epub_view;
      EpubView epubView = ViewBindings.findChildViewById(rootView, id);
      if (epubView == null) {
        break missingId;
      }

      id = R.id.epubViewerBackButn;
      ImageView epubViewerBackButn = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerBackButn == null) {
        break missingId;
      }

      id = R.id.epubViewerLLayout;
      LinearLayout epubViewerLLayout = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerLLayout == null) {
        break missingId;
      }

      id = R.id.fontSizeImgVw;
      ImageView fontSizeImgVw = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeImgVw == null) {
        break missingId;
      }

      id = R.id.nextCH;
      TextView nextCH = ViewBindings.findChildViewById(rootView, id);
      if (nextCH == null) {
        break missingId;
      }

      id = R.id.noteMenuIcon;
      ImageView noteMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteMenuIcon == null) {
        break missingId;
      }

      id = R.id.notes_icon;
      ImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.prevCh;
      TextView prevCh = ViewBindings.findChildViewById(rootView, id);
      if (prevCh == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // Kept as a plain View because it is only passed on to ShimmerBinding.bind, whose result
      // becomes the field.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Called only after the null check above. Anything ShimmerBinding.bind throws propagates out
      // of this method unchanged, and no id is recorded here for it.
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.tilte;
      TextView tilte = ViewBindings.findChildViewById(rootView, id);
      if (tilte == null) {
        break missingId;
      }

      id = R.id.toc_chapter_list;
      RecyclerView tocChapterList = ViewBindings.findChildViewById(rootView, id);
      if (tocChapterList == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as epubLayout.
      return new ActivityEpubBinding((CoordinatorLayout) rootView, accessPagesCardView,
          accuracyTextOveralSum, bookmarkIcon, digitalAssetLlayout, ebooksTOCHeader, epubLayout,
          epubTocLLayout, epubToolbar, epubView, epubViewerBackButn, epubViewerLLayout,
          fontSizeImgVw, nextCH, noteMenuIcon, notesIcon, prevCh, binding_shimmerViewContainer,
          tilte, tocChapterList);
    }
    // id holds the id of the first failed lookup in field order, for example toc_chapter_list if
    // that is the only view absent, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
