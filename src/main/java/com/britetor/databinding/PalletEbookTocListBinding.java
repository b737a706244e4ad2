/*
 * Gives typed access to the pallet_ebook_toc_list layout, the widest binding here, with thirteen
 * required child views under a LinearLayout root. inflate builds the tree detached, optionally
 * adds it to a parent, and passes the root to bind. bind resolves every child in a fixed order and
 * builds the binding only when all thirteen exist. Any gap ends in a NullPointerException that
 * names the first id not found, so no caller ever sees a binding with a null field.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PalletEbookTocListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view given to bind, cast to LinearLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar assetProgress;

  @NonNull
  public final RelativeLayout assetProgressRellayout;

  @NonNull
  public final TextView assetTextProgress;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterNumber;

  @NonNull
  public final ImageView contentLock;

  @NonNull
  public final ImageView contentLockOpen;

  @NonNull
  public final LinearLayout contentLockOpenLlayout;

  /**
   * Unlike the root-alias fields in PalletEbookTocGroupBinding and PalletEbookTocItemBinding, this
   * one is looked up by id like the other children. It is therefore a view inside the layout,
   * separate from rootView.
   */
  @NonNull
  public final LinearLayout ebookTocListLayout;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView noteMenuIcon;

  @NonNull
  public final ImageView subContentForwardIcon;

  /**
   * The arguments are positional, and many share a type: six are ImageView and three are TextView.
   * Swapping two of the same type still compiles and silently binds each field to the wrong view,
   * so the call in bind must keep this order.
   */
  private PalletEbookTocListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar assetProgress, @NonNull RelativeLayout assetProgressRellayout,
      @NonNull TextView assetTextProgress, @NonNull ImageView bookmarkIcon,
      @NonNull TextView chapterName, @NonNull TextView chapterNumber,
      @NonNull ImageView contentLock, @NonNull ImageView contentLockOpen,
      @NonNull LinearLayout contentLockOpenLlayout, @NonNull LinearLayout ebookTocListLayout,
      @NonNull ImageView noteIcon, @NonNull ImageView noteMenuIcon,
      @NonNull ImageView subContentForwardIcon) {
    this.rootView = rootView;
    this.assetProgress = assetProgress;
    this.assetProgressRellayout = assetProgressRellayout;
    this.assetTextProgress = assetTextProgress;
    this.bookmarkIcon = bookmarkIcon;
    this.chapterName = chapterName;
    this.chapterNumber = chapterNumber;
    this.contentLock = contentLock;
    this.contentLockOpen = contentLockOpen;
    this.contentLockOpenLlayout = contentLockOpenLlayout;
    this.ebookTocListLayout = ebookTocListLayout;
    this.noteIcon = noteIcon;
    this.noteMenuIcon = noteMenuIcon;
    this.subContentForwardIcon = subContentForwardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletEbookTocListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container. Callers
    // that add the view later supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletEbookTocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; with true it would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.pallet_ebook_toc_list, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletEbookTocListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The thirteen lookups run in field order. For example, if bookmark_icon and note_icon are
    // both absent, the block is left at bookmark_icon, because it comes first, and note_icon is
    // never checked.
    missingId: {
      id = R.id.asset_progress;
      // findChildViewById casts the found view to the declared type, so a view of another class
      // under asset_progress throws ClassCastException rather than leaving the field null.
      ProgressBar assetProgress = ViewBindings.findChildViewById(rootView, id);
      if (assetProgress == null) {
        break missingId;
      }

      id = R.id.asset_progress_rellayout;
      RelativeLayout assetProgressRellayout = ViewBindings.findChildViewById(rootView, id);
      if (assetProgressRellayout == null) {
        break missingId;
      }

      id = R.id.assetTextProgress;
      TextView assetTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (assetTextProgress == null) {
        break missingId;
      }

      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapter_number;
      TextView chapterNumber = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumber == null) {
        break missingId;
      }

      id = R.id.content_lock;
      ImageView contentLock = ViewBindings.findChildViewById(rootView, id);
      if (contentLock == null) {
        break missingId;
      }

      id = R.id.content_lock_open;
      ImageView contentLockOpen = ViewBindings.findChildViewById(rootView, id);
      if (contentLockOpen == null) {
        break missingId;
      }

      id = R.id.content_lock_open_llayout;
      LinearLayout contentLockOpenLlayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLockOpenLlayout == null) {
        break missingId;
      }

      // This must be a child of the root, matched by id like the others. If the layout gives this
      // id only to its top element, the lookup can come back null and bind throws.
      id = R.id.ebook_toc_list_layout;
      LinearLayout ebookTocListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ebookTocListLayout == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.note_menu_icon;
      ImageView noteMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteMenuIcon == null) {
        break missingId;
      }

      id = R.id.sub_content_forward_icon;
      ImageView subContentForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (subContentForwardIcon == null) {
        break missingId;
      }

      // Reached only when every local above is non-null. The root cast here is the last step that
      // can fail, with ClassCastException.
      return new PalletEbookTocListBinding((LinearLayout) rootView, assetProgress,
          assetProgressRellayout, assetTextProgress, bookmarkIcon, chapterName, chapterNumber,
          contentLock, contentLockOpen, contentLockOpenLlayout, ebookTocListLayout, noteIcon,
          noteMenuIcon, subContentForwardIcon);
    }
    // id still holds the constant set just before the failed lookup. getResourceName turns it into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
