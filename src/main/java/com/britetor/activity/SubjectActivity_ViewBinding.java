/*
 * Binds the view fields of SubjectActivity to widgets found by id under a root view, then clears
 * them on unbind. The bound widgets are the pager with its tabs, the header icons, the
 * access-option cards, a shimmer placeholder and a related-books list. Each lookup goes through
 * ButterKnife's Utils, which throws with the quoted field description if the id is missing or, for
 * typed lookups, the widget's class does not match. The constructor must run before the activity
 * reads any of these fields, and unbind may run only once.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  /**
   * Searches from the window decor view, so the activity's content view must be set first or the
   * lookups throw.
   */
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * On the first failing lookup the constructor throws, with earlier fields already assigned and
   * later ones left as they were.
   */
  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // backButton and subjectAnalyticsButton are fetched untyped, so any View class works for them.
    target.backButton = Utils.findRequiredView(source, R.id.backButton, "field 'backButton'");
    target.subjectNameTextView = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectNameTextView'", TextView.class);
    target.waterMark = Utils.findRequiredViewAsType(source, R.id.waterMark, "field 'waterMark'", ImageView.class);
    target.subjectAnalyticsButton = Utils.findRequiredView(source, R.id.subjectAnalyticsButton, "field 'subjectAnalyticsButton'");
    // Several fields differ from their ids: fragLayout reads fragment_placeholder, tabLayout reads
    // tabs, relatedBookshelfList reads bookshelfList and accessFreeTextView reads accessFreeBtn.
    target.fragLayout = Utils.findRequiredViewAsType(source, R.id.fragment_placeholder, "field 'fragLayout'", RelativeLayout.class);
    target.analyticsIcon = Utils.findRequiredViewAsType(source, R.id.analyticsIcon, "field 'analyticsIcon'", ImageView.class);
    target.headerBookmarkIcon = Utils.findRequiredViewAsType(source, R.id.headerBookmarkIcon, "field 'headerBookmarkIcon'", ImageView.class);
    target.headerNotesIcon = Utils.findRequiredViewAsType(source, R.id.headerNotesIcon, "field 'headerNotesIcon'", ImageView.class);
    target.headerFilterIcon = Utils.findRequiredViewAsType(source, R.id.headerFilterIcon, "field 'headerFilterIcon'", ImageView.class);
    target.headerRelatedBooksIcon = Utils.findRequiredViewAsType(source, R.id.headerRelatedBooksIcon, "field 'headerRelatedBooksIcon'", ImageView.class);
    target.accessOptionsRLayout = Utils.findRequiredViewAsType(source, R.id.accessOptionsRLayout, "field 'accessOptionsRLayout'", RelativeLayout.class);
    target.accessTrailBtn = Utils.findRequiredViewAsType(source, R.id.accessTrailBtn, "field 'accessTrailBtn'", TextView.class);
    target.accessFreeCrdVw = Utils.findRequiredViewAsType(source, R.id.accessFreeCrdVw, "field 'accessFreeCrdVw'", CardView.class);
    target.accessBuyCrdVw = Utils.findRequiredViewAsType(source, R.id.accessBuyCrdVw, "field 'accessBuyCrdVw'", CardView.class);
    target.accessTrailCrdVw = Utils.findRequiredViewAsType(source, R.id.accessTrailCrdVw, "field 'accessTrailCrdVw'", CardView.class);
    target.exploreStudyPlansInfoTextView = Utils.findRequiredViewAsType(source, R.id.exploreStudyPlansInfoTextView, "field 'exploreStudyPlansInfoTextView'", TextView.class);
    target.accessFreeTextView = Utils.findRequiredViewAsType(source, R.id.accessFreeBtn, "field 'accessFreeTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // ShimmerFrameLayout and TabLayout come from the shimmer and Material libraries, and the
    // layout must use those exact classes under these ids.
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.relatedBookshelfList = Utils.findRequiredViewAsType(source, R.id.bookshelfList, "field 'relatedBookshelfList'", RecyclerView.class);
    target.relatedBooksLLayout = Utils.findRequiredViewAsType(source, R.id.relatedBooksLLayout, "field 'relatedBooksLLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops every widget reference held through the activity; any use of these fields
    // after unbind sees null.
    target.mViewPager = null;
    target.backButton = null;
    target.subjectNameTextView = null;
    target.waterMark = null;
    target.subjectAnalyticsButton = null;
    target.fragLayout = null;
    target.analyticsIcon = null;
    target.headerBookmarkIcon = null;
    target.headerNotesIcon = null;
    target.headerFilterIcon = null;
    target.headerRelatedBooksIcon = null;
    target.accessOptionsRLayout = null;
    target.accessTrailBtn = null;
    target.accessFreeCrdVw = null;
    target.accessBuyCrdVw = null;
    target.accessTrailCrdVw = null;
    target.exploreStudyPlansInfoTextView = null;
    target.accessFreeTextView = null;
    target.tabLayout = null;
    target.shimmerViewContainer = null;
    target.relatedBookshelfList = null;
    target.relatedBooksLLayout = null;
  }
}
