// Stand-in for MPAndroidChart (not served here): the base of the plain chart views.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view: it holds its data and settings and draws them plainly, the legend on top, the
 * description in the lower right corner and the data in between. A tap selects the nearest drawn
 * value and reports it to the listener. Animations are not played; the chart is drawn at once.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    /** A drawn value that a tap can select. */
    protected static class Mark {
        final float x;
        final float y;
        final Entry entry;
        final int dataSetIndex;

        Mark(float x, float y, Entry entry, int dataSetIndex) {
            this.x = x;
            this.y = y;
            this.entry = entry;
            this.dataSetIndex = dataSetIndex;
        }
    }

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<Mark> marks = new ArrayList<>();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private boolean drawMarkers = true;
    private MarkerView marker;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setMarker(MarkerView marker) {
        // The marker and the drawMarkers flag are stored but never used to draw anything.
        // MPAndroidChart instead draws the marker view at the highlighted value when markers are
        // enabled.
        this.marker = marker;
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing easing) {
        invalidate();
    }

    /**
     * Draws the data inside area, calling mark for each value a tap may select.
     */
    protected abstract void drawData(Canvas canvas, RectF area);

    protected void mark(float x, float y, Entry entry, int dataSetIndex) {
        marks.add(new Mark(x, y, entry, dataSetIndex));
    }

    /**
     * The drawn value a tap at x, y selects: the nearest one within 24 dp, or null.
     */
    protected Mark pick(float x, float y) {
        Mark nearest = null;
        double best = dp(24);
        for (Mark mark : marks) {
            double distance = Math.hypot(mark.x - x, mark.y - y);
            if (distance <= best) {
                best = distance;
                nearest = mark;
            }
        }
        return nearest;
    }

    /**
     * Writes text with its baseline at y, in the given size (dp) and color.
     */
    protected void text(Canvas canvas, String text, float x, float y, float sizeDp, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * The legend items when no custom entries are set: one per data set.
     */
    protected List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<?> dataSet : data.getDataSets()) {
            LegendEntry entry = new LegendEntry();
            entry.label = dataSet.getLabel();
            entry.formColor = dataSet.getColor(0);
            entries.add(entry);
        }
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        marks.clear();
        if (data == null || data.isEmpty()) {
            text(canvas, "No chart data available.", getWidth() / 2f, getHeight() / 2f, 12, Color.DKGRAY, Paint.Align.CENTER);
            return;
        }
        float top = getPaddingTop() + dp(4);
        if (legend.isEnabled()) {
            top = drawLegend(canvas, top);
        }
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            text(canvas, description.getText(), getWidth() - getPaddingRight() - dp(4), bottom,
                    description.getTextSize(), Color.DKGRAY, Paint.Align.RIGHT);
            bottom -= paint.getTextSize() + dp(4);
        }
        drawData(canvas, new RectF(getPaddingLeft() + dp(8), top + dp(8), getWidth() - getPaddingRight() - dp(8), bottom));
    }

    /**
     * Writes the legend from top down and returns where the data may start.
     */
    private float drawLegend(Canvas canvas, float top) {
        List<LegendEntry> entries = legend.getCustom() != null ? legend.getCustom() : legendEntries();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float lineHeight = Math.max(form, paint.getTextSize()) + dp(4);
        float left = getPaddingLeft() + dp(4);
        float right = getWidth() - getPaddingRight() - dp(4);
        float x = left;
        float y = top;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean first = true;
        for (LegendEntry entry : entries) {
            String label = entry.label != null ? entry.label : "";
            float width = form + dp(legend.getFormToTextSpace()) + paint.measureText(label);
            if (!first && (vertical || x + width > right)) {
                x = left;
                y += lineHeight;
            }
            first = false;
            paint.setColor(entry.formColor);
            if (legend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y + lineHeight / 2 - dp(1), x + form, y + lineHeight / 2 + dp(1), paint);
            } else {
                canvas.drawRect(x, y + (lineHeight - form) / 2, x + form, y + (lineHeight + form) / 2, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x + form + dp(legend.getFormToTextSpace()), y + lineHeight / 2 + paint.getTextSize() / 3, paint);
            x += width + dp(legend.getXEntrySpace());
        }
        return entries.isEmpty() ? top : y + lineHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Only a release selects here, and the selection is reported but not drawn. Drag and
        // pinch-zoom are not handled, unlike MPAndroidChart, which by default draws a highlight on
        // the tapped value and lets the chart be dragged and scaled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            Mark mark = data != null && data.isHighlightEnabled() ? pick(event.getX(), event.getY()) : null;
            if (selectionListener != null) {
                if (mark != null) {
                    selectionListener.onValueSelected(mark.entry, new Highlight(mark.entry.getX(), mark.entry.getY(), mark.dataSetIndex));
                } else {
                    selectionListener.onNothingSelected();
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
