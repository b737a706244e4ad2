/*
 * Binds the three named child views of the pallet_chapter_completed layout, whose root is a
 * CardView, through an inflate-then-bind path: inflate builds the tree and bind looks up
 * chaptersCompleted, chaptersCompletedLayout and chaptersCompletedText in that order, returning a
 * binding only when all three exist.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletChapterCompletedBinding implements ViewBinding {
  /**
   * Stays a CardView because bind casts the supplied root to it; getRoot returns it with that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chaptersCompleted;

  @NonNull
  public final RelativeLayout chaptersCompletedLayout;

  @NonNull
  public final TextView chaptersCompletedText;

  private PalletChapterCompletedBinding(@NonNull CardView rootView,
      @NonNull TextView chaptersCompleted, @NonNull RelativeLayout chaptersCompletedLayout,
      @NonNull TextView chaptersCompletedText) {
    this.rootView = rootView;
    this.chaptersCompleted = chaptersCompleted;
    this.chaptersCompletedLayout = chaptersCompletedLayout;
    this.chaptersCompletedText = chaptersCompletedText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletChapterCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView; with attachToParent false the
   * parent, if any, still provides layout parameters for the root.
   */
  @NonNull
  public static PalletChapterCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pallet_chapter_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletChapterCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If chaptersCompletedLayout is missing, id is R.id.chaptersCompletedLayout when the break
    // runs, so the thrown message names that id and chaptersCompletedText is never looked up.
    missingId: {
      id = R.id.chaptersCompleted;
      TextView chaptersCompleted = ViewBindings.findChildViewById(rootView, id);
      if (chaptersCompleted == null) {
        break missingId;
      }

      id = R.id.chaptersCompletedLayout;
      RelativeLayout chaptersCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (chaptersCompletedLayout == null) {
        break missingId;
      }

      id = R.id.chaptersCompletedText;
      TextView chaptersCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (chaptersCompletedText == null) {
        break missingId;
      }

      return new PalletChapterCompletedBinding((CardView) rootView, chaptersCompleted,
          chaptersCompletedLayout, chaptersCompletedText);
    }
    // Reached only through a break; the resource name makes the error readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
