/*
 * Binds the audio-record dialog layout, whose root is a CardView, to eighteen typed child
 * references: icons, layout groups, a timer label and a wave image. inflate creates the tree and
 * hands its root to bind. bind looks up every child in a fixed order and builds the instance only
 * after all of them are found. Either the whole set is present or construction stops with an
 * exception naming the first id that is absent.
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

import com.britetor.R;

public final class DailogLpAudioRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field and the seventeen after it are all required. A layout that lacks any one of their
   * ids cannot be bound at all.
   */
  @NonNull
  public final ImageView continueRecordIcon;

  @NonNull
  public final ImageView micImageView;

  @NonNull
  public final ImageView pauseRecordIcon;

  @NonNull
  public final LinearLayout playOrPauseLinearLayout;

  @NonNull
  public final LinearLayout recodingSubLinearLayout;

  @NonNull
  public final ImageView recordCancel;

  @NonNull
  public final ImageView recordDone;

  @NonNull
  public final ImageView recordPauseIconImgvw;

  @NonNull
  public final ImageView recordPlayIconImgvw;

  @NonNull
  public final RelativeLayout recordRelativeLayoutTwo;

  @NonNull
  public final RelativeLayout recordingAudioRelativeLayout;

  @NonNull
  public final ImageView recordingIconImgvw;

  @NonNull
  public final ImageView stopRecordIcon;

  @NonNull
  public final ImageView tapToRecordImageView;

  @NonNull
  public final RelativeLayout tapToRecordRelativeLayout;

  @NonNull
  public final ImageView tapToRecordRelativeLayoutBackbtn;

  @NonNull
  public final TextView timerOfrecordingTxtVw;

  @NonNull
  public final ImageView waveImgVw;

  /**
   * Only bind calls this constructor. Most parameters share the type ImageView, so a swapped
   * argument in the call would still compile but would wire the wrong view to a field.
   */
  private DailogLpAudioRecordBinding(@NonNull CardView rootView,
      @NonNull ImageView continueRecordIcon, @NonNull ImageView micImageView,
      @NonNull ImageView pauseRecordIcon, @NonNull LinearLayout playOrPauseLinearLayout,
      @NonNull LinearLayout recodingSubLinearLayout, @NonNull ImageView recordCancel,
      @NonNull ImageView recordDone, @NonNull ImageView recordPauseIconImgvw,
      @NonNull ImageView recordPlayIconImgvw, @NonNull RelativeLayout recordRelativeLayoutTwo,
      @NonNull RelativeLayout recordingAudioRelativeLayout, @NonNull ImageView recordingIconImgvw,
      @NonNull ImageView stopRecordIcon, @NonNull ImageView tapToRecordImageView,
      @NonNull RelativeLayout tapToRecordRelativeLayout,
      @NonNull ImageView tapToRecordRelativeLayoutBackbtn,
      @NonNull TextView timerOfrecordingTxtVw, @NonNull ImageView waveImgVw) {
    this.rootView = rootView;
    this.continueRecordIcon = continueRecordIcon;
    this.micImageView = micImageView;
    this.pauseRecordIcon = pauseRecordIcon;
    this.playOrPauseLinearLayout = playOrPauseLinearLayout;
    this.recodingSubLinearLayout = recodingSubLinearLayout;
    this.recordCancel = recordCancel;
    this.recordDone = recordDone;
    this.recordPauseIconImgvw = recordPauseIconImgvw;
    this.recordPlayIconImgvw = recordPlayIconImgvw;
    this.recordRelativeLayoutTwo = recordRelativeLayoutTwo;
    this.recordingAudioRelativeLayout = recordingAudioRelativeLayout;
    this.recordingIconImgvw = recordingIconImgvw;
    this.stopRecordIcon = stopRecordIcon;
    this.tapToRecordImageView = tapToRecordImageView;
    this.tapToRecordRelativeLayout = tapToRecordRelativeLayout;
    this.tapToRecordRelativeLayoutBackbtn = tapToRecordRelativeLayoutBackbtn;
    this.timerOfrecordingTxtVw = timerOfrecordingTxtVw;
    this.waveImgVw = waveImgVw;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLpAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLpAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView itself. With true it would return the
    // parent, and bind would then search the wrong tree. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dailog_lp_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLpAudioRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself, so these ids must
    // belong to nested views. When several ids are missing, only the first in this order is
    // reported. For example, with micImageView and waveImgVw both absent, id holds
    // R.id.micImageView when the block exits.
    missingId: {
      id = R.id.continueRecordIcon;
      ImageView continueRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (continueRecordIcon == null) {
        break missingId;
      }

      id = R.id.micImageView;
      ImageView micImageView = ViewBindings.findChildViewById(rootView, id);
      if (micImageView == null) {
        break missingId;
      }

      id = R.id.pauseRecordIcon;
      ImageView pauseRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseRecordIcon == null) {
        break missingId;
      }

      // findChildViewById is generic, and the cast happens at this assignment. A view that carries
      // this id but is not a LinearLayout throws ClassCastException here instead of taking the
      // missing-view path.
      id = R.id.playOrPauseLinearLayout;
      LinearLayout playOrPauseLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (playOrPauseLinearLayout == null) {
        break missingId;
      }

      id = R.id.recodingSubLinearLayout;
      LinearLayout recodingSubLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recodingSubLinearLayout == null) {
        break missingId;
      }

      id = R.id.recordCancel;
      ImageView recordCancel = ViewBindings.findChildViewById(rootView, id);
      if (recordCancel == null) {
        break missingId;
      }

      id = R.id.recordDone;
      ImageView recordDone = ViewBindings.findChildViewById(rootView, id);
      if (recordDone == null) {
        break missingId;
      }

      id = R.id.recordPauseIconImgvw;
      ImageView recordPauseIconImgvw = ViewBindings.findChildViewById(rootView, id);
      if (recordPauseIconImgvw == null) {
        break missingId;
      }

      id = R.id.recordPlayIconImgvw;
      ImageView recordPlayIconImgvw = ViewBindings.findChildViewById(rootView, id);
      if (recordPlayIconImgvw == null) {
        break missingId;
      }

      id = R.id.recordRelativeLayoutTwo;
      // The same rule holds for the RelativeLayout lookups: a wrong view class fails with a cast
      // error, and only an absent id leads to the named NullPointerException.
      RelativeLayout recordRelativeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (recordRelativeLayoutTwo == null) {
        break missingId;
      }

      id = R.id.recordingAudioRelativeLayout;
      RelativeLayout recordingAudioRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingAudioRelativeLayout == null) {
        break missingId;
      }

      id = R.id.recordingIconImgvw;
      ImageView recordingIconImgvw = ViewBindings.findChildViewById(rootView, id);
      if (recordingIconImgvw == null) {
        break missingId;
      }

      id = R.id.stopRecordIcon;
      ImageView stopRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordIcon == null) {
        break missingId;
      }

      id = R.id.tapToRecordImageView;
      ImageView tapToRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (tapToRecordImageView == null) {
        break missingId;
      }

      id = R.id.tapToRecordRelativeLayout;
      RelativeLayout tapToRecordRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapToRecordRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tapToRecordRelativeLayoutBackbtn;
      ImageView tapToRecordRelativeLayoutBackbtn = ViewBindings.findChildViewById(rootView, id);
      if (tapToRecordRelativeLayoutBackbtn == null) {
        break missingId;
      }

      id = R.id.timerOfrecordingTxtVw;
      TextView timerOfrecordingTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (timerOfrecordingTxtVw == null) {
        break missingId;
      }

      id = R.id.waveImgVw;
      ImageView waveImgVw = ViewBindings.findChildViewById(rootView, id);
      if (waveImgVw == null) {
        break missingId;
      }

      // This point is reached only after all eighteen checks pass. The CardView cast fails if bind
      // is given some other root type. The argument order must match the constructor's parameter
      // order.
      return new DailogLpAudioRecordBinding((CardView) rootView, continueRecordIcon, micImageView,
          pauseRecordIcon, playOrPauseLinearLayout, recodingSubLinearLayout, recordCancel,
          recordDone, recordPauseIconImgvw, recordPlayIconImgvw, recordRelativeLayoutTwo,
          recordingAudioRelativeLayout, recordingIconImgvw, stopRecordIcon, tapToRecordImageView,
          tapToRecordRelativeLayout, tapToRecordRelativeLayoutBackbtn, timerOfrecordingTxtVw,
          waveImgVw);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ followed by
    // the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
