/*
 * Binds the widget_progress_bar layout. The binding wraps only its LinearLayout root, since bind
 * looks up no child views. inflate reads the layout detached, optionally adds it to the parent,
 * and bind checks only that the root is non-null.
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

public final class WidgetProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetProgressBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressBarBinding bind(@NonNull View rootView) {
    // With no required children, the only check is for a null root, reported with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the remaining failure point: a non-LinearLayout root throws ClassCastException.
    return new WidgetProgressBarBinding((LinearLayout) rootView);
  }
}
