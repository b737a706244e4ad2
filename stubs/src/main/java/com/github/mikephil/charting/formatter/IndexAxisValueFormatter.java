// Stand-in for MPAndroidChart (not served here): axis labels taken from a list by index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the label at index x for axis position x, and nothing between or beyond the labels.
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> labels;

    public IndexAxisValueFormatter(List<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() && Math.abs(value - index) < 0.01f ? labels.get(index) : "";
    }
}
