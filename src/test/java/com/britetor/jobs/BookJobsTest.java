/*
 * Walks through a subject book opened from the home shelf: its table of contents, single assets,
 * downloads and deletion, the library, filters, concepts, locks, attachments, notes and lesson
 * plans. The helpers log in and open a book by tapping "My Subjects>" followed by its title.
 * folder() rebuilds the path that holds an asset's download for the saved user: the internal
 * content location, then the user id, then the download id. Tests check the current activity, the
 * screen dump, the device's news of toasts and notifications, files on disk, the downloads table,
 * or the records StandInServer keeps.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;

import stubs.launcher.Device;

import java.io.File;

public class BookJobsTest extends AppTest {

    /**
     * Logs in, opens the book from the shelf and waits two seconds for its page to load.
     */
    private void openBook(String user, String password, String book) {
        logIn(user, password);
        device.tap("My Subjects>" + book);
        device.waitSeconds(2);
    }

    /** Taps the book's tile on the "My Subjects" shelf. */
    static void tapShelfBook(Device device, String book) {
        device.tap("My Subjects>" + book);
    }

    /**
     * Reads the saved user, so call it only after a login; for user id 7 and "dl-sci6-1-pdf" the
     * path ends in "/7/dl-sci6-1-pdf".
     */
    private static File folder(String downloadId) {
        return new File(BritetorApp.getInternalContentLocation() + "/" + SharedPreferencesUtil.getUserObject().getId() + "/" + downloadId);
    }

    @Test
    public void openBookTableOfContents() {
        logIn("asha", "asha@123");
        // offline the book's access lists can't be had: the screen says so and closes
        device.perform("airplane:on");
        tapShelfBook(device, "Science");
        device.waitSeconds(2);
        assertTrue(device.news().contains("toast: Please check your internet connection."));
        // A failed open leaves the user on the home page, not on an empty book screen.
        assertEquals(HomePageActivity.class, device.current().getClass());
        device.perform("airplane:off");
        tapShelfBook(device, "Science");
        device.waitSeconds(2);
        assertEquals(SubjectActivity.class, device.current().getClass());
        String screen = device.screen();
        // The Core and Library tabs and the first chapter's title must all appear on the opening
        // screen.
        assertTrue(screen, screen.contains("Core") && screen.contains("Library") && screen.contains("Food: Where Does It Come From?"));
        device.scroll("core_scroll_view", "Chapter 1 Reading");
        // Scrolled as far as the first reading, this student must not see the lesson plan node.
        assertFalse("a student does not see teacher-only nodes", device.screen().contains("Lesson plan: Chapter 1"));
        // Components of Food must also be reachable further down the page.
        device.scroll("core_scroll_view", "Components of Food");
    }

    @Test
    public void teacherSeesTeacherOnlyNodes() {
        openBook("meera", "meera@123", "Science");
        // Teacher meera finds the same node that was hidden from the student.
        device.scroll("core_scroll_view", "Lesson plan: Chapter 1");
        assertTrue(device.screen().contains("Lesson plan: Chapter 1"));
    }

    /** A teacher sees, per asset, the share of the class that completed it and who did. */
    @Test
    public void teacherSeesStudentsProgress() {
        // Asha first plays the video and pushes her usages with a SYNC_USAGES message, then meera
        // signs in on the same device to see the result.
        openBook("asha", "asha@123", "Science");
        device.scroll("core_scroll_view", "Where our food comes from");
        device.tap("Where our food comes from");
        device.waitSeconds(3);
        device.back();
        device.push("msg_type=SYNC_USAGES");
        device.back();
        device.tap("navigation_profile");
        device.scroll("root_view", "Logout");
        device.tap("btnLogout");
        signIn("meera", "meera@123");
        device.tap("My Subjects>Science");
        device.waitSeconds(2);
        device.scroll("core_scroll_view", "Where our food comes from");
        String screen = device.screen();
        // 50.0 means one of the class's two students, Asha and Ravi, completed the video.
        assertTrue(screen, screen.contains("assetTextProgress: 50.0\n  chapter_sub_content_header: Where our food comes from"));
        // Tapping the progress area lists the students under Completed and Not completed.
        device.tap("Where our food comes from>asset_progress_rellayout");
        screen = device.screen();
        assertTrue(screen, screen.contains("attep_txtvew: Completed\n  text1: Asha Verma\n  unattep_txtvew: Not completed\n  text1: Ravi Nair"));
    }

    @Test
    public void openSingleAsset() {
        openBook("asha", "asha@123", "Science");
        device.scroll("core_scroll_view", "Chapter 1 Reading");
        device.tap("Chapter 1 Reading");
        device.waitSeconds(5);
        assertEquals(PdfActivity.class, device.current().getClass());
        // Opening the asset also stores it, so its download folder now holds an app directory.
        assertTrue(new File(folder("dl-sci6-1-pdf"), "app").isDirectory());
    }

    /** The chapter's own download controls are hidden by the book page; each asset has its own. */
    @Test
    public void downloadAndDeleteAsset() {
        openBook("asha", "asha@123", "Science");
        device.tap("Chapter 1 Reading>download_icon");
        device.waitSeconds(3);
        assertTrue(new File(folder("dl-sci6-1-pdf"), "app").isDirectory());
        // The downloads table records the finished download under its id.
        assertEquals("COMPLETED", DownloadsRepository.getInstance().getDownloadEntityByDownloadId("dl-sci6-1-pdf").status);
        device.tap("Chapter 1 Reading>delete_icon");
        // Deletion goes ahead only after the dialog's Yes, and then both the folder and the table
        // row are gone.
        device.tap("Yes");
        device.waitSeconds(1);
        assertFalse(folder("dl-sci6-1-pdf").exists());
        assertEquals(null, DownloadsRepository.getInstance().getDownloadEntityByDownloadId("dl-sci6-1-pdf"));
    }

    @Test
    public void assetDownloadRefusedWithTooLittleSpace() {
        openBook("asha", "asha@123", "Science");
        // Registers 1 << 18 (262144) blocks with none free or available, after the book has opened
        // and before the tap, so the download must be refused.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 0, 0);
        device.tap("Chapter 1 Reading>download_icon");
        device.waitSeconds(3);
        // When space is short, not even the download's folder is created.
        assertFalse(folder("dl-sci6-1-pdf").exists());
    }

    @Test
    public void libraryPaperDownloadAndOpen() {
        openBook("asha", "asha@123", "Science");
        device.tap("Library");
        // Swipes the library list up to reach the Papers group, whose download icon fetches the
        // paper stored under dl-sci6-paper1.
        device.swipe("chapter_ebook_list", "up");
        device.tap("Papers>download_icon");
        device.waitSeconds(5);
        assertTrue(folder("dl-sci6-paper1").isDirectory());
        // Once downloaded, the paper opens in the PDF player.
        device.tap("Sample paper 1");
        device.waitSeconds(2);
        assertEquals(PdfActivity.class, device.current().getClass());
    }

    @Test
    public void filterAssetsByType() {
        openBook("asha", "asha@123", "Science");
        device.tap("headerFilterIcon");
        // Choosing Videos keeps the video asset and drops the reading from the list.
        device.tap("Videos");
        device.waitSeconds(1);
        // The activity is checked by its simple class name.
        assertEquals("FilteredAssetsActivity", device.current().getClass().getSimpleName());
        String screen = device.screen();
        assertTrue(screen, screen.contains("assetName: Where our food comes from"));
        assertFalse(screen, screen.contains("assetName: Chapter 1 Reading"));
    }

    @Test
    public void openConcept() {
        openBook("asha", "asha@123", "Science");
        device.scroll("core_scroll_view", "Components of Food");
        device.tap("Components of Food");
        device.scroll("core_scroll_view", "Nutrients");
        // The concept node opens its own screen, which lists items such as Nutrients in food and
        // Nutrients practice.
        device.tap("Nutrients");
        device.waitSeconds(1);
        assertEquals("ConceptActivity", device.current().getClass().getSimpleName());
        String screen = device.screen();
        assertTrue(screen, screen.contains("Nutrients in food") && screen.contains("Nutrients practice"));
    }

    @Test
    public void lockedChapterStaysShutForUnpaidStudent() {
        logIn("neha", "neha@123");
        device.tap("OK"); // no free trial, at the home page's start and at its resume
        device.tap("OK");
        device.tap("My Subjects>Science");
        device.scroll("core_scroll_view", "Components of Food");
        device.tap("Components of Food");
        device.scroll("core_scroll_view", "Chapter 2 Reading");
        // For neha, who has no paid plan, the chapter 2 reading stays locked: the book page stays
        // current and a toast shows the locked_asset_message text.
        device.tap("Chapter 2 Reading");
        device.waitSeconds(1);
        assertEquals(SubjectActivity.class, device.current().getClass());
        // The expected message is read from resources, so this check follows the current wording.
        assertTrue(device.news().contains("toast: " + device.current().getString(R.string.locked_asset_message)));
    }

    @Test
    public void saveAttachmentToDownloads() {
        openBook("meera", "meera@123", "Science");
        device.scroll("core_scroll_view", "Chapter 1 Reading");
        // Teacher meera uses the asset's more menu to save a copy that opens outside the app.
        device.tap("Chapter 1 Reading>more_menu_icon");
        device.tap("Download");
        device.waitSeconds(3);
        String news = device.news();
        // The saved file name includes the asset's title and its id, as-sci6-1-pdf, and ends in
        // .pdf.
        assertTrue(news, news.contains("notification: File download completed") && news.contains("K1_Chapter 1 Readingas-sci6-1-pdf.pdf"));
        device.notification("File download completed");
        news = device.news();
        assertTrue(news, news.contains("opened outside the app") && news.contains("content://") && news.contains("application/pdf"));
        // downloaded once, the file opens with the app that the user chooses
        device.tap("Chapter 1 Reading>more_menu_icon");
        device.tap("Download");
        // No wait is needed here, because no download runs a second time.
        news = device.news();
        assertTrue(news, news.contains("opened outside the app: chooser for android.intent.action.VIEW content://"));
    }

    @Test
    public void myStuffTileOpensNotes() {
        logIn("asha", "asha@123");
        device.tap("navigation_my_stuff");
        // The My Notes tile on the My Stuff page opens the notes list.
        device.tap("My Notes");
        assertEquals("AllNotesActivity", device.current().getClass().getSimpleName());
    }

    @Test
    public void teacherMarksLessonPlan() {
        openBook("meera", "meera@123", "Science");
        // Opens the chapter's lesson plan, which must show at least Day 3.
        device.tap("lesson_plan_text");
        device.waitSeconds(1);
        assertTrue(device.screen().contains("Day 3"));
        device.tap("Day 1");
        // Marks Day 1 and saves, which posts one record to the server.
        device.tap("updateLessonPlan");
        device.waitSeconds(1);
        // StandInServer keeps what it receives under "lesson_plans"; the first entry must carry
        // the chapter's guid and Day 1 set to true.
        com.google.gson.JsonObject marked = stubs.server.StandInServer.records("lesson_plans").get(0).getAsJsonObject();
        assertEquals("ch-sci6-1", marked.get("chapter_guid").getAsString());
        assertTrue(marked.getAsJsonObject("lps_marked_data").get("Day 1").getAsBoolean());
    }
}
