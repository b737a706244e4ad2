/*
 * Binds the notification search layout: a LinearLayout root holding a search icon, an EditText for
 * the query, an inner LinearLayout, and two RecyclerViews for class and subject keywords. inflate
 * loads R.layout.pallet_notification_search and passes the root to bind. bind looks up five
 * children by id in order and fails with a NullPointerException naming the first one missing. The
 * sixth reference, notificationSearchViewLayout, is the root itself and is never looked up. No
 * adapter or layout manager is set on the RecyclerViews here; callers supply them.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletNotificationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationSearchIcon;

  @NonNull
  public final RecyclerView notificationSearchKeywordClass;

  @NonNull
  public final RecyclerView notificationSearchKeywordSubject;

  @NonNull
  public final LinearLayout notificationSearchParent;

  @NonNull
  public final EditText notificationSearchText;

  /**
   * Holds the same object as rootView, so this field and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout notificationSearchViewLayout;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private PalletNotificationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationSearchIcon,
      @NonNull RecyclerView notificationSearchKeywordClass,
      @NonNull RecyclerView notificationSearchKeywordSubject,
      @NonNull LinearLayout notificationSearchParent, @NonNull EditText notificationSearchText,
      @NonNull LinearLayout notificationSearchViewLayout) {
    this.rootView = rootView;
    this.notificationSearchIcon = notificationSearchIcon;
    this.notificationSearchKeywordClass = notificationSearchKeywordClass;
    this.notificationSearchKeywordSubject = notificationSearchKeywordSubject;
    this.notificationSearchParent = notificationSearchParent;
    this.notificationSearchText = notificationSearchText;
    this.notificationSearchViewLayout = notificationSearchViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletNotificationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletNotificationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by hand. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.pallet_notification_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletNotificationSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup so the exception can name whichever view was not found. For
    // example, if notification_search_text is absent, the four earlier lookups succeed and id is
    // R.id.notification_search_text when the block is left.
    missingId: {
      id = R.id.notification_search_icon;
      ImageView notificationSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchIcon == null) {
        break missingId;
      }

      id = R.id.notification_search_keyword_class;
      RecyclerView notificationSearchKeywordClass = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchKeywordClass == null) {
        break missingId;
      }

      id = R.id.notification_search_keyword_subject;
      RecyclerView notificationSearchKeywordSubject = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchKeywordSubject == null) {
        break missingId;
      }

      id = R.id.notification_search_parent;
      LinearLayout notificationSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchParent == null) {
        break missingId;
      }

      id = R.id.notification_search_text;
      EditText notificationSearchText = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchText == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than by lookup, so it is never checked
      // and can never be reported missing. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout notificationSearchViewLayout = (LinearLayout) rootView;

      return new PalletNotificationSearchBinding((LinearLayout) rootView, notificationSearchIcon,
          notificationSearchKeywordClass, notificationSearchKeywordSubject,
          notificationSearchParent, notificationSearchText, notificationSearchViewLayout);
    }
    // The resource name resolved from id goes into the message, so it names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
