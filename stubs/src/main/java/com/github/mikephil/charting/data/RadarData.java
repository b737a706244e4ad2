// Stand-in for MPAndroidChart (not served here): the series of a radar chart.
package com.github.mikephil.charting.data;

import java.util.Collections;

/**
 * The series of a radar chart, added one by one.
 */
public class RadarData extends ChartData<RadarDataSet> {

    public RadarData() {
        super(Collections.<RadarDataSet>emptyList());
    }

    public void addDataSet(RadarDataSet dataSet) {
        addSet(dataSet);
    }
}
