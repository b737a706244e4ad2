/*
 * Wraps the pallet_chapter_sub_content layout, giving typed access to its LinearLayout root and
 * the progress, lock, bookmark, note, menu and header views inside it. Both inflate overloads
 * funnel into bind, which walks fifteen child IDs in a fixed order and either builds the binding
 * or throws naming the first ID it could not find. The download_state_layout child is held not as
 * a plain view but as a nested IncludeDownloadStateBinding built from that child. All fields are
 * final and set once in the private constructor.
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

public final class PalletChapterSubContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar assetProgress;

  @NonNull
  public final RelativeLayout assetProgressRellayout;

  @NonNull
  public final TextView assetTextProgress;

  @NonNull
  public final ImageView bookmarkUnselected;

  @NonNull
  public final TextView chapterSubContentHeader;

  @NonNull
  public final LinearLayout chapterSubsContentLayout;

  @NonNull
  public final ImageView conceptProgressIcon;

  @NonNull
  public final ImageView contentLock;

  @NonNull
  public final ImageView contentLockOpen;

  @NonNull
  public final LinearLayout contentLockOpenLlayout;

  @NonNull
  public final ImageView contentMenuIcon;

  /**
   * A binding rather than a view, so the included layout's own children are reached through this
   * object instead of through this class's fields.
   */
  @NonNull
  public final IncludeDownloadStateBinding downloadStateLayout;

  @NonNull
  public final ImageView moreMenuIcon;

  @NonNull
  public final ImageView noteIcon;

  /**
   * Looked up by no ID: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout palletChapterSubContentLayout;

  @NonNull
  public final ImageView subContentForwardIcon;

  private PalletChapterSubContentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar assetProgress, @NonNull RelativeLayout assetProgressRellayout,
      @NonNull TextView assetTextProgress, @NonNull ImageView bookmarkUnselected,
      @NonNull TextView chapterSubContentHeader, @NonNull LinearLayout chapterSubsContentLayout,
      @NonNull ImageView conceptProgressIcon, @NonNull ImageView contentLock,
      @NonNull ImageView contentLockOpen, @NonNull LinearLayout contentLockOpenLlayout,
      @NonNull ImageView contentMenuIcon, @NonNull IncludeDownloadStateBinding downloadStateLayout,
      @NonNull ImageView moreMenuIcon, @NonNull ImageView noteIcon,
      @NonNull LinearLayout palletChapterSubContentLayout,
      @NonNull ImageView subContentForwardIcon) {
    this.rootView = rootView;
    this.assetProgress = assetProgress;
    this.assetProgressRellayout = assetProgressRellayout;
    this.assetTextProgress = assetTextProgress;
    this.bookmarkUnselected = bookmarkUnselected;
    this.chapterSubContentHeader = chapterSubContentHeader;
    this.chapterSubsContentLayout = chapterSubsContentLayout;
    this.conceptProgressIcon = conceptProgressIcon;
    this.contentLock = contentLock;
    this.contentLockOpen = contentLockOpen;
    this.contentLockOpenLlayout = contentLockOpenLlayout;
    this.contentMenuIcon = contentMenuIcon;
    this.downloadStateLayout = downloadStateLayout;
    this.moreMenuIcon = moreMenuIcon;
    this.noteIcon = noteIcon;
    this.palletChapterSubContentLayout = palletChapterSubContentLayout;
    this.subContentForwardIcon = subContentForwardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletChapterSubContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletChapterSubContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is always deferred here and done by the next step when asked.
    View root = inflater.inflate(R.layout.pallet_chapter_sub_content, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletChapterSubContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // set to the last ID tried.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are absent;
      // reordering changes the message but not whether binding succeeds.
      id = R.id.asset_progress;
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

      id = R.id.bookmark_unselected;
      ImageView bookmarkUnselected = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkUnselected == null) {
        break missingId;
      }

      id = R.id.chapter_sub_content_header;
      TextView chapterSubContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (chapterSubContentHeader == null) {
        break missingId;
      }

      id = R.id.chapterSubsContentLayout;
      LinearLayout chapterSubsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chapterSubsContentLayout == null) {
        break missingId;
      }

      id = R.id.concept_progress_icon;
      ImageView conceptProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (conceptProgressIcon == null) {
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

      id = R.id.content_menu_icon;
      ImageView contentMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentMenuIcon == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
      // Fetched as a plain View because only its ID is needed here; the typed children belong to
      // the included layout and are bound in the next step.
      View downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      IncludeDownloadStateBinding binding_downloadStateLayout = IncludeDownloadStateBinding.bind(downloadStateLayout);

      id = R.id.more_menu_icon;
      ImageView moreMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuIcon == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup or null check is needed and id is left
      // unchanged; the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout palletChapterSubContentLayout = (LinearLayout) rootView;

      id = R.id.sub_content_forward_icon;
      ImageView subContentForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (subContentForwardIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as palletChapterSubContentLayout, so
      // both fields refer to the same view.
      return new PalletChapterSubContentBinding((LinearLayout) rootView, assetProgress,
          assetProgressRellayout, assetTextProgress, bookmarkUnselected, chapterSubContentHeader,
          chapterSubsContentLayout, conceptProgressIcon, contentLock, contentLockOpen,
          contentLockOpenLlayout, contentMenuIcon, binding_downloadStateLayout, moreMenuIcon, noteIcon,
          palletChapterSubContentLayout, subContentForwardIcon);
    }
    // If, say, note_icon is absent, id still equals R.id.note_icon here and the message ends in
    // its resource name in package:type/entry form, such as id/note_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
