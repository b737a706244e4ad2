/*
 * Lists, for one tab of the live classes pager, the classes that fall into that tab: today,
 * upcoming or completed. It follows the same flow as the test tabs. onCreateView inflates the
 * tab's layout, writes today's date where the layout has a field for it, connects
 * swipe-to-refresh, and clears the notification id once a row appears. onResume calls fetchData,
 * which enqueues the all-subjects or by-subject request. Its callback sorts each class into a tab
 * with tabOf and shows only the rows of this tab.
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
import com.britetor.adapters.LiveClassesAdapter;
import com.britetor.models.AssessmentBySubjectFilter;
import com.britetor.models.LiveClasses;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of the live classes page (0 Today, 1 Upcoming, 2 Completed), listing the student's live
 * classes of the chosen subject.
 */
public class LiveClassesFragment extends Fragment {

    /**
     * Indexed by the tab position, so the position must be 0, 1 or 2.
     */
    private static final int[] PAGE_LAYOUTS = {R.layout.fragment_today_lclasses, R.layout.fragment_upcoming_lclasses,
            R.layout.fragment_completed_lclasses};
    private final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView noClassesText;
    /**
     * The notification's live class id, handed to each list until one shows its rows, so coming
     * back from the meeting does not open it again.
     */
    private String notificationPublishId = "";

    /**
     * The tab index is stored in the bundle, while the notification id is only a field on this
     * instance.
     */
    public static LiveClassesFragment newInstance(int position, String notificationPublishId) {
        LiveClassesFragment fragment = new LiveClassesFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        fragment.notificationPublishId = notificationPublishId;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(PAGE_LAYOUTS[getArguments().getInt("position")], container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swip_refresh_tests);
        recyclerView = view.findViewById(R.id.ic_recyclerview);
        progressBar = view.findViewById(R.id.lc_progress);
        noClassesText = view.findViewById(R.id.tv_ic_nolc_available);
        // Only layouts that contain today_date_text get the date, hence the null check. It is
        // shown as full weekday, two-digit day, full month name and year in the device locale.
        TextView todayDate = view.findViewById(R.id.today_date_text);
        if (todayDate != null) todayDate.setText(new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(new Date()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setOnRefreshListener(new LiveClassesFragmentRefreshListener(this));
        // After the first row is attached, the id is cleared, so later adapters do not act on the
        // notification again.
        K12PublishedTestFragment.onRowShown(recyclerView, () -> notificationPublishId = "");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchData();
    }

    /**
     * Package-private, so that LiveClassesFragmentRefreshListener can call it on a swipe.
     */
    void fetchData() {
        // The view is null before onCreateView and after the view is destroyed; the widgets below
        // need it.
        if (getView() == null) return;
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(getContext(), R.string.check_your_internet);
            return;
        }
        // With no subject chosen the filter is null and the unfiltered endpoint is used.
        AssessmentBySubjectFilter filter = K12PublishedTestFragment.subjectFilter();
        progressBar.setVisibility(View.VISIBLE);
        (filter == null ? taskService.getLiveClasses(HelperUtil.getHeader()) : taskService.getLiveClassesBySubject(HelperUtil.getHeader(), filter))
                .enqueue(new Callback<List<LiveClasses>>() {
                    @Override
                    public void onResponse(Call<List<LiveClasses>> call, Response<List<LiveClasses>> response) {
                        Logger.i("Data received with response code: " + response.code());
                        // A reply that arrives after the view is destroyed is dropped.
                        if (getView() == null) return;
                        progressBar.setVisibility(View.GONE);
                        // A 401 logs the user out, and the list is not changed.
                        if (response.code() == 401) {
                            ActivityUtil.forceLogout(requireContext());
                        } else if (response.isSuccessful() && response.body() != null) {
                            List<LiveClasses> page = new ArrayList<>();
                            // The server list holds every tab's classes; only those whose tabOf
                            // equals this tab are kept.
                            for (LiveClasses liveClass : response.body())
                                if (tabOf(liveClass) == getArguments().getInt("position")) page.add(liveClass);
                            recyclerView.setAdapter(new LiveClassesAdapter(requireActivity(), page, notificationPublishId));
                            // The empty text depends on this tab's rows, not on the size of the
                            // server list.
                            noClassesText.setVisibility(page.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            ViewUtils.showToast(getContext(), R.string.error_fetching_data_try_again);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<LiveClasses>> call, Throwable t) {
                        Logger.e("Error fetching live classes. " + t.getMessage());
                        // Failures are logged and hide the progress bar, with no toast.
                        if (getView() != null) progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 0 for a class that starts today or is still running, 1 for a later day, 2 once it has ended.
     * Ten-digit times are seconds.
     */
    private static int tabOf(LiveClasses liveClass) {
        // Calendar days are compared as yyyyMMdd strings in the device's default time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        long now = System.currentTimeMillis();
        // Ten-digit start times are read as seconds; for example, 1700000000 becomes 1700000000000
        // ms.
        long start = K12PublishedTestFragment.millis(liveClass.getStart_time());
        // A class starting on today's date is tab 0, even if it already ended earlier today.
        if (day.format(new Date(start)).equals(day.format(new Date(now)))) return 0;
        if (start > now) return 1;
        // A class that began on an earlier day is tab 2 once its end time has passed. Otherwise it
        // is still running: for example, a class that started yesterday and ends tomorrow is tab
        // 0.
        return K12PublishedTestFragment.millis(liveClass.getEnd_time()) < now ? 2 : 0;
    }
}
