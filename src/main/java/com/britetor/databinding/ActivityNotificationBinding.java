/*
 * Binds the activity_notification layout, whose root is a LinearLayout, to eleven public view
 * references, including a ViewPager, a TabLayout with two TabItem entries, and a Spinner. The
 * inflate overloads end in bind, which can also take an already inflated view. bind takes
 * notificationActivityLayout from the root itself, then resolves the other ten by id in a fixed
 * order and creates the binding only when all are found. The first missing id stops the lookup and
 * is reported by resource name in a NullPointerException.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; both are set from the root passed to bind.
   */
  @NonNull
  public final LinearLayout notificationActivityLayout;

  @NonNull
  public final ImageView notificationBackButton;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final ViewPager notificationPager;

  @NonNull
  public final ImageView notificationSearch;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final TabItem notificationTabAll;

  @NonNull
  public final TabItem notificationTabAttachment;

  @NonNull
  public final TabLayout notificationTabLayout;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final Spinner subjectSpinner;

  /**
   * Private; bind passes the root twice, once as rootView and once as notificationActivityLayout.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationActivityLayout, @NonNull ImageView notificationBackButton,
      @NonNull RelativeLayout notificationHeader, @NonNull ViewPager notificationPager,
      @NonNull ImageView notificationSearch, @NonNull LinearLayout notificationSearchContent,
      @NonNull TabItem notificationTabAll, @NonNull TabItem notificationTabAttachment,
      @NonNull TabLayout notificationTabLayout, @NonNull TextView notificationTitle,
      @NonNull Spinner subjectSpinner) {
    this.rootView = rootView;
    this.notificationActivityLayout = notificationActivityLayout;
    this.notificationBackButton = notificationBackButton;
    this.notificationHeader = notificationHeader;
    this.notificationPager = notificationPager;
    this.notificationSearch = notificationSearch;
    this.notificationSearchContent = notificationSearchContent;
    this.notificationTabAll = notificationTabAll;
    this.notificationTabAttachment = notificationTabAttachment;
    this.notificationTabLayout = notificationTabLayout;
    this.notificationTitle = notificationTitle;
    this.subjectSpinner = subjectSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is also exposed as notificationActivityLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // id is assigned only right before each lookup, so at a break it names the lookup that failed;
    // for example, if notification_pager is absent after the back button and header were found,
    // the exception names notification_pager.
    missingId: {
      // The root itself is used instead of a child lookup, so this reference cannot be missing; a
      // root that is not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout notificationActivityLayout = (LinearLayout) rootView;

      id = R.id.notification_back_button;
      ImageView notificationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackButton == null) {
        break missingId;
      }

      id = R.id.notification_header;
      RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_pager;
      ViewPager notificationPager = ViewBindings.findChildViewById(rootView, id);
      if (notificationPager == null) {
        break missingId;
      }

      id = R.id.notification_search;
      ImageView notificationSearch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearch == null) {
        break missingId;
      }

      id = R.id.notification_search_content;
      LinearLayout notificationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchContent == null) {
        break missingId;
      }

      id = R.id.notification_tab_all;
      TabItem notificationTabAll = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabAll == null) {
        break missingId;
      }

      id = R.id.notification_tab_attachment;
      TabItem notificationTabAttachment = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabAttachment == null) {
        break missingId;
      }

      id = R.id.notification_tab_layout;
      TabLayout notificationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabLayout == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast again for rootView.
      return new ActivityNotificationBinding((LinearLayout) rootView, notificationActivityLayout,
          notificationBackButton, notificationHeader, notificationPager, notificationSearch,
          notificationSearchContent, notificationTabAll, notificationTabAttachment,
          notificationTabLayout, notificationTitle, subjectSpinner);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
