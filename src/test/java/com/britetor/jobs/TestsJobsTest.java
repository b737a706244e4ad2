package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.K12TestsPageActivity;
import com.britetor.activity.MySubmissionsActivity;
import com.britetor.activity.OMRAnalyticsActivity;
import com.britetor.activity.TestAnalyticsPublishActivity;
import com.britetor.activity.TestsPageActivity;
import com.britetor.activity.UploadAttachmentActivity;
import com.britetor.activity.players.AssessmentJEEActivity;
import com.britetor.fragments.TestsAnalyticsFragment;
import com.britetor.utils.HelperUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.launcher.Device;
import stubs.server.StandInServer;

public class TestsJobsTest extends AppTest {

    /** Each test is a fresh app process: the test pages start in their first mode. */
    @Before
    public void firstModes() {
        TestsPageActivity.selectedTestButton = "institute";
        K12TestsPageActivity.selectedTestButton = "online";
    }

    /** Taps the button with this id on the card that shows the title. */
    private void tapOn(String title, String buttonId) {
        button(device, title, buttonId).performClick();
        device.idle();
    }

    /** The view with this id on the card or row that shows the title. */
    static View button(Device device, String title, String buttonId) {
        View v = device.find(title);
        int id = v.getResources().getIdentifier(buttonId, "id", v.getContext().getPackageName());
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            if (v.findViewById(id) != null) {
                return v.findViewById(id);
            }
        }
        throw new IllegalStateException("no " + buttonId + " by " + title);
    }

    /** The system file picker hands back the chosen file. */
    private void pickFile(String name) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        Files.write(file.toPath(), "%PDF-1.4 answers".getBytes());
        Activity a = device.current();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        device.idle();
    }

    /** A result posted earlier for the logged-in student, as the player posts it: the chosen option of each question. */
    static void postResult(String publishedId, String guid, String... answers) throws Exception {
        JsonArray list = new JsonArray();
        for (String a : answers) {
            JsonObject o = new JsonObject();
            o.addProperty("question_id", a.split("=")[0]);
            JsonArray sel = new JsonArray();
            sel.add(a.split("=")[1]);
            o.add("selected_options", sel);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("published_id", publishedId);
        body.addProperty("asset_guid", guid);
        body.addProperty("active_duration", 300);
        body.add("answers", list);
        JsonObject attempts = new JsonObject();
        attempts.add("data", new JsonArray());
        attempts.getAsJsonArray("data").add(body);
        post("assessment/quiz_attempt_data", attempts);
    }

    static void post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        HelperUtil.getHeader().forEach(c::setRequestProperty);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Gives the device's data partition room to spare (1 GiB free), as a test download needs. */
    private static void freeSpace() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
    }

    /** The assessments page, in online (objective) mode. */
    private void openAssessments() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
    }

    private static JsonObject submission(String publishedId) {
        for (com.google.gson.JsonElement s : StandInServer.records("submissions")) {
            if (publishedId.equals(s.getAsJsonObject().get("published_id").getAsString())
                    && s.getAsJsonObject().get("user_id").getAsInt() == 1001) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void onlineAssessmentsBySubject() {
        freeSpace();
        openAssessments();
        String screen = device.screen();
        assertTrue(screen, screen.contains("Science Unit Test 1") && screen.contains("Science Revision Test") && screen.contains("Science OMR Test"));
        assertFalse("homework quizzes are not assessments", screen.contains("Nouns and Verbs"));
        device.choose("subject_spinner", "English");
        device.idle();
        assertFalse(device.screen().contains("Science Unit Test 1"));
        device.choose("subject_spinner", "Science");
        device.idle();
        tapOn("Science Unit Test 1", "start_btn");
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
        assertEquals("take", device.current().getIntent().getStringExtra("test_state"));
    }

    @Test
    public void onlineTestAnalytics() throws Exception {
        logIn("asha", "asha@123");
        postResult("pub-501", "test-sci6-unit1", "t1=2", "t2=1", "t3=1");
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
        device.tap("Complete");
        assertTrue(button(device, "Science Unit Test 1", "pub_test_analytics_btn").isEnabled());
        tapOn("Science Unit Test 1", "pub_test_analytics_btn");
        device.waitSeconds(1);
        String screen = device.screen();
        assertEquals(OMRAnalyticsActivity.class, device.current().getClass());
        // two of three attempted right: 67% accuracy, 2 of 4 marks
        assertTrue(screen, screen.contains("You scored 2 out of 4") && screen.contains("actualAccuracyTxtVw: 67%"));
    }

    @Test
    public void penAndPaperTestUploadAndSubmit() throws Exception {
        openAssessments();
        device.tap("subjective_test_btn");
        assertFalse(button(device, "Science Term Paper", "my_submission_btn").isEnabled());
        tapOn("Science Term Paper", "scan_upload_btn");
        assertEquals(UploadAttachmentActivity.class, device.current().getClass());
        device.tap("upload_file_btn");
        pickFile("answers-1.pdf");
        assertTrue(device.screen().contains("answers-1.pdf"));
        device.tap("submit_test_btn");
        device.waitSeconds(1);
        JsonObject sub = submission("pub-601");
        assertEquals(1, sub.getAsJsonArray("attachment_ids").size());
        // the list shown refreshes: the paper now has a submission
        assertTrue(button(device, "Science Term Paper", "my_submission_btn").isEnabled());
        assertFalse(button(device, "Science Term Paper", "scan_upload_btn").isEnabled());
        tapOn("Science Term Paper", "my_submission_btn");
        assertEquals(MySubmissionsActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Attachment - 1"));
    }

    @Test
    public void submitWithNoFileIsRefused() {
        openAssessments();
        device.tap("subjective_test_btn");
        tapOn("Science Term Paper", "scan_upload_btn");
        device.tap("submit_test_btn");
        assertEquals("Please upload at least one file", ShadowToast.getTextOfLatestToast());
        assertEquals(UploadAttachmentActivity.class, device.current().getClass());
        assertEquals(null, submission("pub-601"));
    }

    @Test
    public void penAndPaperScoreAndFeedback() {
        openAssessments();
        device.tap("subjective_test_btn");
        assertFalse("nothing submitted: no score", button(device, "Science Term Paper", "score_feedback_btn").isEnabled());
        tapOn("Science Class Test", "score_feedback_btn");
        String screen = device.screen();
        assertTrue(screen, screen.contains("Score - 8.0") && screen.contains("Feedback: Good work") && screen.contains("Add one example"));
    }

    @Test
    public void downloadMySubmission() {
        freeSpace();
        openAssessments();
        device.tap("subjective_test_btn");
        tapOn("Science Class Test", "my_submission_btn");
        device.tap("Attachment - 1");
        device.waitSeconds(3);
        File[] files = BritetorApp.getAppContext().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(files != null && files.length == 1 && files[0].getName().startsWith("K1_att-asha-answers"));
    }

    @Test
    public void homeworkQuizzes() {
        freeSpace();
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("homework");
        device.tap("objective_test_btn");
        String screen = device.screen();
        assertTrue(screen, screen.contains("Nouns and Verbs") && screen.contains("Food Habits Homework"));
        assertFalse("assessments are not homework", screen.contains("Science Unit Test 1"));
        tapOn("Nouns and Verbs", "start_btn");
        device.waitSeconds(2);
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
    }

    @Test
    public void homeworkAssignmentUpload() throws Exception {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("homework");
        device.tap("subjective_test_btn");
        assertFalse("nothing submitted: no score", button(device, "Write a Story", "score_feedback_btn").isEnabled());
        tapOn("Plant Products Worksheet", "scan_upload_btn");
        device.tap("upload_file_btn");
        pickFile("worksheet.pdf");
        device.tap("submit_test_btn");
        device.waitSeconds(1);
        assertEquals(1, submission("pub-701").getAsJsonArray("attachment_ids").size());
        assertTrue(button(device, "Plant Products Worksheet", "my_submission_btn").isEnabled());
    }

    @Test
    public void browseAndTakePublishedTests() {
        freeSpace();
        logIn("irfan", "irfan@123");
        assertEquals(TestsPageActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen, screen.contains("Science Mock Test 1") && !screen.contains("Food Practice Set"));
        device.tap("practice_test_btn");
        screen = device.screen();
        assertTrue(screen, screen.contains("Food Practice Set") && !screen.contains("Science Mock Test 1"));
        tapOn("Food Practice Set", "publish_test_cardview");
        device.waitSeconds(2);
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
        assertEquals("pub-512", device.current().getIntent().getStringExtra("publishid"));
    }

    @Test
    public void publishedTestAnalytics() throws Exception {
        logIn("irfan", "irfan@123");
        postResult("pub-511", "tp-sci-mock1", "t1=2", "t2=1", "t3=1");
        device.tap("practice_test_btn"); // back to the institute tests: the lists are fetched again
        device.tap("institute_test_btn");
        device.tap("Completed");
        tapOn("Science Mock Test 1", "pub_test_analytics_btn");
        assertEquals(TestAnalyticsPublishActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen, screen.contains("rank_text: RANK - 1") && screen.contains("score_text: SCORE - 2") && screen.contains("66% Accuracy"));
        // the section's tab: two right, one wrong, one not answered of its four questions
        View tab = ((FragmentActivity) device.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TestsAnalyticsFragment).findFirst().get().getView();
        tab.findViewById(R.id.accuracy_llayout).performClick();
        device.idle();
        assertEquals("Food 2 1 1 of 4", text(tab, R.id.test_title) + " " + text(tab, R.id.correct_count) + " " + text(tab, R.id.incorrecct_count)
                + " " + text(tab, R.id.not_answered_count) + " of " + text(tab, R.id.total_questions_count));
        assertTrue("correct answers by difficulty", tab.findViewById(R.id.diff_levels_llayout).isShown());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
