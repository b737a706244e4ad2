// Stand-in for MPAndroidChart (not served here): ready-made color lists.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made color lists for data sets (this stand-in's own picks), and hex parsing.
 */
public final class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            rgb("#2196f3"), rgb("#4caf50"), rgb("#ff9800"), rgb("#e91e63")
    };
    public static final int[] JOYFUL_COLORS = {
            rgb("#ff5252"), rgb("#ffd740"), rgb("#69f0ae"), rgb("#40c4ff"), rgb("#e040fb")
    };
    public static final int[] COLORFUL_COLORS = {
            rgb("#d32f2f"), rgb("#fbc02d"), rgb("#388e3c"), rgb("#1976d2"), rgb("#7b1fa2")
    };
    public static final int[] LIBERTY_COLORS = {
            rgb("#cfd8dc"), rgb("#90a4ae"), rgb("#b2dfdb"), rgb("#80cbc4"), rgb("#4db6ac")
    };
    public static final int[] VORDIPLOM_COLORS = {
            rgb("#c5e1a5"), rgb("#fff59d"), rgb("#ffcc80"), rgb("#b3e5fc"), rgb("#f8bbd0")
    };
    public static final int[] PASTEL_COLORS = {
            rgb("#b39ddb"), rgb("#9fa8da"), rgb("#a5d6a7"), rgb("#ffe082"), rgb("#ef9a9a")
    };

    private ColorTemplate() {
    }

    /**
     * Parses "#rrggbb" (the '#' may be left out) into an opaque color.
     */
    public static int rgb(String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}
