/*
 * Checks that the players open content and record its use: an EPUB chapter after download, a
 * video, an audio clip in the floating player and an audio resource in full screen. Each test logs
 * in, moves by tapping text or view ids and waits simulated seconds for loading. It then inspects
 * the player, the WebView or the usage that UsagesRepository holds for the asset id. The two
 * fast-forward tests read the first session's segment list and need its second segment to start at
 * 10 or later.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.britetor.AppTest;
import com.britetor.FloatingWidgetManager;
import com.britetor.activity.players.AudioActivity;
import com.britetor.activity.players.EpubActivity;
import com.britetor.activity.players.VideoActivity;
import com.britetor.datasource.repository.UsagesRepository;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONArray;
import org.junit.Test;

public class MediaJobsTest extends AppTest {

    /**
     * Shared start for the video and floating-audio tests: opens Science under My Subjects and
     * waits for its page to load.
     */
    private void openScience() {
        logIn("asha", "asha@123");
        device.tap("My Subjects>Science");
        device.waitSeconds(2);
    }

    /** The player of the PlayerView on the screen, once it has been prepared. */
    private Player player(String id) {
        // getPlayer is null until the view has a player, so the assert fails with a clear message
        // instead of a later NullPointerException.
        Player player = ((PlayerView) device.find(id)).getPlayer();
        assertNotNull(player);
        return player;
    }

    @Test
    public void readEpubChapter() {
        logIn("asha", "asha@123");
        device.tap("My Subjects>English");
        device.waitSeconds(2);
        // The chapter can be opened only after its download, so five seconds are given for it to
        // finish.
        device.tap("download_icon");
        device.waitSeconds(5);
        device.tap("Who Did Patrick's Homework?");
        device.waitSeconds(2);
        assertEquals(EpubActivity.class, device.current().getClass());
        WebView page = device.current().findViewById(com.britetor.R.id.epub_view);
        // The chapter is loaded into the WebView with loadDataWithBaseURL, so the shadow's last
        // loaded data shows which chapter is on screen; after nextCH it must hold the next
        // chapter's text.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Patrick never did his homework."));
        device.tap("nextCH");
        device.waitSeconds(1);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Long ago the dog lived alone."));
    }

    @Test
    public void watchVideo() throws Exception {
        openScience();
        device.scroll("core_scroll_view", "Where our food comes from");
        device.tap("Where our food comes from");
        device.waitSeconds(3);
        assertEquals(VideoActivity.class, device.current().getClass());
        int state = player("videoView").getPlaybackState();
        // READY or ENDED are both accepted, since a short clip may already have finished during
        // the wait.
        assertTrue("state " + state, state == Player.STATE_READY || state == Player.STATE_ENDED);
        device.waitSeconds(5);
        // Tapping the view shows the player controls, so exo_ffwd can be found and tapped.
        device.tap("videoView");
        device.tap("exo_ffwd");
        device.back();
        // idle runs the pending main-looper work, so the usage is stored before the repository is
        // read.
        device.idle();
        assertNotNull(UsagesRepository.getInstance().getLastUsageForAsset("as-sci6-1-video"));
        // the segment after the jump starts where the jump landed, not at 0
        JSONArray segments = UsagesRepository.getInstance().getLastUsageForAsset("as-sci6-1-video").getJsonPostData()
                .getJSONArray("sessions").getJSONObject(0).getJSONArray("segment");
        // Each segment is a pair whose first value is its start; the second segment must start at
        // 10 or later, so a start of 0 fails.
        assertTrue(segments.toString(), segments.getJSONArray(1).getDouble(0) >= 10);
    }

    @Test
    public void listenInFloatingPlayer() {
        openScience();
        device.scroll("core_scroll_view", "Chapter 1 summary");
        device.tap("Chapter 1 summary");
        device.waitSeconds(3);
        // The clip plays in a floating widget, not a new activity; closing it must clear the
        // current instance and still leave a usage for the audio asset.
        assertNotNull(FloatingWidgetManager.getCurrentInstance());
        assertTrue(device.screen().contains("chapter_title: Chapter 1 summary"));
        int state = player("videoView").getPlaybackState();
        assertTrue("state " + state, state == Player.STATE_READY || state == Player.STATE_ENDED);
        device.tap("closeButton");
        device.idle();
        assertNull(FloatingWidgetManager.getCurrentInstance());
        assertNotNull(UsagesRepository.getInstance().getLastUsageForAsset("as-sci6-1-audio"));
    }

    @Test
    public void listenFullScreen() throws Exception {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("Resources");
        device.waitSeconds(2);
        device.choose("resource_spinner", "1");
        device.waitSeconds(2);
        device.scroll("resources_rcv", "Publisher: chapter 1 summary");
        device.tap("Publisher: chapter 1 summary>res_icon");
        device.waitSeconds(3);
        assertEquals(AudioActivity.class, device.current().getClass());
        int state = player("videoView").getPlaybackState();
        assertTrue("state " + state, state == Player.STATE_READY || state == Player.STATE_ENDED);
        device.tap("exo_ffwd");
        device.back();
        device.idle();
        // Same segment check as the video test, here for the full-screen audio player.
        JSONArray segments = UsagesRepository.getInstance().getLastUsageForAsset("as-sci6-1-audio").getJsonPostData()
                .getJSONArray("sessions").getJSONObject(0).getJSONArray("segment");
        assertTrue(segments.toString(), segments.getJSONArray(1).getDouble(0) >= 10);
    }
}
