package com.britetor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.britetor.databinding.CustomToastLayoutBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Small view helpers shared by the screens: toasts, the loading shimmer, the soft keyboard and
 * edit-text cursors.
 */
public class ViewUtils {

    /**
     * Safe from any thread: off the main thread the toast is posted to it.
     */
    public static void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        runOnMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(Context context, int messageId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(messageId));
    }

    /**
     * A toast drawn from custom_toast_layout, shown near the top of the screen.
     */
    public static void showCustomToast(Activity activity, String message) {
        runOnMainThread(() -> {
            CustomToastLayoutBinding binding = CustomToastLayoutBinding.inflate(activity.getLayoutInflater());
            binding.text.setText(message);
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 120);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(binding.getRoot());
            toast.show();
        });
    }

    /**
     * Shows and runs the shimmer while loading, or stops and hides it.
     */
    public static void enableShimmer(ShimmerFrameLayout shimmerFrameLayout, boolean enable) {
        if (shimmerFrameLayout == null) {
            return;
        }
        if (enable) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
        } else {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

    public static void hide_keyboard_from(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The cursor shows only while the field has focus, and focus puts it after the last character.
     */
    public static void handleCursorOnEditText(Activity activity, EditText editText) {
        editText.setCursorVisible(editText.hasFocus());
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            editText.setCursorVisible(hasFocus);
            if (hasFocus) {
                editText.setSelection(editText.getText().length());
            } else {
                hide_keyboard_from(activity, editText);
            }
        });
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
