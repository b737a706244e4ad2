// Stand-in for MPAndroidChart (not served here): the easing of a chart animation.
package com.github.mikephil.charting.animation;

/**
 * Easing curves for chart animations. The plain charts draw at once, so the curve is not applied.
 */
public enum Easing {
    EaseInOutQuad
}
