// Stand-in for the RadaeePDF SDK (not served here): the reader's global settings.
package com.radaee.pdf;

import android.app.Activity;

/**
 * Reader-wide settings. dark_mode draws pages dark; the others are kept as the screens set them.
 */
public final class Global {

    public static boolean dark_mode;
    public static boolean debug_mode;
    public static boolean fit_different_page_size;
    public static int def_view;

    private Global() {
    }

    /**
     * The SDK loads its engine and fonts here; the stand-in has nothing to load.
     */
    public static void Init(Activity activity) {
    }
}
