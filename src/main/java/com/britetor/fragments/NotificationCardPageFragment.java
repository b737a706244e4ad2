/*
 * Sorts one tab's notifications into five date groups and shows them in an expandable list whose
 * non-empty groups start open. groupByDate works out local boundaries for today, yesterday, this
 * week and this month. Each notification is placed in the first group whose boundary its publish
 * time reaches.
 */
package com.britetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.britetor.adapters.NotificationCardAdapter;
import com.britetor.databinding.FragmentNotificationPagerBinding;
import com.britetor.models.NotificationDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One tab of the messages pager: its notifications grouped by when they were published, in the
 * order of R.array.notifications_group (today, yesterday, this week, this month, earlier).
 */
public class NotificationCardPageFragment extends Fragment {

    /**
     * newInstance replaces this with the caller's list, which is used without copying.
     */
    private List<NotificationDTO> notifications = new ArrayList<>();
    private NotificationCardAdapter adapter;

    public static NotificationCardPageFragment newInstance(List<NotificationDTO> notifications) {
        NotificationCardPageFragment fragment = new NotificationCardPageFragment();
        fragment.notifications = notifications;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNotificationPagerBinding binding = FragmentNotificationPagerBinding.inflate(inflater, container, false);
        List<List<NotificationDTO>> groups = groupByDate();
        adapter = new NotificationCardAdapter(getContext(), groups);
        binding.notifExpandview.setAdapter(adapter);
        // Only groups with items are expanded; empty ones stay collapsed.
        for (int i = 0; i < groups.size(); i++) {
            if (!groups.get(i).isEmpty()) {
                binding.notifExpandview.expandGroup(i);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the adapter's once-a-second download polling.
        adapter.onDestroy();
    }

    /**
     * publishedOn is in epoch seconds; each group starts at a day, week or month boundary.
     */
    private List<List<NotificationDTO>> groupByDate() {
        // Clears the time fields so that day marks local midnight today.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        // A fixed 24 hours before today's midnight, not a calendar-day step.
        long yesterday = today - 24 * 60 * 60 * 1000L;
        Calendar week = (Calendar) day.clone();
        // Moves to the locale's first day of the current week, keeping midnight.
        week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
        Calendar month = (Calendar) day.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Long.MIN_VALUE makes the last group catch every notification older than the other
        // boundaries.
        long[] starts = {today, yesterday, week.getTimeInMillis(), month.getTimeInMillis(), Long.MIN_VALUE};

        List<List<NotificationDTO>> groups = new ArrayList<>();
        for (int i = 0; i < starts.length; i++) {
            groups.add(new ArrayList<>());
        }
        for (NotificationDTO notification : notifications) {
            // Seconds are turned into milliseconds in long arithmetic; 1700000000 becomes
            // 1700000000000.
            long published = notification.getPublishedOn() * 1000L;
            for (int i = 0; i < starts.length; i++) {
                // Checks run in group order and stop at the first match, so each notification
                // lands in exactly one group. A match on yesterday, for instance, wins even when
                // the week started today.
                if (published >= starts[i]) {
                    groups.get(i).add(notification);
                    break;
                }
            }
        }
        return groups;
    }
}
