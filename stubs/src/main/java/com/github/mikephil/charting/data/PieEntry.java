// Stand-in for MPAndroidChart (not served here): one pie slice.
package com.github.mikephil.charting.data;

/**
 * One slice: its value (y) and its label.
 */
public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
