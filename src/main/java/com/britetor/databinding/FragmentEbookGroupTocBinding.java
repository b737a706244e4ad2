/*
 * Binds the fragment_ebook_group_toc layout: a LinearLayout root containing a nested LinearLayout,
 * a header TextView and an ExpandableListView. inflate builds the tree and hands the root to bind.
 * bind resolves the three children by id in that order and fails with a NullPointerException
 * naming the first absent id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentEbookGroupTocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, separate from rootView even though both are LinearLayouts.
   * FragmentEbookTocBinding binds the same id within its own tree.
   */
  @NonNull
  public final LinearLayout ebookTocListFrag;

  @NonNull
  public final TextView ebooksTOCHeader;

  @NonNull
  public final ExpandableListView groupTocItems;

  private FragmentEbookGroupTocBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ebookTocListFrag, @NonNull TextView ebooksTOCHeader,
      @NonNull ExpandableListView groupTocItems) {
    this.rootView = rootView;
    this.ebookTocListFrag = ebookTocListFrag;
    this.ebooksTOCHeader = ebooksTOCHeader;
    this.groupTocItems = groupTocItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookGroupTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookGroupTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching, when requested, happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ebook_group_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookGroupTocBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup so the break carries the failing one. For example, if
    // only group_toc_items is missing, the first two lookups succeed and the message names
    // group_toc_items.
    missingId: {
      id = R.id.ebook_toc_list_frag;
      LinearLayout ebookTocListFrag = ViewBindings.findChildViewById(rootView, id);
      if (ebookTocListFrag == null) {
        break missingId;
      }

      id = R.id.ebooksTOCHeader;
      TextView ebooksTOCHeader = ViewBindings.findChildViewById(rootView, id);
      if (ebooksTOCHeader == null) {
        break missingId;
      }

      id = R.id.group_toc_items;
      ExpandableListView groupTocItems = ViewBindings.findChildViewById(rootView, id);
      if (groupTocItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all three children are found.
      return new FragmentEbookGroupTocBinding((LinearLayout) rootView, ebookTocListFrag,
          ebooksTOCHeader, groupTocItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
