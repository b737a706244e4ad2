/*
 * The one-argument constructor looks views up in the activity's decor view, so it needs the layout
 * already set; findRequiredViewAsType throws when an id is absent or the view has another type.
 * unbind nulls the activity's fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;

/**
 * Binds the @BindView fields of SelectTestActivity to their views by id,
 * and clears them again on unbind.
 */
public class SelectTestActivity_ViewBinding implements Unbinder {
  private SelectTestActivity target;

  public SelectTestActivity_ViewBinding(SelectTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTestActivity_ViewBinding(SelectTestActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.testListView = Utils.findRequiredViewAsType(source, R.id.testList, "field 'testListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.testListView = null;
  }
}
