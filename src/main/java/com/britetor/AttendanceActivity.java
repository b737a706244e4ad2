/*
 * Shows a student's attendance month by month on a calendar view. onCreate wires the page-change
 * listeners and loads the page the calendar opens on. getMonthStartAndEndDate turns the shown page
 * into an epoch-second range, and fetchData requests it asynchronously. A good reply is stored in
 * attendanceForStudent before showMonth paints the averages and day markers. The session helpers
 * turn each raw session object into a Gson tree to read its name and status, so sessions need no
 * fixed model type.
 */
package com.britetor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.britetor.activity.players.BaseActivity;
import com.britetor.models.GetAttendanceForStudent;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The student's attendance calendar: each month shows the days with sessions (present or absent)
 * and the holidays, with the student's and the class's averages. Tapping a day lists its sessions.
 */
public class AttendanceActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in onCreate; they are null until ButterKnife.bind has run.
     */
    @BindView(R.id.calenderView1)
    CalendarView calenderViewAM;
    @BindView(R.id.attendance_back_button)
    ImageView backButton;
    @BindView(R.id.student_avg)
    TextView studentAvgTV;
    @BindView(R.id.class_avg)
    TextView classAvgTV;
    @BindView(R.id.attendance_progress)
    ProgressBar progressBar;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;

    /**
     * The shown month's data. Day taps are listened to only once it has loaded.
     */
    GetAttendanceForStudent attendanceForStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Must follow setContentView, since the bindings are looked up in the inflated layout.
        ButterKnife.bind(this);
        backButton.setOnClickListener(view -> onBackPressed());
        calenderViewAM.setCalendarDayLayout(R.layout.custom_calendar_day_row);
        calenderViewAM.setOnForwardPageChangeListener(new AttendanceMonthChangeListener(this));
        calenderViewAM.setOnPreviousPageChangeListener(new AttendanceMonthChangeListenerTwo(this));
        // The first load covers the page the calendar opens on; later loads come from the
        // page-change listeners, which are given this activity.
        getMonthStartAndEndDate();
    }

    /**
     * Loads the month on the calendar's page, from its first midnight to the last second of its
     * last day, in epoch seconds.
     */
    void getMonthStartAndEndDate() {
        // The page date is cloned so that setting the day and time below leaves the calendar's own
        // page date untouched.
        Calendar start = (Calendar) calenderViewAM.getCurrentPageDate().clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // For a March page, start is 1 March at 00:00:00.000 local time and end is 1 April at that
        // time; minus one second, the range ends at 31 March 23:59:59.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        fetchData(start.getTimeInMillis() / 1000L, end.getTimeInMillis() / 1000L - 1);
    }

    private void fetchData(long startTime, long endTime) {
        // When offline, only a toast is shown and the earlier month's data and markers stay as
        // they were.
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        ViewUtils.enableShimmer(shimmerViewContainer, true);
        // The range is sent as decimal strings of epoch seconds.
        Call<GetAttendanceForStudent> call = taskService.getAttendanceForStudent(HelperUtil.getHeader(), String.valueOf(startTime), String.valueOf(endTime));
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<GetAttendanceForStudent>() {
            @Override
            public void onResponse(Call<GetAttendanceForStudent> call, Response<GetAttendanceForStudent> response) {
                Logger.i("Data received with response code: " + response.code());
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                // A 401 is checked first and forces a logout. A 2xx reply with no body counts as
                // an error, like any other code.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                } else if (response.isSuccessful() && response.body() != null) {
                    attendanceForStudent = response.body();
                    showMonth();
                } else {
                    ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<GetAttendanceForStudent> call, Throwable t) {
                // A network failure hides the shimmer and logs the message; no toast is shown
                // here.
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                Logger.e("Error fetching attendance. " + t.getMessage());
            }
        });
    }

    /**
     * Marks each day with a session (absent if any session was missed) and each holiday.
     */
    private void showMonth() {
        studentAvgTV.setText(attendanceForStudent.getStudent_avg() + "%");
        classAvgTV.setText(attendanceForStudent.getClass_avg() + "%");
        List<EventDay> events = new ArrayList<>();
        // Keys of attendance_data are epoch seconds as strings, parsed by calendarAt. A day whose
        // session list is empty gets no marker.
        for (Map.Entry<String, GetAttendanceForStudent.SessionData> day : attendanceForStudent.getAttendance_data().entrySet()) {
            if (day.getValue().getSessions().isEmpty()) continue;
            boolean absent = false;
            // Once any session reads Absent, absent stays true. For sessions Present, Absent and
            // Not marked, the day gets the absent drawable; a day with only unmarked sessions gets
            // the present drawable.
            for (Object session : day.getValue().getSessions())
                absent |= "Absent".equals(status(session));
            events.add(new EventDay(calendarAt(day.getKey()), absent ? R.drawable.attendance_absent : R.drawable.attendance_present));
        }
        // holiday_data may be null. Holidays are added after the session days, so a day in both
        // maps gets two events.
        if (attendanceForStudent.getHoliday_data() != null)
            for (String day : attendanceForStudent.getHoliday_data().keySet())
                events.add(new EventDay(calendarAt(day), R.drawable.attendance_holiday));
        calenderViewAM.setEvents(events);
        // A new day-click listener is set on every successful load.
        calenderViewAM.setOnDayClickListener(new AttendanceDayClickListener(this));
    }

    /**
     * Long.parseLong throws NumberFormatException for a non-numeric key; the calendar uses the
     * device's default time zone.
     */
    private static Calendar calendarAt(String epochSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(epochSeconds) * 1000L);
        return calendar;
    }

    /**
     * A session is a JSON object with its session_name and the student's status, the attendance
     * value marked ("present" or "absent", in any case), or none while unmarked.
     */
    void showSessionsListNew(List<?> sessions, String date) {
        // Gives one row per session. A session with no session_name falls back to its 1-based
        // position, so an unnamed third session reads "Session 3: Not marked".
        String[] rows = new String[sessions.size()];
        for (int i = 0; i < rows.length; i++) {
            // getAsJsonObject throws IllegalStateException if a session does not serialise to a
            // JSON object.
            JsonObject session = new Gson().toJsonTree(sessions.get(i)).getAsJsonObject();
            rows[i] = (session.has("session_name") ? session.get("session_name").getAsString() : "Session " + (i + 1)) + ": " + status(sessions.get(i));
        }
        new AlertDialog.Builder(this).setTitle(date).setItems(rows, null).setPositiveButton("OK", null).show();
    }

    /**
     * A missing or JSON-null status becomes "" and so reads Not marked. The match is on a
     * lowercased substring, so "PRESENT" gives Present. "absent" is tested first, so a value
     * containing both words reads Absent.
     */
    private static String status(Object session) {
        JsonElement status = new Gson().toJsonTree(session).getAsJsonObject().get("status");
        String value = status == null || status.isJsonNull() ? "" : status.getAsString().toLowerCase();
        return value.contains("absent") ? "Absent" : value.contains("present") ? "Present" : "Not marked";
    }

    void showHolidayInfo(String holiday, String date) {
        new AlertDialog.Builder(this).setTitle(date).setMessage("Holiday: " + holiday).setPositiveButton("OK", null).show();
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set right after the activity finishes, so it slides down with no
        // enter animation.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_down);
    }
}
