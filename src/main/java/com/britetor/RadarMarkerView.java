package com.britetor;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * The marker of the book-coverage radar chart: shows the touched value as a whole percentage.
 */
public class RadarMarkerView extends MarkerView {

    private final TextView tvContent;
    private final DecimalFormat format = new DecimalFormat("##0");

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    /**
     * Called by the chart with the selected entry before the marker is drawn.
     */
    public void refreshContent(Entry entry, Highlight highlight) {
        tvContent.setText(format.format(entry.getY()) + " %");
        super.refreshContent(entry, highlight);
    }
}
