/*
 * Gives typed access to the views of the pallet_download_list layout. inflate builds the view tree
 * detached from any parent, can add it to a parent, and passes the root to bind. bind looks up
 * seven required child views by id and, only when all are found, hands them to a private
 * constructor together with the root cast to LinearLayout. The binding holds final references
 * only, so callers read views straight from its fields and never get a partly filled binding.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletDownloadListBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to LinearLayout. bind casts the view it
   * receives to this type, so a layout whose top element is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView startDownloadingText;

  @NonNull
  public final RelativeLayout totalDownloadText;

  @NonNull
  public final TextView totalSpace;

  @NonNull
  public final TextView totalSpaceValue;

  private PalletDownloadListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView downloadList, @NonNull LinearLayout progressLayout,
      @NonNull View separator, @NonNull TextView startDownloadingText,
      @NonNull RelativeLayout totalDownloadText, @NonNull TextView totalSpace,
      @NonNull TextView totalSpaceValue) {
    // The constructor is private and is called only from bind, after every lookup has returned a
    // non-null view, so none of these fields can hold null.
    this.rootView = rootView;
    this.downloadList = downloadList;
    this.progressLayout = progressLayout;
    this.separator = separator;
    this.startDownloadingText = startDownloadingText;
    this.totalDownloadText = totalDownloadText;
    this.totalSpace = totalSpace;
    this.totalSpaceValue = totalSpaceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, so this form suits callers that size or attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, because with true LayoutInflater
    // returns the parent rather than the layout's own root, and bind needs the root. Passing the
    // parent still lets the inflater create layout parameters for the root.
    View root = inflater.inflate(R.layout.pallet_download_list, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletDownloadListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order, and the block is left at the first absent view. For example,
    // if download_list is found but progress_layout is not, id holds R.id.progress_layout at the
    // break, and only that id is reported even if later views are also absent.
    missingId: {
      id = R.id.download_list;
      RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.startDownloadingText;
      TextView startDownloadingText = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadingText == null) {
        break missingId;
      }

      id = R.id.total_download_text;
      RelativeLayout totalDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (totalDownloadText == null) {
        break missingId;
      }

      id = R.id.total_space;
      TextView totalSpace = ViewBindings.findChildViewById(rootView, id);
      if (totalSpace == null) {
        break missingId;
      }

      id = R.id.total_space_value;
      TextView totalSpaceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSpaceValue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new PalletDownloadListBinding((LinearLayout) rootView, downloadList, progressLayout,
          separator, startDownloadingText, totalDownloadText, totalSpace, totalSpaceValue);
    }
    // The numeric id is turned into its resource name, so the exception message names the missing
    // view in readable form rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
