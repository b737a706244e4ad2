/*
 * Binds a list of objective tests to cards in a RecyclerView and starts the matching test, review,
 * analytics or solution download when a card's buttons are pressed. Each bind compares the test's
 * open, close, show-answers and show-score times against the clock to pick which buttons show or
 * are enabled. Times may arrive in seconds or milliseconds, so setTime and getLocalTime scale
 * 10-digit values before comparing or formatting them. One test whose publish id matches the id
 * given at construction is launched once, as soon as its row is first bound.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.OMRAnalyticsActivity;
import com.britetor.activity.players.AssessmentJEEActivity;
import com.britetor.activity.players.OMRAssessmentActivity;
import com.britetor.models.K12ObjectiveTests;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class K12ObjectiveTestsAdapter extends RecyclerView.Adapter<K12ObjectiveTestsAdapter.PubTestsVHodler> {
    /**
     * Used to inflate rows, read resources, show toasts and start activities.
     */
    Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show here once the
     * adapter is notified.
     */
    private List<K12ObjectiveTests> pubTests;
    /**
     * Publish id of a test to open straight away; it is matched without regard to case against
     * each bound row's published id.
     */
    private String Notification_Publish_ID;
    /**
     * Set on the first matching bind, so the notification test is launched at most once per
     * adapter, even though rows are bound again on scroll or refresh.
     */
    private boolean NOTIFICATION_TEST_LAUNCHED=false;

    public K12ObjectiveTestsAdapter(Context context, List<K12ObjectiveTests> pubTests, String Notification_Publish_ID){
        this.mContext = context;
        this.pubTests = pubTests;
        this.Notification_Publish_ID = Notification_Publish_ID;
    }

    @Override
    public PubTestsVHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the card take its layout params from the
        // RecyclerView while leaving the RecyclerView to attach it.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View mView = mInflater.inflate(R.layout.pallet_k12_card_test, parent, false);
        return new PubTestsVHodler(mView);
    }

    /**
     * Looks up every view of one card once, when the card is inflated, so binds only set values on
     * the cached references.
     */
    public static class PubTestsVHodler extends RecyclerView.ViewHolder{

        private TextView testName, questionCount, testDuration, testMarks, testPublishedOn, testOpenText,
                quesText, durationText, marksText;
        private Button analyticsButton, retakeTestButton, reviewTestButton, startButton, omrSolutionsbtn;
        private CardView testCardView;
        private LinearLayout testOpenLayout, bottomLayout, bottomButtonsLayout, startButtonLayout;
        private View view1,omrDivider, dividerTwo;

        public PubTestsVHodler(View itemView) {
            super(itemView);

            testName = itemView.findViewById(R.id.test_title);
            questionCount = itemView.findViewById(R.id.test_question_count);
            testDuration = itemView.findViewById(R.id.test_duration);
            testMarks = itemView.findViewById(R.id.test_marks);
            testPublishedOn = itemView.findViewById(R.id.test_publishedon);
            bottomButtonsLayout = itemView.findViewById(R.id.bottom_btns_layout);
            dividerTwo = itemView.findViewById(R.id.divider2);
            analyticsButton = itemView.findViewById(R.id.pub_test_analytics_btn);
            testCardView = itemView.findViewById(R.id.publish_test_cardview);
            testOpenLayout = itemView.findViewById(R.id.test_open_layout);
            testOpenText = itemView.findViewById(R.id.test_open_text);
            bottomLayout = itemView.findViewById(R.id.bottom_layout);
            retakeTestButton = itemView.findViewById(R.id.pub_test_retake_test_btn);
            reviewTestButton = itemView.findViewById(R.id.pub_test_review_btn);
            view1 = itemView.findViewById(R.id.view1);
            startButtonLayout = itemView.findViewById(R.id.startBtnLLyt);
            startButton = itemView.findViewById(R.id.start_btn);
            quesText = itemView.findViewById(R.id.ques_text);
            durationText = itemView.findViewById(R.id.duration_text);
            marksText = itemView.findViewById(R.id.marks_text);
            omrSolutionsbtn = itemView.findViewById(R.id.omrSolutionsbtn);
            omrDivider = itemView.findViewById(R.id.omrDivider);
        }
    }

    // Timestamps with 10 digits are in seconds; convert them to milliseconds.
    private long setTime(long time) {
        String t = String.valueOf(time);
        if (t.length() == 10)
            time = time * 1000;
        return time;
    }

    /**
     * Each bind resets fonts, text, visibility and listeners, because holders are reused across
     * rows. The disabled state and 0.4 alpha set below are undone in the other branches.
     */
    @Override
    public void onBindViewHolder(@NonNull K12ObjectiveTestsAdapter.PubTestsVHodler holder, final int position) {
        holder.testName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.questionCount.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.testMarks.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.testDuration.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.testPublishedOn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.startButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.retakeTestButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.reviewTestButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.analyticsButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.quesText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.durationText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.marksText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.omrSolutionsbtn.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        // This is read once per bind. The review and analytics click handlers read the clock
        // again when the button is pressed.
        final long timeStampMillis = System.currentTimeMillis();
        // The position captured here is the one the click handlers below use, so a click reads
        // whatever test sits at that index in pubTests when pressed.
        holder.testName.setText(pubTests.get(position).getName());

        // When both times are zero the card says there is no window. If only one is zero,
        // getLocalTime formats zero as the epoch instead.
        if (pubTests.get(position).getTime_open() == 0 && pubTests.get(position).getTime_close() == 0) {
            holder.testPublishedOn.setText("No start time and end time");
        } else {
            holder.testPublishedOn.setText(String.valueOf(getLocalTime(pubTests.get(position).getTime_open())
                    + " to " + getLocalTime(pubTests.get(position).getTime_close())));
        }

        holder.questionCount.setText(String.valueOf(pubTests.get(position).getTotal_questions()));
        holder.testMarks.setText(String.valueOf(pubTests.get(position).getTotal_marks()));
        holder.testDuration.setText(String.valueOf(pubTests.get(position).getDuration()));

        // Only a test that is neither completed nor analytics-ready is still pending; its review
        // buttons are hidden and the start button shows only while now lies between open and close
        // time.
        if (!pubTests.get(position).getIs_analytics_ready() && !pubTests.get(position).getCompleted()) {
            holder.bottomButtonsLayout.setVisibility(View.GONE);
            holder.omrSolutionsbtn.setVisibility(View.GONE);
            holder.omrDivider.setVisibility(View.GONE);

            // A close time of zero scales to 0 and is always below the clock, so such a test never
            // shows a start button here. For example, with open at 1700000000 seconds and close at
            // 1700003600 seconds, both are scaled to milliseconds, and the start button shows only
            // while the clock lies between 1700000000000 and 1700003600000.
            if (setTime(pubTests.get(position).getTime_close()) < setTime(timeStampMillis)) {
                holder.dividerTwo.setVisibility(View.GONE);
                holder.startButtonLayout.setVisibility(View.GONE);
            } else if (setTime(pubTests.get(position).getTime_open()) > setTime(timeStampMillis)) {
                holder.dividerTwo.setVisibility(View.GONE);
                holder.startButtonLayout.setVisibility(View.GONE);
            } else holder.startButtonLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dividerTwo.setVisibility(View.VISIBLE);
            holder.bottomButtonsLayout.setVisibility(View.VISIBLE);
            holder.testOpenLayout.setVisibility(View.GONE);
            holder.startButtonLayout.setVisibility(View.GONE);

            // The player type is matched to "omr" without regard to case. The solutions button and
            // its divider appear only for OMR tests.
            if(pubTests.get(position).getPlayer().equalsIgnoreCase("omr")){
                holder.omrSolutionsbtn.setVisibility(View.VISIBLE);
                holder.omrDivider.setVisibility(View.VISIBLE);
            }else{
                holder.omrSolutionsbtn.setVisibility(View.GONE);
                holder.omrDivider.setVisibility(View.GONE);
            }
        }
        //if Notification test
        if(!NOTIFICATION_TEST_LAUNCHED && Notification_Publish_ID!="" && pubTests.get(position).getPublished_id().equalsIgnoreCase(Notification_Publish_ID)) {
            NOTIFICATION_TEST_LAUNCHED=true;
            if (setTime(pubTests.get(position).getTime_open()) > setTime(timeStampMillis)) {
                Toast.makeText(mContext, "Test not yet commenced", Toast.LENGTH_LONG).show();
            } else if (pubTests.get(position).getCompleted() || pubTests.get(position).getIs_analytics_ready()) {
                Toast.makeText(mContext, "Test already taken.", Toast.LENGTH_LONG).show();
            } else if (setTime(pubTests.get(position).getTime_close()) < setTime(timeStampMillis)) {
                Toast.makeText(mContext, "Test take time completed", Toast.LENGTH_LONG).show();
            } else if (pubTests.get(position).isProctored()) {
                ViewUtils.showToast(mContext, R.string.proctor_test_message);
            } else {
                // The OMR launch carries the same extras as testIntent's OMR branch; other players
                // go through testIntent, which opens the JEE player in take mode.
                if (pubTests.get(position).getPlayer().equalsIgnoreCase("omr")) {
                    Intent omrTestIntent = new Intent(mContext, OMRAssessmentActivity.class);
                    omrTestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    omrTestIntent.putExtra("guid", pubTests.get(position).getGuid());
                    omrTestIntent.putExtra("publishid", pubTests.get(position).getPublished_id());
                    omrTestIntent.putExtra("testname", pubTests.get(position).getName());
                    omrTestIntent.putExtra("test_state", "start");
                    omrTestIntent.putExtra("no_questions", pubTests.get(position).getTotal_questions());
                    omrTestIntent.putExtra("password", pubTests.get(position).getPassword());
                    omrTestIntent.putExtra("PLAYER_TYPE", pubTests.get(position).getName());
                    mContext.startActivity(omrTestIntent);
                } else {
                    testIntent(position);
                }
            }
        }

        // The listener is set on every bind, but the button is visible only for finished OMR
        // tests. It downloads the solutions attachment under the test name.
        holder.omrSolutionsbtn.setOnClickListener(view -> DownloadUtil.downloadAttachment(mContext, pubTests.get(position).getSolutions_attachment_id(), pubTests.get(position).getName()));

        // Pressing the button does not check the time window again. The button is only visible
        // when the window was open at bind time, so a card that stays on screen past the close
        // time can still start the test.
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Proctored tests are never launched from this card; a message is shown instead.
                if(pubTests.get(position).isProctored()) {
                    ViewUtils.showToast(mContext, R.string.proctor_test_message);
                } else{
                if (pubTests.get(position).getPlayer().equalsIgnoreCase("omr")) {
                    Intent omrTestIntent = new Intent(mContext, OMRAssessmentActivity.class);
                    omrTestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    omrTestIntent.putExtra("guid", pubTests.get(position).getGuid());
                    omrTestIntent.putExtra("publishid", pubTests.get(position).getPublished_id());
                    omrTestIntent.putExtra("testname", pubTests.get(position).getName());
                    omrTestIntent.putExtra("test_state", "start");
                    omrTestIntent.putExtra("no_questions", pubTests.get(position).getTotal_questions());
                    omrTestIntent.putExtra("password", pubTests.get(position).getPassword());
                    omrTestIntent.putExtra("PLAYER_TYPE", pubTests.get(position).getName());
                    mContext.startActivity(omrTestIntent);
                } else {
                    testIntent(position);
                }
            }
        }});

        // Retake needs both the answer and the score release times to have passed. A zero time
        // scales to 0, so it counts as already passed.
        if (setTime(pubTests.get(position).getShow_answers_after()) < setTime(timeStampMillis)
                && setTime(pubTests.get(position).getShow_score_after()) < setTime(timeStampMillis)) {
            holder.retakeTestButton.setEnabled(true);
            holder.retakeTestButton.setAlpha(1f);
            // Starts the test the same way as the start button, through testIntent.
            holder.retakeTestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pubTests.get(position).isProctored()) {
                        ViewUtils.showToast(mContext, R.string.proctor_test_message);
                    } else {
                        testIntent(position);
                    }
                }
            });
        } else {
            // The listener set by an earlier bind is kept. Disabling the button stops it from
            // handling clicks.
            holder.retakeTestButton.setEnabled(false);
            holder.retakeTestButton.setAlpha(0.4f);
        }

        // Review needs the test both completed and analytics-ready. The answer release time is
        // checked again when the button is pressed, not at bind.
        if (pubTests.get(position).getIs_analytics_ready() && pubTests.get(position).getCompleted()) {
            holder.reviewTestButton.setEnabled(true);
            holder.reviewTestButton.setAlpha(1f);
            holder.reviewTestButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            holder.reviewTestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the answers are still held back, a toast shows the local release time and
                    // no activity starts.
                    if (setTime(pubTests.get(position).getShow_answers_after()) < setTime(System.currentTimeMillis())) {
                        Intent take_intent;
                        // The review opens in the player the test was taken with, in "review"
                        // state and with the shuffle setting. No password is passed here.
                        if (pubTests.get(position).getPlayer().equalsIgnoreCase("omr")) {
                            take_intent = new Intent(mContext, OMRAssessmentActivity.class);
                        } else {
                            take_intent = new Intent(mContext, AssessmentJEEActivity.class);
                        }
                        take_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        take_intent.putExtra("guid", pubTests.get(position).getGuid());
                        take_intent.putExtra("publishid", pubTests.get(position).getPublished_id());
                        take_intent.putExtra("testname", pubTests.get(position).getName());
                        take_intent.putExtra("test_state", "review");
                        take_intent.putExtra("no_questions", pubTests.get(position).getTotal_questions());
                        take_intent.putExtra("shuffle_questions", pubTests.get(position).getShuffle_questions());
                        mContext.startActivity(take_intent);
                    } else {
                        Toast.makeText(mContext, "Review available after " + getLocalTime(pubTests.get(position).getShow_answers_after()),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            holder.reviewTestButton.setEnabled(false);
            holder.reviewTestButton.setAlpha(0.4f);
        }

        // Analytics uses the same completed-and-ready rule as review but is gated by the score
        // release time instead of the answer release time.
        if (pubTests.get(position).getIs_analytics_ready() && pubTests.get(position).getCompleted()) {
            holder.analyticsButton.setEnabled(true);
            holder.analyticsButton.setAlpha(1f);
            holder.analyticsButton.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            holder.analyticsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setTime(pubTests.get(position).getShow_score_after()) < setTime(System.currentTimeMillis())) {

                        // Every player type opens the same analytics screen; only the identifiers,
                        // name and state are passed.
                        Intent omrTestIntent = new Intent(mContext, OMRAnalyticsActivity.class);
                        omrTestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        omrTestIntent.putExtra("guid", pubTests.get(position).getGuid());
                        omrTestIntent.putExtra("publishid", pubTests.get(position).getPublished_id());
                        omrTestIntent.putExtra("testname", pubTests.get(position).getName());
                        omrTestIntent.putExtra("test_state", "analytics");
                        mContext.startActivity(omrTestIntent);
                    } else
                        Toast.makeText(mContext, "Analytics available after " + getLocalTime(pubTests.get(position).getShow_score_after()),
                                Toast.LENGTH_LONG).show();
                }
            });
        } else {
            holder.analyticsButton.setEnabled(false);
            holder.analyticsButton.setAlpha(0.4f);
        }
    }

    /**
     * Starts a fresh attempt. OMR tests open in "start" state with the question count and
     * password. Every other player opens the JEE player in "take" state with the password and
     * shuffle setting. FLAG_ACTIVITY_NEW_TASK is set because mContext may not be an Activity, and
     * starting an activity from a context that is not an Activity needs that flag.
     */
    private void testIntent(int position) {
        if (pubTests.get(position).getPlayer().equalsIgnoreCase("omr")) {
            Intent omrTestIntent = new Intent(mContext, OMRAssessmentActivity.class);
            omrTestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            omrTestIntent.putExtra("guid", pubTests.get(position).getGuid());
            omrTestIntent.putExtra("publishid", pubTests.get(position).getPublished_id());
            omrTestIntent.putExtra("testname", pubTests.get(position).getName());
            omrTestIntent.putExtra("test_state", "start");
            omrTestIntent.putExtra("no_questions", pubTests.get(position).getTotal_questions());
            omrTestIntent.putExtra("password", pubTests.get(position).getPassword());
            omrTestIntent.putExtra("PLAYER_TYPE", pubTests.get(position).getName());
            mContext.startActivity(omrTestIntent);
        } else {
            Intent intent = new Intent(mContext, AssessmentJEEActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("guid", pubTests.get(position).getGuid());
            intent.putExtra("publishid", pubTests.get(position).getPublished_id());
            intent.putExtra("testname", pubTests.get(position).getName());
            intent.putExtra("test_state", "take");
            intent.putExtra("password", pubTests.get(position).getPassword());
            intent.putExtra("shuffle_questions", pubTests.get(position).getShuffle_questions());
            mContext.startActivity(intent);
        }

    }

    @Override
    public int getItemCount() {
        // One card per test in the list held by the adapter.
        return pubTests.size();
    }

    /**
     * Uses the same 10-digit rule as setTime, so 1700000000 is read as seconds and 1700000000000
     * as milliseconds. The date is formatted with the device's default time zone and locale as
     * "yyyy-MM-dd HH:mm". A new formatter is built per call, so no formatter is shared between
     * calls.
     */
    private String getLocalTime(long pubTime) {
        String t = String.valueOf(pubTime);
        Date date;
        if (t.length() == 10)
            date = new Date(pubTime * 1000);
        else
            date = new Date(pubTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

}
