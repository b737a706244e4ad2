/*
 * ButterKnife binding for FloatingWidgetManager: the constructor looks up eleven views by id under
 * a root view and stores each one in a field of the target. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, so the layout must contain every id listed. unbind nulls
 * the same fields so the target stops holding its views.
 */
package com.britetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

public class FloatingWidgetManager_ViewBinding implements Unbinder {
  private FloatingWidgetManager target;

  public FloatingWidgetManager_ViewBinding(FloatingWidgetManager target) {
    // Uses the target's window decor view as the lookup root, so the target must already have a
    // window with its content set.
    this(target, target.getWindow().getDecorView());
  }

  public FloatingWidgetManager_ViewBinding(FloatingWidgetManager target, View source) {
    this.target = target;

    target.remainingTimeText = Utils.findRequiredViewAsType(source, R.id.remainingTimeText, "field 'remainingTimeText'", TextView.class);
    // The ids with the exo_ prefix are those used by ExoPlayer's control layout, so these fields
    // are the player's own control views.
    target.exoPlayerPositionText = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'exoPlayerPositionText'", TextView.class);
    target.btnRewindTenSeconds = Utils.findRequiredViewAsType(source, R.id.exo_rew, "field 'btnRewindTenSeconds'", ImageView.class);
    target.btnForwardTenSeconds = Utils.findRequiredViewAsType(source, R.id.exo_ffwd, "field 'btnForwardTenSeconds'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'btnPlay'", ImageView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", ImageView.class);
    target.exo_progress = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'exo_progress'", DefaultTimeBar.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitle'", TextView.class);
    target.assetTitle = Utils.findRequiredViewAsType(source, R.id.asset_title, "field 'assetTitle'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'playerView'", PlayerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    FloatingWidgetManager target = this.target;
    // Unbinding works only once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remainingTimeText = null;
    target.exoPlayerPositionText = null;
    target.btnRewindTenSeconds = null;
    target.btnForwardTenSeconds = null;
    target.btnPlay = null;
    target.btnPause = null;
    target.exo_progress = null;
    target.chapterTitle = null;
    target.assetTitle = null;
    target.playerView = null;
    target.closeButton = null;
  }
}
