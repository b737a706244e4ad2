// Stand-in for the RadaeePDF SDK (not served here): the base of the app's PDF screens, which hears the reader view.
package com.radaee.reader;

import androidx.appcompat.app.AppCompatActivity;

import com.radaee.view.ILayoutView;

/**
 * The base of a PDF screen: it is the listener its reader view reports to. The screens override
 * the events they act on.
 */
public class PDFViewAct extends AppCompatActivity implements ILayoutView.PDFLayoutListener {

    @Override
    public void OnPDFPageChanged(int pageno) {
    }

    @Override
    public void OnPDFLongPressed(float x, float y) {
    }

    @Override
    public void OnPDFSelectEnd(String text) {
    }
}
