/*
 * Lets a teacher mark one session's attendance. onCreate reads the session extras and wires the
 * buttons, including the listener classes that call back into handleSearch,
 * calculateAttendanceValues and setPostData. fetchData then chains two requests: the attendance
 * values first, to learn the present and absent ids, then the student list. The students list is
 * the shared state: the summary counts it, search filters it and setPostData serialises it whole.
 * Until the load finishes it is empty, so the summary reads zeros.
 */
package com.britetor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.StudentNamesAdapter;
import com.britetor.models.GetAttendanceForTeacher;
import com.britetor.models.KnowAttendanceValues;
import com.britetor.utils.APIServiceUtil;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks each student of the home filter's section present or absent for one session (extras
 * sessionDate in epoch seconds and session_no, both strings). Save keeps the marks editable and
 * Confirm makes them final.
 */
public class MarkAttendanceActivity extends BaseActivity {

    @BindView(R.id.attendance_back_button)
    ImageView backButton;
    @BindView(R.id.attendance_progress)
    ProgressBar progressBar;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.studentRCV)
    RecyclerView studentRCV;
    @BindView(R.id.btnSave)
    Button buttonSave;
    @BindView(R.id.btnConfirm)
    Button buttonConfirm;
    @BindView(R.id.summary_expand_close_img)
    ImageView summaryExpandCloseImgVw;
    @BindView(R.id.summaryRLayout)
    RelativeLayout summaryRelLayout;
    @BindView(R.id.totClsStrength)
    TextView totClassStrength;
    @BindView(R.id.totStudPresent)
    TextView totStudentsPresent;
    @BindView(R.id.totStudAbsent)
    TextView totStudentsAbsent;
    @BindView(R.id.attenNotMarked)
    TextView attendanceNotMarked;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.layoutStudentsPresent)
    LinearLayout layoutStudentsPresent;
    @BindView(R.id.layoutStudentsAbsent)
    LinearLayout layoutStudentsAbsent;
    @BindView(R.id.layoutAttenNotMarked)
    LinearLayout layoutAttenNotMarked;
    @BindView(R.id.layoutTotalStudents)
    LinearLayout layoutTotalStudents;
    @BindView(R.id.downloadIcon)
    ImageView downloadIcon;
    @BindView(R.id.infoIcon)
    ImageView infoIcon;
    @BindView(R.id.session_no)
    TextView sessionNoTxtVw;
    @BindView(R.id.buttons_float_layout)
    LinearLayout buttonsFloatLayout;
    @BindView(R.id.button_close_open_layout)
    LinearLayout buttonsCloseOpenLayout;
    @BindView(R.id.button_close_open_img)
    ImageView buttonCloseOpenImg;

    /**
     * Raw strings from the intent extras, also read by the Save and Confirm listeners; both must
     * be numeric, since onCreate and setPostData parse them.
     */
    String sessionDate, sessionNo;
    /**
     * Flipped by the summary toggle listener on each tap.
     */
    boolean isExpanded = false;
    /**
     * Every student of the session. The adapter shows this list or the search results, and edits
     * the same objects, so marks survive a search.
     */
    private List<GetAttendanceForTeacher> students = new ArrayList<>();
    /**
     * Null until the students load, which handleSearch checks before filtering.
     */
    private StudentNamesAdapter studentNamesAdapter;
    /**
     * Ids of the attendance values, empty until the values request succeeds;
     * calculateAttendanceValues compares each student's attendance id to them.
     */
    private String presentId = "", absentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_attendance);
        ButterKnife.bind(this);
        sessionDate = getIntent().getStringExtra("sessionDate");
        sessionNo = getIntent().getStringExtra("session_no");
        // A missing or non-numeric sessionDate throws NumberFormatException here. The epoch
        // seconds are scaled to milliseconds for Date.
        sessionNoTxtVw.setText("Session " + sessionNo + ", "
                + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(sessionDate) * 1000L)));
        studentRCV.setLayoutManager(new LinearLayoutManager(this));

        backButton.setOnClickListener(view -> onBackPressed());
        buttonSave.setOnClickListener(new SaveAttendanceClickListener(this));
        buttonConfirm.setOnClickListener(new ConfirmAttendanceClickListener(this));
        summaryExpandCloseImgVw.setOnClickListener(new SummaryToggleClickListener(this));
        searchIcon.setOnClickListener(new AttendanceSearchClickListener(this));
        downloadIcon.setOnClickListener(view -> APIServiceUtil.downloadStudentWiseData(this, new StudentWiseDataCallback(this)));
        infoIcon.setOnClickListener(view -> ViewUtils.showToast(this, "Save keeps the attendance editable. Confirm makes it final."));
        buttonsCloseOpenLayout.setOnClickListener(view -> {
            // Anything but VISIBLE, GONE or INVISIBLE, counts as closed, so a tap opens it; the
            // close icon shows while the buttons are open.
            boolean open = buttonsFloatLayout.getVisibility() != View.VISIBLE;
            buttonsFloatLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            buttonCloseOpenImg.setImageResource(open ? R.drawable.attend_button_close : R.drawable.attend_button_open);
        });
        fetchData();
    }

    /**
     * Loads the attendance values (Present, Absent) first, then the students with their marks.
     */
    private void fetchData() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        ViewUtils.enableShimmer(shimmerViewContainer, true);
        // The students request starts only inside this success path, so the adapter is always
        // built with the loaded values.
        taskService.getAttendanceValues(HelperUtil.getHeader()).enqueue(new Callback<KnowAttendanceValues>() {
            @Override
            public void onResponse(Call<KnowAttendanceValues> call, Response<KnowAttendanceValues> response) {
                Logger.i("Data received with response code: " + response.code());
                // On failure, isSuccessful has already hidden the shimmer and logged out or
                // toasted; on success the shimmer stays on across both requests.
                if (!isSuccessful(response)) return;
                KnowAttendanceValues values = response.body();
                // With values "present (late)" and then "Present", presentId first takes the late
                // id by substring and is then overwritten by the exact match. Because of the else,
                // a name is tested for present before absent.
                for (KnowAttendanceValues.AttendanceValue value : values.getAttendance_values()) {
                    // An exact "Present"/"Absent" name wins; otherwise the first substring match.
                    if ("Present".equals(value.getName()) || presentId.isEmpty() && value.getName().toLowerCase().contains("present")) presentId = value.getId();
                    else if ("Absent".equals(value.getName()) || absentId.isEmpty() && value.getName().toLowerCase().contains("absent")) absentId = value.getId();
                }
                // The section id is stored as a number and sent as a string, with the session date
                // and number as given in the extras.
                taskService.getAttendanceForStudentsByTeacher(HelperUtil.getHeader(), String.valueOf(SharedPreferencesUtil.getSelectedAttendGrade()),
                        sessionDate, sessionNo).enqueue(new Callback<List<GetAttendanceForTeacher>>() {
                    @Override
                    public void onResponse(Call<List<GetAttendanceForTeacher>> call, Response<List<GetAttendanceForTeacher>> response) {
                        Logger.i("Data received with response code: " + response.code());
                        if (!isSuccessful(response)) return;
                        ViewUtils.enableShimmer(shimmerViewContainer, false);
                        // The field is replaced with the reply list, so the adapter must be built
                        // after this assignment for the counts, search and post to see the same
                        // objects it edits.
                        students = response.body();
                        studentNamesAdapter = new StudentNamesAdapter(MarkAttendanceActivity.this, students, values);
                        studentRCV.setAdapter(studentNamesAdapter);
                        calculateAttendanceValues();
                    }

                    @Override
                    public void onFailure(Call<List<GetAttendanceForTeacher>> call, Throwable t) {
                        onFetchFailure(t);
                    }
                });
            }

            @Override
            public void onFailure(Call<KnowAttendanceValues> call, Throwable t) {
                onFetchFailure(t);
            }
        });
    }

    /**
     * True only for a 2xx reply with a body; otherwise it hides the shimmer and either forces a
     * logout on 401 or shows a toast, and the caller just returns.
     */
    private boolean isSuccessful(Response<?> response) {
        if (response.isSuccessful() && response.body() != null) return true;
        ViewUtils.enableShimmer(shimmerViewContainer, false);
        if (response.code() == 401) ActivityUtil.forceLogout(getBaseContext());
        else ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
        return false;
    }

    /**
     * Shared by both chained requests; it hides the shimmer, logs and shows a toast.
     */
    private void onFetchFailure(Throwable t) {
        ViewUtils.enableShimmer(shimmerViewContainer, false);
        Logger.e("Error fetching attendance. " + t.getMessage());
        ViewUtils.showToast(getBaseContext(), R.string.error_fetching_data_try_again);
    }

    /**
     * Counts the whole class, whatever the list shows.
     */
    public void calculateAttendanceValues() {
        // Ids are compared as strings, ignoring case; String.valueOf turns a null id into "null".
        // With 30 students, 20 present and 7 absent, 3 show as not marked.
        int present = 0, absent = 0;
        for (GetAttendanceForTeacher student : students) {
            if (presentId.equalsIgnoreCase(String.valueOf(student.getAttendance_id()))) present++;
            else if (absentId.equalsIgnoreCase(String.valueOf(student.getAttendance_id()))) absent++;
        }
        totClassStrength.setText(String.valueOf(students.size()));
        totStudentsPresent.setText(String.valueOf(present));
        totStudentsAbsent.setText(String.valueOf(absent));
        attendanceNotMarked.setText(String.valueOf(students.size() - present - absent));
    }

    /**
     * Lists the students whose name contains the search text, ignoring case; empty text lists all.
     */
    void handleSearch() {
        if (studentNamesAdapter == null) return;
        // "  Ann " becomes "ann" and matches "Joanna"; an empty query is contained in every name,
        // so every student is listed.
        String query = searchEditText.getText().toString().trim().toLowerCase();
        List<GetAttendanceForTeacher> found = new ArrayList<>();
        for (GetAttendanceForTeacher student : students)
            if (String.valueOf(student.getStudent_name()).toLowerCase().contains(query)) found.add(student);
        // found holds the same objects as students, so marks made in the filtered list carry over.
        studentNamesAdapter.updateData(found);
    }

    /**
     * Posts the marks of every student, as the students list was received with each mark set, for
     * the section, the session date (epoch seconds) and number. Confirming closes the screen.
     */
    void setPostData(boolean confirmed, String date, String sessionNo) {
        JsonObject body = new JsonObject();
        body.addProperty("section_id", SharedPreferencesUtil.getSelectedAttendGrade());
        // A non-numeric date or session number throws NumberFormatException here, before any
        // request is sent.
        body.addProperty("date", Long.parseLong(date));
        body.addProperty("session_no", Integer.parseInt(sessionNo));
        // The whole students list is sent, whatever the search currently shows.
        body.add("data", new Gson().toJsonTree(students));
        body.addProperty("confirmed", confirmed);
        // The progress bar is hidden again in both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        taskService.postMarkAttendance(HelperUtil.getHeader(), body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                progressBar.setVisibility(View.GONE);
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                } else if (response.isSuccessful()) {
                    ViewUtils.showToast(getBaseContext(), confirmed ? "Attendance confirmed" : "Attendance saved");
                    // Only a confirmed post closes the screen; a saved one stays open for more
                    // edits.
                    if (confirmed) finish();
                } else {
                    ViewUtils.showToast(getBaseContext(), R.string.something_went_wrong);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows the internet toast.
                progressBar.setVisibility(View.GONE);
                ViewUtils.showToast(getBaseContext(), R.string.check_your_internet);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set right after the activity finishes, so it slides down with no
        // enter animation.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_down);
    }
}
