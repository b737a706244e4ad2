// Stand-in for MPAndroidChart (not served here): what every chart part has.
package com.github.mikephil.charting.components;

/**
 * What every part of a chart has: whether it is drawn, and its text size in dp.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
