/*
 * Covers the school features for a student account and a teacher account: live classes, the
 * attendance calendar, the class attendance summary and export, marking attendance, and choosing
 * classes and subjects. Results are checked on the screen, in an exported file and in the server's
 * records, which are searched by field. One test moves the server's clock to a fixed day of the
 * month, so the @After method sets it back to UTC system time after every test. Later tests
 * therefore see real dates again.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.britetor.AppTest;
import com.britetor.DriveIntoClassesActivity;
import com.britetor.EditClasssAndSubjectActivity;
import com.britetor.MarkAttendanceActivity;
import com.britetor.TeacherAttendanceActivity;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.LiveClassesPageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;

import stubs.server.StandInServer;

public class SchoolJobsTest extends AppTest {

    @After
    public void realClock() {
        // This runs after every test, including tests that never moved the clock.
        StandInServer.setClock(Clock.systemUTC());
    }

    /** Puts the server's day on the 20th of this month, so its relative records fall in the month the calendar shows. */
    private static void serverOnThe20th() {
        LocalDate today = LocalDate.now();
        // The offset in days is 20 minus today's day, so on the 5th it is +15 and on the 28th it
        // is -8. The time of day is kept, and only the date moves to the 20th.
        StandInServer.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(20 - today.getDayOfMonth())));
    }

    /**
     * Returns the last record whose field's string value equals value, or null when none matches.
     */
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
    public void joinLiveClass() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("live classes");
        assertEquals(LiveClassesPageActivity.class, device.current().getClass());
        // the class that began ten minutes ago can be joined
        device.scroll("ic_recyclerview", "Separation of substances");
        device.tap("Separation of substances>lc_start_btn");
        device.waitSeconds(1);
        // After the join, the server must hold an attendance mark for live class 804. lastWhere
        // takes the latest such mark, whose user id must be the student's.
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
        // Day 17 has separate morning and afternoon records, and its dialog must show both before
        // OK closes it.
        assertTrue(day, day.contains("Morning: Present") && day.contains("Afternoon: Absent"));
        device.tap("OK");
        device.tap("16");
        assertTrue(device.screen().contains("Holiday: School foundation day"));
        device.tap("OK");
        device.tap("forwardButton");
        // The next month has no records, so the average drops to 0.
        assertTrue(device.screen().contains("student_avg: 0"));
    }

    @Test
    public void reviewClassAttendance() throws Exception {
        logIn("meera", "meera@123");
        device.tap("navigation_activities");
        device.tap("attendance");
        assertEquals(TeacherAttendanceActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("sectionTV: Grade 6 | A"));
        assertTrue(device.screen().contains("attendanceStatus: Pending"));
        device.scroll("attendance_recyclerview", "Done");
        device.tap("downloadIcon");
        String news = device.news();
        assertTrue(news, news.contains(".csv ("));
        // The path lies between the "file: " label and ".csv (". The +6 skips the label and the +4
        // keeps ".csv", so "file: /tmp/r.csv (" gives "/tmp/r.csv".
        File csv = new File(news.substring(news.indexOf("file: ") + 6, news.indexOf(".csv (") + 4));
        String text = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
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
        // An empty search brings back the full list, so the student's row can be tapped below.
        device.tap("searchIcon");
        device.tap("Asha Verma>radioAbsent");
        assertTrue(device.screen().contains("totStudAbsent: 1"));
        device.tap("btnConfirm");
        JsonArray kept = StandInServer.records("attendance");
        // The confirmed mark is taken as the last attendance record, and its data maps user ids to
        // their status.
        JsonObject marked = kept.get(kept.size() - 1).getAsJsonObject();
        assertTrue(marked.get("confirmed").getAsBoolean());
        assertEquals("absent", marked.getAsJsonObject("data").get("1001").getAsString());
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
        // The section map is compared as JSON text. It must hold exactly section 601 with one
        // subject, written in the order and spacing that Gson's toString gives.
        assertEquals("{\"601\":[\"subj-sci-6\"]}", map.toString());
        device.tap("drive_into_classes");
        device.waitSeconds(1);
        assertEquals(HomePageActivity.class, device.current().getClass());
        String home = device.screen();
        // The home page must then show the kept section together with its subject.
        assertTrue(home, home.contains("Grade 6 | A | Science"));
    }
}
