package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;

import stubs.launcher.Device;

import java.io.File;

public class BookJobsTest extends AppTest {

    /** Gives the device's data partition room to spare (1 GiB free). */
    private static void freeSpace() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
    }

    private void openBook(String user, String password, String book) {
        logIn(user, password);
        tapShelfBook(device, book);
        device.waitSeconds(2);
    }

    /** Taps the book's tile on the "My Subjects" shelf (a resume card may name the same subject). */
    static void tapShelfBook(Device device, String book) {
        View row = device.find("My Subjects");
        View tile;
        while ((tile = withText(row, book)) == null) {
            row = (View) row.getParent();
        }
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        device.idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view with this id in the list row that shows the text. */
    private void tapInRow(String text, int id) {
        View row = device.find(text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        device.idle();
    }

    private static File folder(String downloadId) {
        return new File(BritetorApp.getInternalContentLocation() + "/" + SharedPreferencesUtil.getUserObject().getId() + "/" + downloadId);
    }

    @Test
    public void openBookTableOfContents() {
        openBook("asha", "asha@123", "Science");
        assertEquals(SubjectActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen, screen.contains("Core") && screen.contains("Library"));
        assertTrue(screen, screen.contains("Food: Where Does It Come From?") && screen.contains("Components of Food"));
        assertTrue(screen, screen.contains("Chapter 1 Reading"));
        assertFalse("a student does not see teacher-only nodes", screen.contains("Lesson plan: Chapter 1"));
    }

    @Test
    public void teacherSeesTeacherOnlyNodes() {
        openBook("meera", "meera@123", "Science");
        String screen = device.screen();
        assertTrue(screen, screen.contains("Lesson plan: Chapter 1"));
    }

    @Test
    public void openSingleAsset() {
        freeSpace();
        openBook("asha", "asha@123", "Science");
        device.tap("Chapter 1 Reading");
        device.waitSeconds(5);
        assertEquals(PdfActivity.class, device.current().getClass());
        assertTrue(new File(folder("dl-sci6-1-pdf"), "app").isDirectory());
    }

    @Test
    public void downloadAndDeleteChapter() {
        freeSpace();
        openBook("asha", "asha@123", "Science");
        tapInRow("Food: Where Does It Come From?", R.id.download_icon);
        for (int i = 0; i < 6 && !folder("dl-sci6-1-quiz").isDirectory(); i++) {
            device.waitSeconds(3);
        }
        assertTrue(new File(folder("dl-sci6-1-video"), "hls720p/index.m3u8").isFile());
        assertTrue(new File(folder("dl-sci6-1-pdf"), "app").isDirectory());
        assertTrue(folder("dl-sci6-1-quiz").isDirectory());
        assertEquals("COMPLETED", DownloadsRepository.getInstance().getDownloadEntityByDownloadId("dl-sci6-1-pdf").status);
        device.waitSeconds(2);
        tapInRow("Food: Where Does It Come From?", R.id.delete_icon);
        device.tap("Yes");
        device.waitSeconds(1);
        assertFalse(folder("dl-sci6-1-pdf").exists());
        assertEquals(null, DownloadsRepository.getInstance().getDownloadEntityByDownloadId("dl-sci6-1-pdf"));
    }

    @Test
    public void chapterDownloadRefusedWithTooLittleSpace() {
        openBook("asha", "asha@123", "Science");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 0, 0);
        tapInRow("Food: Where Does It Come From?", R.id.download_icon);
        device.waitSeconds(3);
        assertFalse(folder("dl-sci6-1-pdf").exists());
    }

    @Test
    public void libraryPaperDownloadAndOpen() {
        freeSpace();
        openBook("asha", "asha@123", "Science");
        device.tap("Library");
        device.idle();
        tapInRow("Papers", R.id.download_icon);
        device.waitSeconds(5);
        assertTrue(folder("dl-sci6-paper1").isDirectory());
        device.tap("Sample paper 1");
        device.waitSeconds(2);
        assertEquals(PdfActivity.class, device.current().getClass());
    }

    @Test
    public void headerOpensBookmarks() {
        openBook("asha", "asha@123", "Science");
        device.tap("headerBookmarkIcon");
        assertEquals("AllBookmarksActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void filterAssetsByType() {
        openBook("asha", "asha@123", "Science");
        device.tap("headerFilterIcon");
        device.tap("Videos");
        device.waitSeconds(1);
        assertEquals("FilteredAssetsActivity", device.current().getClass().getSimpleName());
        String screen = device.screen();
        assertTrue(screen, screen.contains("assetName: Where our food comes from"));
        assertFalse(screen, screen.contains("assetName: Chapter 1 Reading"));
    }

    @Test
    public void openConcept() {
        openBook("asha", "asha@123", "Science");
        device.tap("Components of Food");
        device.tap("Nutrients");
        device.waitSeconds(1);
        assertEquals("ConceptActivity", device.current().getClass().getSimpleName());
        String screen = device.screen();
        assertTrue(screen, screen.contains("Nutrients in food") && screen.contains("Nutrients practice"));
    }

    @Test
    public void lockedChapterStaysShutForUnpaidStudent() {
        openBook("neha", "neha@123", "Science");
        device.tap("Components of Food");
        device.tap("Chapter 2 Reading");
        device.waitSeconds(1);
        assertEquals(SubjectActivity.class, device.current().getClass());
        assertEquals(device.current().getString(R.string.locked_asset_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShelfEbookDownloadAndOpen() {
        freeSpace();
        logIn("asha", "asha@123");
        tapInRow("Science Workbook 6", R.id.download_icon);
        device.waitSeconds(5);
        assertEquals("COMPLETED", DownloadsRepository.getInstance().getDownloadEntityByDownloadId("dl-sci-6-workbook").status);
        tapInRow("Science Workbook 6", R.id.ebookThumbnail);
        device.waitSeconds(2);
        device.tap("Worksheets 1-2");
        device.waitSeconds(2);
        assertEquals(PdfActivity.class, device.current().getClass());
    }

    @Test
    public void saveAttachmentToDownloads() throws Exception {
        openBook("meera", "meera@123", "Science");
        tapInRow("Chapter 1 Reading", R.id.more_menu_icon);
        device.tap("Download");
        device.waitSeconds(3);
        File saved = new File(BritetorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "K1_Chapter 1 Readingas-sci6-1-pdf.pdf");
        assertTrue(saved.isFile());
        NotificationManager manager = (NotificationManager) BritetorApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("content", open.getData().getScheme());
        assertEquals(device.current().getString(R.string.file_provider_authority), open.getData().getAuthority());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void myStuffTileOpensNotes() {
        logIn("asha", "asha@123");
        device.tap("navigation_my_stuff");
        device.tap("My Notes");
        assertEquals("AllNotesActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void chapterAnalyticsLists() {
        openBook("asha", "asha@123", "Science");
        device.tap("btn_chapter_analytics");
        device.waitSeconds(1);
        assertEquals("ChapterAnalyticsActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void teacherMarksLessonPlan() {
        openBook("meera", "meera@123", "Science");
        device.tap("lesson_plan_text");
        device.waitSeconds(1);
        assertTrue(device.screen().contains("Day 3"));
        device.tap("Day 1");
        device.tap("updateLessonPlan");
        device.waitSeconds(1);
        com.google.gson.JsonObject marked = stubs.server.StandInServer.records("lesson_plans").get(0).getAsJsonObject();
        assertEquals("ch-sci6-1", marked.get("chapter_guid").getAsString());
        assertTrue(marked.getAsJsonObject("lps_marked_data").get("Day 1").getAsBoolean());
    }
}
