/*
 * Connects the four annotated view fields of FilteredAssetsActivity to views found by id, and
 * clears them again. Either constructor does the lookup at once, and unbind undoes it.
 */
package com.britetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilteredAssetsActivity_ViewBinding implements Unbinder {
  private FilteredAssetsActivity target;

  public FilteredAssetsActivity_ViewBinding(FilteredAssetsActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FilteredAssetsActivity_ViewBinding(FilteredAssetsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // name appears in that error.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
    target.filteredTitle = Utils.findRequiredViewAsType(source, R.id.filteredTitle, "field 'filteredTitle'", TextView.class);
    target.subjectImage = Utils.findRequiredViewAsType(source, R.id.subj_img, "field 'subjectImage'", ImageView.class);
    target.filterChapAssetRCV = Utils.findRequiredViewAsType(source, R.id.filter_ch_assets_rcv, "field 'filterChapAssetRCV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilteredAssetsActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.filteredTitle = null;
    target.subjectImage = null;
    target.filterChapAssetRCV = null;
  }
}
