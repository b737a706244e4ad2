/*
 * Gives typed access to the views of R.layout.activity_all_notes, including four plain colour
 * views, so callers need no id lookups of their own. The inflate overloads produce the view tree
 * and feed it to bind. bind walks the required ids in a fixed order, casts the root to
 * LinearLayout and passes the results to the private constructor. A missing child stops bind at
 * the first absent id and becomes a NullPointerException naming it, so an instance exists only
 * when every field is non-null.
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

public final class ActivityAllNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object as alertsActivityLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertsActivityLayout;

  @NonNull
  public final ProgressBar alertsProgress;

  @NonNull
  public final TextView alertsTitle;

  /**
   * Declared only as View, so any view class found under color_black is accepted, and callers
   * needing a subclass must cast. The same holds for the other three colour fields.
   */
  @NonNull
  public final View colorBlack;

  @NonNull
  public final View colorGreen;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorYellow;

  @NonNull
  public final ImageView notesBackButton;

  @NonNull
  public final LinearLayout notesColorPalletLlyt;

  @NonNull
  public final RecyclerView notesRv;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final TextView tvNoNotesAvailable;

  private ActivityAllNotesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsActivityLayout, @NonNull ProgressBar alertsProgress,
      @NonNull TextView alertsTitle, @NonNull View colorBlack, @NonNull View colorGreen,
      @NonNull View colorRed, @NonNull View colorYellow, @NonNull ImageView notesBackButton,
      @NonNull LinearLayout notesColorPalletLlyt, @NonNull RecyclerView notesRv,
      @NonNull RelativeLayout notificationHeader, @NonNull LinearLayout notificationSearchContent,
      @NonNull TextView tvNoNotesAvailable) {
    this.rootView = rootView;
    this.alertsActivityLayout = alertsActivityLayout;
    this.alertsProgress = alertsProgress;
    this.alertsTitle = alertsTitle;
    this.colorBlack = colorBlack;
    this.colorGreen = colorGreen;
    this.colorRed = colorRed;
    this.colorYellow = colorYellow;
    this.notesBackButton = notesBackButton;
    this.notesColorPalletLlyt = notesColorPalletLlyt;
    this.notesRv = notesRv;
    this.notificationHeader = notificationHeader;
    this.notificationSearchContent = notificationSearchContent;
    this.tvNoNotesAvailable = tvNoNotesAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the result is detached until the caller adds
   * getRoot somewhere.
   */
  @NonNull
  public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only lends layout params, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.activity_all_notes, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before looking it up and breaks on the first null. When the throw
    // after the block runs, id is the missing view's id; when the return runs, all thirteen
    // lookups succeeded.
    missingId: {
      // No lookup here: the root itself is cast, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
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

      // The colour views are checked in the order black, green, red, yellow. If both color_red and
      // notes_rv are absent, id still holds R.id.color_red at the break, so only color_red is
      // reported.
      id = R.id.color_black;
      View colorBlack = ViewBindings.findChildViewById(rootView, id);
      if (colorBlack == null) {
        break missingId;
      }

      id = R.id.color_green;
      View colorGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.color_red;
      View colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.color_yellow;
      View colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.notes_back_button;
      ImageView notesBackButton = ViewBindings.findChildViewById(rootView, id);
      if (notesBackButton == null) {
        break missingId;
      }

      id = R.id.notes_color_pallet_llyt;
      LinearLayout notesColorPalletLlyt = ViewBindings.findChildViewById(rootView, id);
      if (notesColorPalletLlyt == null) {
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

      // Final lookup: reaching the return below means no required view was missing.
      id = R.id.tv_no_notes_available;
      TextView tvNoNotesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotesAvailable == null) {
        break missingId;
      }

      return new ActivityAllNotesBinding((LinearLayout) rootView, alertsActivityLayout,
          alertsProgress, alertsTitle, colorBlack, colorGreen, colorRed, colorYellow,
          notesBackButton, notesColorPalletLlyt, notesRv, notificationHeader,
          notificationSearchContent, tvNoNotesAvailable);
    }
    // The stored id is turned into its full resource name, such as the color_red entry in the
    // example above, and appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
