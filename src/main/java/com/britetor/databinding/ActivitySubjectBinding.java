/*
 * Gives typed access to the views of the subject screen layout: access-option cards and buttons,
 * header icons, the tab bar, the pager, a book list and a loading shimmer. Either inflate overload
 * inflates the layout and passes the new root to bind; callers that already hold the inflated view
 * call bind directly. bind looks up each required view by id in a fixed order and constructs the
 * binding only once all are found; otherwise it throws, naming the first missing id. The root view
 * is stored twice, as the value getRoot returns and as mainContent. Fields are final and set once
 * in the private constructor.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;
import com.britetor.widgets.GradientTextView;
import com.britetor.widgets.NonScrollRecyclerView;

/**
 * Final, and only constructible through bind, so every instance has all of its view fields filled.
 */
public final class ActivitySubjectBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the cast in bind requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessBuyBtn;

  @NonNull
  public final CardView accessBuyCrdVw;

  @NonNull
  public final TextView accessFreeBtn;

  @NonNull
  public final CardView accessFreeCrdVw;

  @NonNull
  public final RecyclerView accessOptionsRCV;

  @NonNull
  public final RelativeLayout accessOptionsRLayout;

  @NonNull
  public final TextView accessTrailBtn;

  @NonNull
  public final CardView accessTrailCrdVw;

  @NonNull
  public final ImageView analyticsIcon;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as the app's own NonScrollRecyclerView, so the view carrying this id must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NonScrollRecyclerView bookshelfList;

  @NonNull
  public final TextView exploreStudyPlansInfoTextView;

  @NonNull
  public final RelativeLayout fragmentPlaceholder;

  @NonNull
  public final ImageView headerBookmarkIcon;

  @NonNull
  public final ImageView headerFilterIcon;

  @NonNull
  public final ImageView headerNotesIcon;

  @NonNull
  public final ImageView headerRelatedBooksIcon;

  /**
   * Same object as rootView, not a separate child; bind obtains it by casting the root rather than
   * by searching.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout relatedBooksLLayout;

  /**
   * Held directly as a ShimmerFrameLayout view; bind finds it under the snake_case id
   * shimmer_view_container.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout subjectAnalyticsButton;

  @NonNull
  public final GradientTextView subjectName;

  /**
   * Both tab items are looked up like any other view, so each must exist in the inflated tree or
   * bind throws.
   */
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
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references and performs no checks.
   */
  private ActivitySubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView accessBuyBtn,
      @NonNull CardView accessBuyCrdVw, @NonNull TextView accessFreeBtn,
      @NonNull CardView accessFreeCrdVw, @NonNull RecyclerView accessOptionsRCV,
      @NonNull RelativeLayout accessOptionsRLayout, @NonNull TextView accessTrailBtn,
      @NonNull CardView accessTrailCrdVw, @NonNull ImageView analyticsIcon,
      @NonNull RelativeLayout appbar, @NonNull ImageView backButton,
      @NonNull NonScrollRecyclerView bookshelfList, @NonNull TextView exploreStudyPlansInfoTextView,
      @NonNull RelativeLayout fragmentPlaceholder, @NonNull ImageView headerBookmarkIcon,
      @NonNull ImageView headerFilterIcon, @NonNull ImageView headerNotesIcon,
      @NonNull ImageView headerRelatedBooksIcon, @NonNull LinearLayout mainContent,
      @NonNull LinearLayout relatedBooksLLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RelativeLayout subjectAnalyticsButton, @NonNull GradientTextView subjectName,
      @NonNull TabItem tabItem, @NonNull TabItem tabItem2, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager, @NonNull ImageView waterMark) {
    this.rootView = rootView;
    this.accessBuyBtn = accessBuyBtn;
    this.accessBuyCrdVw = accessBuyCrdVw;
    this.accessFreeBtn = accessFreeBtn;
    this.accessFreeCrdVw = accessFreeCrdVw;
    this.accessOptionsRCV = accessOptionsRCV;
    this.accessOptionsRLayout = accessOptionsRLayout;
    this.accessTrailBtn = accessTrailBtn;
    this.accessTrailCrdVw = accessTrailCrdVw;
    this.analyticsIcon = analyticsIcon;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bookshelfList = bookshelfList;
    this.exploreStudyPlansInfoTextView = exploreStudyPlansInfoTextView;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.headerBookmarkIcon = headerBookmarkIcon;
    this.headerFilterIcon = headerFilterIcon;
    this.headerNotesIcon = headerNotesIcon;
    this.headerRelatedBooksIcon = headerRelatedBooksIcon;
    this.mainContent = mainContent;
    this.relatedBooksLLayout = relatedBooksLLayout;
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

  /**
   * Convenience overload with no parent, so the root's layout attributes are not resolved against
   * any container and the returned binding is detached.
   */
  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually below, so parent only supplies layout
    // parameters here and bind always receives the freshly inflated root.
    View root = inflater.inflate(R.layout.activity_subject, parent, false);
    // When true, the root is appended as the last child of parent; when false, adding it to a
    // container is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share the same checks, so an inflated layout missing a required view
    // fails right here.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: the earliest one
      // wins. For example, if both tabs and accessBuyBtn are absent, the break happens at
      // accessBuyBtn and the message names it.
      id = R.id.accessBuyBtn;
      TextView accessBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessBuyBtn == null) {
        break missingId;
      }

      id = R.id.accessBuyCrdVw;
      CardView accessBuyCrdVw = ViewBindings.findChildViewById(rootView, id);
      if (accessBuyCrdVw == null) {
        break missingId;
      }

      id = R.id.accessFreeBtn;
      TextView accessFreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessFreeBtn == null) {
        break missingId;
      }

      id = R.id.accessFreeCrdVw;
      CardView accessFreeCrdVw = ViewBindings.findChildViewById(rootView, id);
      if (accessFreeCrdVw == null) {
        break missingId;
      }

      id = R.id.accessOptionsRCV;
      RecyclerView accessOptionsRCV = ViewBindings.findChildViewById(rootView, id);
      if (accessOptionsRCV == null) {
        break missingId;
      }

      id = R.id.accessOptionsRLayout;
      RelativeLayout accessOptionsRLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessOptionsRLayout == null) {
        break missingId;
      }

      id = R.id.accessTrailBtn;
      TextView accessTrailBtn = ViewBindings.findChildViewById(rootView, id);
      if (accessTrailBtn == null) {
        break missingId;
      }

      id = R.id.accessTrailCrdVw;
      CardView accessTrailCrdVw = ViewBindings.findChildViewById(rootView, id);
      if (accessTrailCrdVw == null) {
        break missingId;
      }

      id = R.id.analyticsIcon;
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

      id = R.id.bookshelfList;
      NonScrollRecyclerView bookshelfList = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfList == null) {
        break missingId;
      }

      id = R.id.exploreStudyPlansInfoTextView;
      TextView exploreStudyPlansInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (exploreStudyPlansInfoTextView == null) {
        break missingId;
      }

      // The id constant uses the snake_case name fragment_placeholder while the field is
      // camelCase; renaming the id in the layout means changing this constant too.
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

      id = R.id.headerRelatedBooksIcon;
      ImageView headerRelatedBooksIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerRelatedBooksIcon == null) {
        break missingId;
      }

      // No lookup and no id assignment: the main content is the root itself, so it cannot be
      // missing. Here id still holds headerRelatedBooksIcon's value, which is never used because
      // no break follows this step.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.relatedBooksLLayout;
      LinearLayout relatedBooksLLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedBooksLLayout == null) {
        break missingId;
      }

      // Another snake_case id mapped onto a camelCase field; the found view must be a
      // ShimmerFrameLayout or the assignment throws ClassCastException.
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

      // The cast throws ClassCastException if the root is not a LinearLayout; the same root object
      // is also passed as mainContent, so both fields refer to one view.
      return new ActivitySubjectBinding((LinearLayout) rootView, accessBuyBtn, accessBuyCrdVw,
          accessFreeBtn, accessFreeCrdVw, accessOptionsRCV, accessOptionsRLayout, accessTrailBtn,
          accessTrailCrdVw, analyticsIcon, appbar, backButton, bookshelfList,
          exploreStudyPlansInfoTextView, fragmentPlaceholder, headerBookmarkIcon, headerFilterIcon,
          headerNotesIcon, headerRelatedBooksIcon, mainContent, relatedBooksLLayout,
          shimmerViewContainer, subjectAnalyticsButton, subjectName, tabItem, tabItem2, tabs,
          viewPager, waterMark);
    }
    // Reached only through a break, when id still names the failed lookup because each step sets
    // id before searching; getResourceName turns that int into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch; a layout missing any of these views
    // fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
