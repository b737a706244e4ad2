/*
 * Drives the app's content players end to end with the scripted device and the log-in that AppTest
 * supplies. Each test logs in, moves through screens by view ids and visible text, then checks the
 * result in the screen dump, the current activity class or the WebView's shadow. Other test
 * classes in the package reuse the static helpers answer, tapOn and open, so each helper must be
 * called on a screen where its targets can be reached. The score checks later in the file rely on
 * answer marking one of its two questions right.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.britetor.AppTest;
import com.britetor.R;
import com.britetor.activity.players.HTMLPlayerActivity;
import com.britetor.activity.players.TcePlayerActivity;
import com.britetor.activity.players.TeacherWebPlayerActivity;
import com.britetor.utils.GlobalConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import stubs.launcher.Device;

public class PlayerJobsTest extends AppTest {

    /**
     * Answers the quiz or test page on the screen as its script does, the first question (id prefix + 1)
     * right and the second wrong, and closes it.
     */
    static void answer(Device device, String prefix, String type) {
        // The question ids join the prefix with 1 and 2, so the prefix "q" gives q1 and q2. Both
        // questions pick option "2", and the seeded answers make one right and one wrong, which
        // the 50% accuracy checks rely on.
        device.perform("page:setAssessmentResult={\"questions\":[{\"question_id\":\"" + prefix + "1\",\"selected_options\":[\"2\"]},"
                + "{\"question_id\":\"" + prefix + "2\",\"selected_options\":[\"2\"]}]}");
        // Usage is reported before the exit link below closes the player page, and the type
        // argument is passed on as the player subtype.
        device.perform("page:setUsages={\"active_duration\": 40, \"player_subtype\": \"" + type + "\"}");
        device.perform("link:http://exitactivity");
        // The wait lets the closing player hand back to the previous screen before the caller taps
        // again.
        device.waitSeconds(2);
    }

    /** Taps the button on the card of the test, in the list of tests on the screen. */
    static void tapOn(Device device, String test, String button) {
        // The scroll brings the card into view first, because the card may start below the fold.
        // The "test>button" target then picks the button inside that card and not the first match
        // on the screen.
        device.scroll("tests_recyclerview", test);
        device.tap(test + ">" + button);
    }

    /** Opens an item of Science (the first subject of the shelf) from the home page. */
    static void open(Device device, String item) {
        device.tap("subjectName");
        device.scroll("core_scroll_view", item);
        device.tap(item);
        // The wait gives the player activity time to load its content before the caller checks or
        // scripts it.
        device.waitSeconds(3);
    }

    @Test
    public void takePracticeQuiz() {
        logIn("asha", "asha@123");
        open(device, "Chapter 1 practice");
        answer(device, "q", "assessment");
        device.tap("analyticsIcon");
        device.tap("btn_chapter_analytics");
        device.tap("Practice");
        String screen = device.screen();
        // One right answer out of two attempted gives a score of 1 and 50% accuracy. Both checks
        // sit in one condition, so a failure message shows the whole screen.
        assertTrue(screen, screen.contains("txt_score_text_value: 1") && screen.contains("txt_accuracy_text_value: 50%"));
    }

    @Test
    public void takeReviewAndAnalyseTest() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
        tapOn(device, "Science Unit Test 1", "start_btn");
        device.waitSeconds(3);
        answer(device, "t", "test");
        device.tap("Complete");
        tapOn(device, "Science Unit Test 1", "pub_test_review_btn");
        device.waitSeconds(3);
        // The review is checked through the last JavaScript the WebView ran, not through the
        // screen dump, and that script must be the call that passes the review to the page.
        String review = shadowOf((WebView) device.current().findViewById(R.id.webView)).getLastEvaluatedJavascript();
        assertTrue(review, review.startsWith("window.setReview("));
        device.back(); // asks the page, which closes itself
        device.perform("link:http://exitactivity");
        device.tap("pub_test_analytics_btn"); // on its card, at the top of the list
        device.waitSeconds(1);
        // one of two attempted right: 50% accuracy, 1 of 4 marks
        String screen = device.screen();
        assertTrue(screen, screen.contains("testNameAnalytics: Science Unit Test 1") && screen.contains("You scored 1 out of 4")
                && screen.contains("actualAccuracyTxtVw: 50%"));
    }

    @Test
    public void takeOmrTest() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
        tapOn(device, "Science OMR Test", "start_btn");
        device.waitSeconds(3);
        device.tap("startTestBtn");
        // B answers the first question and, after nextQuesBtn, A answers the second. The analytics
        // check below expects this pair to score 2 of 4.
        device.tap("B");
        device.tap("nextQuesBtn");
        device.tap("A");
        device.tap("omrSubmit");
        device.tap("finishButton");
        device.waitSeconds(2);
        device.tap("Complete");
        tapOn(device, "Science OMR Test", "pub_test_analytics_btn");
        device.waitSeconds(1);
        String screen = device.screen();
        assertTrue(screen, screen.contains("You scored 2 out of 4"));
    }

    @Test
    public void openHtmlContent() {
        logIn("asha", "asha@123");
        open(device, "Food chains");
        // assertEquals on the class rejects every other player class, so the item's content type
        // alone decides which player opens.
        assertEquals(HTMLPlayerActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Grass \u2192 Deer \u2192 Tiger"));
    }

    @Test
    public void openTceContent() {
        logIn("asha", "asha@123");
        open(device, "Food web");
        assertEquals(TcePlayerActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Frogs eat insects; snakes eat frogs."));
    }

    @Test
    public void teacherOpensWebModule() {
        logIn("meera", "meera@123");
        device.tap("navigation_activities");
        device.tap("assessments");
        assertEquals(TeacherWebPlayerActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("player_header_title: ASSESSMENTS"));
        ShadowWebView page = shadowOf((WebView) device.current().findViewById(R.id.webView));
        String url = page.getLastLoadedUrl();
        // The URL must start with the staging web base and its assessments path with a group_id
        // value, and it must end with the platform parameter. The group id itself is not checked.
        assertTrue(url, url.startsWith(GlobalConstants.WEB_BASE_URL_STAGE + "/assessments?group_id=") && url.endsWith("&platform=android"));
        // The page must have been loaded with an Authorization header. Only its presence is
        // checked, not its value.
        assertNotNull(page.getLastAdditionalHttpHeaders().get("Authorization"));
    }
}
