/*
 * Shows a 200 dp wide, focusable info popup below an anchor view, aligned to the anchor's end.
 * createPopupWindow converts the width to pixels through convertDpToPixels, and showPopupMenu only
 * inflates the layout and shows it, with no data or listeners attached.
 */
package com.britetor;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class VideoAudioInfoPopupWindowHelper {

  public static void showPopupMenu(Context context, View anchorView) {
    // Inflate the popup layout
    View popupView = LayoutInflater.from(context).inflate(R.layout.popup_video_audio_info_text, null);
    PopupWindow popupWindow = createPopupWindow(popupView);

    // Show the popup window below the anchor view, aligned to its end
    popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.TOP | Gravity.END);

    }

  private static PopupWindow createPopupWindow(View popupView) {
    // At density 2.0 the 200 dp width becomes 400 px (400.5 truncated by the cast).
    int width = convertDpToPixels(popupView.getContext(), 200);
    return new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
  }

  private static int convertDpToPixels(Context context, float dp) {
    // Adding 0.5 before the int cast rounds a positive value to the nearest pixel.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
