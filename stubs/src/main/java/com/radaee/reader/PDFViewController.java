// Stand-in for the RadaeePDF SDK (not served here): keeps the reader view in its screen layout.
package com.radaee.reader;

import android.widget.RelativeLayout;

/**
 * Keeps the reader view within the screen layout that holds it.
 */
public class PDFViewController {

    private final RelativeLayout layout;
    private final PDFLayoutView view;

    public PDFViewController(RelativeLayout layout, PDFLayoutView view) {
        this.layout = layout;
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
