// Stand-in for the RadaeePDF SDK (not served here): the page layout and the events it reports.
package com.radaee.view;

import android.graphics.Canvas;

/**
 * The page layout of the reader view; here only the events it reports.
 */
public final class PDFLayout {

    private PDFLayout() {
    }

    /**
     * Hears what the layout does with its pages: a page became current, was drawn (displayed)
     * or rendered, a search ended, or a timer tick.
     */
    public interface LayoutListener {

        void OnPageChanged(int pageno);

        void OnPageRendered(int pageno);

        void OnCacheRendered(int pageno);

        void OnFound(boolean found);

        void OnPageDisplayed(Canvas canvas, VPage vpage);

        void OnTimer();
    }
}
