/*
 * Gives typed access to the three named child views of the pallet_chapter_content layout, whose
 * root is a LinearLayout holding a TextView, an ImageView and a NonScrollableRecyclerView. inflate
 * creates the tree and passes it to bind, which checks the ids in a fixed order and throws on the
 * first missing one, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollableRecyclerView;

public final class PalletChapterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's NonScrollableRecyclerView, so the view under chapter_sub_content_list
   * must be that class or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final NonScrollableRecyclerView chapterSubContentList;

  @NonNull
  public final TextView contentHeader;

  @NonNull
  public final ImageView contentLogo;

  private PalletChapterContentBinding(@NonNull LinearLayout rootView,
      @NonNull NonScrollableRecyclerView chapterSubContentList, @NonNull TextView contentHeader,
      @NonNull ImageView contentLogo) {
    this.rootView = rootView;
    this.chapterSubContentList = chapterSubContentList;
    this.contentHeader = contentHeader;
    this.contentLogo = contentLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached item with no parent; the caller decides where to add getRoot().
   */
  @NonNull
  public static PalletChapterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallet_chapter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletChapterContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chapter_sub_content_list;
      NonScrollableRecyclerView chapterSubContentList = ViewBindings.findChildViewById(rootView, id);
      if (chapterSubContentList == null) {
        break missingId;
      }

      id = R.id.content_header;
      TextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.content_logo;
      ImageView contentLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentLogo == null) {
        break missingId;
      }

      // All three ids were found; rootView must also be a LinearLayout or this cast throws.
      return new PalletChapterContentBinding((LinearLayout) rootView, chapterSubContentList,
          contentHeader, contentLogo);
    }
    // When content_header is the first absent id, the message ends with its resource name, and
    // content_logo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
