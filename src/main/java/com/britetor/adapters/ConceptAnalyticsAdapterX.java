/*
 * Binds a list of assessment results to rows of the pallet_concept_analytics layout, one row per
 * list element. getView inflates a row when none is recycled, builds a holder of its child views
 * and passes it with the position to setup. setup turns the correct, incorrect, skipped and
 * unattempted counts into whole percentages of the assessment total. Those percentages drive both
 * the labels and the weights of a four-segment bar, alongside score, accuracy, attempt rate and
 * time per question. A button in each row looks up the assessment's content by guid and opens it
 * in the content player, using the chapter id and chapter Toc shared by all rows.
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
import com.britetor.models.ChapterTestCompletionDataX.AssessmentsAttemptedData;
import com.britetor.models.Toc;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.FontUtils;

import java.util.List;

public class ConceptAnalyticsAdapterX extends BaseAdapter {
  private LayoutInflater layoutInflater;
  private ConceptAnalyticsViewHolder viewHolder;
  /**
   * Row data read by position; its size is the row count. It is held by reference, not copied.
   */
  private List<AssessmentsAttemptedData> assessmentList;
  private String chapterId;
  private Toc chapterToc;
  private Context context;

  public ConceptAnalyticsAdapterX(
    Activity activity,
    List<AssessmentsAttemptedData> assessmentList,
    String chapterId,
    Toc chapterToc) {
    this.chapterId = chapterId;
    this.chapterToc = chapterToc;
    this.assessmentList = assessmentList;
    context = activity;
  }

  public int getCount() {
    return assessmentList.size();
  }

  /**
   * Fixed values; setup reads rows from assessmentList by position instead.
   */
  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View rowView, ViewGroup viewGroup) {
    // A recycled rowView is reused as is, but a new holder is looked up on every call and setup
    // rebinds all its views.
    if (rowView == null) {
      viewHolder = null;
      rowView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.pallet_concept_analytics, viewGroup, false);
    }

    viewHolder = new ConceptAnalyticsViewHolder(rowView);
    // The position becomes chapterIndex, which the button later stores through
    // setChapterGuidAndIndex.
    setup(viewHolder, position);
    return rowView;
  }

  public void setup(final ConceptAnalyticsViewHolder viewHolder, final int chapterIndex) {
    final AssessmentsAttemptedData attemptedData = assessmentList.get(chapterIndex);

    viewHolder.conceptName.setText(attemptedData.getName());

    float correctPercent,
      incorrectPercent,
      skippedPercent,
      unattemptedPercent,
      accuracy,
      total,
      attempt_rate,
      time_per_question;
    int score;

    // Each count goes through String.valueOf and getValue, so anything that does not parse as a
    // number counts as 0, and is then floored.
    correctPercent =
      (float) Math.floor(getValue(String.valueOf(attemptedData.getCorrect())));
    incorrectPercent =
      (float) Math.floor(getValue(String.valueOf(attemptedData.getIn_correct())));
    skippedPercent =
      (float) Math.floor(getValue(String.valueOf(attemptedData.getSkipped_questions())));
    unattemptedPercent =
      (float) Math.floor(getValue(String.valueOf(attemptedData.getUnattempted())));
    // Accuracy, score, attempt rate and time per question are shown as read; total is the divisor
    // for all four percentages below.
    accuracy = attemptedData.getAccuracy();
    score = attemptedData.getScore();
    total = attemptedData.getTotal();
    attempt_rate = attemptedData.getAttempt_rate();
    time_per_question = attemptedData.getTime_per_question();

    // Flooring can leave the total at 99; give the missing point to the first non-zero bucket
    if (total == 100
      && correctPercent + incorrectPercent + skippedPercent + unattemptedPercent == 99) {
      // This fix-up only runs when total is 100, where each count equals its percentage. Priority
      // is correct, incorrect, unattempted, skipped, so counts 40, 30, 20 and 9 make the correct
      // count 41.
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

    // Each percentage is count divided by total times 100, truncated toward zero by the int cast.
    // With total 8 and counts 2, 1, 1 and 4 for correct, incorrect, skipped and unattempted this
    // gives 25, 12, 12 and 50. Those sum to 99 and stay so because total is not 100.
    int cPercent = (int) ((correctPercent / total) * 100);
    int ncPercent = (int) ((incorrectPercent / total) * 100);
    int uaPercent = (int) ((unattemptedPercent / total) * 100);
    int sPercent = (int) ((skippedPercent / total) * 100);

    // Segments are weighted by these integer percentages with width 0, so weight sets the share.
    // Each non-zero one gets a 10-pixel right margin; a segment at 0 percent gets weight 0 and no
    // margin.
    viewHolder.correctProgress.setLayoutParams(
      getLayoutParams(String.valueOf(cPercent), 0, 10));
    viewHolder.incorrectProgress.setLayoutParams(
      getLayoutParams(String.valueOf(ncPercent), 0, 10));
    viewHolder.unattemptedProgress.setLayoutParams(
      getLayoutParams(String.valueOf(uaPercent), 0, 10));
    viewHolder.skippedProgress.setLayoutParams(
      getLayoutParams(String.valueOf(sPercent), 0, 10));

    // One segment loses its right margin, picked as the first non-zero of unattempted, skipped,
    // incorrect and correct by floored count, not by percentage. A count of 1 out of a total of
    // 200 truncates to 0 percent yet can still be picked here. That segment then gets weight 0,
    // and no other segment has its margin cleared.
    if (unattemptedPercent != 0) {
      viewHolder.unattemptedProgress.setLayoutParams(
        getLayoutParams(String.valueOf(uaPercent), 0, 0));
    } else if (skippedPercent != 0) {
      viewHolder.skippedProgress.setLayoutParams(
        getLayoutParams(String.valueOf(sPercent), 0, 0));
    } else if (incorrectPercent != 0) {
      viewHolder.incorrectProgress.setLayoutParams(
        getLayoutParams(String.valueOf(ncPercent), 0, 0));
    } else if (correctPercent != 0) {
      viewHolder.correctProgress.setLayoutParams(
        getLayoutParams(String.valueOf(cPercent), 0, 0));
    }

    viewHolder.correctTextView.setText(cPercent + "%");
    viewHolder.incorrectTextView.setText(ncPercent + "%");
    // Recomputes the same value as sPercent.
    viewHolder.skippedTextView.setText(
      (int) ((skippedPercent / total) * 100) + "%");
    viewHolder.unattemptedTextView.setText(uaPercent + "%");

    // Accuracy, attempt rate and time per question are truncated to whole numbers, so 87.9 shows
    // as 87%; time per question is suffixed with s.
    viewHolder.txt_score_text_value.setText(String.valueOf(score));
    viewHolder.txt_accuracy_text_value.setText((int) accuracy + "%");
    viewHolder.txt_attemptrate_text_value.setText((int) attempt_rate + "%");
    viewHolder.txt_timeperquestion_text_value.setText(
      (int) time_per_question + "s");

    // Enabled on each bind because a click disables it and only a found Toc enables it again.
    viewHolder.watchVideo.setEnabled(true);
    viewHolder.watchVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If no Toc is found below, the button stays disabled until the row is bound again.
        viewHolder.watchVideo.setEnabled(false);

        Toc toc = null;
        // A stored server response for the guid takes precedence and is parsed from JSON into a
        // Toc with Gson; otherwise the Toc is searched for in the chapter Toc.
        ServerResponseEntity entity = ServerResponseRepository
          .getInstance()
          .getResponseByGuid(attemptedData.getGuid());
        if (entity != null) {
          toc =
            new Gson().fromJson(entity.getStringResponse(), Toc.class);
        } else {
          toc = ContentAndResumeUtil.getTocFromGuid(
            chapterToc,
            attemptedData.getGuid()
          );
        }

        if (toc != null) {
          // Stores the chapter id and this row's position before the player opens.
          ContentAndResumeUtil.setChapterGuidAndIndex(chapterId, chapterIndex);
          ContentPlayerUtil.openContentPlayer(context, toc, false, null);

          viewHolder.watchVideo.setEnabled(true);
        }
      }
    });
  }

  /**
   * Returns the parsed number, or 0 when parsing throws, which covers null, empty and non-numeric
   * strings, such as the text null.
   */
  private double getValue(String value) {
    try {
      return Double.parseDouble(value);
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Builds params for one bar segment with width 0 and height matching the parent, so the weight
   * parsed from value sets its share. Left and right margins are applied only when that weight is
   * non-zero; for example value 50 with right 10 gives weight 50 and a 10-pixel right margin.
   */
  private LinearLayout.LayoutParams getLayoutParams(
    String value,
    int left,
    int right) {
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
      0,
      LinearLayout.LayoutParams.MATCH_PARENT,
      (float) getValue(value)
    );
    if (getValue(value) != 0) layoutParams.setMargins(left, 0, right, 0);
    return layoutParams;
  }

  /**
   * Holds the row's child views found by id, including four value fields for score, accuracy,
   * attempt rate and time per question.
   */
  class ConceptAnalyticsViewHolder {
    View correctProgress;
    TextView correctTextView;
    View correctView;
    TextView correctPercentageTextView;
    TextView conceptName;
    View incorrectView;
    TextView incorrectTextView;
    TextView incorrectPercentageTextView;
    View incorrectProgress;
    View unattemptedView;
    TextView unattemptedTextView;
    TextView unattemptedPercentageTextView;
    View skippedView;
    TextView skippedTextView;
    TextView skippedPercentageTextView;
    View skippedProgress;
    TextView watchVideoTextView;
    View unattemptedProgress;
    View watchVideo;
    TextView txt_accuracy_text_value;
    TextView txt_attemptrate_text_value;
    TextView txt_score_text_value;
    TextView txt_timeperquestion_text_value;

    /**
     * The layout must contain every id that gets a typeface here, since setTypeface is called on
     * each lookup result. The four value fields found last are only looked up and get no typeface.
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
      incorrectPercentageTextView =
        (TextView) view.findViewById(R.id.incorrectPercentageTextView);
      correctPercentageTextView =
        (TextView) view.findViewById(R.id.correctPercentageTextView);
      skippedPercentageTextView =
        (TextView) view.findViewById(R.id.skippedPercentageTextView);
      unattemptedPercentageTextView =
        (TextView) view.findViewById(R.id.unattemptedPercentageTextView);
      watchVideo = view.findViewById(R.id.btn_watch_video);
      watchVideoTextView = (TextView) view.findViewById(R.id.watch_video);
      conceptName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
      correctTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
      incorrectTextView.setTypeface(
        FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY)
      );
      skippedTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
      unattemptedTextView.setTypeface(
        FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY)
      );
      correctPercentageTextView.setTypeface(
        FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM)
      );
      incorrectPercentageTextView.setTypeface(
        FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM)
      );
      skippedPercentageTextView.setTypeface(
        FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM)
      );
      unattemptedPercentageTextView.setTypeface(
        FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM)
      );
      watchVideoTextView.setTypeface(
        FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM)
      );
      txt_accuracy_text_value = (TextView) view.findViewById(R.id.txt_accuracy_text_value);
      txt_attemptrate_text_value =
        (TextView) view.findViewById(R.id.txt_attemptrate_text_value);
      txt_score_text_value = (TextView) view.findViewById(R.id.txt_score_text_value);
      txt_timeperquestion_text_value =
        (TextView) view.findViewById(R.id.txt_timeperquestion_text_value);
    }
  }
}
