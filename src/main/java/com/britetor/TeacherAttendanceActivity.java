/*
 * Lists attendance by day and session for the home-filter section over a date range. The from and
 * to calendars are the shared state. onCreate sets from to day 1 of this month and leaves to at
 * now, and showRange prints both. fetchData sends them as epoch seconds and hands the reply to the
 * pager adapter behind the tabs. The filter dialog edits copies of the range and writes them back
 * only on save, then redraws and reloads. fetchData runs on every onResume, so the list reloads
 * whenever the screen returns to the front.
 */
package com.britetor;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.TeacherAttendancePagerAdapter;
import com.britetor.databinding.PalletAttendanceFiltersDialogBinding;
import com.britetor.models.DayAndSessionWiseAttendance;
import com.britetor.utils.APIServiceUtil;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The teacher's attendance of the section chosen in the home filter: day-wise sessions over a date
 * range (this month so far unless filtered), in All and Pending tabs, with a student-wise CSV
 * download.
 */
public class TeacherAttendanceActivity extends BaseActivity {

    /**
     * One formatter, created when the class loads, shared by the range labels and the dialog's
     * date fields, with the default locale of that time.
     */
    private static final SimpleDateFormat DATE = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

    @BindView(R.id.attendance_back_button)
    ImageView backButton;
    @BindView(R.id.attendance_progress)
    ProgressBar progressBar;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.monthTextView)
    TextView monthTextView;
    @BindView(R.id.sectionTV)
    TextView sectionTxtView;
    @BindView(R.id.dateTV)
    TextView dateTxtVw;
    @BindView(R.id.filterImg)
    ImageView filterImg;
    @BindView(R.id.downloadIcon)
    ImageView downloadIcon;

    /**
     * Created with an empty list in onCreate and refilled by updateData on each successful load.
     */
    private TeacherAttendancePagerAdapter pagerAdapter;
    /**
     * The range asked for, from the start of its first day to the end of its last day.
     */
    private final Calendar from = Calendar.getInstance(), to = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance);
        ButterKnife.bind(this);
        backButton.setOnClickListener(view -> onBackPressed());
        downloadIcon.setOnClickListener(view -> APIServiceUtil.downloadStudentWiseData(this, new AttendanceDataCallback(this)));
        filterImg.setOnClickListener(view -> showFiltersDialog());
        sectionTxtView.setText(SharedPreferencesUtil.getTeacherSelectedFilterForAttendance());
        // Only the day changes, so from keeps the current time of day; fetchData widens the range
        // to whole days.
        from.set(Calendar.DAY_OF_MONTH, 1);
        showRange();
        // Starts empty; the first data arrives through the fetch in onResume.
        pagerAdapter = new TeacherAttendancePagerAdapter(getSupportFragmentManager(), new ArrayList<>());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Also reloads after marking a session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here.
        fetchData();
    }

    public void fetchData() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        ViewUtils.enableShimmer(shimmerViewContainer, true);
        // The end is 86399 seconds after to's midnight, 23:59:59 that day; a range from the 1st to
        // the 15th covers midnight on the 1st to the last second of the 15th.
        Call<List<DayAndSessionWiseAttendance>> call = taskService.getDayAndSessionWiseAttendanceWithStatus(HelperUtil.getHeader(),
                String.valueOf(SharedPreferencesUtil.getSelectedAttendGrade()), String.valueOf(dayStart(from)), String.valueOf(dayStart(to) + 86399));
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<DayAndSessionWiseAttendance>>() {
            @Override
            public void onResponse(Call<List<DayAndSessionWiseAttendance>> call, Response<List<DayAndSessionWiseAttendance>> response) {
                Logger.i("Data received with response code: " + response.code());
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                // A 401 forces a logout, and a reply without a body toasts. A network failure
                // below only hides the shimmer and logs.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                } else if (response.isSuccessful() && response.body() != null) {
                    pagerAdapter.updateData(response.body());
                } else {
                    ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<List<DayAndSessionWiseAttendance>> call, Throwable t) {
                ViewUtils.enableShimmer(shimmerViewContainer, false);
                Logger.e("Error fetching attendance. " + t.getMessage());
            }
        });
    }

    /**
     * Epoch seconds of the day's local midnight, the form the attendance dates take.
     */
    private static long dayStart(Calendar day) {
        // Works on a clone so the caller's calendar keeps its time of day.
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis() / 1000L;
    }

    private void showRange() {
        // The month label follows the start date only, so a range across months shows the first
        // month.
        monthTextView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(from.getTime()));
        dateTxtVw.setText(DATE.format(from.getTime()) + " - " + DATE.format(to.getTime()));
    }

    /**
     * Picks the date range. The section comes from the home filter, so the grade, section,
     * subject and test rows of the dialog are hidden.
     */
    private void showFiltersDialog() {
        PalletAttendanceFiltersDialogBinding dialogBinding = PalletAttendanceFiltersDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        for (View row : new View[]{dialogBinding.gradeLl, dialogBinding.sectionLl, dialogBinding.subjectLl, dialogBinding.testNameLlayout})
            row.setVisibility(View.GONE);
        // The dialog edits copies, so closing it without saving leaves the range as it was.
        Calendar newFrom = (Calendar) from.clone(), newTo = (Calendar) to.clone();
        pickDateOnClick(dialogBinding.startDateEdittext, newFrom);
        pickDateOnClick(dialogBinding.endDateEdittext, newTo);
        dialogBinding.dialogSrClose.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.saveFilters.setOnClickListener(view -> {
            // Compares full instants, time of day included; equal dates are allowed because only a
            // start after the end is rejected.
            if (newFrom.after(newTo)) {
                ViewUtils.showToast(this, "The start date must not be after the end date");
                return;
            }
            // setTime copies the chosen instants into the final fields that fetchData and
            // showRange read.
            from.setTime(newFrom.getTime());
            to.setTime(newTo.getTime());
            dialog.dismiss();
            showRange();
            fetchData();
        });
        dialog.show();
    }

    private void pickDateOnClick(EditText field, Calendar date) {
        field.setText(DATE.format(date.getTime()));
        // Not focusable, so a tap opens the date picker instead of the keyboard.
        field.setFocusable(false);
        field.setOnClickListener(view -> new DatePickerDialog(this, (picker, year, month, day) -> {
            // set(year, month, day) keeps the calendar's time of day; the picker's month is
            // zero-based, as Calendar expects.
            date.set(year, month, day);
            field.setText(DATE.format(date.getTime()));
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show());
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set right after the activity finishes, so it slides down with no
        // enter animation.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_down);
    }
}
