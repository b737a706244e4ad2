/*
 * Fetches the analytics of one test attempt and fills a result card with it. onCreate binds the
 * views with ButterKnife, shows the test name and passes the guid and publish id extras to
 * fetchData, which shows a shimmer while the request runs. A 401 logs the user out; any other
 * reply is either parsed with Gson and handed to showAnalytics, or ends in an error toast.
 * showAnalytics derives the attempted count, accuracy and times, and valueOf turns each missing or
 * fractional number into a whole one.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.models.OMRK12AssessmentAnalytics;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result card of one online or OMR test (extras guid, publishid, testname): score, accuracy,
 * questions attempted and time, from the user's attempt analytics.
 */
public class OMRAnalyticsActivity extends BaseActivity {

    /**
     * ButterKnife fills these from the ids in the annotations during bind; it needs them
     * non-private.
     */
    @BindView(R.id.testNameAnalytics)
    TextView testNameTxtVw;
    @BindView(R.id.actualScoreTxtVw)
    TextView actualScoreTxtVw;
    @BindView(R.id.totalScoreTxtVw)
    TextView totalScoreTxtVw;
    @BindView(R.id.actualAccuracyTxtVw)
    TextView actualAccuracyTxtVw;
    @BindView(R.id.actualQuesAttmptTxtVw)
    TextView actualQuesAttmptTxtVw;
    @BindView(R.id.totalQuesApptmpTxtVw)
    TextView totalQuesApptmpTxtVw;
    @BindView(R.id.actualAvgTimePerQueTxtVw)
    TextView actualAvgTimePerQueTxtVw;
    @BindView(R.id.actualTotalTimeTxtVw)
    TextView actualTotalTimeTxtVw;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.omrAnalyticsBackBtn)
    ImageView omrAnalyticsBackBtn;
    @BindView(R.id.testSuccessMessageTxtVw)
    TextView testSuccessMessageTxtVw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_analytics);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout; before it every field is null.
        ButterKnife.bind(this);
        omrAnalyticsBackBtn.setOnClickListener(view -> onBackPressed());
        testNameTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        testNameTxtVw.setText(getIntent().getStringExtra("testname"));
        fetchData(getIntent().getStringExtra("guid"), getIntent().getStringExtra("publishid"));
    }

    private void fetchData(String guid, String publishId) {
        // Offline, no request is made and the shimmer never starts.
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        ViewUtils.enableShimmer(shimmerViewContainer, true);
        Call<ResponseBody> call = taskService.getUserAttemptAnalyticsK12(HelperUtil.getHeader(), guid, publishId);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                try {
                    // An error status is thrown into the same catch as a parse error, so both end
                    // in one toast.
                    if (!response.isSuccessful()) throw new IllegalStateException("code " + response.code());
                    showAnalytics(new Gson().fromJson(response.body().string(), OMRK12AssessmentAnalytics.class));
                } catch (Exception e) {
                    Logger.e("Error reading OMR analytics. " + e.getMessage());
                    ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            }
        });
    }

    /**
     * Accuracy arrives as a fraction (0.75 shows "75%"). Attempted counts correct and incorrect
     * answers, and the average time is the time spent over the attempted questions, in seconds.
     */
    private void showAnalytics(OMRK12AssessmentAnalytics analytics) {
        // Seven correct and three incorrect give 10 attempted; with a time of 95 the average is 95
        // / 10, shown as 9s after integer division.
        long attempted = valueOf(analytics.getCorrect()) + valueOf(analytics.getInCorrect());
        long time = valueOf(analytics.getTime());
        actualScoreTxtVw.setText(String.valueOf(analytics.getMarksScored()));
        totalScoreTxtVw.setText("/" + valueOf(analytics.getTotalScore()));
        // A null accuracy shows 0%; 0.756 becomes 75.6 and rounds to 76%.
        actualAccuracyTxtVw.setText(Math.round(analytics.getAccuracy() == null ? 0 : analytics.getAccuracy() * 100) + "%");
        actualQuesAttmptTxtVw.setText(String.valueOf(attempted));
        totalQuesApptmpTxtVw.setText("/" + valueOf(analytics.getTotalQuestions()));
        // With nothing attempted the average shows 0s instead of dividing by zero.
        actualAvgTimePerQueTxtVw.setText((attempted == 0 ? 0 : time / attempted) + "s");
        actualTotalTimeTxtVw.setText(time + "s");
        testSuccessMessageTxtVw.setText("You scored " + analytics.getMarksScored() + " out of " + valueOf(analytics.getTotalScore()));
    }

    /**
     * Missing numbers count as zero, and marks such as 20.0 show as 20.
     */
    private static long valueOf(Number number) {
        // Rounding is half up, so 2.5 gives 3 and 2.4 gives 2.
        return number == null ? 0 : Math.round(number.doubleValue());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The screen leaves by sliding down, with no entering animation for the one below.
        overridePendingTransition(0, R.anim.slide_down);
    }
}
