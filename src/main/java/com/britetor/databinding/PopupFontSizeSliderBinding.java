/*
 * Holds typed references to a CardView root and its seek bar and text view from
 * popup_font_size_slider. Both inflate overloads lead into bind, which resolves the two children
 * by id in order and throws if either is missing, so a returned binding always has non-null
 * fields.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PopupFontSizeSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SeekBar fontSizeSeekBar;

  @NonNull
  public final TextView fontSizeTxtVw;

  private PopupFontSizeSliderBinding(@NonNull CardView rootView,
      @NonNull SeekBar fontSizeSeekBar, @NonNull TextView fontSizeTxtVw) {
    this.rootView = rootView;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeTxtVw = fontSizeTxtVw;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFontSizeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFontSizeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent; the
    // parent, if any, is used only for layout params, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.popup_font_size_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFontSizeSliderBinding bind(@NonNull View rootView) {
    int id;
    // A missing seek bar stops the lookup before the text view is searched, and the exception then
    // names fontSizeSeekBar.
    missingId: {
      id = R.id.fontSizeSeekBar;
      SeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeTxtVw;
      TextView fontSizeTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeTxtVw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new PopupFontSizeSliderBinding((CardView) rootView, fontSizeSeekBar, fontSizeTxtVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
