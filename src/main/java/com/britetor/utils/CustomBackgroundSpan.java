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
        // This measures at a reduced size and restores the paint afterwards. For example, text 100 px wide at full size
        // measures about 90 px, plus 5 px on each side, giving 100.
        float originalSize = paint.getTextSize();
        paint.setTextSize(originalSize * scaleValue); // Shrink the text size slightly
        int size = Math.round(paint.measureText(text, start, end) + paddingValue * 2); // Adjust the width taking into account the padding
        paint.setTextSize(originalSize);
        return size;
    }

    // Override the draw method to draw the background and text
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Draw the background drawable
        if (backgroundDrawable != null) {
            // The background covers the full width reserved in getSize, including the padding,
            // measured at the reduced text size.
            backgroundDrawable.setBounds((int) x, top, (int) (x + getSize(paint, text, start, end, null)), bottom);
            backgroundDrawable.draw(canvas);
        }

        // Set the text color
        int originalColor = paint.getColor();
        paint.setColor(textColor);

        // Shrink the text size slightly
        float originalSize = paint.getTextSize();
        paint.setTextSize(originalSize * scaleValue);

        // Draw the text with padding
        canvas.drawText(text, start, end, x + paddingValue, y, paint);

        // Restore the original text color and size
        paint.setColor(originalColor);
        paint.setTextSize(originalSize);
    }
}
