/*
 * Turns a list of K12ObjectiveTests into quiz cards in a RecyclerView, one card per test. Each
 * bind fills the card's texts and compares the test's open, close, answer and score times with the
 * device clock to decide which buttons show or are enabled. Click listeners launch
 * AssessmentJEEActivity to take or review a test and OMRAnalyticsActivity for analytics, and an
 * OMR test can download its solutions. While binding, the adapter can also auto-launch the one
 * test whose published id came with the constructor; a shared flag stops this after the first
 * match.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.OMRAnalyticsActivity;
import com.britetor.activity.players.AssessmentJEEActivity;
import com.britetor.models.K12ObjectiveTests;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class K12QuizTestsAdapter extends RecyclerView.Adapter<K12QuizTestsAdapter.PubTestsVHodler> {

    /**
     * Used for inflating cards, toasts, reading colors and starting activities, so it must stay
     * valid for as long as the adapter is attached.
     */
    Context mContext;
    private List<K12ObjectiveTests> pubTests;
    /**
     * Published id of a test to open automatically when its row is first bound; compared
     * case-insensitively with each row's published id.
     */
    private String Notification_Publish_ID;
    /**
     * Shared by every bind, so at most one row ever triggers the automatic launch; once set it
     * stays true for the adapter's lifetime.
     */
    private boolean NOTIFICATION_TEST_LAUNCHED = false;

    /**
     * Keeps the given list itself, not a copy, so getItemCount and every click listener read
     * whatever that list holds at the time.
     */
    public K12QuizTestsAdapter(Context mContext, List<K12ObjectiveTests> publishedTests,
                               String Notification_Publish_ID) {

        this.mContext = mContext;
        pubTests = publishedTests;
        this.Notification_Publish_ID = Notification_Publish_ID;
    }

    @NonNull
    @Override
    public PubTestsVHodler onCreateViewHolder( ViewGroup viewGroup, final int viewType) {
        // Passing false with the parent lets the card take the RecyclerView's layout params
        // without being attached twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pallet_k12_quiz_card,
                viewGroup, false);
        return new PubTestsVHodler(view);
    }

    /**
     * Normalises a timestamp to milliseconds by digit count: a value whose decimal form has
     * exactly 10 characters is taken as seconds and multiplied by 1000. For example 1234567890
     * becomes 1234567890000, while a 13-digit millisecond value, or 0, passes through unchanged.
     */
    private long setTime(long time) {
        String setTime = String.valueOf(time);
        if (setTime.length() == 10)
            time = time * 1000;
        return time;
    }

    @Override
    public void onBindViewHolder(@NonNull final PubTestsVHodler pubTestsVHodler, final int position) {

        pubTestsVHodler.testName.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.questionCount.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        pubTestsVHodler.testMarks.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        pubTestsVHodler.testDuration.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        pubTestsVHodler.testPublishedOn.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));

        pubTestsVHodler.startButton.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.retakeTestButton.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        pubTestsVHodler.reviewTestButton.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        pubTestsVHodler.quesText.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        pubTestsVHodler.durationText.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        pubTestsVHodler.marksText.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));

        pubTestsVHodler.omrSolutionsbtn.setTypeface(
                FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        // Read once per bind. The review and analytics click listeners read the clock again when
        // tapped.
        final long timeStampMillis = System.currentTimeMillis();

        // Every lookup below uses the position given to this bind; the listeners capture it too
        // and read the list at that index when tapped.
        pubTestsVHodler.testName.setText(pubTests.get(position).getName());
        // The "Due on" text is used unless both times are zero. Any other case formats the close
        // time, even when only the open time is set and the close time is 0.
        if (pubTests.get(position).getTime_open() == 0
                && pubTests.get(position).getTime_close() == 0) {
            pubTestsVHodler.testPublishedOn.setText("No start time and end time");
        } else {
            pubTestsVHodler.testPublishedOn.setText(
                    String.valueOf("Due on " +
                            getLocalTime(pubTests.get(position).getTime_close())));

        }
        pubTestsVHodler.questionCount.setText(
                String.valueOf(pubTests.get(position).getTotal_questions()));
        pubTestsVHodler.testMarks.setText(
                String.valueOf(pubTests.get(position).getTotal_marks()));
        pubTestsVHodler.testDuration.setText(
                String.valueOf(pubTests.get(position).getDuration()));

        // A test that is completed or has analytics ready shows the bottom review/retake/analytics
        // row in place of the open-test block and start button.
        if (pubTests.get(position).getIs_analytics_ready() ||
                pubTests.get(position).getCompleted()) {

            pubTestsVHodler.dividerTwo.setVisibility(View.VISIBLE);
            pubTestsVHodler.bottomButtonsLayout.setVisibility(View.VISIBLE);
            pubTestsVHodler.testOpenLayout.setVisibility(View.GONE);
            pubTestsVHodler.startButtonLayout.setVisibility(View.GONE);
            // getPlayer must be non-null here because equalsIgnoreCase is called on it; only the
            // "omr" player, in any letter case, gets the solutions button and its divider.
            if (pubTests.get(position).getPlayer().equalsIgnoreCase("omr")) {
                pubTestsVHodler.omrSolutionsbtn.setVisibility(View.VISIBLE);
                pubTestsVHodler.omrDivider.setVisibility(View.VISIBLE);
            } else {
                pubTestsVHodler.omrSolutionsbtn.setVisibility(View.GONE);
                pubTestsVHodler.omrDivider.setVisibility(View.GONE);
            }

        } else {
            pubTestsVHodler.bottomButtonsLayout.setVisibility(View.GONE);
            pubTestsVHodler.testOpenLayout.setVisibility(View.VISIBLE);
            // Both sides go through setTime, so a close time stored in seconds is compared in
            // milliseconds. A test whose close time has already passed still shows the start
            // button, as does the open window in the final branch. Only a test whose open time is
            // still ahead hides the button and the divider.
            if (setTime(pubTests.get(position).getTime_close()) < setTime(timeStampMillis)) {
                pubTestsVHodler.startButtonLayout.setVisibility(View.VISIBLE);
            } else if (setTime(pubTests.get(position).getTime_open()) > setTime(timeStampMillis)) {
                pubTestsVHodler.dividerTwo.setVisibility(View.GONE);
                pubTestsVHodler.startButtonLayout.setVisibility(View.GONE);
            } else {
                pubTestsVHodler.startButtonLayout.setVisibility(View.VISIBLE);
            }
        }

        // The automatic launch happens inside binding, so it fires when the matching row is first
        // bound on screen, not when the adapter is created.
        if (!NOTIFICATION_TEST_LAUNCHED) {
            if (Notification_Publish_ID != "" &&
                    pubTests.get(position).getPublished_id()
                            .equalsIgnoreCase(Notification_Publish_ID)) {
                NOTIFICATION_TEST_LAUNCHED = true;
                // A test that has not opened yet only shows a toast; the flag is already set, so
                // no later bind retries the launch.
                if (setTime(pubTests.get(position).getTime_open())
                        > setTime(timeStampMillis)) {
                    Toast.makeText(mContext, "Test not yet commenced",
                            Toast.LENGTH_LONG).show();
                    // The rest of this bind still sets this row's click listeners, retake label
                    // and review/analytics state.
                } else {
                    // Proctored tests are never launched from this card; the user only gets the
                    // proctoring message, here and on each start or retake tap.
                    if (pubTests.get(position).isProctored()) {
                        ViewUtils.showToast(mContext, R.string.proctor_test_message);
                    } else {
                        testIntent(position);
                    }

                }
            }
        }

        pubTestsVHodler.omrSolutionsbtn.setOnClickListener(v -> {
            // Downloads the solutions attachment, using the test name as the second argument; the
            // button is visible only on OMR cards in the completed or analytics-ready state.
            DownloadUtil.downloadAttachment(mContext,
                    pubTests.get(position).getSolutions_attachment_id(),
                    pubTests.get(position).getName());
        });

        pubTestsVHodler.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pubTests.get(position).isProctored()) {
                    ViewUtils.showToast(mContext, R.string.proctor_test_message);
                } else {
                    testIntent(position);

                }
            }
        });

        // Retake is enabled only when both the answer and the score release times are earlier than
        // the time read at bind, each normalised by setTime. The label then reads RETAKE for a
        // completed test and START otherwise.
        if (setTime(pubTests.get(position).getShow_answers_after()) < setTime(timeStampMillis) &&
                setTime(pubTests.get(position).getShow_score_after()) < setTime(timeStampMillis)) {

            if (pubTests.get(position).getCompleted()) {
                pubTestsVHodler.retakeTestButton.setText("RETAKE");
            } else {
                pubTestsVHodler.retakeTestButton.setText("START");
            }
            pubTestsVHodler.retakeTestButton.setEnabled(true);
            pubTestsVHodler.retakeTestButton.setAlpha(1.0f);
            pubTestsVHodler.retakeTestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (pubTests.get(position).isProctored()) {
                        ViewUtils.showToast(mContext, R.string.proctor_test_message);
                    } else {
                        testIntent(position);
                    }
                }
            });
        } else {
            // Dimmed to 0.4 alpha alongside disabling; the same alpha marks disabled review and
            // analytics controls below.
            pubTestsVHodler.retakeTestButton.setEnabled(false);
            pubTestsVHodler.retakeTestButton.setAlpha(0.4f);
        }

        // Review needs both flags, unlike the earlier visibility check which needs only one, so a
        // card can show the review button while it stays disabled.
        if (pubTests.get(position).getIs_analytics_ready() &&
                pubTests.get(position).getCompleted()) {
            pubTestsVHodler.reviewTestButton.setEnabled(true);
            pubTestsVHodler.reviewTestButton.setAlpha(1.0f);
            pubTestsVHodler.reviewTestButton.setTextColor(mContext.getResources()
                    .getColor(R.color.colorPrimaryDark));
            pubTestsVHodler.reviewTestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The release time is checked again at tap time against a fresh clock reading,
                    // so a card bound before answers were released still opens review once the
                    // time passes.
                    if (setTime(pubTests.get(position).getShow_answers_after())
                            < setTime(System.currentTimeMillis())) {
                        Intent intent = new Intent(mContext, AssessmentJEEActivity.class);
                        // NEW_TASK lets startActivity work when mContext is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("guid", pubTests.get(position).getGuid());
                        intent.putExtra("publishid",
                                pubTests.get(position).getPublished_id());
                        intent.putExtra("testname", pubTests.get(position).getName());
                        // "review" mode passes no password, unlike the "take" launch in
                        // testIntent.
                        intent.putExtra("test_state", "review");
                        intent.putExtra("shuffle_questions",
                                pubTests.get(position).getShuffle_questions());
                        mContext.startActivity(intent);
                    } else {
                        // The release time is shown through getLocalTime, which formats it in the
                        // device's default time zone.
                        Toast.makeText(mContext, "Review available after " +
                                        getLocalTime(pubTests.get(position).getShow_answers_after()),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            pubTestsVHodler.reviewTestButton.setEnabled(false);
            pubTestsVHodler.reviewTestButton.setAlpha(0.4f);
        }

        // Uses the same gate as review; only the icon gets a listener, while the text button is
        // just enabled and recoloured.
        if (pubTests.get(position).getIs_analytics_ready() &&
                pubTests.get(position).getCompleted()) {
            pubTestsVHodler.analyticsIcon.setEnabled(true);
            pubTestsVHodler.analyticsIcon.setAlpha(1.0f);
            pubTestsVHodler.analyticsButton.setEnabled(true);
            pubTestsVHodler.analyticsButton.setAlpha(1.0f);
            pubTestsVHodler.analyticsButton.setTextColor(mContext.getResources()
                    .getColor(R.color.colorPrimaryDark));
            pubTestsVHodler.analyticsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gated on the score release time rather than the answer release time, checked
                    // against the clock at tap time.
                    if (setTime(pubTests.get(position).getShow_score_after())
                            < setTime(System.currentTimeMillis())) {
                        Intent intent = new Intent(mContext, OMRAnalyticsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("guid", pubTests.get(position).getGuid());
                        intent.putExtra("publishid",
                                pubTests.get(position).getPublished_id());
                        intent.putExtra("testname", pubTests.get(position).getName());
                        // Unlike the review launch, no shuffle flag is sent to the analytics
                        // screen.
                        intent.putExtra("test_state", "analytics");
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Analytics available after " +
                                        getLocalTime(pubTests.get(position).getShow_score_after()),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            pubTestsVHodler.analyticsIcon.setEnabled(false);
            pubTestsVHodler.analyticsIcon.setAlpha(0.4f);
            pubTestsVHodler.analyticsButton.setEnabled(false);
            pubTestsVHodler.analyticsButton.setAlpha(0.4f);
        }
    }

    /**
     * Builds the "take" launch shared by the notification auto-launch and the start and retake
     * buttons; callers handle the proctored check first. It sends the test's guid, published id,
     * name, password and shuffle setting.
     */
    private void testIntent(int position) {
        Intent intent;
        intent = new Intent(mContext, AssessmentJEEActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("guid", pubTests.get(position).getGuid());
        intent.putExtra("publishid",
                pubTests.get(position).getPublished_id());
        intent.putExtra("testname", pubTests.get(position).getName());
        intent.putExtra("test_state", "take");
        intent.putExtra("password",
                pubTests.get(position).getPassword());
        intent.putExtra("shuffle_questions",
                pubTests.get(position).getShuffle_questions());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor, so the list must not be null.
        return pubTests.size();
    }

    /**
     * Looks each card's views up once when it is inflated, so binding reuses the cached references
     * instead of searching the view tree every time.
     */
    public static class PubTestsVHodler extends RecyclerView.ViewHolder {

        private TextView testName, questionCount, testMarks,
                testDuration, testPublishedOn, testOpenText,
                quesText, durationText, marksText;
        private Button analyticsButton, retakeTestButton, reviewTestButton, startButton,
                omrSolutionsbtn;
        private ImageView analyticsIcon;
        private LinearLayout bottomButtonsLayout, testOpenLayout, startButtonLayout, bottomLayout;
        private View dividerTwo, view1, omrDivider;
        private CardView testCardView;

        /**
         * Most lookups rely on the ids existing in pallet_k12_quiz_card; a missing id leaves the
         * field null, and bind code touching that field would then throw.
         */
        public PubTestsVHodler(@NonNull View itemView) {
            super(itemView);
            testName = (TextView) itemView.findViewById(R.id.test_title);
            questionCount = (TextView) itemView.findViewById(R.id.test_question_count);
            testDuration = (TextView) itemView.findViewById(R.id.test_duration);
            testMarks = (TextView) itemView.findViewById(R.id.test_marks);
            testPublishedOn = (TextView) itemView.findViewById(R.id.test_publishedon);
            bottomButtonsLayout = (LinearLayout) itemView.findViewById(R.id.bottom_btns_layout);
            dividerTwo = (View) itemView.findViewById(R.id.divider2);
            analyticsButton = (Button) itemView.findViewById(R.id.pub_test_analytics_btn);
            testCardView = (CardView) itemView.findViewById(R.id.publish_test_cardview);
            testOpenLayout = (LinearLayout) itemView.findViewById(R.id.test_open_layout);
            testOpenText = (TextView) itemView.findViewById(R.id.test_open_text);
            bottomLayout = itemView.findViewById(R.id.bottom_layout);
            retakeTestButton = itemView.findViewById(R.id.pub_test_retake_test_btn);
            reviewTestButton = itemView.findViewById(R.id.pub_test_review_btn);
            view1 = itemView.findViewById(R.id.view1);
            startButtonLayout = itemView.findViewById(R.id.startBtnLLyt);
            startButton = itemView.findViewById(R.id.start_btn);
            analyticsIcon = itemView.findViewById(R.id.analytics_icon);
            quesText = itemView.findViewById(R.id.ques_text);
            durationText = itemView.findViewById(R.id.duration_text);
            marksText = itemView.findViewById(R.id.marks_text);
            omrSolutionsbtn = itemView.findViewById(R.id.omrSolutionsbtn);
            omrDivider = itemView.findViewById(R.id.omrDivider);
        }
    }


    /**
     * Uses the same 10-digit seconds rule as setTime, then formats as year-month-day hours:minutes
     * on a 24-hour clock. For example, a seconds value such as 1234567890 is first turned into
     * 1234567890000 milliseconds.
     */
    private String getLocalTime(long pubTime) {
        Date date;
        String formattedDate;
        String inputTime = String.valueOf(pubTime);
        if (inputTime.length() == 10) {
            date = new Date(pubTime * 1000);
        } else {
            date = new Date(pubTime);
        }
        // A new formatter is built per call, and it uses the device's default locale and time
        // zone, so the same timestamp can read differently on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        formattedDate = sdf.format(date);
        return formattedDate;
    }
}
