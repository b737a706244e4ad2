// Stand-in for MPAndroidChart (not served here): the x axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The x axis: where its labels go, how they are written and turned, and its lines. On a radar
 * chart its labels name the spokes.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP_INSIDE,
        BOTTOM,
        BOTH_SIDED
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private ValueFormatter valueFormatter;
    private float labelRotationAngle;
    private boolean drawGridLines = true;
    private boolean drawGridLinesBehindData = true;
    private boolean drawAxisLine = true;
    private float axisLineWidth = 1f;
    private boolean granularityEnabled;
    private boolean avoidFirstLastClipping;
    private boolean centerAxisLabels;
    private float xOffset;
    private float yOffset;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The label for axis value x: from the formatter if one is set, else the number.
     */
    public String getFormattedLabel(float x) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(x) : String.valueOf(Math.round(x));
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        drawGridLinesBehindData = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
