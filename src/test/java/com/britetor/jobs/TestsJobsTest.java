package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.britetor.AppTest;
import com.britetor.activity.K12TestsPageActivity;
import com.britetor.activity.MySubmissionsActivity;
import com.britetor.activity.TestAnalyticsPublishActivity;
import com.britetor.activity.TestsPageActivity;
import com.britetor.activity.players.AssessmentJEEActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;


public class TestsJobsTest extends AppTest {

    /** Each test is a fresh app process: the test pages start in their first mode. */
    @Before
    public void firstModes() {
        TestsPageActivity.selectedTestButton = "institute";
        K12TestsPageActivity.selectedTestButton = "online";
    }

    /** A file that the user picks in the system's file chooser. */
    private static String file(String name) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        Files.write(file.toPath(), "%PDF-1.4 answers".getBytes());
        return file.getPath();
    }

    /** The assessments page, in online (objective) mode. */
    private void openAssessments() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
    }

    @Test
    public void onlineAssessmentsBySubject() {
        openAssessments();
        device.scroll("tests_recyclerview", "Science Unit Test 1");
        device.choose("subject_spinner", "English");
        assertFalse(device.screen().contains("Science Unit Test 1"));
        device.choose("subject_spinner", "Science");
        device.scroll("tests_recyclerview", "Science Unit Test 1");
    }

    @Test
    public void penAndPaperTestUploadAndSubmit() throws Exception {
        openAssessments();
        device.tap("subjective_test_btn");
        device.tap("scan_upload_btn"); // on the Science Term Paper, the only open paper
        device.tap("submit_test_btn");
        assertTrue("nothing picked: refused", device.news().contains("toast: Please upload at least one file"));
        device.tap("upload_file_btn");
        device.pick(file("answers-1.pdf"));
        assertTrue(device.screen().contains("attachment_name: answers-1.pdf"));
        device.tap("submit_test_btn");
        // the lists shown refresh: the paper is now complete, the first of its tab, with a submission
        device.tap("Complete");
        device.tap("my_submission_btn");
        assertEquals(MySubmissionsActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Attachment - 1"));
    }

    @Test
    public void penAndPaperScoreAndFeedback() {
        openAssessments();
        device.tap("subjective_test_btn");
        device.tap("Complete");
        device.tap("score_feedback_btn"); // on the Science Class Test, the only complete paper
        String screen = device.screen();
        assertTrue(screen, screen.contains("Score - 8.0") && screen.contains("Feedback: Good work") && screen.contains("Add one example"));
    }

    @Test
    public void downloadMySubmission() {
        openAssessments();
        device.tap("subjective_test_btn");
        device.tap("Complete");
        device.tap("my_submission_btn"); // on the Science Class Test, the only complete paper
        device.tap("Attachment - 1");
        device.waitSeconds(3);
        String news = device.news();
        assertTrue(news, news.contains("/K1_att-asha-answers"));
    }

    @Test
    public void homeworkQuizzes() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("homework");
        device.tap("objective_test_btn");
        PlayerJobsTest.tapOn(device, "Nouns and Verbs", "start_btn");
        device.waitSeconds(2);
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
    }

    @Test
    public void browsePublishedTests() {
        logIn("irfan", "irfan@123");
        assertEquals(TestsPageActivity.class, device.current().getClass());
        device.scroll("tests_recyclerview", "Science Mock Test 1");
        device.tap("practice_test_btn");
        String screen = device.screen();
        assertTrue(screen, screen.contains("Food Practice Set") && !screen.contains("Science Mock Test 1"));
    }

    @Test
    public void publishedTestAnalytics() {
        logIn("irfan", "irfan@123");
        device.tap("Science Mock Test 1");
        device.waitSeconds(3);
        PlayerJobsTest.answer(device, "t", "test");
        // a test prep student has no home page, whose start sends the results: the backend asks for them
        device.push("msg_type=START_DATA_SYNC");
        device.tap("practice_test_btn"); // back to the institute tests: the lists are fetched again
        device.tap("institute_test_btn");
        device.waitSeconds(1);
        device.tap("Completed");
        device.tap("pub_test_analytics_btn"); // on the only completed test
        device.waitSeconds(2);
        assertEquals(TestAnalyticsPublishActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen, screen.contains("rank_text: RANK - 1") && screen.contains("score_text: SCORE - 1") && screen.contains("50% Accuracy"));
        device.rotate(); // the section's page is made anew from its saved state
        screen = device.screen();
        assertTrue(screen, screen.contains("rank_text: RANK - 1") && screen.contains("50% Accuracy"));
    }
}
