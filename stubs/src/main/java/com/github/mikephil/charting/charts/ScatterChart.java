// Stand-in for MPAndroidChart (not served here): a plain scatter chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

/**
 * A scatter chart view. The app lays it out but never gives it data, so it shows the no-data text.
 */
public class ScatterChart extends Chart<ChartData<?>> {

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
    }
}
