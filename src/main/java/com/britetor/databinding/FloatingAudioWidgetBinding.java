/*
 * Gives typed access to the floating_audio_widget layout, a CardView holding text views, images,
 * layouts, an ExoPlayer PlayerView and a DefaultTimeBar. Both inflate overloads create the tree
 * and hand its root to bind. bind finds all fifteen children by ID before calling the private
 * constructor. The object keeps only final references; nothing here attaches a player or any
 * listener.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.britetor.R;

public final class FloatingAudioWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assetTitle;

  @NonNull
  public final RelativeLayout audioController;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout durationLayout;

  @NonNull
  public final ImageView exoFfwd;

  /**
   * Both exoPause and exoPlay are required separate views; nothing in this class decides which is
   * shown.
   */
  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as ExoPlayer's DefaultTimeBar so callers can use that class's methods without a cast.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final RelativeLayout layoutPlayPause;

  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private; only bind builds instances, after checking all fifteen views.
   */
  private FloatingAudioWidgetBinding(@NonNull CardView rootView, @NonNull TextView assetTitle,
      @NonNull RelativeLayout audioController, @NonNull TextView chapterTitle,
      @NonNull ImageView closeButton, @NonNull RelativeLayout durationLayout,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRew, @NonNull RelativeLayout layoutPlayPause,
      @NonNull LinearLayout playerControls, @NonNull TextView remainingTimeText,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.assetTitle = assetTitle;
    this.audioController = audioController;
    this.chapterTitle = chapterTitle;
    this.closeButton = closeButton;
    this.durationLayout = durationLayout;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.layoutPlayPause = layoutPlayPause;
    this.playerControls = playerControls;
    this.remainingTimeText = remainingTimeText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView passed to bind, the view to add to a container.
    return rootView;
  }

  @NonNull
  public static FloatingAudioWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card's XML layout parameters are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingAudioWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the CardView itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.floating_audio_widget, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingAudioWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run in the order below, and the first null ends the search, so later views are not
      // examined.
      id = R.id.asset_title;
      TextView assetTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetTitle == null) {
        break missingId;
      }

      id = R.id.audio_controller;
      RelativeLayout audioController = ViewBindings.findChildViewById(rootView, id);
      if (audioController == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // Each assignment casts the found view to the declared type, so a view of another class
      // under this ID throws ClassCastException instead of reaching the error path.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.layout_play_pause;
      RelativeLayout layoutPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayPause == null) {
        break missingId;
      }

      id = R.id.player_controls;
      LinearLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.remainingTimeText;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Last check; passing it means all fifteen children exist.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind received a view that is not this
      // layout's root.
      return new FloatingAudioWidgetBinding((CardView) rootView, assetTitle, audioController,
          chapterTitle, closeButton, durationLayout, exoFfwd, exoPause, exoPlay, exoPosition,
          exoProgress, exoRew, layoutPlayPause, playerControls, remainingTimeText, videoView);
    }
    // id still holds the ID that failed; for example, R.id.exo_rew when the ten before it
    // succeeded, which getResourceName renders as a name ending in id/exo_rew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
