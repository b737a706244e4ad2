package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.britetor.AppTest;
import com.britetor.R;
import com.britetor.activity.players.AssessmentActivity;
import com.britetor.activity.players.AssessmentJEEActivity;
import com.britetor.activity.players.HTMLPlayerActivity;
import com.britetor.activity.players.OMRAssessmentActivity;
import com.britetor.activity.players.TcePlayerActivity;
import com.britetor.activity.players.TeacherWebPlayerActivity;
import com.britetor.utils.GlobalConstants;
import com.britetor.utils.WebViewBridge;
import com.britetor.utils.WebViewBridgeJEE;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import stubs.server.StandInServer;

public class PlayerJobsTest extends AppTest {

    /** Starts the services the app asked for (the sync service), as the host does. */
    @SuppressWarnings("unchecked")
    static void startServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
        }
    }

    private void logInAndSync() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        logIn("asha", "asha@123");
        startServices();
    }

    /** The page of the player, loaded as the WebView loads it (no JavaScript runs here). */
    private ShadowWebView loadedPage() {
        WebView page = device.current().findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        device.waitSeconds(1);
        return shadow;
    }

    /** The user's result the server kept for the asset, or null. */
    private JsonObject resultOnServer(String assetGuid) {
        for (JsonElement e : StandInServer.records("results")) {
            if (assetGuid.equals(e.getAsJsonObject().get("asset_guid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static final String ANSWERS = "{\"questions\":[{\"question_id\":\"q1\",\"selected_options\":[\"2\"]},"
            + "{\"question_id\":\"q2\",\"selected_options\":[\"2\"]},{\"question_id\":\"q3\",\"selected_options\":[\"2\"]}]}";

    @Test
    public void takePracticeQuiz() throws Exception {
        logInAndSync();
        device.tap("subjectName"); // Science, the first subject of the shelf
        device.waitSeconds(2);
        device.tap("Chapter 1 practice");
        device.waitSeconds(3);
        assertEquals(AssessmentActivity.class, device.current().getClass());
        ShadowWebView page = loadedPage();
        assertTrue(page.getLastLoadedUrl().endsWith("assessmentPlayer/index.html"));
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.setQuizDataAndFocusAreas(") && js.contains("Which of these is a plant product?"));

        WebViewBridge bridge = (WebViewBridge) page.getJavascriptInterface("Android");
        bridge.setAssessmentResult(ANSWERS);
        bridge.setUsages("{\"active_duration\": 40, \"player_subtype\": \"assessment\"}");
        page.getWebViewClient().shouldOverrideUrlLoading(device.current().findViewById(R.id.webView), "http://exitactivity");
        device.waitSeconds(2);
        assertFalse(device.current() instanceof AssessmentActivity);
        JsonObject result = resultOnServer("as-sci6-1-quiz");
        assertNotNull(result);
        assertEquals(2, result.getAsJsonObject("score_data").get("correct").getAsInt());
    }

    @Test
    public void takeReviewAndAnalyseTest() throws Exception {
        logInAndSync();
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
        TestsJobsTest.button(device, "Science Unit Test 1", "start_btn").performClick();
        device.waitSeconds(3);
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
        ShadowWebView page = loadedPage();
        assertTrue(page.getLastLoadedUrl().endsWith("assessmentPlayer2/index.html"));
        assertTrue(page.getLastEvaluatedJavascript().startsWith("window.setQuizDataAndFocusAreas("));

        WebViewBridgeJEE bridge = (WebViewBridgeJEE) page.getJavascriptInterface("Android");
        bridge.setAssessmentResult(ANSWERS);
        bridge.setUsages("{\"active_duration\": 300, \"player_subtype\": \"test\"}");
        page.getWebViewClient().shouldOverrideUrlLoading(device.current().findViewById(R.id.webView), "http://exitactivity");
        device.waitSeconds(3);
        JsonObject result = resultOnServer("test-sci6-unit1");
        assertNotNull(result);
        assertEquals("pub-501", result.get("published_id").getAsString());

        device.tap("Complete");
        device.waitSeconds(2);
        TestsJobsTest.button(device, "Science Unit Test 1", "pub_test_review_btn").performClick();
        device.waitSeconds(3);
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
        String review = loadedPage().getLastEvaluatedJavascript();
        assertTrue(review, review.startsWith("window.setReview("));
    }

    @Test
    public void takeOmrTest() throws Exception {
        logInAndSync();
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
        TestsJobsTest.button(device, "Science OMR Test", "start_btn").performClick();
        device.waitSeconds(3);
        assertEquals(OMRAssessmentActivity.class, device.current().getClass());
        device.tap("startTestBtn");
        assertTrue(device.screen().contains("Question 1 of 4"));
        device.tap("B");
        device.tap("nextQuesBtn");
        device.tap("A");
        device.tap("omrSubmit");
        device.tap("finishButton");
        device.waitSeconds(2);
        assertFalse(device.current() instanceof OMRAssessmentActivity);
        JsonObject result = resultOnServer("test-sci6-omr");
        assertNotNull(result);
        assertEquals(2, result.getAsJsonObject("score_data").get("correct").getAsInt());
    }

    @Test
    public void openHtmlContent() throws Exception {
        logInAndSync();
        device.tap("subjectName"); // Science, the first subject of the shelf
        device.waitSeconds(2);
        device.tap("Food chains");
        device.waitSeconds(3);
        assertEquals(HTMLPlayerActivity.class, device.current().getClass());
        assertTrue(servedPage().contains("Grass &rarr; Deer &rarr; Tiger"));
    }

    @Test
    public void openTceContent() throws Exception {
        logInAndSync();
        device.tap("subjectName");
        device.waitSeconds(2);
        device.tap("Food web");
        device.waitSeconds(3);
        assertEquals(TcePlayerActivity.class, device.current().getClass());
        assertTrue(servedPage().contains("Frogs eat insects; snakes eat frogs."));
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
        assertTrue(url, url.startsWith(GlobalConstants.WEB_BASE_URL_STAGE + "/assessments?group_id=") && url.endsWith("&platform=android"));
        assertNotNull(page.getLastAdditionalHttpHeaders().get("Authorization"));
    }

    /** The page the player's WebView loaded, as its client serves it. */
    private String servedPage() throws Exception {
        WebView page = device.current().findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceResponse served = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request);
        return new String(served.getData().readAllBytes(), StandardCharsets.UTF_8);
    }
}
