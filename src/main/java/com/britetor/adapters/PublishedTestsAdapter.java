/*
 * Lists published tests as cards and decides, from the current time and each test's flags, what a
 * card shows and which actions it allows. A test that is not yet open shows an availability notice
 * in place of its bottom section. An open, uncompleted test without analytics starts the
 * assessment activity in "take" mode when its card is tapped. Retake, review and analytics buttons
 * are enabled or gated by the show-answers and show-score timestamps. They launch the assessment
 * activity in "review" mode or the analytics activity, passing the test's guid, publish ID and
 * name. Each launch sets FLAG_ACTIVITY_NEW_TASK so it can start from a non-activity context.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.TestAnalyticsPublishActivity;
import com.britetor.activity.players.AssessmentJEEActivity;
import com.britetor.models.PublishedTests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PublishedTestsAdapter extends RecyclerView.Adapter<PublishedTestsAdapter.PubTestsVHodler> {

    private List<PublishedTests> pubTests;
    Context mContext;
    public PublishedTestsAdapter(Context mContext,List<PublishedTests> publishedTests) {
        this.mContext = mContext;
        this.pubTests = publishedTests;
    }

    @Override
    public PublishedTestsAdapter.PubTestsVHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pallet_pub_test,viewGroup,false);
        return new PubTestsVHodler(view);
    }


    @Override
    public void onBindViewHolder(final PubTestsVHodler pubTestsVHodler, final int i) {
        // Read once per bind and captured by the click listeners, so the time checks inside
        // onClick compare against bind time, not click time.
        long timeStampMillis = System.currentTimeMillis();
        pubTestsVHodler.testName.setText(pubTests.get(i).getName());
        // getLocalTime expects seconds, so the published value is passed unchanged.
        pubTestsVHodler.testPublishedOn.setText(String.valueOf("Published on - "+getLocalTime(pubTests.get(i).getPublished_on())));
        pubTestsVHodler.questionCount.setText(String.valueOf(pubTests.get(i).getTotal_questions()));
        pubTestsVHodler.testMarks.setText(String.valueOf(pubTests.get(i).getTotal_marks()));
        pubTestsVHodler.testDuration.setText(String.valueOf(pubTests.get(i).getDuration()));

        // Holders are recycled, so each bind first resets to the default: notice hidden, bottom
        // section shown.
        pubTestsVHodler.testOpenLayout.setVisibility(View.GONE);
        pubTestsVHodler.bottomLayout.setVisibility(View.VISIBLE);
        // Completed or analytics-ready tests show the button row; institute tests also hide the
        // retake button and its separator view1.
        if(pubTests.get(i).getIs_analytics_ready() || pubTests.get(i).getCompleted()) {
                pubTestsVHodler.dividerTwo.setVisibility(View.VISIBLE);
                pubTestsVHodler.bottomButtonsLayout.setVisibility(View.VISIBLE);
                pubTestsVHodler.testOpenLayout.setVisibility(View.GONE);
                if(pubTests.get(i).getQuizSubType().equalsIgnoreCase("institute")){
                    pubTestsVHodler.retakeTestButton.setVisibility(View.GONE);
                    pubTestsVHodler.view1.setVisibility(View.GONE);
                }
        }else{
            // time_open is compared in milliseconds but divided by 1000 before formatting; for
            // example, 5,000,000 ms is formatted as 5,000 s.
            if(pubTests.get(i).getTime_open()> timeStampMillis) {
                pubTestsVHodler.testOpenLayout.setVisibility(View.VISIBLE);
                pubTestsVHodler.bottomLayout.setVisibility(View.GONE);
                pubTestsVHodler.testOpenText.setText(String.valueOf("Test will be available on " + getLocalTime(pubTests.get(i).getTime_open() / 1000)));
            }
        }

        // A card tap starts the test only when it is open, not completed and has no analytics yet;
        // otherwise the listener is removed so a recycled card cannot start a test.
        if(!pubTests.get(i).getIs_analytics_ready() && pubTests.get(i).getTime_open()<=timeStampMillis &&
                !pubTests.get(i).getCompleted()) {
            pubTestsVHodler.testCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    testIntent(i);
                }
            });
        } else {
            pubTestsVHodler.testCardView.setOnClickListener(null);
        }
        // Retake is enabled only after both the answers time and the score time have passed; its
        // enabled color is copied from the review button.
        if(pubTests.get(i).getShow_answers_after()<timeStampMillis && pubTests.get(i).getShow_score_after()<timeStampMillis) {
            pubTestsVHodler.retakeTestButton.setEnabled(true);
            pubTestsVHodler.retakeTestButton.setTextColor(pubTestsVHodler.reviewTestButton.getTextColors());
            pubTestsVHodler.retakeTestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    testIntent(i);
                }
            });
        }else {
            pubTestsVHodler.retakeTestButton.setEnabled(false);
            pubTestsVHodler.retakeTestButton.setTextColor(Color.parseColor("#cdcdcd"));
        }
        // The review button always gets a listener; the answers-time check happens on click and
        // shows a long toast with the unlock time if review is not yet open.
        pubTestsVHodler.reviewTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pubTests.get(i).getShow_answers_after()<timeStampMillis) {
                    Intent intent = new Intent(mContext, AssessmentJEEActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("guid", pubTests.get(i).getGuid());
                    intent.putExtra("publishid", pubTests.get(i).getPublished_id());
                    intent.putExtra("testname", pubTests.get(i).getName());
                    intent.putExtra("test_state", "review");
                    intent.putExtra("shuffle_questions", pubTests.get(i).getShuffle_questions());
                    mContext.startActivity(intent);
                }else{
                    Toast.makeText(mContext,"Review available after "+getLocalTime(pubTests.get(i).getShow_answers_after()/1000),Toast.LENGTH_LONG).show();
                }
            }
        });
        // Analytics needs both flags, and the click still checks the score time before launching.
        if(pubTests.get(i).getIs_analytics_ready() && pubTests.get(i).getCompleted()) {
            pubTestsVHodler.analyticsButton.setEnabled(true);
            pubTestsVHodler.analyticsButton.setTextColor(pubTestsVHodler.reviewTestButton.getTextColors());
            pubTestsVHodler.analyticsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(pubTests.get(i).getShow_score_after()<timeStampMillis) {

                        Intent intent = new Intent(mContext, TestAnalyticsPublishActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("guid", pubTests.get(i).getGuid());
                        intent.putExtra("publishid", pubTests.get(i).getPublished_id());
                        intent.putExtra("testname", pubTests.get(i).getName());
                        mContext.startActivity(intent);
                    }else{
                        Toast.makeText(mContext,"Analytics available after "+getLocalTime(pubTests.get(i).getShow_score_after()/1000),Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
        else {
            pubTestsVHodler.analyticsButton.setEnabled(false);
            pubTestsVHodler.analyticsButton.setTextColor(Color.parseColor("#cdcdcd"));
        }
    }

    /**
     * Launches in "take" mode and, unlike the review launch, also passes the test password.
     */
    private void testIntent(int i) {
        Intent intent = new Intent(mContext, AssessmentJEEActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("guid", pubTests.get(i).getGuid());
        intent.putExtra("publishid", pubTests.get(i).getPublished_id());
        intent.putExtra("testname", pubTests.get(i).getName());
        intent.putExtra("test_state", "take");
        intent.putExtra("password",pubTests.get(i).getPassword());
        intent.putExtra("shuffle_questions", pubTests.get(i).getShuffle_questions());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return pubTests.size();
    }

    public static class PubTestsVHodler extends RecyclerView.ViewHolder{
        private TextView testName;
        private TextView questionCount;
        private TextView testDuration;
        private TextView testMarks;
        private TextView testPublishedOn;
        private LinearLayout bottomButtonsLayout;
        private View dividerTwo;
        private Button analyticsButton;
        private CardView testCardView;
        private LinearLayout testOpenLayout;
        private TextView testOpenText;
        private LinearLayout bottomLayout;
        private Button retakeTestButton;
        private Button reviewTestButton;
        private View view1;

        /**
         * Looks up each child view once, so binding needs no further findViewById calls.
         */
        public PubTestsVHodler(View itemView) {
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
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.bottom_layout);
            retakeTestButton = (Button) itemView.findViewById(R.id.pub_test_retake_test_btn);
            reviewTestButton = (Button) itemView.findViewById(R.id.pub_test_review_btn);
            view1 = (View) itemView.findViewById(R.id.view1);
        }
    }

    // Formats a timestamp given in seconds
    private String getLocalTime(long pubTime){
        // Date takes milliseconds, so 1000 seconds becomes 1,000,000 ms. A new SimpleDateFormat is
        // made on each call and uses the device's default time zone and locale, with a 24-hour
        // pattern.
        Date date = new Date(pubTime * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatted = sdf.format(date);
        return formatted;
    }
}
