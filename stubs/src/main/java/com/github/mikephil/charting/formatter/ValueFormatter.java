// Stand-in for MPAndroidChart (not served here): turns a value into the text a chart writes.
package com.github.mikephil.charting.formatter;

/**
 * Turns a value into the text a chart writes for it.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
