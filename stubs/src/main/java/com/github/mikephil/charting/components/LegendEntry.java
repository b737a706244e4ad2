// Stand-in for MPAndroidChart (not served here): one legend item.
package com.github.mikephil.charting.components;

/**
 * One legend item: a colored form and its label.
 */
public class LegendEntry {

    public String label;
    public int formColor;
}
