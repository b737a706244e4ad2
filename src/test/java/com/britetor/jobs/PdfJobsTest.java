/*
 * Exercises the PDF reader: reading an e-book with its usage, page notes and bookmarks, the notes
 * and bookmarks lists, page resources, and the add-more tools. These tools are question
 * generation, attachments, publishing to a class, voice notes, translation and text to speech.
 * Most tests open chapter 1's reading of Science through openChapterReading, some as the teacher
 * account, and turn pages by swiping pdfView. Results are read from the screen dump, a WebView
 * shadow, Robolectric's last TextToSpeech instance, or StandInServer records such as notes and
 * toc_add_ons. onServer folds one type of notes record into a title@page string so a whole set is
 * compared in one assertEquals.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.britetor.AppTest;
import com.britetor.R;
import com.britetor.activity.AllBookmarksActivity;
import com.britetor.activity.AllNotesActivity;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.activity.players.VideoActivity;
import com.britetor.datasource.repository.NotesRespository;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.StandInServer;

public class PdfJobsTest extends AppTest {

    /**
     * Text of the reading's first page; the translate and speech tests expect it in what the
     * selection produces.
     */
    private static final String PAGE_1 = "Plants give us grain, fruit and vegetables.";

    /** The user's notes (or bookmarks) the server keeps, as "title@page". */
    private String onServer(String type) {
        // Records of another type are skipped; one note "Omnivores" on page 3 gives
        // "Omnivores@3;", and none gives "".
        StringBuilder out = new StringBuilder();
        for (JsonElement e : StandInServer.records("notes")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                out.append(e.getAsJsonObject().get("notes_title").getAsString()).append('@')
                        .append(e.getAsJsonObject().get("page_no").getAsInt()).append(';');
            }
        }
        return out.toString();
    }

    /** Science, chapter 1, its reading (a PDF asset). */
    private void openChapterReading() {
        openChapterReading("asha", "asha@123");
    }

    /**
     * Ends by asserting PdfActivity, so a test fails here if the reading did not open.
     */
    private void openChapterReading(String user, String password) {
        logIn(user, password);
        device.tap("My Subjects>Science");
        device.waitSeconds(2);
        device.scroll("core_scroll_view", "Chapter 1 Reading");
        device.tap("Chapter 1 Reading");
        device.waitSeconds(5);
        assertEquals(PdfActivity.class, device.current().getClass());
    }

    /** Turns to page 3 of the open PDF, a swipe to the left a page. */
    private void toPage3() {
        // Each left swipe moves on one page, so two swipes from page 1 land on page 3.
        device.swipe("pdfView", "left");
        device.swipe("pdfView", "left");
    }

    /** Fills in the open note and saves it. */
    private void writeNote() {
        device.type("notes_title_txt", "Omnivores");
        device.type("notes_desc_txt", "They eat plants and animals");
        // Yellow is the colour the notes list filter is later tested with.
        device.tap("color_yellow");
        device.tap("notes_save");
        device.waitSeconds(1);
    }

    @Test
    public void readAPdf() {
        logIn("asha", "asha@123");
        device.tap("Science Workbook 6>download_icon");
        device.waitSeconds(5);
        device.tap("Science Workbook 6>ebookThumbnail");
        device.waitSeconds(2);
        device.tap("Worksheets 1-2");
        device.waitSeconds(3);
        // The worksheets have three pages; one left swipe moves the counter from 1/3 to 2/3.
        assertTrue(device.screen().contains("pageNumbers: 1/3"));
        device.swipe("pdfView", "left");
        assertTrue(device.screen().contains("pageNumbers: 2/3"));
        device.back();
        device.waitSeconds(2);
        // Leaving the reader sends its usage, so the server's usages must name the e-book id.
        assertFalse(device.current() instanceof PdfActivity);
        String usages = StandInServer.records("usages").toString();
        assertTrue(usages, usages.contains("ebook-sci-6-workbook"));
    }

    @Test
    public void makeAndDeleteNoteAndBookmark() {
        openChapterReading();
        toPage3();
        device.tap("noteMenuIcon");
        device.type("notes_title_txt", "Omnivores");
        device.tap("notes_save");
        // A note with only a title is refused with this toast, so the server later holds just the
        // note writeNote saves.
        assertTrue(device.news().contains("toast: Cannot save. Title and Description are required"));
        writeNote();
        assertEquals("Omnivores@3;", onServer("note"));

        device.tap("bookmarkIcon");
        device.waitSeconds(1);
        // The bookmark title is not fixed, so the pattern only requires one entry on page 3; the
        // second tap removes it, leaving "".
        assertTrue(onServer("bookmark").matches("[^;]*@3;"));
        device.tap("bookmarkIcon");
        device.waitSeconds(1);
        assertEquals("", onServer("bookmark"));
    }

    @Test
    public void browseNotesAndBookmarks() {
        openChapterReading();
        toPage3();
        device.tap("noteMenuIcon");
        writeNote();
        device.tap("bookmarkIcon");
        device.back();
        // the book page's notes fetch replaces the stored notes with the server's
        for (int i = 0; i < 20 && NotesRespository.getInstance().fetchAllNotesorBookmarks("note").isEmpty(); i++) {
            device.idle();
        }

        device.tap("headerNotesIcon");
        assertEquals(AllNotesActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Omnivores"));
        // Filtering by red hides the yellow note; switching back to yellow shows it with its page.
        device.tap("color_red");
        assertFalse(device.screen().contains("Omnivores"));
        device.tap("color_yellow");
        assertTrue(device.screen().contains("Page 3"));
        device.tap("Omnivores");
        device.tap("open_asset_btn");
        device.waitSeconds(2);
        // Opening the asset from the note lands on the note's page, 3.
        assertTrue(device.screen().contains("pageNumbers: 3/4"));
        device.back();
        // Two backs return to the book page, where the header icons for notes and bookmarks are.
        device.back();

        device.tap("headerBookmarkIcon");
        assertEquals(AllBookmarksActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Page 3"));
    }

    @Test
    public void openPageResources() {
        openChapterReading();
        device.tap("stack_rl");
        device.tap("video_rl");
        device.tap("Where our food comes from");
        device.waitSeconds(2);
        assertEquals(VideoActivity.class, device.current().getClass());
    }

    @Test
    public void teacherGeneratesQuestions() {
        // Question generation is tried with the teacher account.
        openChapterReading("meera", "meera@123");
        device.tap("addMoreIcon");
        device.tap("questionGenerationIcon");
        device.tap("confirmBtnImgVw");
        device.tap("generationQuestionsImgVw");
        device.waitSeconds(2);
        List<View> windows = device.windows();
        // The questions sheet is in its own window, so the WebView is looked for in the last of
        // device.windows.
        WebView sheet = windows.get(windows.size() - 1).findViewById(R.id.webView);
        String html = shadowOf(sheet).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Which of these is a plant product?") && html.contains("Honey is made by"));
    }

    /** Attaches a photo to the open page: the gallery gives back food-chart.png. */
    private void attachPhoto() throws Exception {
        device.tap("addMoreIcon");
        device.tap("attachmentIcon");
        device.tap("Choose from Library");
        // The file is written to the temp directory and device.pick hands its path back as the
        // gallery's result; only its name is checked on the server.
        File photo = new File(System.getProperty("java.io.tmpdir"), "food-chart.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        device.pick(photo.getPath());
        device.waitSeconds(3);
    }

    @Test
    public void attachFileToPage() throws Exception {
        openChapterReading();
        attachPhoto();
        device.tap("Save");
        device.waitSeconds(3);
        // The saved attachment record must carry the file's name and the PDF asset id.
        String kept = StandInServer.records("toc_add_ons").toString();
        assertTrue(kept, kept.contains("food-chart") && kept.contains("as-sci6-1-pdf"));

        // it is one of her own resources, which she deletes
        device.back();
        device.back();
        device.tap("navigation_activities");
        device.tap("Resources");
        device.waitSeconds(2);
        // My Resources lists the user's own resources, where the attachment appears.
        device.choose("resource_spinner", "My Resources");
        device.waitSeconds(2);
        device.tap("food-chart>deleteResourceIcon");
        device.tap("btn_delete");
        assertTrue(device.news().contains("toast: Resource deleted successfully"));
        assertFalse(device.screen().contains("food-chart"));
        // Deleting the resource also removes its toc_add_ons record on the server.
        assertFalse(StandInServer.records("toc_add_ons").toString().contains("food-chart"));
    }

    @Test
    public void teacherPublishesAttachment() throws Exception {
        openChapterReading("meera", "meera@123");
        attachPhoto();
        device.tap("shareWithStudentsImgVw");
        device.tap("endPageTxtVw"); // the pages to publish on
        device.tap("1");
        device.tap("okBtn");
        device.tap("nextBtnImgVw");
        device.tap("multiClassImgVw");
        device.tap("Grade 6 B");
        device.tap("finishPublishingImgvw");
        device.waitSeconds(3);
        String published = StandInServer.records("toc_add_ons").toString();
        // The published record must list exactly one group id, "602", after picking one class, and
        // name the file.
        assertTrue(published, published.contains("\"group_ids\":[\"602\"]") && published.contains("food-chart"));
    }

    @Test
    public void recordVoiceNote() {
        openChapterReading("meera", "meera@123");
        device.tap("addMoreIcon");
        device.tap("recordIcon");
        device.tap("tapToRecordImageView");
        device.waitSeconds(2);
        device.tap("stopRecordIcon");
        device.tap("recordDone");
        device.waitSeconds(3);
        device.tap("keepYourSelfImgVw");
        device.waitSeconds(3);
        String kept = StandInServer.records("toc_add_ons").toString();
        // The recording is stored with itemType "recording" under the name audio_record.
        assertTrue(kept, kept.contains("\"itemType\":\"recording\"") && kept.contains("audio_record"));

        // the page's audio lists it, and the floating player plays it
        device.tap("expandIcon");
        device.tap("audio_rl");
        device.tap("audio_record");
        device.waitSeconds(3);
        String played = device.screen();
        // The floating player shows the recording's title and a position of 0:0, and no message
        // about the internet appears.
        assertTrue(played, played.contains("chapter_title: audio_record") && played.contains("exo_position: 0:0"));
        assertFalse(device.news().contains("internet"));
        device.back(); // the audio list
        device.back(); // the page under the floating player
        assertEquals(SubjectActivity.class, device.current().getClass());
    }

    @Test
    public void translateSelectedText() {
        openChapterReading();
        device.tap("addMoreIcon");
        device.tap("textTranslateIcon");
        device.tap("Hindi"); // no language saved yet: it is asked for first
        device.tap("setLangImgVw");
        device.swipe("pdfView", "right"); // the finger selects the page's text
        device.tap("textToTranslateStartPlay");
        String sheet = device.screen();
        // The sheet shows the reading's title followed by the selected page text.
        assertTrue(sheet, sheet.contains("dialog_message: Chapter 1 Reading " + PAGE_1));
        device.tap("bottom_sheet_close");
        assertFalse(device.screen().contains("dialog_message"));
    }

    @Test
    public void listenToSelectedText() {
        openChapterReading();
        device.tap("addMoreIcon");
        device.tap("textToSpeechIcon");
        // With no text selected, the speech tool only asks for a selection.
        assertTrue(device.news().contains("toast: Select text to continue"));
        device.swipe("pdfView", "right"); // the finger selects the page's text
        device.tap("textToSpeechStartPlay");
        // The last TextToSpeech instance must have spoken the first page's text that the swipe
        // selected.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().contains(PAGE_1));
    }
}
