/*
 * Binds a list of per-concept question results to rows of the pallet_concept_analytics layout, one
 * row per list element. For each row, getView inflates the layout when no recycled row is given,
 * builds a holder of its child views and hands it to setup with the row position. setup parses the
 * four result strings into whole percentages for the labels and into layout weights for a
 * four-segment bar. It then wires a button that looks up the concept's content by guid and opens
 * it in the content player. The chapter id and chapter Toc passed to the constructor are shared by
 * every row's button.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.britetor.R;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.models.ChapterConceptQuestionsAttemptedData;
import com.britetor.models.Toc;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.FontUtils;

import java.util.List;

public class ConceptAnalyticsAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;
    private ConceptAnalyticsViewHolder viewHolder;
    /**
     * Row data read by position; its size is the row count. It is held by reference, not copied.
     */
    private List<ChapterConceptQuestionsAttemptedData> conceptList;
    private String chapterId;
    private Toc chapterToc;

    public ConceptAnalyticsAdapter(Activity activity, List<ChapterConceptQuestionsAttemptedData> conceptList, String chapterId, Toc chapterToc) {
        context = activity;
        this.conceptList = conceptList;
        this.chapterId = chapterId;
        this.chapterToc = chapterToc;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return conceptList.size();
    }

    /**
     * getItem and getItemId return fixed values; setup reads rows from conceptList by position
     * instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup viewGroup) {
        // Only a missing row is inflated. A recycled rowView keeps its views, but a new holder is
        // looked up on every call, and setup rebinds texts, bar params and the click listener each
        // time.
        if (rowView == null) {
            viewHolder = null;
            rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pallet_concept_analytics, viewGroup, false);
        }

        viewHolder = new ConceptAnalyticsViewHolder(rowView);
        // The position becomes chapterIndex, which the button later stores through
        // setChapterGuidAndIndex.
        setup(viewHolder, position);
        return rowView;
    }

    public void setup(final ConceptAnalyticsViewHolder viewHolder, final int chapterIndex) {

        final ChapterConceptQuestionsAttemptedData attemptedData = conceptList.get(chapterIndex);

        viewHolder.conceptName.setText(attemptedData.getName());

        // Each result string is parsed by getValue and floored, so a null or non-numeric value
        // becomes 0. For 33.4, 33.3, 33.3 and 0 the labels start at 33, 33, 33 and 0.
        int correctPercent = (int) Math.floor(getValue(attemptedData.getCorrectQuestions()));
        int incorrectPercent = (int) Math.floor(getValue(attemptedData.getIncorrectQuestions()));
        int skippedPercent = (int) Math.floor(getValue(attemptedData.getSkippedQuestions()));
        int unattemptedPercent = (int) Math.floor(getValue(attemptedData.getUnattemptedQuestions()));

        // Flooring can leave the total at 99; give the missing point to the first non-zero bucket
        if (correctPercent + incorrectPercent + skippedPercent + unattemptedPercent == 99) {

            // Priority is correct, incorrect, unattempted, skipped; in the example the correct
            // label becomes 34, making 100. Totals other than 99, such as 98 from four fractional
            // parts, are left as they are.
            if (correctPercent > 0) {
                correctPercent++;
            } else if (incorrectPercent > 0) {
                incorrectPercent++;
            } else if (unattemptedPercent > 0) {
                unattemptedPercent++;
            } else if (skippedPercent > 0) {
                skippedPercent++;
            }
        }

        // Bar segments use the raw parsed values as weights, not the floored labels. Width is 0 so
        // the weight alone sets each segment's share; a non-zero segment gets a right margin of 10
        // pixels and a zero one gets none.
        viewHolder.correctProgress.setLayoutParams(getLayoutParams(attemptedData.getCorrectQuestions(), 0, 10));
        viewHolder.incorrectProgress.setLayoutParams(getLayoutParams(attemptedData.getIncorrectQuestions(), 0, 10));
        viewHolder.skippedProgress.setLayoutParams(getLayoutParams(attemptedData.getSkippedQuestions(), 0, 10));
        viewHolder.unattemptedProgress.setLayoutParams(getLayoutParams(attemptedData.getUnattemptedQuestions(), 0, 10));

        // One segment then loses its right margin, picked as the first non-zero of unattempted,
        // skipped, incorrect and correct by floored label. A raw value such as 0.5 floors to 0, so
        // its segment keeps its weight and margin and is passed over here.
        if (unattemptedPercent != 0) {
            viewHolder.unattemptedProgress.setLayoutParams(getLayoutParams(attemptedData.getUnattemptedQuestions(), 0, 0));
        } else if (skippedPercent != 0) {
            viewHolder.skippedProgress.setLayoutParams(getLayoutParams(attemptedData.getSkippedQuestions(), 0, 0));

        } else if (incorrectPercent != 0) {
            viewHolder.incorrectProgress.setLayoutParams(getLayoutParams(attemptedData.getIncorrectQuestions(), 0, 0));

        } else if (correctPercent != 0) {
            viewHolder.correctProgress.setLayoutParams(getLayoutParams(attemptedData.getCorrectQuestions(), 0, 0));
        }

        viewHolder.correctTextView.setText(String.valueOf(correctPercent) + "%");
        viewHolder.incorrectTextView.setText(String.valueOf(incorrectPercent) + "%");
        viewHolder.skippedTextView.setText(String.valueOf(skippedPercent) + "%");
        viewHolder.unattemptedTextView.setText(String.valueOf(unattemptedPercent) + "%");

        // Enabled on each bind because a click disables it and only a successful lookup enables it
        // again.
        viewHolder.watchVideo.setEnabled(true);
        viewHolder.watchVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled at once; if no Toc is found below, it stays disabled until this row is
                // bound again.
                viewHolder.watchVideo.setEnabled(false);

                Toc toc = null;
                // A stored server response for the guid takes precedence and is parsed from JSON
                // into a Toc with Gson; otherwise the Toc is searched for in the chapter Toc given
                // to the constructor.
                ServerResponseEntity entity = ServerResponseRepository.getInstance().getResponseByGuid(attemptedData.getGuid());
                if (entity != null) {
                    toc = new Gson().fromJson(entity.getStringResponse(), Toc.class);
                } else {
                    toc = ContentAndResumeUtil.getTocFromGuid(chapterToc, attemptedData.getGuid());
                }

                if (toc != null) {
                    // Records the chapter id and this row's position before the player opens.
                    ContentAndResumeUtil.setChapterGuidAndIndex(chapterId, chapterIndex);
                    ContentPlayerUtil.openContentPlayer(context, toc, false, null);

                    viewHolder.watchVideo.setEnabled(true);
                }
            }
        });
    }

    /**
     * Returns the parsed number, or 0 when parsing throws, which covers null, empty and
     * non-numeric strings.
     */
    private double getValue(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds params for one bar segment: width 0 and height matching the parent, so the weight
     * parsed from value decides its share of the row. Left and right margins are set only for a
     * non-zero value; for example value 25 with right 10 gives weight 25 and a 10-pixel right
     * margin.
     */
    private LinearLayout.LayoutParams getLayoutParams(String value, int left, int right) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getValue(value));
        if (getValue(value) != 0)
            layoutParams.setMargins(left, 0, right, 0);
        return layoutParams;
    }

    /**
     * Holds the row's child views found by id in the inflated layout.
     */
    class ConceptAnalyticsViewHolder {

        TextView conceptName;
        TextView correctTextView;
        TextView incorrectTextView;
        TextView unattemptedTextView;
        TextView skippedTextView;
        View correctView;
        View incorrectView;

        TextView correctPercentageTextView;
        TextView incorrectPercentageTextView;
        TextView skippedPercentageTextView;
        TextView unattemptedPercentageTextView;

        TextView watchVideoTextView;

        View watchVideo;
        View unattemptedView;
        View skippedView;
        View incorrectProgress;
        View correctProgress;
        View skippedProgress;
        View unattemptedProgress;

        /**
         * The layout must contain every id that gets a typeface below, since setTypeface is called
         * on each lookup result. Percentage values get the heavy font; the name, the
         * PercentageTextView views and the button text get the medium one.
         */
        ConceptAnalyticsViewHolder(View view) {

            conceptName = (TextView) view.findViewById(R.id.conceptName);

            unattemptedView = view.findViewById(R.id.unattemptedView);
            incorrectView = view.findViewById(R.id.incorrectView);
            correctView = view.findViewById(R.id.correctView);
            skippedView = view.findViewById(R.id.skippedView);

            incorrectProgress = view.findViewById(R.id.incorrectProgress);
            correctProgress = view.findViewById(R.id.correctProgress);
            skippedProgress = view.findViewById(R.id.skippedProgress);
            unattemptedProgress = view.findViewById(R.id.unattemptedProgress);

            incorrectTextView = (TextView) view.findViewById(R.id.incorrectPercentage);
            correctTextView = (TextView) view.findViewById(R.id.correctPercentage);
            skippedTextView = (TextView) view.findViewById(R.id.skippedPercentage);
            unattemptedTextView = (TextView) view.findViewById(R.id.unattemptedPercentage);

            incorrectPercentageTextView = (TextView) view.findViewById(R.id.incorrectPercentageTextView);
            correctPercentageTextView = (TextView) view.findViewById(R.id.correctPercentageTextView);
            skippedPercentageTextView = (TextView) view.findViewById(R.id.skippedPercentageTextView);
            unattemptedPercentageTextView = (TextView) view.findViewById(R.id.unattemptedPercentageTextView);

            watchVideo = view.findViewById(R.id.btn_watch_video);
            watchVideoTextView = (TextView) view.findViewById(R.id.watch_video);

            conceptName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            correctTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            incorrectTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            skippedTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            unattemptedTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));

            correctPercentageTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            incorrectPercentageTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            skippedPercentageTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            unattemptedPercentageTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            watchVideoTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        }
    }
}
