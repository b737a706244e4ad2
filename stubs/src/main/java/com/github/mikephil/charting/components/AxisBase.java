// Stand-in for MPAndroidChart (not served here): what both axes have.
package com.github.mikephil.charting.components;

/**
 * What both axes have: whether labels are written, the label step, and a fixed start or end.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawLabels = true;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    /**
     * The fixed start of the axis, or null when it follows the data.
     */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float maximum) {
        axisMaximum = maximum;
    }

    /**
     * The fixed end of the axis, or null when it follows the data.
     */
    public Float getAxisMaximum() {
        return axisMaximum;
    }
}
