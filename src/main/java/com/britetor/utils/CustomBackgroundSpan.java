package com.britetor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Draws a drawable behind the span and the text in its own colour at 90% of the paint's size.
 */
public class CustomBackgroundSpan extends ReplacementSpan {
    private final Drawable backgroundDrawable;
    private final int textColor;
    private final int paddingValue = 5;
    private final float scaleValue = 0.9f ;

    public CustomBackgroundSpan(Context context, @DrawableRes int drawableResId, int textColor) {
        backgroundDrawable = ContextCompat.getDrawable(context, drawableResId);
        this.textColor = textColor;
    }

    // Override the getSize method to calculate the width of the span
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // This changes the size of the paint passed in. For example, text 100 px wide at full size
        // measures about 90 px, plus 5 px on each side, giving 100.
        paint.setTextSize(paint.getTextSize() * scaleValue); // Shrink the text size slightly
        return Math.round(paint.measureText(text, start, end) + paddingValue * 2); // Adjust the width taking into account the padding
    }

    // Override the draw method to draw the background and text
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Draw the background drawable
        if (backgroundDrawable != null) {
            // The background covers only the measured text width, not the padding reserved in
            // getSize, and it is measured before the text is shrunk below.
            backgroundDrawable.setBounds((int) x, top, (int) (x + paint.measureText(text, start, end)), bottom);
            backgroundDrawable.draw(canvas);
        }

        // Set the text color
        int originalColor = paint.getColor();
        paint.setColor(textColor);

        // Shrink the text size slightly
        paint.setTextSize(paint.getTextSize() * scaleValue);

        // Draw the text with padding
        canvas.drawText(text, start, end, x + paddingValue, y, paint);

        // Restore the original text color
        paint.setColor(originalColor);
    }
}
