/*
 * Shows one row per chapter-test entry. Each row has a horizontal bar split into correct,
 * incorrect, skipped and unattempted segments, plus whole-number percentage labels.
 * onBindViewHolder parses each string value through getValue, hides the label groups whose value
 * is zero, and weights each bar segment by its parsed value through getLayoutParams. It then trims
 * the end margin of one segment. The chapter id given to the constructor is stored so that a row's
 * click can record it, with the row position, before the content player opens the lecture cached
 * under that entry's guid.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.britetor.R;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.models.ChapterTestQuestionsAttemptedData;
import com.britetor.models.Toc;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.FontUtils;

import java.util.List;

public class ChapterTestsAdapter extends RecyclerView.Adapter<ChapterTestsAdapter.ConceptAnalyticsViewHolder> {

    private Context context;
    /**
     * Rows are read straight from this list by position. The reference is kept without a copy, so
     * later changes made by the caller show only after the adapter is notified.
     */
    private List<ChapterTestQuestionsAttemptedData> chapterTestList;
    /**
     * Handed to ContentAndResumeUtil, together with the row position, when a row's lecture is
     * opened.
     */
    private String chapterId;

    public ChapterTestsAdapter(Context context, List<ChapterTestQuestionsAttemptedData> chapterTestList, String chapterId) {
        this.context = context;
        this.chapterTestList = chapterTestList;
        this.chapterId = chapterId;
    }

    @Override
    public ConceptAnalyticsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View conveyView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pallet_concept_analytics, parent, false);
        return new ConceptAnalyticsViewHolder(conveyView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ConceptAnalyticsViewHolder holder, final int position) {
        final ChapterTestQuestionsAttemptedData item = chapterTestList.get(position);
        holder.conceptName.setText(item.getName());

        // A label group is hidden when its value is zero. That includes a null or non-numeric
        // string, because getValue returns 0 for those.
        holder.correctView.setVisibility( getValue(item.getCorrectQuestions()) == 0 ? View.GONE : View.VISIBLE);
        holder.incorrectView.setVisibility(getValue(item.getIncorrectQuestions()) == 0 ? View.GONE : View.VISIBLE);
        holder.skippedView.setVisibility(getValue(item.getSkippedQuestions()) == 0 ? View.GONE : View.VISIBLE);
        holder.unattemptedView.setVisibility(getValue(item.getUnattemptedQuestions()) == 0 ? View.GONE : View.VISIBLE);

        // Values are floored to whole numbers for the labels only; the bar weights below still use
        // the unrounded strings.
        int correctVal = (int) Math.floor(getValue(item.getCorrectQuestions()));
        int incorrectVal = (int) Math.floor(getValue(item.getIncorrectQuestions()));
        int skippedVal = (int) Math.floor(getValue(item.getSkippedQuestions()));
        int unattemptedVal = (int) Math.floor(getValue(item.getUnattemptedQuestions()));

        int total = correctVal + incorrectVal + skippedVal + unattemptedVal;

        // Flooring can drop part of a point from each category, so a floored sum of exactly 99
        // gets one point added to the first non-zero category in the order correct, incorrect,
        // unattempted, skipped. Example: 33.4, 33.3, 33.3 and 0 floor to 33, 33, 33 and 0, which
        // sum to 99, so correct becomes 34. Any other sum, such as 98, is left unchanged.
        if (total == 99) {
            if (correctVal > 0) {
                correctVal = correctVal + 1;
            } else if (incorrectVal > 0){
                incorrectVal = incorrectVal + 1;
            }else if (unattemptedVal > 0){
                unattemptedVal = unattemptedVal + 1;
            }else if (skippedVal > 0){
                skippedVal = skippedVal + 1;
            }
        }

        // Every non-zero segment first gets a 10-pixel end margin as a gap. A zero segment gets
        // weight 0 and no margin, so it takes no space.
        holder.correctProgress.setLayoutParams(getLayoutParams(item.getCorrectQuestions(), 0, 10));
        holder.incorrectProgress.setLayoutParams(getLayoutParams(item.getIncorrectQuestions(), 0, 10));
        holder.skippedProgress.setLayoutParams(getLayoutParams(item.getSkippedQuestions(), 0, 10));
        holder.unattemptedProgress.setLayoutParams(getLayoutParams(item.getUnattemptedQuestions(), 0, 10));

        // One segment then has its end margin removed: the first non-zero one in the order
        // unattempted, skipped, incorrect, correct. The test uses the floored and adjusted values,
        // so a value below 1, such as 0.4, counts as 0 here and is passed over even though its
        // segment is still drawn.
        if (unattemptedVal != 0) {
            holder.unattemptedProgress.setLayoutParams(getLayoutParams(item.getUnattemptedQuestions(), 0, 0));
        } else if (skippedVal != 0 ){
            holder.skippedProgress.setLayoutParams(getLayoutParams(item.getSkippedQuestions(), 0, 0));
        } else if (incorrectVal != 0 ){
            holder.incorrectProgress.setLayoutParams(getLayoutParams(item.getIncorrectQuestions(), 0, 0));
        } else if (correctVal != 0){
            holder.correctProgress.setLayoutParams(getLayoutParams(item.getCorrectQuestions(), 0,0));
        }

        // Labels show the adjusted whole numbers followed by a percent sign.
        holder.correctTextView.setText(String.valueOf(correctVal)+"%");
        holder.incorrectTextView.setText(String.valueOf(incorrectVal)+"%");
        holder.skippedTextView.setText(String.valueOf(skippedVal)+"%");
        holder.unattemptedTextView.setText(String.valueOf(unattemptedVal)+"%");

        // Enabled again on every bind because a recycled holder may still be disabled from an
        // earlier click.
        holder.watchVideo.setEnabled(true);

        holder.watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so that repeated taps do not open the player more than once. It
                // is enabled again only when a cached response exists for the guid and the player
                // call has returned.
                holder.watchVideo.setEnabled(false);
                ServerResponseEntity serverResponse = ServerResponseRepository.getInstance().getResponseByGuid(item.getGuid());
                if (serverResponse != null) {
                    // The cached response text is parsed into a Toc with Gson, and the chapter id
                    // and row position are stored before the player opens.
                    Toc lecture = new Gson().fromJson(serverResponse.getStringResponse(), Toc.class);
                    ContentAndResumeUtil.setChapterGuidAndIndex(chapterId, position);
                    ContentPlayerUtil.openContentPlayer(context, lecture, false, null);
                    holder.watchVideo.setEnabled(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chapterTestList.size();
    }

    /**
     * Returns 0 for a null or unparsable string, since Double.parseDouble throws on both and every
     * exception is caught here.
     */
    private double getValue(String stringVal) {
        try {
            return Double.parseDouble(stringVal);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds zero-width, full-height params whose layout weight is the parsed value, so the
     * segments share the row in proportion. For example, 50, 30 and 20 take a half, three tenths
     * and a fifth of the width. Margins are set only for a non-zero value, and top and bottom stay
     * at 0.
     */
    private LinearLayout.LayoutParams getLayoutParams(String questions, int sMargin, int eMargin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) getValue(questions));
        if (getValue(questions) != 0) {
            layoutParams.setMargins(sMargin, 0, eMargin, 0);
        }
        return layoutParams;
    }

    /**
     * Looks up every view once and applies the fonts. The watch-video button starts hidden here,
     * and onBindViewHolder changes only its enabled state, never its visibility.
     */
    class ConceptAnalyticsViewHolder extends RecyclerView.ViewHolder {
        TextView conceptName;
        View correctView, incorrectView, skippedView, unattemptedView;
        View correctProgress, incorrectProgress, skippedProgress, unattemptedProgress;
        TextView watchVideoTextView;
        TextView correctTextView, incorrectTextView, skippedTextView, unattemptedTextView;
        TextView correctPercentageTextView, incorrectPercentageTextView, skippedPercentageTextView, unattemptedPercentageTextView;
        View watchVideo;

        ConceptAnalyticsViewHolder(@NonNull View itemView) {
            super(itemView);
            conceptName = itemView.findViewById(R.id.conceptName);
            correctView = itemView.findViewById(R.id.correctView);
            incorrectView = itemView.findViewById(R.id.incorrectView);
            skippedView = itemView.findViewById(R.id.skippedView);
            unattemptedView = itemView.findViewById(R.id.unattemptedView);
            correctProgress = itemView.findViewById(R.id.correctProgress);
            incorrectProgress = itemView.findViewById(R.id.incorrectProgress);
            skippedProgress = itemView.findViewById(R.id.skippedProgress);
            unattemptedProgress = itemView.findViewById(R.id.unattemptedProgress);
            incorrectTextView = itemView.findViewById(R.id.incorrectPercentage);
            correctTextView = itemView.findViewById(R.id.correctPercentage);
            skippedTextView = itemView.findViewById(R.id.skippedPercentage);
            unattemptedTextView = itemView.findViewById(R.id.unattemptedPercentage);
            incorrectPercentageTextView = itemView.findViewById(R.id.incorrectPercentageTextView);
            correctPercentageTextView = itemView.findViewById(R.id.correctPercentageTextView);
            skippedPercentageTextView = itemView.findViewById(R.id.skippedPercentageTextView);
            unattemptedPercentageTextView = itemView.findViewById(R.id.unattemptedPercentageTextView);
            watchVideo = itemView.findViewById(R.id.btn_watch_video);
            watchVideoTextView = itemView.findViewById(R.id.watch_video);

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

            watchVideo.setVisibility(View.GONE);
        }

    }
}
