// Stand-in for MPAndroidChart (not served here): a series on a radar chart.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A series on a radar chart: an outline through its values, filled if asked.
 */
public class RadarDataSet extends DataSet<RadarEntry> {

    private int fillColor;
    private int fillAlpha = 85;
    private boolean drawFilled;
    private float lineWidth = 1f;
    private boolean drawHighlightCircle;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        drawHighlightCircle = enabled;
    }
}
