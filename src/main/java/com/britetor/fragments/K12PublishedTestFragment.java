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
import com.britetor.activity.K12TestsPageActivity;
import com.britetor.adapters.K12ObjectiveTestsAdapter;
import com.britetor.adapters.K12SubjectiveTestsAdapter;
import com.britetor.models.AssessmentBySubjectFilter;
import com.britetor.models.K12ObjectiveTests;
import com.britetor.models.K12SubjectiveTests;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the K12 assessments page (0 Active, 1 Upcoming, 2 Complete, 3 Past Due), listing the
 * student's online (objective) or pen-and-paper (subjective) tests of the chosen subject.
 */
public class K12PublishedTestFragment extends Fragment {

    static final int[] PAGE_LAYOUTS = {R.layout.fragment_available_tests, R.layout.fragment_upcoming_tests,
            R.layout.fragment_completed_tests, R.layout.fragment_past_due_obj_tests};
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

    public K12PublishedTestFragment() {
    }

    /**
     * The mode is not kept here: the pager re-attaches its earlier fragments when the mode
     * changes, so fetchData reads the page's current mode.
     */
    public static K12PublishedTestFragment newInstance(int position, String selTestButton, K12TestsPageActivity activity,
                                                       String moduleName, String notificationPublishId) {
        K12PublishedTestFragment fragment = new K12PublishedTestFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        fragment.notificationPublishId = notificationPublishId;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(PAGE_LAYOUTS[position()], container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swip_refresh_tests);
        recyclerView = view.findViewById(R.id.tests_recyclerview);
        progressBar = view.findViewById(R.id.test_progress);
        noTestsText = view.findViewById(R.id.tv_no_tests_availalble);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setOnRefreshListener(new K12PublishedTestFragmentRefreshListener(this));
        onRowShown(recyclerView, () -> notificationPublishId = "");
        return view;
    }

    /**
     * Runs on first display, when the pager re-attaches the page and when the student comes back
     * from a test or an upload, so the lists follow the latest submissions.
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
        if (getView() == null) return;
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(getContext(), R.string.check_your_internet);
            return;
        }
        Map<String, String> header = HelperUtil.getHeader();
        AssessmentBySubjectFilter filter = subjectFilter();
        progressBar.setVisibility(View.VISIBLE);
        if (K12TestsPageActivity.selectedTestButton.equalsIgnoreCase("online")) {
            (filter == null ? taskService.getObjectiveTests(header) : taskService.getObjectiveBySubject(header, filter))
                    .enqueue(new ListCallback<K12ObjectiveTests>() {
                        @Override
                        RecyclerView.Adapter<?> adapterFor(List<K12ObjectiveTests> tests) {
                            List<K12ObjectiveTests> page = new ArrayList<>();
                            for (K12ObjectiveTests test : tests)
                                if (!isHomework(test) && tabOf(test.getCompleted() || test.getIs_analytics_ready(),
                                        test.getTime_open(), test.getTime_close()) == position()) page.add(test);
                            return new K12ObjectiveTestsAdapter(requireActivity(), page, notificationPublishId);
                        }
                    });
        } else {
            (filter == null ? taskService.getSubjectiveTests(header) : taskService.getSubjectiveBySubject(header, filter))
                    .enqueue(new ListCallback<K12SubjectiveTests>() {
                        @Override
                        RecyclerView.Adapter<?> adapterFor(List<K12SubjectiveTests> tests) {
                            List<K12SubjectiveTests> page = new ArrayList<>();
                            for (K12SubjectiveTests test : tests)
                                if (tabOf(test.getCompleted() || test.getIs_evaluated(),
                                        (long) test.getTime_open(), (long) test.getTime_close()) == position()) page.add(test);
                            return new K12SubjectiveTestsAdapter(requireActivity(), page);
                        }
                    });
        }
    }

    /**
     * Runs the action each time the list shows a row; a list that is dropped before it is laid out
     * shows none.
     */
    static void onRowShown(RecyclerView list, Runnable action) {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                action.run();
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
    }

    private int position() {
        return getArguments().getInt("position");
    }

    /**
     * The subject chosen on the page, or null for "All".
     */
    static AssessmentBySubjectFilter subjectFilter() {
        String guid = SharedPreferencesUtil.getSubjectFilterGuid();
        if (guid == null || guid.isEmpty()) return null;
        AssessmentBySubjectFilter filter = new AssessmentBySubjectFilter();
        filter.setSubject_guids(Collections.singletonList(guid));
        return filter;
    }

    /**
     * Homework quizzes come from the same list; they belong to the homework page.
     */
    static boolean isHomework(K12ObjectiveTests test) {
        return String.valueOf(test.getTest_module()).replace("_", "").equalsIgnoreCase("homework");
    }

    /**
     * 2 for a finished test, 1 before it opens, 3 after it closed, else 0. Ten-digit times are
     * seconds, so 1700000000 counts as 1700000000000 ms; a zero close time counts as closed.
     */
    static int tabOf(boolean done, long open, long close) {
        long now = System.currentTimeMillis();
        if (done) return 2;
        if (millis(open) > now) return 1;
        return millis(close) < now ? 3 : 0;
    }

    static long millis(long time) {
        return String.valueOf(time).length() == 10 ? time * 1000L : time;
    }

    /**
     * Shows the tab's rows, or the "no tests" text, once the list arrives.
     */
    private abstract class ListCallback<T> implements Callback<List<T>> {

        abstract RecyclerView.Adapter<?> adapterFor(List<T> tests);

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            Logger.i("Data received with response code: " + response.code());
            if (getView() == null) return;
            progressBar.setVisibility(View.GONE);
            if (response.code() == 401) {
                ActivityUtil.forceLogout(requireContext());
            } else if (response.isSuccessful() && response.body() != null) {
                RecyclerView.Adapter<?> adapter = adapterFor(response.body());
                recyclerView.setAdapter(adapter);
                noTestsText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            } else {
                ViewUtils.showToast(getContext(), R.string.error_fetching_data_try_again);
            }
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            Logger.e("Error fetching tests. " + t.getMessage());
            if (getView() != null) progressBar.setVisibility(View.GONE);
        }
    }
}
