// Stand-in for MPAndroidChart (not served here): a series drawn as a line.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A series drawn as a line with a dot on each entry.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /**
     * How the line runs between entries; without a mode it is straight.
     */
    public enum Mode {
        HORIZONTAL_BEZIER
    }

    private float lineWidth = 1f;
    private int circleColor = Color.DKGRAY;
    private Mode mode;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }
}
