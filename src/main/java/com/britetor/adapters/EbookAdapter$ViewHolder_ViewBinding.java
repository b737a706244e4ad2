/*
 * Wires the row views of an EbookAdapter.ViewHolder to its fields and clears them again. The
 * constructor looks up each id in the inflated row and assigns it to the matching field. unbind
 * nulls every field and the stored target, so the holder no longer points at the views.
 */
package com.britetor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;

public class EbookAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private EbookAdapter.ViewHolder target;

  public EbookAdapter$ViewHolder_ViewBinding(EbookAdapter.ViewHolder target, View source) {
    this.target = target;

    // These lookups fail instead of returning null when an id is absent from the row, and the
    // description string names the field in that error.
    target.ebookName = Utils.findRequiredViewAsType(source, R.id.ebookName, "field 'ebookName'", TextView.class);
    target.ebookThumbnail = Utils.findRequiredView(source, R.id.ebookThumbnail, "field 'ebookThumbnail'");
    target.ebookIcon = Utils.findRequiredViewAsType(source, R.id.ebookIcon, "field 'ebookIcon'", ImageView.class);
    target.downloadProgressLayout = Utils.findRequiredView(source, R.id.download_state, "field 'downloadProgressLayout'");
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", ProgressBar.class);
    target.unzippingProgress = Utils.findRequiredViewAsType(source, R.id.unzipping_progress, "field 'unzippingProgress'", ProgressBar.class);
    target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.download_icon, "field 'downloadIcon'", ImageView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    target.cancelIcon = Utils.findRequiredViewAsType(source, R.id.cancel_icon, "field 'cancelIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    EbookAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ebookName = null;
    target.ebookThumbnail = null;
    target.ebookIcon = null;
    target.downloadProgressLayout = null;
    target.progressCircular = null;
    target.unzippingProgress = null;
    target.downloadIcon = null;
    target.deleteIcon = null;
    target.cancelIcon = null;
  }
}
