// Stand-in for MPAndroidChart (not served here): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What a chart reads from a data set to draw it.
 */
public interface IDataSet<E extends Entry> {

    List<E> getEntries();

    String getLabel();

    /**
     * The color of the entry at index, the colors repeating when there are fewer colors.
     */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getValueTextColor();
}
