/*
 * Copies each view of VideoActivity's layout into a field of the activity by id, and nulls all
 * fourteen fields again on unbind. It keeps the same one-shot target guard as the other bindings
 * here, so the constructor binds once and a second unbind throws. A missing or wrongly typed view
 * throws during construction, leaving the fields before it set.
 */
package com.britetor.activity.players;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the @BindView fields of VideoActivity to their views by id,
 * and clears them again on unbind.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the only thing unbind checks.
   */
  private VideoActivity target;

  /**
   * Searches the decor view, so it must run after the activity's content view is set.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // The exo_ ids are ExoPlayer's standard control ids, and these buttons must already be in the
    // view tree under source when this runs, or the required lookup throws.
    target.btnRewindTenSeconds = Utils.findRequiredViewAsType(source, R.id.exo_rew, "field 'btnRewindTenSeconds'", ImageButton.class);
    target.btnForwardTenSeconds = Utils.findRequiredViewAsType(source, R.id.exo_ffwd, "field 'btnForwardTenSeconds'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'btnPlay'", ImageButton.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", ImageButton.class);
    target.remainingTimeText = Utils.findRequiredViewAsType(source, R.id.remainingTimeText, "field 'remainingTimeText'", TextView.class);
    // The names cross over: the TextView field videoHeader comes from R.id.videoHeading, while
    // videoHeaderLayout comes from R.id.videoHeader.
    target.videoHeader = Utils.findRequiredViewAsType(source, R.id.videoHeading, "field 'videoHeader'", TextView.class);
    target.conceptTitle = Utils.findRequiredViewAsType(source, R.id.conceptTitle, "field 'conceptTitle'", TextView.class);
    target.conceptDescription = Utils.findRequiredViewAsType(source, R.id.conceptDescription, "field 'conceptDescription'", TextView.class);
    target.videoHeaderLayout = Utils.findRequiredViewAsType(source, R.id.videoHeader, "field 'videoHeaderLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    // The player view must be an ExoPlayer PlayerView at R.id.videoView.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'playerView'", PlayerView.class);
    target.btnToggleFullScreen = Utils.findRequiredViewAsType(source, R.id.exo_fullscreen_icon, "field 'btnToggleFullScreen'", ImageButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled, in the same order.
    target.btnRewindTenSeconds = null;
    target.btnForwardTenSeconds = null;
    target.btnPlay = null;
    target.btnPause = null;
    target.remainingTimeText = null;
    target.videoHeader = null;
    target.conceptTitle = null;
    target.conceptDescription = null;
    target.videoHeaderLayout = null;
    target.videoLayout = null;
    target.playerView = null;
    target.btnToggleFullScreen = null;
    target.btnNext = null;
    target.backBtn = null;
  }
}
