package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.AppTest;
import com.britetor.AttendanceActivity;
import com.britetor.DriveIntoClassesActivity;
import com.britetor.EditClasssAndSubjectActivity;
import com.britetor.MarkAttendanceActivity;
import com.britetor.TeacherAttendanceActivity;
import com.britetor.activity.AllNotesActivity;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.LiveClassesPageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import stubs.server.StandInServer;

public class SchoolJobsTest extends AppTest {

    @After
    public void realClock() {
        StandInServer.setClock(Clock.systemUTC());
    }

    /** Puts the server's day on the 20th of this month, so its relative records fall in the month the calendar shows. */
    private static void serverOnThe20th() {
        LocalDate today = LocalDate.now();
        StandInServer.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(20 - today.getDayOfMonth())));
    }

    private static JsonObject lastWhere(JsonArray records, String field, String value) {
        JsonObject found = null;
        for (JsonElement e : records) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    @Test
    public void openActivitiesTiles() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        String grid = device.screen();
        assertTrue(grid, grid.contains("live classes") && grid.contains("attendance") && grid.contains("Messages"));
        device.tap("attendance");
        assertEquals(AttendanceActivity.class, device.current().getClass());
        device.back();
        device.tap("navigation_my_stuff");
        device.tap("My Notes");
        assertEquals(AllNotesActivity.class, device.current().getClass());
    }

    @Test
    public void joinLiveClass() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("live classes");
        assertEquals(LiveClassesPageActivity.class, device.current().getClass());
        String lists = device.screen();
        assertTrue(lists, lists.contains("Separation of substances") && lists.contains("Components of food"));
        // the class that began ten minutes ago can be joined
        View row = (View) device.find("Separation of substances").getParent();
        while (row.findViewById(com.britetor.R.id.lc_start_btn) == null) {
            row = (View) row.getParent();
        }
        View start = row.findViewById(com.britetor.R.id.lc_start_btn);
        assertTrue(start.isShown() && start.isEnabled());
        start.performClick();
        device.waitSeconds(1);
        JsonObject mark = lastWhere(StandInServer.records("live_class_attendance"), "live_class_id", "804");
        assertEquals("1001", mark.get("user_id").getAsString());
    }

    @Test
    public void viewAttendanceCalendar() {
        serverOnThe20th();
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("attendance");
        assertTrue(device.screen().contains("student_avg: 75"));
        device.tap("17");
        String day = device.screen();
        assertTrue(day, day.contains("Morning: Present") && day.contains("Afternoon: Absent"));
        device.tap("OK");
        device.tap("16");
        assertTrue(device.screen().contains("Holiday: School foundation day"));
        device.tap("OK");
        device.tap("forwardButton");
        assertTrue(device.screen().contains("student_avg: 0"));
    }

    @Test
    public void reviewClassAttendance() throws Exception {
        logIn("meera", "meera@123");
        device.tap("navigation_activities");
        device.tap("attendance");
        assertEquals(TeacherAttendanceActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("sectionTV: Grade 6 | A"));
        RecyclerView days = (RecyclerView) device.find("attendance_recyclerview");
        String all = "";
        for (int i = days.getAdapter().getItemCount() - 1; i >= days.getAdapter().getItemCount() - 5 && i >= 0; i--) {
            days.scrollToPosition(i);
            device.idle();
            all += device.screen();
        }
        assertTrue(all, all.contains("Done") && all.contains("Pending"));
        device.tap("downloadIcon");
        File[] csv = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, csv.length);
        String text = new String(Files.readAllBytes(csv[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Asha Verma,3,1,75"));
    }

    @Test
    public void markSessionAttendance() {
        logIn("meera", "meera@123");
        device.tap("navigation_activities");
        device.tap("attendance");
        device.tap("edit_icon");
        assertEquals(MarkAttendanceActivity.class, device.current().getClass());
        device.type("searchEditText", "Ravi");
        device.tap("searchIcon");
        assertFalse(device.screen().contains("Asha Verma"));
        device.type("searchEditText", "");
        device.tap("searchIcon");
        device.tap("radioAbsent");
        assertTrue(device.screen().contains("totStudAbsent: 1"));
        device.tap("btnConfirm");
        JsonArray kept = StandInServer.records("attendance");
        JsonObject marked = kept.get(kept.size() - 1).getAsJsonObject();
        assertTrue(marked.get("confirmed").getAsBoolean());
        assertEquals("absent", marked.getAsJsonObject("data").get("1001").getAsString());
        // the student sees it in her calendar
        device.tap("navigation_profile");
        device.tap("btnLogout");
        device.tap("signInWithSchoolIDButton");
        device.type("usernameText", "asha");
        device.type("passwordText", "asha@123");
        device.tap("continueButton");
        device.waitSeconds(2);
        device.tap("navigation_activities");
        device.tap("attendance");
        device.tap(String.valueOf(Instant.ofEpochSecond(marked.get("date").getAsLong()).atZone(ZoneId.systemDefault()).getDayOfMonth()));
        assertTrue(device.screen(), device.screen().contains("Morning: Absent"));
    }

    @Test
    public void chooseClassesAndSubjects() {
        logIn("meera", "meera@123");
        device.tap("navigation_profile");
        device.tap("edit_class_subject_teacher");
        assertEquals(EditClasssAndSubjectActivity.class, device.current().getClass());
        device.tap("B");
        device.tap("nextButton1");
        device.tap("English");
        device.tap("visible_next_button");
        device.tap("visible_save_button");
        assertEquals(DriveIntoClassesActivity.class, device.current().getClass());
        JsonObject map = null;
        for (JsonElement u : StandInServer.records("users")) {
            if ("meera".equals(u.getAsJsonObject().get("username").getAsString())) {
                map = u.getAsJsonObject().getAsJsonObject("section_subjects_map");
            }
        }
        assertEquals("{\"601\":[\"subj-sci-6\"]}", map.toString());
        device.tap("drive_into_classes");
        device.waitSeconds(1);
        assertEquals(HomePageActivity.class, device.current().getClass());
        String home = device.screen();
        assertTrue(home, home.contains("Grade 6 | A | Science"));
    }
}
