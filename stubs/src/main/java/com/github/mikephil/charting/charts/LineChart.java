// Stand-in for MPAndroidChart (not served here): a plain line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each data set as a line through its entries with a dot on each, over a value scale on the
 * left and the x labels below. A tap selects the nearest dot.
 */
public class LineChart extends Chart<LineData> {

    private boolean pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept; the plain chart does not zoom.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        XAxis xAxis = getXAxis();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xAxis.getAxisMinimum() != null) {
            xMin = xAxis.getAxisMinimum();
        }
        // Only a set x minimum is honoured: a fixed x axis maximum is never read here, while the
        // library ends the axis there.
        xMax = Math.max(xMax, xMin + 1);
        yMax = Math.max(yMax, yMin + 1);

        // Room for the x labels below (turned by the rotation angle) and the value scale left.
        paint.setTextSize(dp(xAxis.getTextSize()));
        float labelWidth = 0;
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            labelWidth = Math.max(labelWidth, paint.measureText(xAxis.getFormattedLabel(x)));
        }
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float labelSpace = xAxis.isDrawLabelsEnabled()
                ? (float) (labelWidth * Math.abs(Math.sin(angle)) + paint.getTextSize() * Math.abs(Math.cos(angle))) + dp(6) : 0;
        float scaleWidth = paint.measureText(String.format("%.1f", yMax)) + dp(4);
        RectF plot = new RectF(area.left + scaleWidth, area.top, area.right - dp(8), area.bottom - labelSpace);
        float xSpan = xMax - xMin, ySpan = yMax - yMin;

        paint.setStrokeWidth(dp(0.5f));
        // There is one value scale at the left with five fixed lines, whereas the library also
        // shows a right axis by default and picks its own label count.
        for (int i = 0; i <= 4; i++) {
            float value = yMin + ySpan * i / 4;
            float y = plot.bottom - (value - yMin) / ySpan * plot.height();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(plot.left, y, plot.right, y, paint);
            text(canvas, String.format("%.1f", value), plot.left - dp(4), y + dp(3), xAxis.getTextSize(), Color.DKGRAY, Paint.Align.RIGHT);
        }
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            float sx = plot.left + (x - xMin) / xSpan * plot.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(sx, plot.top, sx, plot.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.save();
                canvas.rotate(-xAxis.getLabelRotationAngle(), sx, plot.bottom + dp(4));
                text(canvas, xAxis.getFormattedLabel(x), sx, plot.bottom + dp(4) + paint.getTextSize() / 2,
                        xAxis.getTextSize(), Color.DKGRAY, xAxis.getLabelRotationAngle() == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
                canvas.restore();
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }

        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            Path path = new Path();
            float px = 0, py = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = plot.left + (e.getX() - xMin) / xSpan * plot.width();
                float y = plot.bottom - (e.getY() - yMin) / ySpan * plot.height();
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                px = x;
                py = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            for (Entry e : set.getEntries()) {
                float x = plot.left + (e.getX() - xMin) / xSpan * plot.width();
                float y = plot.bottom - (e.getY() - yMin) / ySpan * plot.height();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                // Dots always use a fixed 3dp radius, while the library takes each set's circle
                // radius and its switch for drawing circles.
                canvas.drawCircle(x, y, dp(3), paint);
                if (data.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                    text(canvas, data.formatValue(e.getY()), x, y - dp(6), set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
                }
                mark(x, y, e, s);
            }
        }
    }
}
