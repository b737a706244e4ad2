// Stand-in for MPAndroidChart (not served here): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie, slice i taking color i.
 */
public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
