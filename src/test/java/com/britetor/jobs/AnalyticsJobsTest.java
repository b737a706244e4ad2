/*
 * Drives the analytics screens end to end from the launcher, as a student or a teacher, through
 * the Device that AppTest provides. Each test logs in and acts in the app: it plays a quiz or a
 * reading, picks dates, or downloads a report. It then checks what the screen shows or the file
 * written to the app's external Downloads folder. Some checks depend on the server's data for
 * these users, such as the quiz scoring one right answer of three.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.activity.ChapterAnalyticsActivity;
import com.britetor.activity.SubjectAnalyticsActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

public class AnalyticsJobsTest extends AppTest {

    /**
     * The default range includes today's quiz, while a range ending two days ago holds no attempt
     * and shows zero.
     */
    @Test
    public void myAnalyticsForChosenDates() {
        logIn("asha", "asha@123");
        // one of three right in the chapter 1 practice quiz
        PlayerJobsTest.open(device, "Chapter 1 practice");
        PlayerJobsTest.answer(device, "q", "assessment");
        device.back();
        device.tap("navigation_analytics");
        device.waitSeconds(1);
        device.scroll("text1", "avg_score");
        // One right answer of three gives 33.3 percent, shown to one decimal place.
        assertTrue(device.screen(), device.screen().contains("Avg Score(%) - 33.3"));
        device.back();
        device.tap("navigation_analytics");
        LocalDate today = LocalDate.now();
        device.scroll("text1", "start_date_picker");
        device.tap("start_date_picker");
        // Both dates fall before today's quiz, so the chosen range contains no attempt.
        device.choose("datePicker", today.minusDays(3).toString());
        device.tap("OK");
        device.tap("end_date_picker");
        device.choose("datePicker", today.minusDays(2).toString());
        device.tap("OK");
        device.tap("submit");
        device.waitSeconds(1);
        device.scroll("text1", "avg_score");
        // An empty range shows 0.0, not a blank or an error.
        assertTrue(device.screen(), device.screen().contains("Avg Score(%) - 0.0"));
    }

    @Test
    public void downloadReportCard() throws Exception {
        logIn("asha", "asha@123");
        device.tap("navigation_analytics");
        device.waitSeconds(1);
        device.scroll("text1", "download_report_btn");
        device.tap("download_report_btn");
        device.waitSeconds(2);
        String news = device.news();
        // The device's news must name the file and also include a notification.
        assertTrue(news, news.contains("download_report.pdf") && news.contains("notification: "));
        File pdf = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download_report.pdf");
        // ISO-8859-1 maps each byte to exactly one char, so the PDF's binary parts can't break the
        // decoding and its plain text stays searchable.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text, text.startsWith("%PDF") && text.contains("Report card: Asha Verma"));
    }

    @Test
    public void subjectAndChapterAnalytics() {
        logIn("asha", "asha@123");
        PlayerJobsTest.open(device, "Chapter 1 Reading");
        // A full minute in the reader, so the recorded learn time is above zero.
        device.waitSeconds(60);
        device.back();
        device.tap("analyticsIcon");
        device.waitSeconds(1);
        assertEquals(SubjectAnalyticsActivity.class, device.current().getClass());
        // Takes the two words after "learnTime: ", for example "1m 0s", from the screen dump; (?s)
        // lets .* cross line breaks.
        String learnt = device.screen().replaceAll("(?s).*learnTime: (\\S+ \\S+).*", "$1");
        assertFalse(learnt, learnt.equals("0m 0s"));
        device.tap("btn_chapter_analytics");
        device.waitSeconds(1);
        assertEquals(ChapterAnalyticsActivity.class, device.current().getClass());
        String screen = device.screen();
        // The chapter screen must show the reading with the same time the subject screen reported.
        assertTrue(screen, screen.contains("assetName: Chapter 1 Reading") && screen.contains("time_spent_on_asset: " + learnt));
    }

    @Test
    public void syllabusCompletionReportCsv() throws Exception {
        logIn("meera", "meera@123");
        device.tap("navigation_profile");
        device.swipe("root_view", "up");
        device.tap("reports");
        device.tap("syllabus_completion_btn");
        device.tap("classReportRBtn");
        // Offline the report is refused with a toast, and back online the same tap writes the CSV.
        device.perform("airplane:on");
        device.tap("submit_report_btn");
        assertTrue(device.news().contains("toast: Please check your internet connection."));
        device.perform("airplane:off");
        device.tap("submit_report_btn");
        device.waitSeconds(1);
        // Files are matched by the class_report_ prefix only, and the first one listed is read.
        File[] csv = BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles((d, n) -> n.startsWith("class_report_"));
        String text = new String(Files.readAllBytes(csv[0].toPath()));
        // Expects Asha Verma's Science row, with 0 as its next field.
        assertTrue(text, text.contains("Asha Verma,Science,0,"));
    }
}
