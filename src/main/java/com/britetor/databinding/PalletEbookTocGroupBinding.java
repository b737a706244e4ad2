/*
 * Gives typed access to the views of the pallet_ebook_toc_group layout. inflate creates the tree
 * and delegates to bind, which resolves the required children by id and stops at the first one
 * that is absent. The root is stored twice, as rootView and as groupLlayout, so both fields refer
 * to one LinearLayout. groupLlayout needs no lookup of its own, which is why the missing-id checks
 * skip it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollExpandableListView;

public final class PalletEbookTocGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView chapterCardView;

  /**
   * findChildViewById is generic, so this assignment casts whatever view it finds. A view of
   * another class under chapter_list_2 throws ClassCastException here instead of producing a null
   * result.
   */
  @NonNull
  public final NonScrollExpandableListView chapterList2;

  @NonNull
  public final TextView groupId;

  /**
   * This is the same object as getRoot(), so any change made through either field applies to the
   * whole inflated layout.
   */
  @NonNull
  public final LinearLayout groupLlayout;

  @NonNull
  public final TextView groupTocName;

  @NonNull
  public final ImageView listToggleDown;

  private PalletEbookTocGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView chapterCardView, @NonNull NonScrollExpandableListView chapterList2,
      @NonNull TextView groupId, @NonNull LinearLayout groupLlayout,
      @NonNull TextView groupTocName, @NonNull ImageView listToggleDown) {
    this.rootView = rootView;
    this.chapterCardView = chapterCardView;
    this.chapterList2 = chapterList2;
    this.groupId = groupId;
    this.groupLlayout = groupLlayout;
    this.groupTocName = groupTocName;
    this.listToggleDown = listToggleDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletEbookTocGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletEbookTocGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, because attaching during inflation would make the inflater
    // return the parent instead of the root that bind casts.
    View root = inflater.inflate(R.layout.pallet_ebook_toc_group, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletEbookTocGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chapter_card_view;
      CardView chapterCardView = ViewBindings.findChildViewById(rootView, id);
      if (chapterCardView == null) {
        break missingId;
      }

      id = R.id.chapter_list_2;
      NonScrollExpandableListView chapterList2 = ViewBindings.findChildViewById(rootView, id);
      if (chapterList2 == null) {
        break missingId;
      }

      id = R.id.group_id;
      TextView groupId = ViewBindings.findChildViewById(rootView, id);
      if (groupId == null) {
        break missingId;
      }

      // This cast happens partway through the lookups. If the root is not a LinearLayout, it
      // throws ClassCastException before group_toc_name and list_toggle_down are checked.
      LinearLayout groupLlayout = (LinearLayout) rootView;

      id = R.id.group_toc_name;
      TextView groupTocName = ViewBindings.findChildViewById(rootView, id);
      if (groupTocName == null) {
        break missingId;
      }

      id = R.id.list_toggle_down;
      ImageView listToggleDown = ViewBindings.findChildViewById(rootView, id);
      if (listToggleDown == null) {
        break missingId;
      }

      return new PalletEbookTocGroupBinding((LinearLayout) rootView, chapterCardView, chapterList2,
          groupId, groupLlayout, groupTocName, listToggleDown);
    }
    // Reached only through a break, so id holds the constant of the first child that was not
    // found. That id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
