/*
 * Builds the subject analytics screen from three intent extras and two data sources. onCreate
 * reads the subject name, book guid and a serialized Toc and starts an asynchronous request. That
 * request's callback fills the learn, practice and test time views and swaps the shimmer
 * placeholder for the scroll view. Meanwhile a list adapter over the Toc's child chapters reads a
 * guid-to-percentage map filled from ProgressRepository for the same book guid. Each row's button
 * opens ChapterAnalyticsActivity for its chapter when the network is available.
 */
package com.britetor.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.datasource.dto.ChapterProgressDTO;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.models.SubjectAnalytics;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* Shows the learn, practice and test times of a subject together with its chapter list,
* each chapter with its progress and a button that opens ChapterAnalyticsActivity.
*/
public class SubjectAnalyticsActivity extends BaseActivity {


    /**
     * Static, so every instance of this activity shares it and each onCreate replaces it; the
     * adapter reads whichever Toc was set last.
     */
    private static Toc toc;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.chapterListView)
    ListView chapterListView;
    @BindView(R.id.learnTime)
    TextView learnTime;
    @BindView(R.id.practiceTime)
    TextView practiceTime;
    @BindView(R.id.testTime)
    TextView testTime;
    ChapterListAdapter chapterListAdapter;
    String subjectName = "";
    private String bookGuid = "";
    /**
     * Keyed by chapter guid; a chapter with no entry shows 0%.
     */
    private Map<String,Double> chapterProgressMap = new HashMap<>();

    /**
     * Created once when the class loads, from the shared Retrofit instance.
     */
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();


    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_analytics);
        ButterKnife.bind(this);
        // The placeholder stays visible until a callback branch hides it.
        shimmerViewContainer.setVisibility(View.VISIBLE);
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.gradientStart));
        TextView chaptersHeaderTextView = ((TextView) findViewById(R.id.chaptersHeaderTextView));
        TextView subjectHeadingTextView=((TextView) findViewById(R.id.subjectHeading));
        // If an extra is absent, getStringExtra returns null and replaces the empty default.
        subjectName = getIntent().getStringExtra("SUBJECT_NAME");
        bookGuid = getIntent().getStringExtra("BOOK_GUID");
        // The TOC extra must hold a Toc or the cast throws; getCount in the adapter also needs it
        // to be non-null.
        toc = (Toc) getIntent().getSerializableExtra("TOC");
        subjectHeadingTextView.setText(subjectName);
        chaptersHeaderTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        (findViewById(R.id.backButton)).setOnClickListener(view -> onBackPressed());

        // The request is queued, not awaited, so the adapter and progress map below are set up
        // before any response arrives.
        fetchData();

        chapterListAdapter = new ChapterListAdapter();
        chapterListView.setAdapter(chapterListAdapter);

        /*for Progress*/

        List<ChapterProgressDTO> chapterProgressDTOS = ProgressRepository.getChapterLevelProgress(bookGuid);

        // The map is filled after the adapter is attached but before onCreate returns, and the
        // list lays out its rows later, so getView sees the filled map; a guid repeated in the
        // result keeps its last percentage.
        for (ChapterProgressDTO chapterProgressDTO:chapterProgressDTOS) {
            chapterProgressMap.put(chapterProgressDTO.getChapterGuid(), chapterProgressDTO.getProgressPercentage());
        }
    }

    /**
     * Sends the book guid with the common header to the subject analytics endpoint, logging the
     * request URL before queueing it.
     */
    private void fetchData() {

        Call<ResponseBody> getSubjectAnalytics =  taskService.getSubjectAnalyticsJson(HelperUtil.getHeader(), bookGuid);
        Logger.i("Making api request to portal....");
        Logger.i(getSubjectAnalytics.request().url().toString());

        // Retrofit on Android delivers these callbacks on the main thread, so views are updated
        // directly inside them.
        getSubjectAnalytics.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 logs the user out and returns at once, leaving the shimmer and scroll view
                // unchanged.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            // The body stream is read in full once and parsed by Gson into
                            // SubjectAnalytics.
                            SubjectAnalytics subjectAnalytics = new Gson().fromJson(response.body().string(), SubjectAnalytics.class);
                            practiceTime.setText(subjectAnalytics.getPracticeTestTime());
                            testTime.setText(subjectAnalytics.getTesttime());
                            learnTime.setText(subjectAnalytics.getLearnTime());
                            scrollview.setVisibility(View.VISIBLE);
                            shimmerViewContainer.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any reading or parsing failure lands here; the content is still revealed
                        // so the chapter list stays usable.
                        ViewUtils.showToast(getBaseContext(), "Error parsing data to TOC");
                        scrollview.setVisibility(View.VISIBLE);
                        shimmerViewContainer.setVisibility(View.GONE);
                    }
                }else{
                    // Unsuccessful codes other than 401 reveal the content and show a retry
                    // message.
                    scrollview.setVisibility(View.VISIBLE);
                    shimmerViewContainer.setVisibility(View.GONE);
                    ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
               // Transport failures, such as no connection, also reveal the content and show a
               // connectivity message.
               scrollview.setVisibility(View.VISIBLE);
               shimmerViewContainer.setVisibility(View.GONE);
                    ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
                    Log.d("Error",String.valueOf(t.getMessage()));


            }
        });

    }

    /**
     * Scales the maximum by 100, so a max of 100 becomes 10000 and each percent spans 100 progress
     * units.
     */
    private void setProgressMax(ProgressBar pb, int max) {
        pb.setMax(max * 100);
    }

    private void setProgressAnimate(ProgressBar pb, int progressTo)
    {
        // Animates from the bar's current progress to progressTo on the same scale over one second
        // with deceleration, e.g. 43 becomes 4300 of 10000, so the int property steps in
        // hundredths of a percent.
        ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), progressTo * 100);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
    /**
     * Rows map one to one onto the toc's children, and the row position doubles as the item id.
     */
    private class ChapterListAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            // Reads the static toc, which must be set before the list asks for its count.
            return toc.getChilds().size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row with no parent on each call and ignores convertView, so each
            // row's listener and animation are set up anew.
            View view = getLayoutInflater().inflate(R.layout.layout_chapter_list,null);
            TextView serialTV = view.findViewById(R.id.serialNumber);
            TextView titleTV = view.findViewById(R.id.chapter_title);
            TextView progressTV = view.findViewById(R.id.progress_percentage);
            View chapterAnalyticsBtn = view.findViewById(R.id.btn_chapter_analytics);
            TextView analyticsBtntv = view.findViewById(R.id.chapter_analytics_btn_text);
            ProgressBar pb = view.findViewById(R.id.progress);
            chapterAnalyticsBtn.setBackground(getResources().getDrawable(R.drawable.rectangle5));
            // Pads to two digits: position 0 shows 01, and position 9 goes to the else branch and
            // shows 10.
            if(position < 9)
            {
                serialTV.setText("0"+(position+1));
            }
            else
            {
                serialTV.setText(""+(position+1));
            }
            titleTV.setText(toc.getChilds().get(position).getName());

            double progressPercentage = 0;

            String chapterGuid = toc.getChilds().get(position).getGuid();

            // instanceof also rejects null, so a chapter with no map entry keeps 0.
            if (chapterProgressMap.get(chapterGuid) instanceof Double) {
                progressPercentage = chapterProgressMap.get(chapterGuid);

            }

            // Caps values above 100 so neither the label nor the bar exceeds full.
            if(progressPercentage > 100) {
                progressPercentage = 100;
            }
            // Rounds up for both the label and the bar: 42.1 shows 43%.
            progressTV.setText((int)Math.ceil(progressPercentage) + "%");
            setProgressMax(pb, 100);
            setProgressAnimate(pb, (int)Math.ceil(progressPercentage + 0));
            analyticsBtntv.setText("Chapter Analytics");
            titleTV.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            progressTV.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            analyticsBtntv.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            chapterAnalyticsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is disabled while the intent is built and enabled again before
                    // the handler returns.
                    chapterAnalyticsBtn.setEnabled(false);

                    // Offline, only a toast is shown; online, the chapter guid, subject name, book
                    // guid and the chapter's Toc node are passed on.
                    if(HelperUtil.isNetworkAvailable())
                    {
                        Intent intent = new Intent(SubjectAnalyticsActivity.this, ChapterAnalyticsActivity.class);
                        intent.putExtra("CHAPTER_ID",toc.getChilds().get(position).getGuid());
                        intent.putExtra("SUBJECT_NAME",subjectName);
                        intent.putExtra("BOOK_GUID",bookGuid);
                        // The cast requires each child node to be Serializable for the intent
                        // extra.
                        intent.putExtra("TOC",(Serializable) toc.getChilds().get(position));
                        ActivityUtil.openNewActivity(SubjectAnalyticsActivity.this, intent);
                        // Replaces the default transition with the slide animations.
                        SubjectAnalyticsActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }
                    else
                    {
                        ViewUtils.showToast(SubjectAnalyticsActivity.this,R.string.check_your_internet);
                    }

                    chapterAnalyticsBtn.setEnabled(true);
                }
            });
            return view;
        }
    }
}
