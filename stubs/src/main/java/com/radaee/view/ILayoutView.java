// Stand-in for the RadaeePDF SDK (not served here): what a reader view offers, and the listener it reports to.
package com.radaee.view;

import android.os.Bundle;

import com.radaee.pdf.Document;

/**
 * What a PDF reader view offers: opening a document, moving between pages, searching, and the
 * annotation tools.
 */
public interface ILayoutView {

    /**
     * Hears the reader view: the current page changed, a long press, or selected text.
     */
    interface PDFLayoutListener {

        void OnPDFPageChanged(int pageno);

        void OnPDFLongPressed(float x, float y);

        void OnPDFSelectEnd(String text);
    }

    void PDFOpen(Document doc, PDFLayoutListener listener);

    void PDFClose();

    Document PDFGetDoc();

    int PDFGetCurrPage();

    void PDFGotoPage(int pageno);

    void PDFUpdateCurrPage();

    void PDFSetView(int vmode);

    boolean PDFCanSave();

    void BundleSavePos(Bundle bundle);

    void BundleRestorePos(Bundle bundle);

    void PDFFindStart(String key, boolean match_case, boolean whole_word);

    void PDFFind(int dir);

    void PDFFindEnd();

    void PDFSetSelect();

    boolean PDFSetSelMarkup(int type);

    void PDFSetInk(int code);

    void PDFSetRect(int code);

    void PDFSetEllipse(int code);

    void PDFSetLine(int code);

    void PDFSetNote(int code);

    void PDFSetStamp(int code);

    boolean PDFSetAttachment(String path);

    void PDFCancelAnnot();

    void PDFRemoveAnnot();

    void PDFEndAnnot();

    void PDFEditAnnot();

    void PDFPerformAnnot();

    void PDFUndo();

    void PDFRedo();
}
