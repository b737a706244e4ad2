/*
 * Binds the ten annotated view fields of ChapterAnalyticsActivity to views found by id, and later
 * clears them again. Each lookup requires the view to exist and have the given type, and the
 * descriptive string names the field in the error if it does not.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;
import com.britetor.widgets.NonScrollGridView;

public class ChapterAnalyticsActivity_ViewBinding implements Unbinder {
  private ChapterAnalyticsActivity target;

  public ChapterAnalyticsActivity_ViewBinding(ChapterAnalyticsActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterAnalyticsActivity_ViewBinding(ChapterAnalyticsActivity target, View source) {
    this.target = target;

    target.learnTime = Utils.findRequiredViewAsType(source, R.id.learnTime, "field 'learnTime'", TextView.class);
    target.practiceTime = Utils.findRequiredViewAsType(source, R.id.practiceTime, "field 'practiceTime'", TextView.class);
    target.testTime = Utils.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", TextView.class);
    target.chapterHeading = Utils.findRequiredViewAsType(source, R.id.chapterHeading, "field 'chapterHeading'", TextView.class);
    target.conceptsText = Utils.findRequiredViewAsType(source, R.id.conceptsText, "field 'conceptsText'", TextView.class);
    target.conceptsDescription = Utils.findRequiredViewAsType(source, R.id.conceptsDescription, "field 'conceptsDescription'", TextView.class);
    target.conceptsGridView = Utils.findRequiredViewAsType(source, R.id.conceptsList, "field 'conceptsGridView'", NonScrollGridView.class);
    target.completedList = Utils.findRequiredViewAsType(source, R.id.completedList, "field 'completedList'", NonScrollGridView.class);
    target.assetsList = Utils.findRequiredViewAsType(source, R.id.assetsList, "field 'assetsList'", NonScrollGridView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChapterAnalyticsActivity target = this.target;
    // Unbinding twice throws; target is cleared first so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.learnTime = null;
    target.practiceTime = null;
    target.testTime = null;
    target.chapterHeading = null;
    target.conceptsText = null;
    target.conceptsDescription = null;
    target.conceptsGridView = null;
    target.completedList = null;
    target.assetsList = null;
    target.backButton = null;
  }
}
