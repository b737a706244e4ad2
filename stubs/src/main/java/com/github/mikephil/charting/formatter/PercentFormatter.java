// Stand-in for MPAndroidChart (not served here): writes pie values as percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Writes a value with one decimal, followed by " %" when the pie shows percent values.
 */
public class PercentFormatter extends ValueFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format("%.1f", value) + (chart != null && chart.isUsePercentValuesEnabled() ? " %" : "");
    }
}
