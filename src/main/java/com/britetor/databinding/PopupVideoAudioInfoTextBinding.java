/*
 * Wraps the popup_video_audio_info_text layout, a LinearLayout root with no children referenced by
 * id, so the binding exposes only getRoot. Both inflate overloads end in bind, which checks for
 * null and casts.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britetor.R;

public final class PopupVideoAudioInfoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupVideoAudioInfoTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoAudioInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoAudioInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the LinearLayout and not the parent; the
    // requested attach is done by addView afterwards.
    View root = inflater.inflate(R.layout.popup_video_audio_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoAudioInfoTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new PopupVideoAudioInfoTextBinding((LinearLayout) rootView);
  }
}
