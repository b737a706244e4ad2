// Stand-in for MPAndroidChart (not served here): a plain bar chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Draws bars standing on the x axis, the bars of all data sets side by side at each x position,
 * each x position labelled below. A tap selects the nearest bar top.
 */
public class BarChart extends Chart<BarData> {

    private float barSpace;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Places the bars of each x position side by side, barSpace (a share of one x step) apart.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Only barSpace is kept here. fromX and groupSpace are ignored, and the entries keep their
        // x values. MPAndroidChart's groupBars instead moves each entry's x so that the groups
        // start at fromX with groupSpace between them.
        this.barSpace = barSpace;
        invalidate();
    }

    /**
     * Whether the bars lie along the x axis, growing rightwards.
     */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        XAxis xAxis = getXAxis();
        List<IBarDataSet> sets = data.getDataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = 0;
        for (IBarDataSet set : sets) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimum() != null ? Math.min(xMin, xAxis.getAxisMinimum()) : xMin - 0.5f;
        xMax += 0.5f;
        yMax = yMax > 0 ? yMax : 1;
        boolean horizontal = isHorizontal();
        boolean labelsInside = xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float labelSpace = xAxis.isDrawLabelsEnabled() && !labelsInside ? dp(xAxis.getTextSize()) + dp(6) : 0;
        RectF plot = horizontal ? new RectF(area.left, area.top, area.right - dp(24), area.bottom)
                : new RectF(area.left, area.top + dp(12), area.right, area.bottom - labelSpace);
        float categorySpan = horizontal ? plot.height() : plot.width();
        float valueSpan = horizontal ? plot.width() : plot.height();
        float step = categorySpan / (xMax - xMin);
        float barWidth = data.getBarWidth() * step;
        float gap = barSpace * step;
        float groupWidth = sets.size() * barWidth + (sets.size() - 1) * gap;

        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            String label = xAxis.isDrawLabelsEnabled() ? xAxis.getFormattedLabel(x) : "";
            float c = (x - xMin) * step;
            if (horizontal) {
                text(canvas, label, plot.left + dp(2), plot.top + c - groupWidth / 2 - dp(2), xAxis.getTextSize(), Color.DKGRAY, Paint.Align.LEFT);
            } else {
                text(canvas, label, plot.left + c, labelsInside ? plot.top + dp(xAxis.getTextSize()) : plot.bottom + dp(xAxis.getTextSize()) + dp(2),
                        xAxis.getTextSize(), Color.DKGRAY, Paint.Align.CENTER);
            }
        }
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float from = (e.getX() - xMin) * step - groupWidth / 2 + s * (barWidth + gap);
                float length = e.getY() / yMax * valueSpan;
                RectF bar = horizontal ? new RectF(plot.left, plot.top + from, plot.left + length, plot.top + from + barWidth)
                        : new RectF(plot.left + from, plot.bottom - length, plot.left + from + barWidth, plot.bottom);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                float tipX = horizontal ? bar.right : bar.centerX();
                float tipY = horizontal ? bar.centerY() : bar.top;
                if (data.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                    text(canvas, data.formatValue(e.getY()), horizontal ? tipX + dp(2) : tipX, horizontal ? tipY + dp(3) : tipY - dp(2),
                            set.getValueTextSize(), set.getValueTextColor(), horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
                }
                mark(tipX, tipY, e, s);
            }
        }
        // Only the x axis line is drawn, with no y axes, y labels or grid lines, unlike
        // MPAndroidChart, which draws these by default.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        if (horizontal) {
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        } else {
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
    }
}
