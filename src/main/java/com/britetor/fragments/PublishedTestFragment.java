/*
 * Shows one tab of published tests. Each time the fragment resumes, or the list is pulled to
 * refresh, it asks the server for every published test. It keeps those whose quiz subtype matches
 * the page's selected category and whose tab, worked out by tabOf, equals this fragment's
 * position, then shows them in a fresh adapter. The position lives in the arguments and also picks
 * the layout. The category is read from a static field of TestsPageActivity when the response
 * arrives. A 401 logs the user out; other errors show a toast or only hide the progress bar.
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
import com.britetor.activity.TestsPageActivity;
import com.britetor.adapters.PublishedTestsAdapter;
import com.britetor.models.PublishedTests;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the test-prep page (0 Available, 1 Upcoming, 2 Completed), listing the published
 * tests of the category chosen on the page ("institute" or "practice").
 */
public class PublishedTestFragment extends Fragment {

    /**
     * Indexed by the position argument, so a position outside 0 to 2 throws in onCreateView.
     */
    private static final int[] PAGE_LAYOUTS = {R.layout.fragment_available_tests, R.layout.fragment_upcoming_tests,
            R.layout.fragment_completed_tests};
    /**
     * Taken once per fragment instance from the shared Retrofit singleton.
     */
    private final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Package-private so the refresh listener and its stop runnable can reach the spinner.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noTestsText;

    /**
     * The category is not kept here: the pager re-attaches its earlier fragments when the category
     * changes, so fetchData reads the page's current one.
     */
    public static PublishedTestFragment newInstance(int position, String selTestButton) {
        PublishedTestFragment fragment = new PublishedTestFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is not checked for null, so the fragment has to be built through
        // newInstance.
        View view = inflater.inflate(PAGE_LAYOUTS[getArguments().getInt("position")], container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swip_refresh_tests);
        recyclerView = view.findViewById(R.id.tests_recyclerview);
        progressBar = view.findViewById(R.id.test_progress);
        noTestsText = view.findViewById(R.id.tv_no_tests_availalble);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener calls fetchData and stops the spinner one second later.
        mSwipeRefreshLayout.setOnRefreshListener(new PublishedTestFragmentRefreshListener(this));
        return view;
    }

    /**
     * Also runs when the student comes back from a test, so a finished test moves to Completed.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    void fetchData() {
        // Without a view there are no widgets to fill, so no request is made.
        if (getView() == null) return;
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(getContext(), R.string.check_your_internet);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        taskService.getPublishedTests(HelperUtil.getHeader()).enqueue(new Callback<List<PublishedTests>>() {
            @Override
            public void onResponse(Call<List<PublishedTests>> call, Response<List<PublishedTests>> response) {
                Logger.i("Data received with response code: " + response.code());
                // The response can arrive after the view is gone, and the fields would then point
                // at widgets no longer shown.
                if (getView() == null) return;
                progressBar.setVisibility(View.GONE);
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(requireContext());
                } else if (response.isSuccessful() && response.body() != null) {
                    List<PublishedTests> page = new ArrayList<>();
                    // Category matching ignores case. For example, with "practice" selected on the
                    // Upcoming tab (position 1), a test of subtype "Practice" that opens after now
                    // is kept, while a completed one maps to tab 2 and is skipped.
                    for (PublishedTests test : response.body())
                        if (TestsPageActivity.selectedTestButton.equalsIgnoreCase(test.getQuizSubType()) && tabOf(test) == getArguments().getInt("position"))
                            page.add(test);
                    // A new adapter replaces the old one on each fetch, so results are never
                    // merged with earlier ones.
                    recyclerView.setAdapter(new PublishedTestsAdapter(requireActivity(), page));
                    noTestsText.setVisibility(page.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ViewUtils.showToast(getContext(), R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<List<PublishedTests>> call, Throwable t) {
                Logger.e("Error fetching published tests. " + t.getMessage());
                // On failure only the progress bar is cleared: the old list and the no-tests text
                // stay as they were.
                if (getView() != null) progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 2 for a taken test, 1 before it opens, else 0. These times are in milliseconds, as the
     * adapter compares them.
     */
    private static int tabOf(PublishedTests test) {
        // The taken check comes before the times, so a completed test lands in Completed even if
        // its open time is still ahead.
        if (test.getCompleted() || test.getIs_analytics_ready()) return 2;
        return test.getTime_open() > System.currentTimeMillis() ? 1 : 0;
    }
}
