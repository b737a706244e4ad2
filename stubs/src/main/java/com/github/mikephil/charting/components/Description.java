// Stand-in for MPAndroidChart (not served here): the text in a chart's corner.
package com.github.mikephil.charting.components;

/**
 * A text written in the chart's lower right corner; empty by default.
 */
public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
