// Stand-in for MPAndroidChart (not served here): a plain pie chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each entry as a slice in its color, clockwise from the top, with an optional hole that
 * holds the center text. A tap on a slice selects its entry.
 */
public class PieChart extends Chart<PieData> {

    private float holeRadiusPercent = 50f;
    private boolean drawHole = true;
    private String centerText = "";
    private float centerTextSize = 12f;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawSliceText = true;
    private boolean highlightPerTap = true;
    private boolean drawRoundedSlices;
    private boolean drawSlicesUnderHole;
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setCenterText(String text) {
        centerText = text != null ? text : "";
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /**
     * Values are written as shares of the whole pie, in percent.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        drawRoundedSlices = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            LegendEntry entry = new LegendEntry();
            entry.label = set.getEntries().get(i).getLabel();
            entry.formColor = set.getColor(i);
            entries.add(entry);
        }
        return entries;
    }

    private float total() {
        float total = 0;
        for (PieEntry e : data.getDataSet().getEntries()) {
            total += Math.max(0, e.getY());
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        centerX = area.centerX();
        centerY = area.centerY();
        radius = Math.max(0, Math.min(area.width(), area.height()) / 2);
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float total = total();
        float angle = -90;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = total > 0 ? Math.max(0, e.getY()) / total * 360 : 0;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float textRadius = drawHole ? radius * (1 + holeRadiusPercent / 100) / 2 : radius * 0.65f;
            float tx = centerX + (float) Math.cos(middle) * textRadius;
            float ty = centerY + (float) Math.sin(middle) * textRadius;
            if (data.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                float value = usePercentValues && total > 0 ? e.getY() / total * 100 : e.getY();
                text(canvas, data.formatValue(value), tx, ty, set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
            }
            // Labels need both switches on. In the library, setDrawSliceText is an older name for
            // setDrawEntryLabels, so there the last call of either wins.
            if (drawEntryLabels && drawSliceText && e.getLabel() != null) {
                text(canvas, e.getLabel(), tx, ty + dp(set.getValueTextSize()) + dp(2), set.getValueTextSize(), Color.WHITE, Paint.Align.CENTER);
            }
            angle += sweep;
        }
        // Only a plain white hole is drawn. Rounded slices and slices under the hole are stored
        // but never read, and there is no translucent ring round the hole as the library draws by
        // default.
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100, paint);
            text(canvas, centerText, centerX, centerY + dp(centerTextSize) / 3, centerTextSize, Color.DKGRAY, Paint.Align.CENTER);
        }
    }

    /**
     * The slice under the tap: by its angle from the top, inside the pie and outside the hole.
     */
    @Override
    protected Mark pick(float x, float y) {
        double distance = Math.hypot(x - centerX, y - centerY);
        float total = total();
        if (!highlightPerTap || total <= 0 || distance > radius || drawHole && distance < radius * holeRadiusPercent / 100) {
            return null;
        }
        // Angles count from a fixed top because this pie cannot be turned by dragging, unlike the
        // library's, which allows it by default.
        double tapAngle = (Math.toDegrees(Math.atan2(y - centerY, x - centerX)) + 90 + 360) % 360;
        float start = 0;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (PieEntry e : entries) {
            float sweep = Math.max(0, e.getY()) / total * 360;
            if (tapAngle >= start && tapAngle < start + sweep) {
                return new Mark(x, y, e, 0);
            }
            start += sweep;
        }
        return null;
    }
}
