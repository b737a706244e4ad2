// Stand-in for MPAndroidChart (not served here): the value axis of a radar chart.
package com.github.mikephil.charting.components;

/**
 * The value axis of a radar chart; a fixed maximum sets the value at the rim.
 */
public class YAxis extends AxisBase {

    private float spaceTop = 10f;
    private float spaceMax;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }
}
