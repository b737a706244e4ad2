package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;

import com.britetor.AppTest;
import com.britetor.R;
import com.britetor.activity.CertificatesActivity;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.SelectTestActivity;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.players.AssessmentActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.utils.WebViewBridge;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StandInServer;

public class StudentJobsTest extends AppTest {

    /**
     * Registers the data partition's free space with the same figures the Device constructor uses,
     * then logs in as asha and opens the Science shelf book. The two-second wait lets delayed and
     * background work finish before the caller looks at the screen.
     */
    private void openScience() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        logIn("asha", "asha@123");
        BookJobsTest.tapShelfBook(device, "Science");
        device.waitSeconds(2);
    }

    /** From an e-book's contents: downloads the book, reads the chapter and comes back home. */
    private void readChapterAndGoHome(String chapter) {
        // The caller must already be on a book's contents screen. The five-second wait after the
        // download tap covers the download before the chapter is opened. Two back presses return
        // first to the contents screen and then to home, and each step is asserted so that a wrong
        // screen fails where it happens.
        assertEquals(SubjectActivity.class, device.current().getClass());
        device.tap("download_icon");
        device.waitSeconds(5);
        device.tap(chapter);
        device.waitSeconds(3);
        assertEquals(PdfActivity.class, device.current().getClass());
        device.back();
        device.waitSeconds(1);
        assertEquals(SubjectActivity.class, device.current().getClass());
        device.back();
        assertEquals(HomePageActivity.class, device.current().getClass());
    }

    @Test
    public void relatedBooksOfABook() {
        openScience();
        device.tap("headerRelatedBooksIcon");
        String screen = device.screen();
        // The screen dump is the failure message, so a failed check shows every "id: text" line
        // that Device.screen printed.
        assertTrue(screen, screen.contains("contentHeader: Practice books") && screen.contains("subjectName: Science Lab Manual"));
        device.tap("Science Lab Manual");
        device.waitSeconds(2);
        screen = device.screen();
        assertTrue(screen, screen.contains("ebooksTOCHeader: Science Lab Manual") && screen.contains("group_toc_name: Part A: Food"));
        // back on the first book, the icon closes its related books and shows its own chapters
        device.back();
        device.tap("headerRelatedBooksIcon");
        assertTrue(device.screen().contains("chapter_name: Food: Where Does It Come From?"));
    }

    @Test
    public void takeATestFromAChapterTestList() throws Exception {
        openScience();
        // Scroll moves in half-page steps, down first and then up, for at most 50 steps. It throws
        // if the text never appears.
        device.scroll("core_scroll_view", "Components of Food");
        device.tap("Components of Food");
        device.scroll("core_scroll_view", "Chapter 2 tests");
        device.tap("Chapter 2 tests");
        assertEquals(SelectTestActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("test_name: Components of Food test"));
        device.tap("test_layout");
        device.waitSeconds(3);
        assertEquals(AssessmentActivity.class, device.current().getClass());
        // Perform splits at the first "=", so "setAssessmentResult" is called on the page's
        // "Android" interface with the whole JSON as its argument. Both answers are expected to
        // score as correct, giving the 2 asserted below.
        device.perform("page:setAssessmentResult={\"questions\":[{\"question_id\":\"q1\",\"selected_options\":[\"1\"]},"
                + "{\"question_id\":\"q2\",\"selected_options\":[\"2\"]}]}");
        // The link goes to the app's WebViewClient first, and that client is expected to leave the
        // player and return to the test list.
        device.perform("link:http://exitactivity");
        device.waitSeconds(2);
        assertEquals(SelectTestActivity.class, device.current().getClass());
        JsonObject result = null;
        // The last matching record wins, so when several results exist for this test, the latest
        // in the server's order is checked. Null means none exists.
        for (JsonElement e : StandInServer.records("results")) {
            result = "as-sci6-2-test".equals(e.getAsJsonObject().get("asset_guid").getAsString()) ? e.getAsJsonObject() : result;
        }
        assertNotNull(result);
        assertEquals(2, result.getAsJsonObject("score_data").get("correct").getAsInt());
        // the book's progress, fetched again on the way back, marks the test done
        device.back();
        device.waitSeconds(2);
        device.tap("Chapter 2 tests");
        device.tap("showAnalyticsButton");
        assertEquals(AssessmentActivity.class, device.current().getClass());
        // The extra defaults to false, so an intent without it fails here.
        assertTrue(device.current().getIntent().getBooleanExtra("ANALYTICS", false));
    }

    @Test
    public void certificateProgressInPercent() throws Exception {
        // Opens the same book as openScience, but without registering the free space again.
        logIn("asha", "asha@123");
        BookJobsTest.tapShelfBook(device, "Science");
        device.waitSeconds(2);
        device.scroll("core_scroll_view", "Chapter 1 Reading");
        device.tap("Chapter 1 Reading");
        device.waitSeconds(3);
        device.back();
        device.back();
        device.waitSeconds(2);
        device.tap("navigation_profile");
        device.tap("certificates");
        assertEquals(CertificatesActivity.class, device.current().getClass());
        String screen = device.screen();
        // The expected certificate progress after reading only Chapter 1.
        assertTrue(screen, screen.contains("contentText: 8%"));
        // The casts expect a BitmapDrawable, so any other drawable type ends the test with a
        // ClassCastException.
        Bitmap cover = ((BitmapDrawable) ((ImageView) device.current().findViewById(R.id.subjectCover)).getDrawable()).getBitmap();
        assertTrue("the book's portrait cover shows, not the square logo", cover.getHeight() > cover.getWidth());
    }

    @Test
    public void retailStudentSavesSchool() {
        logIn("neha", "neha@123");
        // Tap throws when nothing shown reads "OK", so the test expects two such prompts in turn
        // after this login.
        device.tap("OK");
        device.tap("OK");
        device.tap("navigation_profile");
        device.tap("editProfileButton");
        device.type("studentSchool", "Lakeside School");
        device.tap("saveButton");
        device.waitSeconds(1);
        String school = null;
        for (JsonElement u : StandInServer.records("users")) {
            // A matching user without school_name fails with an exception rather than an
            // assertion.
            school = "neha".equals(u.getAsJsonObject().get("username").getAsString()) ? u.getAsJsonObject().get("school_name").getAsString() : school;
        }
        assertEquals("Lakeside School", school);
    }

    @Test
    public void readShelfEbookChapters() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        logIn("asha", "asha@123");
        device.scroll("contentHeader", "Science Workbook 6");
        // The ROW>ID form taps the ebookThumbnail inside the row that shows the book's name.
        device.tap("Science Workbook 6>ebookThumbnail");
        device.waitSeconds(2);
        assertTrue(device.screen().contains("chapter_name: Worksheets 1-2"));
        readChapterAndGoHome("Worksheets 1-2");
        device.scroll("ebookList", "Science Lab Manual 6");
        device.tap("Science Lab Manual 6>ebookThumbnail");
        device.waitSeconds(2);
        // Opens the group, because the chapter tap inside readChapterAndGoHome needs "Tests for
        // nutrients" to be on the screen.
        device.tap("Part A: Food");
        readChapterAndGoHome("Tests for nutrients");
    }
}
