// Stand-in for the RadaeePDF SDK (not served here): keeps the reader view in its screen layout.
package com.radaee.reader;

import android.widget.RelativeLayout;

/**
 * Keeps the reader view within the screen layout that holds it: the layout does that itself here,
 * so only the view is laid out again after a configuration change.
 */
public class PDFViewController {

    private final PDFLayoutView view;

    public PDFViewController(RelativeLayout layout, PDFLayoutView view) {
        this.view = view;
    }

    /**
     * After a configuration change the view is laid out and drawn again for its new size.
     */
    public void onConfigChanged() {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
