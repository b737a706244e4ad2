// Stand-in for MPAndroidChart (not served here): the data sets a chart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of one chart and how their values are written.
 */
public class ChartData<D extends IDataSet<? extends Entry>> {

    private final List<D> dataSets = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private float valueTextSize = 10f;
    private boolean highlightEnabled = true;

    protected ChartData(List<? extends D> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public List<D> getDataSets() {
        return dataSets;
    }

    protected void addSet(D dataSet) {
        dataSets.add(dataSet);
    }

    /**
     * True when no data set holds an entry.
     */
    public boolean isEmpty() {
        for (D dataSet : dataSets) {
            if (!dataSet.getEntries().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The value as written on the chart: through the formatter if one is set.
     */
    public String formatValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.format("%.1f", value);
    }

    /**
     * Turns value text off for every data set when false.
     */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * Whether a tap selects a value.
     */
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
