package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.activity.AnalyticsActivity;
import com.britetor.activity.ChapterAnalyticsActivity;
import com.britetor.activity.SubjectAnalyticsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

public class AnalyticsJobsTest extends AppTest {

    @Before
    public void firstModes() {
        new TestsJobsTest().firstModes();
    }

    /** A usage posted earlier for the logged-in student, as the players post it. */
    private static void postUsage(String assetGuid, String player, long seconds, long startMillis) throws Exception {
        JsonObject usage = new JsonObject();
        usage.addProperty("asset_guid", assetGuid);
        usage.addProperty("book_id", "book-sci-6");
        usage.addProperty("player", player);
        usage.addProperty("active_duration", seconds);
        usage.addProperty("start_time", startMillis);
        TestsJobsTest.post("usages", usage);
    }

    /** Picks a date in the date dialog the field opens. */
    private void pickDate(String field, Calendar day) {
        device.tap(field);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        device.tap("OK");
    }

    @Test
    public void myAnalyticsForChosenDates() throws Exception {
        logIn("asha", "asha@123");
        // two of three right in the chapter 1 practice quiz
        TestsJobsTest.postResult(null, "as-sci6-1-quiz", "q1=2", "q2=1", "q3=1");
        device.tap("navigation_analytics");
        device.waitSeconds(1);
        assertEquals(AnalyticsActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen, screen.contains("Avg Score(%) - 66.6") && screen.contains("Total No. of Assessments - 1"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        pickDate("start_date_picker", day);
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate("end_date_picker", day);
        device.tap("submit");
        device.waitSeconds(1);
        screen = device.screen();
        assertTrue(screen, screen.contains("Avg Score(%) - 0.0") && screen.contains("Total No. of Assessments - 0"));
    }

    @Test
    public void downloadReportCard() throws Exception {
        logIn("asha", "asha@123");
        TestsJobsTest.postResult("pub-501", "test-sci6-unit1", "t1=2", "t2=1", "t3=1", "t4=3");
        device.tap("navigation_analytics");
        device.waitSeconds(1);
        device.tap("download_report_btn");
        device.waitSeconds(2);
        File pdf = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download_report.pdf");
        assertTrue(pdf.isFile());
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text, text.startsWith("%PDF") && text.contains("Science Unit Test 1: 3 / 4"));
        NotificationManager manager = (NotificationManager) BritetorApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        android.content.Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("content", open.getData().getScheme());
    }

    @Test
    public void subjectAndChapterAnalytics() throws Exception {
        logIn("asha", "asha@123");
        postUsage("as-sci6-1-pdf", "pdf", 420, System.currentTimeMillis());
        TestsJobsTest.postResult(null, "as-sci6-1-quiz", "q1=2", "q2=1", "q3=1");
        BookJobsTest.tapShelfBook(device, "Science");
        device.waitSeconds(2);
        device.tap("analyticsIcon");
        device.waitSeconds(1);
        assertEquals(SubjectAnalyticsActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen, screen.contains("learnTime: 7m 0s"));
        device.tap("btn_chapter_analytics");
        device.waitSeconds(1);
        assertEquals(ChapterAnalyticsActivity.class, device.current().getClass());
        screen = device.screen();
        assertTrue(screen, screen.contains("learnTime: 7m 0s") && screen.contains("time_spent_on_asset: 7m 0s"));
        assertTrue(screen, screen.contains("chaptersCompleted: 1/1") && screen.contains("txt_accuracy_text_value: 66%"));
    }

    @Test
    public void syllabusCompletionReportCsv() throws Exception {
        logIn("meera", "meera@123");
        device.tap("navigation_profile");
        device.tap("reports");
        device.tap("syllabus_completion_btn");
        device.tap("classReportRBtn");
        device.tap("submit_report_btn");
        device.waitSeconds(1);
        File[] csv = BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles((d, n) -> n.startsWith("class_report_"));
        String text = new String(Files.readAllBytes(csv[0].toPath()));
        assertTrue(text, text.contains("Asha Verma,Science,0,"));
    }
}
