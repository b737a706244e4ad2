package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.britetor.AppTest;
import com.britetor.R;
import com.britetor.activity.AllBookmarksActivity;
import com.britetor.activity.AllNotesActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.activity.players.VideoActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StandInServer;

public class PdfJobsTest extends AppTest {

    /** Pages the open PDF as a person drags its seek bar. */
    private void seekToPage(int page) {
        ((SeekBar) device.current().findViewById(R.id.seekBar)).setProgress(page - 1);
        device.idle();
    }

    private String label(int id) {
        return ((TextView) device.current().findViewById(id)).getText().toString();
    }

    /** The user's notes (or bookmarks) the server keeps, as "title@page". */
    private String onServer(String type) {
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

    private void openChapterReading(String user, String password) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        logIn(user, password);
        device.tap("subjectName"); // Science, the first subject of the shelf
        device.waitSeconds(2);
        device.tap("Chapter 1 Reading");
        device.waitSeconds(5);
        assertEquals(PdfActivity.class, device.current().getClass());
    }

    @Test
    public void readAPdf() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        logIn("asha", "asha@123");
        PlayerJobsTest.startServices();
        device.tap("download_icon");
        device.waitSeconds(5);
        device.tap("ebookThumbnail");
        device.waitSeconds(2);
        device.tap("Worksheets 1-2");
        device.waitSeconds(3);
        assertEquals(PdfActivity.class, device.current().getClass());
        assertEquals("1/3", label(R.id.pageNumbers));
        seekToPage(3);
        assertEquals("3/3", label(R.id.pageNumbers));
        device.back();
        device.waitSeconds(2);
        assertFalse(device.current() instanceof PdfActivity);
        String usages = StandInServer.records("usages").toString();
        assertTrue(usages, usages.contains("ebook-sci-6-workbook"));
    }

    @Test
    public void makeAndDeleteNoteAndBookmark() {
        openChapterReading();
        seekToPage(3);
        device.tap("noteMenuIcon");
        device.type("notes_title_txt", "Omnivores");
        device.tap("notes_save");
        assertEquals("Cannot save. Title and Description are required", ShadowToast.getTextOfLatestToast());
        device.type("notes_desc_txt", "They eat plants and animals");
        device.tap("color_yellow");
        device.tap("notes_save");
        device.waitSeconds(1);
        assertEquals("Omnivores@3;", onServer("note"));

        device.tap("bookmarkIcon");
        device.waitSeconds(1);
        assertEquals(1, onServer("bookmark").split(";").length);
        assertTrue(onServer("bookmark").endsWith("@3;"));
        device.tap("bookmarkIcon");
        device.waitSeconds(1);
        assertEquals("", onServer("bookmark"));
    }

    @Test
    public void browseNotesAndBookmarks() {
        openChapterReading();
        seekToPage(3);
        device.tap("noteMenuIcon");
        device.type("notes_title_txt", "Omnivores");
        device.type("notes_desc_txt", "They eat plants and animals");
        device.tap("color_yellow");
        device.tap("notes_save");
        device.tap("bookmarkIcon");
        device.back();
        device.idle();

        device.tap("headerNotesIcon");
        assertEquals(AllNotesActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Omnivores"));
        device.tap("color_red");
        assertFalse(device.screen().contains("Omnivores"));
        device.tap("color_yellow");
        assertTrue(device.screen().contains("Page 3"));
        device.tap("Omnivores");
        device.tap("open_asset_btn");
        device.waitSeconds(2);
        assertEquals(PdfActivity.class, device.current().getClass());
        assertEquals("3/4", label(R.id.pageNumbers));
        device.back();
        device.back();
        device.idle();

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
        openChapterReading("meera", "meera@123");
        device.tap("addMoreIcon");
        device.tap("questionGenerationIcon");
        device.tap("confirmBtnImgVw");
        device.tap("generationQuestionsImgVw");
        device.waitSeconds(2);
        WebView sheet = (WebView) device.find("webView");
        String html = shadowOf(sheet).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Which of these is a plant product?") && html.contains("Honey is made by"));
    }

    /** Attaches a photo to the open page: the gallery gives back food-chart.png. */
    private void attachPhoto() throws Exception {
        device.tap("addMoreIcon");
        device.tap("attachmentIcon");
        device.tap("Choose from Library");
        File photo = new File(System.getProperty("java.io.tmpdir"), "food-chart.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Activity pdf = device.current();
        Intent picker = shadowOf(pdf).getNextStartedActivityForResult().intent;
        shadowOf(pdf).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        device.waitSeconds(3);
    }

    @Test
    public void attachFileToPage() throws Exception {
        openChapterReading();
        attachPhoto();
        device.tap("Save");
        device.waitSeconds(3);
        String kept = StandInServer.records("toc_add_ons").toString();
        assertTrue(kept, kept.contains("food-chart") && kept.contains("as-sci6-1-pdf"));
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
        assertTrue(published, published.contains("\"group_ids\":[\"602\"]") && published.contains("food-chart"));
    }

    @Test
    public void recordVoiceNote() throws Exception {
        openChapterReading("meera", "meera@123");
        // the device's part: its start sound, and what its microphone records into my_audio_record.mp4
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.britetor/" + R.raw.audio_start),
                new ShadowMediaPlayer.MediaInfo());
        File mic = new File(device.current().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "my_audio_record.mp4");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mic.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), "voice".getBytes());
        device.tap("addMoreIcon");
        device.tap("recordIcon");
        device.tap("tapToRecordImageView");
        device.waitSeconds(2);
        device.tap("stopRecordIcon");
        device.tap("recordDone");
        device.waitSeconds(3);
        assertEquals("voice", new String(Files.readAllBytes(new File(mic.getParent(), "audio_record.mp3").toPath())));
        device.tap("keepYourSelfImgVw");
        device.waitSeconds(3);
        String kept = StandInServer.records("toc_add_ons").toString();
        assertTrue(kept, kept.contains("\"itemType\":\"recording\"") && kept.contains("audio_record"));
    }

    @Test
    public void translateSelectedText() {
        openChapterReading();
        device.tap("addMoreIcon");
        device.tap("textTranslateIcon");
        device.tap("Hindi"); // no language saved yet: it is asked for first
        device.tap("setLangImgVw");
        ((PdfActivity) device.current()).OnPDFSelectEnd("Plants give us grain, fruit and vegetables.");
        device.tap("textToTranslateStartPlay");
        assertEquals("Plants give us grain, fruit and vegetables.", ((TextView) device.find("dialog_message")).getText().toString());
    }

    @Test
    public void listenToSelectedText() {
        openChapterReading();
        device.tap("addMoreIcon");
        device.tap("textToSpeechIcon");
        // the reader's view reports the text the finger selected
        ((PdfActivity) device.current()).OnPDFSelectEnd("Plants give us grain, fruit and vegetables.");
        device.tap("textToSpeechStartPlay");
        assertEquals("Plants give us grain, fruit and vegetables.",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
