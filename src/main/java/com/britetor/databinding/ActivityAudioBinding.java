/*
 * Binds the views of R.layout.activity_audio to typed, final fields, including an ExoPlayer
 * PlayerView and DefaultTimeBar. Both inflate overloads build the tree and then call bind. bind
 * searches the root for eighteen required child ids in a fixed order and passes the results to the
 * private constructor. Unlike layouts whose root also fills a named field, here the root is kept
 * only as rootView. A missing id stops binding with a NullPointerException that names the first
 * absent id in that order.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.britetor.R;

public final class ActivityAudioBinding implements ViewBinding {
  /**
   * The root is not looked up by id, only cast when bind calls the constructor. A root that is not
   * a LinearLayout therefore fails only after all eighteen child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioController;

  @NonNull
  public final TextView audioHeading;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final RelativeLayout durationLayout;

  /**
   * exoFfwd, exoPause, exoPlay and exoRew are all declared as ImageView. The layout must use
   * ImageView or a subclass for those ids, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Declared as the concrete DefaultTimeBar class, not as a plain View. Only that class or a
   * subclass under exo_progress lets bind succeed.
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
  public final RelativeLayout videoHeader;

  /**
   * The PlayerView from ExoPlayer's UI library. This class only holds the reference, and nothing
   * here attaches a player to it.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Parameters follow field order: rootView first, then the views alphabetically by name. Many
   * share a type (six ImageView, four RelativeLayout, four TextView), so arguments passed in a
   * swapped order would still compile and bind the wrong views silently.
   */
  private ActivityAudioBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioController, @NonNull TextView audioHeading,
      @NonNull ImageView audioImage, @NonNull ImageView backButton, @NonNull Button btnNext,
      @NonNull TextView chapterTitle, @NonNull RelativeLayout durationLayout,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRew, @NonNull RelativeLayout layoutPlayPause,
      @NonNull LinearLayout playerControls, @NonNull TextView remainingTimeText,
      @NonNull RelativeLayout videoHeader, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.audioController = audioController;
    this.audioHeading = audioHeading;
    this.audioImage = audioImage;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.chapterTitle = chapterTitle;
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
    this.videoHeader = videoHeader;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's XML layout_ attributes are
    // therefore not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater only uses parent for layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. If audio_controller and videoView are both missing, only
      // audio_controller is reported and later ids are never searched.
      id = R.id.audio_controller;
      RelativeLayout audioController = ViewBindings.findChildViewById(rootView, id);
      if (audioController == null) {
        break missingId;
      }

      id = R.id.audioHeading;
      TextView audioHeading = ViewBindings.findChildViewById(rootView, id);
      if (audioHeading == null) {
        break missingId;
      }

      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // Declared as Button. If the layout changes btn_next to another widget type, the assignment
      // throws ClassCastException and never reaches the missing-id path.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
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

      id = R.id.videoHeader;
      RelativeLayout videoHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoHeader == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The last lookup. Reaching the return below means all eighteen ids resolved to views of the
      // declared types.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast happens only here, and no field is assigned before every view is known.
      return new ActivityAudioBinding((LinearLayout) rootView, audioController, audioHeading,
          audioImage, backButton, btnNext, chapterTitle, durationLayout, exoFfwd, exoPause,
          exoPlay, exoPosition, exoProgress, exoRew, layoutPlayPause, playerControls,
          remainingTimeText, videoHeader, videoView);
    }
    // getResourceName gives package:type/entry, for example "com.britetor:id/exo_play".
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the value assigned just before the break. For example, if exo_rew is missing, id
    // equals R.id.exo_rew and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
