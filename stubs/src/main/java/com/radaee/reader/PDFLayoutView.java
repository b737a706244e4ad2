// Stand-in for the RadaeePDF SDK (not served here): a reader view that shows the current page of a document as a plain page with its number.
package com.radaee.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.radaee.pdf.Document;
import com.radaee.pdf.Global;
import com.radaee.view.ILayoutView;
import com.radaee.view.PDFLayout;
import com.radaee.view.VPage;

/**
 * Shows the current page of an opened Document as a plain page bearing its number (dark when
 * Global.dark_mode is set). PDFGotoPage, taps on the left or right third and swipes to the left or
 * right move between pages; each change of page is reported to the listener given to PDFOpen (and
 * to it as a PDFLayout.LayoutListener, when it is one), and a long press is passed on as well. In
 * select mode (PDFSetSelect) a drag across the page selects the page's text, which is reported to
 * the listener when the finger lifts. The plain pages carry no annotations, a search finds nothing
 * and the annotation tools only change the tool in use.
 */
public class PDFLayoutView extends View {

    /** The bundle key under which BundleRestorePos finds the page to return to. */
    public static final String PAGE_KEY = "com.radaee.reader.PDFLayoutView.page";

    private static final int TOOL_NONE = 0;
    private static final int TOOL_SELECT = 1;
    private static final int TOOL_RECT = 2;
    private static final int TOOL_ELLIPSE = 3;
    private static final int TOOL_LINE = 4;
    private static final int TOOL_NOTE = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private Document doc;
    private ILayoutView.PDFLayoutListener listener;
    private PDFLayout.LayoutListener layoutListener;
    private int currentPage = -1;
    private int tool = TOOL_NONE;

    public PDFLayoutView(Context context) {
        this(context, null);
    }

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (e.getX() < getWidth() / 3f) {
                    PDFGotoPage(currentPage - 1);
                } else if (e.getX() > getWidth() * 2 / 3f) {
                    PDFGotoPage(currentPage + 1);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    PDFGotoPage(currentPage + (velocityX < 0 ? 1 : -1));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.OnPDFLongPressed(e.getX(), e.getY());
                }
            }
        });
    }

    /**
     * Shows the document from its first page on; the first PDFGotoPage reports its page.
     */
    public void PDFOpen(Document doc, ILayoutView.PDFLayoutListener listener) {
        this.doc = doc;
        this.listener = listener;
        this.layoutListener = listener instanceof PDFLayout.LayoutListener ? (PDFLayout.LayoutListener) listener : null;
        currentPage = -1;
        invalidate();
    }

    public void PDFClose() {
        doc = null;
        listener = null;
        layoutListener = null;
        currentPage = -1;
        invalidate();
    }

    public Document PDFGetDoc() {
        return doc;
    }

    /**
     * Makes pageno (0-based, kept within the document) the current page and reports it if it
     * changed.
     */
    public void PDFGotoPage(int pageno) {
        if (doc == null || doc.GetPageCount() <= 0) {
            return;
        }
        int page = Math.max(0, Math.min(pageno, doc.GetPageCount() - 1));
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) {
                listener.OnPDFPageChanged(page);
            }
            if (layoutListener != null) {
                layoutListener.OnPageChanged(page);
            }
        }
        invalidate();
    }

    /**
     * Returns to the page saved in the bundle under PAGE_KEY, if any.
     */
    public void BundleRestorePos(Bundle bundle) {
        if (bundle != null && bundle.containsKey(PAGE_KEY)) {
            PDFGotoPage(bundle.getInt(PAGE_KEY));
        }
    }

    /**
     * The plain pages hold no text: the search ends at once with nothing found.
     */
    public void PDFFind(int dir) {
        if (layoutListener != null) {
            layoutListener.OnFound(false);
        }
    }

    /**
     * Switches select mode on, or off when it is on.
     */
    public void PDFSetSelect() {
        tool = tool == TOOL_SELECT ? TOOL_NONE : TOOL_SELECT;
    }

    public void PDFSetRect(int code) {
        tool = TOOL_RECT;
    }

    public void PDFSetEllipse(int code) {
        tool = TOOL_ELLIPSE;
    }

    public void PDFSetLine(int code) {
        tool = TOOL_LINE;
    }

    public void PDFSetNote(int code) {
        tool = TOOL_NOTE;
    }

    public void PDFCancelAnnot() {
        tool = TOOL_NONE;
    }

    /**
     * There is no annotation to remove on a plain page; the tool is put down.
     */
    public void PDFRemoveAnnot() {
        tool = TOOL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tool == TOOL_SELECT) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && doc != null && listener != null) {
                listener.OnPDFSelectEnd(doc.GetPageText(Math.max(currentPage, 0)));
            }
            return true;
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean dark = Global.dark_mode;
        canvas.drawColor(dark ? Color.BLACK : Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
        if (doc == null || doc.GetPageCount() <= 0) {
            paint.setColor(dark ? Color.LTGRAY : Color.DKGRAY);
            canvas.drawText("No document", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        int page = Math.max(currentPage, 0);
        // An A4-shaped page, as large as fits with a margin.
        float margin = 12 * density;
        float height = Math.min(getHeight() - 2 * margin, (getWidth() - 2 * margin) * 1.414f);
        float width = height / 1.414f;
        RectF sheet = new RectF((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dark ? Color.rgb(48, 48, 48) : Color.WHITE);
        canvas.drawRect(sheet, paint);
        paint.setColor(dark ? Color.LTGRAY : Color.DKGRAY);
        canvas.drawText("Page " + (page + 1) + " of " + doc.GetPageCount(), sheet.centerX(), sheet.centerY(), paint);
        if (layoutListener != null) {
            layoutListener.OnPageDisplayed(canvas, new VPage());
        }
    }
}
