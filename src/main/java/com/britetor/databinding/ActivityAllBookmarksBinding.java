/*
 * Binds the views of R.layout.activity_all_bookmarks to typed fields, so code can use them without
 * its own id lookups. inflate builds the tree and passes it to bind. bind checks each required
 * child in a fixed order, casts the root to LinearLayout and hands every view to the private
 * constructor. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityAllBookmarksBinding implements ViewBinding {
  /**
   * Returned by getRoot; alertsActivityLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertsActivityLayout;

  @NonNull
  public final ProgressBar alertsProgress;

  @NonNull
  public final TextView alertsTitle;

  @NonNull
  public final ImageView notesBackButton;

  @NonNull
  public final RecyclerView notesRv;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final TextView tvNoBookmarksAvailable;

  /**
   * Reached only from bind after all lookups pass, so each final field is set to a non-null view.
   */
  private ActivityAllBookmarksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsActivityLayout, @NonNull ProgressBar alertsProgress,
      @NonNull TextView alertsTitle, @NonNull ImageView notesBackButton,
      @NonNull RecyclerView notesRv, @NonNull RelativeLayout notificationHeader,
      @NonNull LinearLayout notificationSearchContent, @NonNull TextView tvNoBookmarksAvailable) {
    this.rootView = rootView;
    this.alertsActivityLayout = alertsActivityLayout;
    this.alertsProgress = alertsProgress;
    this.alertsTitle = alertsTitle;
    this.notesBackButton = notesBackButton;
    this.notesRv = notesRv;
    this.notificationHeader = notificationHeader;
    this.notificationSearchContent = notificationSearchContent;
    this.tvNoBookmarksAvailable = tvNoBookmarksAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the caller to add getRoot to a hierarchy.
   */
  @NonNull
  public static ActivityAllBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and any attach
    // happens through addView below.
    View root = inflater.inflate(R.layout.activity_all_bookmarks, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBookmarksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being checked, so a break leaves it on the missing view for the
    // message built after the block.
    missingId: {
      // This first step has no lookup: the root itself becomes alertsActivityLayout, and a root
      // that is not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout alertsActivityLayout = (LinearLayout) rootView;

      id = R.id.alerts_progress;
      ProgressBar alertsProgress = ViewBindings.findChildViewById(rootView, id);
      if (alertsProgress == null) {
        break missingId;
      }

      id = R.id.alerts_title;
      TextView alertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertsTitle == null) {
        break missingId;
      }

      id = R.id.notes_back_button;
      ImageView notesBackButton = ViewBindings.findChildViewById(rootView, id);
      if (notesBackButton == null) {
        break missingId;
      }

      id = R.id.notes_rv;
      RecyclerView notesRv = ViewBindings.findChildViewById(rootView, id);
      if (notesRv == null) {
        break missingId;
      }

      id = R.id.notification_header;
      RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_search_content;
      LinearLayout notificationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchContent == null) {
        break missingId;
      }

      // Last check: if only this view is absent, every earlier lookup has passed and the message
      // names tv_no_bookmarks_available.
      id = R.id.tv_no_bookmarks_available;
      TextView tvNoBookmarksAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookmarksAvailable == null) {
        break missingId;
      }

      return new ActivityAllBookmarksBinding((LinearLayout) rootView, alertsActivityLayout,
          alertsProgress, alertsTitle, notesBackButton, notesRv, notificationHeader,
          notificationSearchContent, tvNoBookmarksAvailable);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
