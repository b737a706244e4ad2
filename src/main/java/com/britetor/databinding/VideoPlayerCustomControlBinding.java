/*
 * Binds the video_player_custom_control layout: a FrameLayout root holding playback controls under
 * exo_ ids, namely play, pause, rewind, fast-forward, position text and a DefaultTimeBar. The same
 * root also holds a fullscreen button and icon, a quality Spinner, a title and a remaining-time
 * view. inflate reads the layout detached and passes the root to bind. bind resolves all thirteen
 * children one by one and builds the binding only when every one is found. The first missing child
 * aborts the lookups and is named in a NullPointerException.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.britetor.R;

public final class VideoPlayerCustomControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout durationLayout;

  @NonNull
  public final ImageButton exoFfwd;

  /**
   * exoFullscreenButton is a FrameLayout container and exoFullscreenIcon a separate ImageButton;
   * bind requires both.
   */
  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageButton exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  /**
   * layoutPlayPause is a RelativeLayout distinct from the exoPlay and exoPause buttons, and is
   * also required.
   */
  @NonNull
  public final RelativeLayout layoutPlayPause;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final Spinner videoQuality;

  @NonNull
  public final TextView videoTitle;

  private VideoPlayerCustomControlBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout durationLayout, @NonNull ImageButton exoFfwd,
      @NonNull FrameLayout exoFullscreenButton, @NonNull ImageButton exoFullscreenIcon,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull RelativeLayout layoutPlayPause, @NonNull TextView remainingTimeText,
      @NonNull Spinner videoQuality, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.durationLayout = durationLayout;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.layoutPlayPause = layoutPlayPause;
    this.remainingTimeText = remainingTimeText;
    this.videoQuality = videoQuality;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerCustomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerCustomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the FrameLayout root; a requested attach happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_custom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerCustomControlBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // Lookups run in constructor-argument order, and id is reassigned before each one. For
    // example, if everything through exo_rew exists but layout_play_pause does not, id holds
    // layout_play_pause when the break reaches the throw.
    missingId: {
      RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id = R.id.duration_layout);
      if (durationLayout == null) {
        break missingId;
      }

      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id = R.id.exo_ffwd);
      if (exoFfwd == null) {
        break missingId;
      }

      FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id = R.id.exo_fullscreen_button);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      ImageButton exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id = R.id.exo_fullscreen_icon);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id = R.id.exo_pause);
      if (exoPause == null) {
        break missingId;
      }

      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id = R.id.exo_play);
      if (exoPlay == null) {
        break missingId;
      }

      TextView exoPosition = ViewBindings.findChildViewById(rootView, id = R.id.exo_position);
      if (exoPosition == null) {
        break missingId;
      }

      // The generic lookup is cast on assignment. A view of another type under exo_progress
      // therefore throws ClassCastException here rather than the missing-view error; the same
      // holds for every typed lookup in this method.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id = R.id.exo_progress);
      if (exoProgress == null) {
        break missingId;
      }

      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id = R.id.exo_rew);
      if (exoRew == null) {
        break missingId;
      }

      RelativeLayout layoutPlayPause = ViewBindings.findChildViewById(rootView, id = R.id.layout_play_pause);
      if (layoutPlayPause == null) {
        break missingId;
      }

      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id = R.id.remainingTimeText);
      if (remainingTimeText == null) {
        break missingId;
      }

      // The quality selector must be a Spinner.
      Spinner videoQuality = ViewBindings.findChildViewById(rootView, id = R.id.video_quality);
      if (videoQuality == null) {
        break missingId;
      }

      TextView videoTitle = ViewBindings.findChildViewById(rootView, id = R.id.videoTitle);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; every child reference was checked non-null above.
      return new VideoPlayerCustomControlBinding((FrameLayout) rootView, durationLayout, exoFfwd,
          exoFullscreenButton, exoFullscreenIcon, exoPause, exoPlay, exoPosition, exoProgress,
          exoRew, layoutPlayPause, remainingTimeText, videoQuality, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
