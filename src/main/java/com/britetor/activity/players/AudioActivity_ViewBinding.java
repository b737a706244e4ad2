/*
 * Fills the view fields of an AudioActivity in its constructor and nulls them in unbind, as a
 * ButterKnife Unbinder. It covers the player view, its playback controls, the time texts and the
 * next button.
 */
package com.britetor.activity.players;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the @BindView fields of AudioActivity to their views by id,
 * and clears them again on unbind.
 */
public class AudioActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, and null afterwards. unbind uses this to reject a second call.
   */
  private AudioActivity target;

  public AudioActivity_ViewBinding(AudioActivity target) {
    // Views come from the activity window's decor view, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AudioActivity_ViewBinding(AudioActivity target, View source) {
    this.target = target;

    // playerView is read from the videoView id but must be a PlayerView. A view of another class
    // makes the lookup throw.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'playerView'", PlayerView.class);
    target.audioHeading = Utils.findRequiredViewAsType(source, R.id.audioHeading, "field 'audioHeading'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'btnBack'", ImageView.class);
    // The exo_ prefixed ids are the control ids ExoPlayer's UI uses for forward, rewind, progress,
    // pause, play and position. The fields here are extra references to those same control views.
    target.btnForwardTenSeconds = Utils.findRequiredViewAsType(source, R.id.exo_ffwd, "field 'btnForwardTenSeconds'", ImageView.class);
    target.btnRewindTenSeconds = Utils.findRequiredViewAsType(source, R.id.exo_rew, "field 'btnRewindTenSeconds'", ImageView.class);
    // exo_progress must be a DefaultTimeBar, the ExoPlayer seek bar class, not a plain SeekBar.
    target.exo_progress = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'exo_progress'", DefaultTimeBar.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'btnPlay'", ImageView.class);
    target.remainingTimeText = Utils.findRequiredViewAsType(source, R.id.remainingTimeText, "field 'remainingTimeText'", TextView.class);
    target.exoPlayerPositionText = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'exoPlayerPositionText'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioActivity target = this.target;
    // A repeated unbind throws instead of silently succeeding. The target is cleared before the
    // twelve fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.audioHeading = null;
    target.btnBack = null;
    target.btnForwardTenSeconds = null;
    target.btnRewindTenSeconds = null;
    target.exo_progress = null;
    target.btnPause = null;
    target.btnPlay = null;
    target.remainingTimeText = null;
    target.exoPlayerPositionText = null;
    target.btnNext = null;
    target.chapterTitle = null;
  }
}
