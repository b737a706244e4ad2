// Stand-in for MPAndroidChart (not served here): one radar point.
package com.github.mikephil.charting.data;

/**
 * One value on a radar axis; the axis is the entry's position in its data set.
 */
public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0, value);
    }
}
