// Stand-in for MPAndroidChart (not served here): a plain radar chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

/**
 * Draws a web of spokes, one per entry position, and each data set as an outline through its
 * values (filled if asked), the spokes named by the x axis labels. A tap selects the nearest
 * point.
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 1.5f;
    private float webLineWidthInner = 0.75f;
    private int webColor = Color.LTGRAY;
    private int webColorInner = Color.LTGRAY;
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        List<RadarDataSet> sets = data.getDataSets();
        int count = 0;
        float max = 0;
        for (RadarDataSet set : sets) {
            count = Math.max(count, set.getEntries().size());
            for (RadarEntry e : set.getEntries()) {
                max = Math.max(max, e.getY());
            }
        }
        if (yAxis.getAxisMaximum() != null) {
            max = yAxis.getAxisMaximum();
        }
        max = max > 0 ? max : 1;
        XAxis xAxis = getXAxis();
        float cx = area.centerX(), cy = area.centerY();
        float radius = Math.min(area.width(), area.height()) / 2 - dp(xAxis.getTextSize()) * 2;
        // The first spoke stays at the top, since this web cannot be turned by dragging as the
        // library's can by default.
        double step = 2 * Math.PI / Math.max(count, 1);

        paint.setStyle(Paint.Style.STROKE);
        // There are always four rings and no y axis labels, whereas the library takes the ring
        // count from the y axis labels, which it also writes.
        for (int level = 1; level <= 4; level++) {
            Path ring = new Path();
            for (int i = 0; i < count; i++) {
                float r = radius * level / 4;
                float x = cx + (float) Math.sin(i * step) * r, y = cy - (float) Math.cos(i * step) * r;
                if (i == 0) {
                    ring.moveTo(x, y);
                } else {
                    ring.lineTo(x, y);
                }
            }
            ring.close();
            paint.setColor(webColorInner);
            paint.setAlpha(webAlpha);
            paint.setStrokeWidth(dp(webLineWidthInner));
            canvas.drawPath(ring, paint);
        }
        for (int i = 0; i < count; i++) {
            float x = cx + (float) Math.sin(i * step) * radius, y = cy - (float) Math.cos(i * step) * radius;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(webColor);
            paint.setAlpha(webAlpha);
            paint.setStrokeWidth(dp(webLineWidth));
            canvas.drawLine(cx, cy, x, y, paint);
            if (xAxis.isDrawLabelsEnabled()) {
                float lx = cx + (float) Math.sin(i * step) * (radius + dp(xAxis.getTextSize()));
                float ly = cy - (float) Math.cos(i * step) * (radius + dp(xAxis.getTextSize()));
                text(canvas, xAxis.getFormattedLabel(i), lx, ly + dp(3), xAxis.getTextSize(), Color.DKGRAY, Paint.Align.CENTER);
            }
        }
        for (int s = 0; s < sets.size(); s++) {
            RadarDataSet set = sets.get(s);
            Path outline = new Path();
            for (int i = 0; i < set.getEntries().size(); i++) {
                RadarEntry e = set.getEntries().get(i);
                float r = Math.min(e.getY(), max) / max * radius;
                float x = cx + (float) Math.sin(i * step) * r, y = cy - (float) Math.cos(i * step) * r;
                if (i == 0) {
                    outline.moveTo(x, y);
                } else {
                    outline.lineTo(x, y);
                }
                mark(x, y, e, s);
                if (data.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                    text(canvas, data.formatValue(e.getY()), x, y - dp(4), data.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
                }
            }
            outline.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(outline, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(outline, paint);
        }
    }
}
