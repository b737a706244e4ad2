/*
 * Click handler that stores a PdfActivity, four views and a TextView at construction. On each
 * click it passes them, plus the clicked view, to PdfActivity.handleViewGroupClick, which does all
 * the work.
 */
package com.britetor.activity.players;

import android.view.View;
import android.widget.TextView;

public final class PdfActivityBlackColorClickListener implements View.OnClickListener {
    public final PdfActivity pdfActivity;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final TextView textView;

    /**
     * Arguments are kept in the order given, and handleViewGroupClick receives them in that same
     * order.
     */
    public PdfActivityBlackColorClickListener(PdfActivity pdfActivity, View view, View view2, View view3, View view4, TextView textView) {
        this.pdfActivity = pdfActivity;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PdfActivity.handleViewGroupClick(this.pdfActivity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.textView, view);
    }
}
