/*
 * Feeds a list widget a single row showing how many chapter tests were completed out of the total,
 * read from the ChapterAnalyticsX object given to the constructor. It uses the same row layout and
 * holder arrangement as the two-row chapter adapter, with a fixed label instead of a string
 * resource.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetor.R;
import com.britetor.models.ChapterAnalyticsX;
import com.britetor.utils.FontUtils;

public class ChapterConceptCompletedAdapterX extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private CompletedDataViewHolder viewHolder;
    private ChapterAnalyticsX chapterAnalytics;

    public ChapterConceptCompletedAdapterX(Activity context, ChapterAnalyticsX chapterAnalytics) {

        this.context = context;
        layoutInflater = context.getLayoutInflater();
        this.chapterAnalytics = chapterAnalytics;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = null;
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pallet_chapter_completed, parent, false);
        }

        // A fresh holder is made on each call, so the row's views are looked up again even when
        // convertView was recycled.
        viewHolder = new CompletedDataViewHolder(convertView);

        viewHolder.chaptersCompletedText.setText("Tests Completed");
        // Shows completed over total, so 2 of 6 tests gives "2/6"; the test completion data must
        // be non-null.
        viewHolder.chaptersCompleted.setText(chapterAnalytics.getChapterTestCompletionDataX().getChapterTestsCompleted()+"/"+chapterAnalytics.getChapterTestCompletionDataX().getTotalChapterTests());

        return convertView;
    }

    @Override
    public int getCount() {
        // There is only one row, so getView never consults position.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object or id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class CompletedDataViewHolder {

        TextView chaptersCompleted;
        TextView chaptersCompletedText;

        /**
         * Applies the medium font to the label each time a holder is built.
         */
        CompletedDataViewHolder(View view) {
            chaptersCompleted = view.findViewById(R.id.chaptersCompleted);
            chaptersCompletedText = view.findViewById(R.id.chaptersCompletedText);
            chaptersCompletedText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        }
    }
}
