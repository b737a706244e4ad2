/*
 * Wraps one inflated copy of the deleted_activity_subject layout so callers reach its views
 * through typed fields instead of repeated id lookups. Both inflate overloads funnel into bind,
 * which is the only path to the private constructor. bind searches the tree once per required id,
 * stops at the first id it cannot find and throws, and otherwise builds the object. Every public
 * field is therefore set exactly once, is never null, and points into the same tree that getRoot
 * returns.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.widgets.GradientTextView;

/**
 * A view binding class for the layout file R.layout.deleted_activity_subject.
 */
public final class DeletedActivitySubjectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same object it also
   * stores in mainContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView analyticsIcon;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout fragmentPlaceholder;

  @NonNull
  public final ImageView headerBookmarkIcon;

  @NonNull
  public final ImageView headerFilterIcon;

  @NonNull
  public final ImageView headerNotesIcon;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout subjectAnalyticsButton;

  @NonNull
  public final GradientTextView subjectName;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView waterMark;

  /**
   * Called only from bind after all fifteen id lookups have succeeded, which is what makes the
   * NonNull markers on the fields hold.
   */
  private DeletedActivitySubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView analyticsIcon, @NonNull RelativeLayout appbar,
      @NonNull ImageView backButton, @NonNull RelativeLayout fragmentPlaceholder,
      @NonNull ImageView headerBookmarkIcon, @NonNull ImageView headerFilterIcon,
      @NonNull ImageView headerNotesIcon, @NonNull LinearLayout mainContent,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RelativeLayout subjectAnalyticsButton, @NonNull GradientTextView subjectName,
      @NonNull TabItem tabItem, @NonNull TabItem tabItem2, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager, @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.analyticsIcon = analyticsIcon;
    this.appbar = appbar;
    this.backButton = backButton;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.headerBookmarkIcon = headerBookmarkIcon;
    this.headerFilterIcon = headerFilterIcon;
    this.headerNotesIcon = headerNotesIcon;
    this.mainContent = mainContent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.subjectAnalyticsButton = subjectAnalyticsButton;
    this.subjectName = subjectName;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletedActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; without a parent the inflater has
    // no layout params to apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletedActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout root
    // itself rather than the parent, which is the view bind must receive; the parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.deleted_activity_subject, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true, since the
      // parent is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletedActivitySubjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.analyticsIcon;
      // The target type picks the generic result type, so a view with this id but of another class
      // fails here with a ClassCastException instead of returning null.
      ImageView analyticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (analyticsIcon == null) {
        break missingId;
      }

      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      RelativeLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.headerBookmarkIcon;
      ImageView headerBookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerBookmarkIcon == null) {
        break missingId;
      }

      id = R.id.headerFilterIcon;
      ImageView headerFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerFilterIcon == null) {
        break missingId;
      }

      id = R.id.headerNotesIcon;
      ImageView headerNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerNotesIcon == null) {
        break missingId;
      }

      // Needs no null check since rootView is the argument itself; a layout whose root is not a
      // LinearLayout throws ClassCastException here, after the first seven lookups, so a missing
      // earlier id is reported first.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.subjectAnalyticsButton;
      RelativeLayout subjectAnalyticsButton = ViewBindings.findChildViewById(rootView, id);
      if (subjectAnalyticsButton == null) {
        break missingId;
      }

      id = R.id.subjectName;
      GradientTextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.tabItem;
      TabItem tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.waterMark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the same root is cast again for
      // rootView.
      return new DeletedActivitySubjectBinding((LinearLayout) rootView, analyticsIcon, appbar,
          backButton, fragmentPlaceholder, headerBookmarkIcon, headerFilterIcon, headerNotesIcon,
          mainContent, shimmerViewContainer, subjectAnalyticsButton, subjectName, tabItem, tabItem2,
          tabs, viewPager, waterMark);
    }
    // Only reached through a break, so id still holds the lookup that failed. If analyticsIcon and
    // appbar are found but backButton is not, id is R.id.backButton and the message ends in its
    // entry name id/backButton; an id unknown to the resources makes getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
