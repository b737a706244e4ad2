/*
 * Feeds a list widget exactly two fixed rows summarising one ChapterAnalytics object: concepts
 * covered, then chapter tests completed, each shown as a count over a total. Each getView call
 * reuses or inflates the row layout and binds it from the analytics model given to the
 * constructor.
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
import com.britetor.models.ChapterAnalytics;
import com.britetor.utils.FontUtils;

public class ChapterConceptCompletedAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten on every getView call, so it holds only the holder of the most recently bound
     * row.
     */
    private CompletedDataViewHolder viewHolder;
    private ChapterAnalytics chapterAnalytics;

    public ChapterConceptCompletedAdapter(Activity context, ChapterAnalytics chapterAnalytics) {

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

        // A new holder is built on each call, whether the view was recycled or freshly inflated,
        // so the views are looked up again every time.
        viewHolder = new CompletedDataViewHolder(convertView);

        // Row 0 shows concepts covered, row 1 shows chapter tests completed
        if(position == 0){
            viewHolder.chaptersCompletedText.setText(R.string.concepts_covered_text);
            // Text is count, slash, total, so 3 covered out of 10 gives "3/10"; the analytics
            // object and its concept data must be non-null.
            viewHolder.chaptersCompleted.setText(chapterAnalytics.getChapterConceptsData().getConceptsCovered()+"/"+chapterAnalytics.getChapterConceptsData().getTotalConcepts());
        }else if(position == 1){
            viewHolder.chaptersCompletedText.setText(R.string.chapter_tests_completed_text);
            viewHolder.chaptersCompleted.setText(chapterAnalytics.getChapterTestCompletionData().getChapterTestsCompleted()+"/"+chapterAnalytics.getChapterTestCompletionData().getTotalChapterTests());
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Fixed at two to match the position 0 and 1 branches in getView; any other position would
        // leave the row's text unset.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed; the rows are built entirely from the analytics
        // model.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class CompletedDataViewHolder {

        TextView chaptersCompleted;
        TextView chaptersCompletedText;

        CompletedDataViewHolder(View view) {
            chaptersCompleted = view.findViewById(R.id.chaptersCompleted);
            chaptersCompletedText = view.findViewById(R.id.chaptersCompletedText);
            chaptersCompletedText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        }
    }
}
