/*
 * Lists, for one tab of the homework pager, the homework quizzes or assignments that fall into
 * that tab. It reuses the layouts, subject filter, tab rule and row listener of
 * K12PublishedTestFragment. onCreateView inflates the tab's layout, connects swipe-to-refresh to
 * fetchData and clears the notification id once a row appears. onResume calls fetchData, which
 * picks the endpoint from the page's static selectedTestButton and the subject filter, then
 * enqueues a call. The call's ListCallback filters the body by tab and installs a fresh adapter.
 * The tab index lives in the arguments bundle, while notificationPublishId is a plain field set by
 * newInstance.
 */
package com.britetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britetor.R;
import com.britetor.activity.K12HomeWorkPageActivity;
import com.britetor.adapters.K12AssignmentTestsAdapter;
import com.britetor.adapters.K12QuizTestsAdapter;
import com.britetor.models.AssessmentBySubjectFilter;
import com.britetor.models.K12Assignments;
import com.britetor.models.K12ObjectiveTests;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the homework page (0 Active, 1 Upcoming, 2 Complete, 3 Past Due), listing the
 * student's homework quizzes or assignments of the chosen subject. Tabs are split as on the
 * assessments page.
 */
public class K12HomeWorkFragment extends Fragment {

    /**
     * One endpoint object per fragment, taken from the shared Retrofit singleton.
     */
    private final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noTestsText;
    /**
     * The notification's publish id, handed to each list until one shows its rows, so coming back
     * to the page does not open the test again.
     */
    private String notificationPublishId = "";

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public K12HomeWorkFragment() {
    }

    /**
     * The mode is not kept here: the pager re-attaches its earlier fragments when the mode
     * changes, so fetchData reads the page's current mode.
     */
    public static K12HomeWorkFragment newInstance(int position, String selTestButton, K12HomeWorkPageActivity activity,
                                                  String moduleName, String notificationPublishId) {
        K12HomeWorkFragment fragment = new K12HomeWorkFragment();
        Bundle args = new Bundle();
        // Only the tab index goes into the bundle, so it is the one value still there after the
        // framework recreates the fragment.
        args.putInt("position", position);
        fragment.setArguments(args);
        // Set straight on the instance rather than stored in the bundle.
        fragment.notificationPublishId = notificationPublishId;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab index picks one of the four layouts, so it must be 0 to 3.
        View view = inflater.inflate(K12PublishedTestFragment.PAGE_LAYOUTS[position()], container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swip_refresh_tests);
        recyclerView = view.findViewById(R.id.tests_recyclerview);
        progressBar = view.findViewById(R.id.test_progress);
        noTestsText = view.findViewById(R.id.tv_no_tests_availalble);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A swipe reruns fetchData; the listener stops the spinner a second later.
        mSwipeRefreshLayout.setOnRefreshListener(new K12HomeWorkFragmentRefreshListener(this));
        // After the first row is attached, the field becomes empty, so adapters built by later
        // fetches get an empty id.
        K12PublishedTestFragment.onRowShown(recyclerView, () -> notificationPublishId = "");
        return view;
    }

    /**
     * Runs on first display, when the pager re-attaches the page and when the student comes back
     * from a quiz or an upload, so the lists follow the latest submissions.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    /**
     * Does nothing on an instance whose view is not shown.
     */
    public void fetchData() {
        // The view is null before onCreateView returns and after it is destroyed, so the widgets
        // below could not be used.
        if (getView() == null) return;
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(getContext(), R.string.check_your_internet);
            return;
        }
        Map<String, String> header = HelperUtil.getHeader();
        // The filter is read on each fetch, so a subject changed on the page is applied on the
        // next resume or swipe.
        AssessmentBySubjectFilter filter = K12PublishedTestFragment.subjectFilter();
        // Hidden again in ListCallback, but only if the view still exists when the call ends.
        progressBar.setVisibility(View.VISIBLE);
        // A case-insensitive "quiz" selects the quiz list; any other mode loads assignments.
        if (K12HomeWorkPageActivity.selectedTestButton.equalsIgnoreCase("quiz")) {
            (filter == null ? taskService.getObjectiveTests(header) : taskService.getObjectiveBySubject(header, filter))
                    .enqueue(new ListCallback<K12ObjectiveTests>() {
                        @Override
                        RecyclerView.Adapter<?> adapterFor(List<K12ObjectiveTests> tests) {
                            List<K12ObjectiveTests> page = new ArrayList<>();
                            // Keeps only homework-module quizzes in this tab. A quiz that is
                            // completed or has analytics ready goes to tab 2. For example, an
                            // unfinished quiz with an open time of 1700000000, which is ten digits
                            // and so read as seconds, lies in the past; with a close time still
                            // ahead it lands in tab 0, Active.
                            for (K12ObjectiveTests test : tests)
                                if (K12PublishedTestFragment.isHomework(test) && K12PublishedTestFragment.tabOf(test.getCompleted()
                                        || test.getIs_analytics_ready(), test.getTime_open(), test.getTime_close()) == position()) page.add(test);
                            // The adapter receives the id as it stands at response time, which is
                            // empty once any list has shown a row.
                            return new K12QuizTestsAdapter(requireActivity(), page, notificationPublishId);
                        }
                    });
        } else {
            (filter == null ? taskService.getAssigmentsK12(header) : taskService.getAssignmentsBySubject(header, filter))
                    .enqueue(new ListCallback<K12Assignments>() {
                        @Override
                        RecyclerView.Adapter<?> adapterFor(List<K12Assignments> tests) {
                            List<K12Assignments> page = new ArrayList<>();
                            // Assignments count as done when completed or evaluated; their times
                            // are cast to long to fit tabOf.
                            for (K12Assignments test : tests)
                                if (K12PublishedTestFragment.tabOf(test.getCompleted() || test.getIs_evaluated(),
                                        (long) test.getTime_open(), (long) test.getTime_close()) == position()) page.add(test);
                            return new K12AssignmentTestsAdapter(requireActivity(), page);
                        }
                    });
        }
    }

    /**
     * Reads the index that newInstance put in the bundle.
     */
    private int position() {
        return getArguments().getInt("position");
    }

    /**
     * Shows the tab's rows, or the "no tests" text, once the list arrives.
     */
    private abstract class ListCallback<T> implements Callback<List<T>> {

        /**
         * Filters the full server list down to this tab and wraps it in the matching adapter.
         */
        abstract RecyclerView.Adapter<?> adapterFor(List<T> tests);

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            Logger.i("Data received with response code: " + response.code());
            // A response can arrive after the view is gone, and then nothing is touched.
            if (getView() == null) return;
            progressBar.setVisibility(View.GONE);
            // A 401 logs the user out before success is checked.
            if (response.code() == 401) {
                ActivityUtil.forceLogout(requireContext());
            } else if (response.isSuccessful() && response.body() != null) {
                RecyclerView.Adapter<?> adapter = adapterFor(response.body());
                recyclerView.setAdapter(adapter);
                // The empty text depends on the filtered rows, so it shows even when the server
                // returned items that belong to other tabs.
                noTestsText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            } else {
                // Any other failed status or a null body keeps the previous adapter and only shows
                // a toast.
                ViewUtils.showToast(getContext(), R.string.error_fetching_data_try_again);
            }
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            Logger.e("Error fetching tests. " + t.getMessage());
            // A network failure hides the progress bar and shows no message.
            if (getView() != null) progressBar.setVisibility(View.GONE);
        }
    }
}
