package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

public class BookJobsTest extends AppTest {

    /** Gives the device's data partition room to spare (1 GiB free). */
    private static void freeSpace() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
    }

    private void openBook(String user, String password, String book) {
        logIn(user, password);
        device.tap(book);
        device.waitSeconds(2);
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
        device.tap("download_icon");
        for (int i = 0; i < 6 && !folder("dl-sci6-1-quiz").isDirectory(); i++) {
            device.waitSeconds(3);
        }
        assertTrue(new File(folder("dl-sci6-1-video"), "hls720p/index.m3u8").isFile());
        assertTrue(new File(folder("dl-sci6-1-pdf"), "app").isDirectory());
        assertTrue(folder("dl-sci6-1-quiz").isDirectory());
        assertEquals("COMPLETED", DownloadsRepository.getInstance().getDownloadEntityByDownloadId("dl-sci6-1-pdf").status);
        device.waitSeconds(2);
        device.tap("delete_icon");
        device.tap("Yes");
        device.waitSeconds(1);
        assertFalse(folder("dl-sci6-1-pdf").exists());
        assertEquals(null, DownloadsRepository.getInstance().getDownloadEntityByDownloadId("dl-sci6-1-pdf"));
    }

    @Test
    public void chapterDownloadRefusedWithTooLittleSpace() {
        openBook("asha", "asha@123", "Science");
        device.tap("download_icon");
        device.waitSeconds(3);
        assertFalse(folder("dl-sci6-1-pdf").exists());
    }

    @Test
    public void libraryPaperDownloadAndOpen() {
        freeSpace();
        openBook("asha", "asha@123", "Science");
        device.tap("Library");
        device.idle();
        device.tap("papers_download");
        device.waitSeconds(5);
        assertTrue(folder("dl-sci6-paper1").isDirectory());
        device.tap("Sample paper 1");
        device.waitSeconds(2);
        assertEquals(PdfActivity.class, device.current().getClass());
    }
}
