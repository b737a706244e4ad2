// Stand-in for MPAndroidChart (not served here): the legend above a chart.
package com.github.mikephil.charting.components;

import java.util.List;

/**
 * The legend written above the chart: one colored form and label per data set (per slice for a
 * pie), or the custom entries when set. Rows run across, or one item per line when vertical.
 */
public class Legend extends ComponentBase {

    /**
     * These enums hold fewer kinds than the library's, whose forms also include CIRCLE, NONE,
     * EMPTY and DEFAULT, and whose alignments also include RIGHT, CENTER and BOTTOM.
     */
    public enum LegendForm {
        LINE,
        SQUARE
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendOrientation {
        HORIZONTAL,
        VERTICAL
    }

    private List<LegendEntry> custom;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formToTextSpace = 3f;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.TOP;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    /**
     * Word wrap, drawing inside, both alignments and the y entry space are only stored, with no
     * getter, while the library lays the legend out by them.
     */
    private boolean wordWrapEnabled;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    public void setCustom(List<LegendEntry> entries) {
        custom = entries;
    }

    public List<LegendEntry> getCustom() {
        return custom;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
