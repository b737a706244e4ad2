/*
 * Lists attendance days in a RecyclerView, one row per day, each row with its own nested list of
 * sessions. The day list arrives through newInstance or updateData and is held in a field. The All
 * or Pending choice is held in the arguments. showData filters the days with pendingSessions when
 * the view is created, and again when new data comes in while the view exists. Pulling to refresh
 * stops the spinner at once and asks the hosting TeacherAttendanceActivity to fetch again.
 */
package com.britetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.TeacherAttendanceActivity;
import com.britetor.adapters.TASessionsAdapter;
import com.britetor.databinding.FragmentTeacherAttendanceBinding;
import com.britetor.databinding.ItemAttendanceBinding;
import com.britetor.models.DayAndSessionWiseAttendance;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One tab of the teacher's attendance page: every day of the range with its sessions ("All"), or
 * only the days and sessions still to be marked ("Pending").
 */
public class TeacherAttendanceTabFragment extends Fragment {

    /**
     * Held only in memory. A tab that the FragmentManager restores starts with this empty list
     * until updateData is called.
     */
    private List<DayAndSessionWiseAttendance> data = new ArrayList<>();
    private boolean showPending;
    /**
     * Null between onDestroyView and the next onCreateView, which is why updateData checks it
     * before drawing.
     */
    private FragmentTeacherAttendanceBinding binding;

    public static TeacherAttendanceTabFragment newInstance(List<DayAndSessionWiseAttendance> data, boolean showPending) {
        TeacherAttendanceTabFragment fragment = new TeacherAttendanceTabFragment();
        fragment.data = data;
        Bundle args = new Bundle();
        args.putBoolean("showPending", showPending);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the arguments, which the FragmentManager keeps when it restores this tab.
        showPending = requireArguments().getBoolean("showPending");
        binding = FragmentTeacherAttendanceBinding.inflate(inflater, container, false);
        binding.attendanceRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.testProgress.setVisibility(View.GONE);
        // The cast means this tab only works inside TeacherAttendanceActivity; in any other
        // activity a refresh throws.
        binding.swipRefreshTests.setOnRefreshListener(() -> {
            // The spinner is stopped at once, not when the new data arrives.
            binding.swipRefreshTests.setRefreshing(false);
            ((TeacherAttendanceActivity) requireActivity()).fetchData();
        });
        showData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment holds no view tree while its view is destroyed.
        binding = null;
    }

    /**
     * Called by the pager for both tabs, also before a tab's view exists.
     */
    public void updateData(List<DayAndSessionWiseAttendance> data) {
        this.data = data;
        if (binding != null) showData();
    }

    private void showData() {
        // Rebuilt on every call. Null data gives an empty list, and the no-data text is shown.
        List<DayAndSessionWiseAttendance> days = new ArrayList<>();
        if (data != null)
            for (DayAndSessionWiseAttendance day : data)
                if (!showPending || !pendingSessions(day).isEmpty()) days.add(day);
        // A new adapter on each call, so the rows always reflect the current data and tab.
        binding.attendanceRecyclerview.setAdapter(new DaysAdapter(days));
        binding.tvNoTestsAvailalble.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sessions neither marked nor on a holiday.
     */
    private static List<DayAndSessionWiseAttendance.Session> pendingSessions(DayAndSessionWiseAttendance day) {
        List<DayAndSessionWiseAttendance.Session> pending = new ArrayList<>();
        for (DayAndSessionWiseAttendance.Session session : day.getSessions())
            if (!session.isStatus() && !session.isIs_holiday()) pending.add(session);
        return pending;
    }

    /**
     * One row per day (item_attendance): its date, its overall status and its sessions.
     */
    private class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {

        private final List<DayAndSessionWiseAttendance> days;

        DaysAdapter(List<DayAndSessionWiseAttendance> days) {
            this.days = days;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemAttendanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * A day is Pending while any session is, Holiday when all its sessions are holidays, else
         * Done. Dates are epoch seconds.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DayAndSessionWiseAttendance day = days.get(position);
            List<DayAndSessionWiseAttendance.Session> pending = pendingSessions(day);
            // Starts false for a day with no sessions, so such a day shows Done, not Holiday.
            boolean holiday = !day.getSessions().isEmpty();
            // A marked session clears the flag even on a holiday. For example, take the sessions
            // (holiday, unmarked) and (holiday, marked): they give false here, and since neither
            // session is pending the day shows Done.
            for (DayAndSessionWiseAttendance.Session session : day.getSessions()) holiday &= session.isIs_holiday() && !session.isStatus();
            // The formatter is built on every bind, in the device locale. For example, a date of
            // 86400 seconds becomes 86,400,000 ms and, in UTC, reads Fri, 02 Jan 1970.
            holder.row.attendanceDate.setText(new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(new Date(day.getDate() * 1000L)));
            holder.row.attendanceStatus.setText(!pending.isEmpty() ? "Pending" : holiday ? "Holiday" : "Done");
            // Only two colours are used, so Holiday shares the Done colour.
            holder.row.attendanceStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    pending.isEmpty() ? R.color.attendance_done_text_color : R.color.attendance_pending_text_color));
            holder.row.sessionsRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            // The Pending tab lists only each day's pending sessions under it, and the All tab
            // lists all of them. The day's date goes along to the session rows.
            holder.row.sessionsRecyclerView.setAdapter(new TASessionsAdapter(showPending ? pending : day.getSessions(), day.getDate()));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemAttendanceBinding row;

            ViewHolder(ItemAttendanceBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
