/*
 * Covers the messages page, alerts and push handling. Tests read, filter and search teacher
 * messages, download an attachment, and open alerts that lead to a test or homework. Others feed
 * push payloads through device.push as query strings, with a different msg_type for each
 * behaviour: a notification that opens a screen, logout, and stopping or forcing usage sync. The
 * rest check the push token kept on the server and ServerTime after a reboot with the server clock
 * moved ahead. One test moves StandInServer's clock, so the After hook puts it back on system UTC
 * for the tests that follow.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.britetor.AppTest;
import com.britetor.activity.AlertsActivity;
import com.britetor.activity.players.AssessmentJEEActivity;
import com.britetor.activity.LoginActivity;
import com.britetor.activity.NotificationActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.utils.ServerTime;
import com.britetor.utils.SharedPreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.time.Clock;
import java.time.Duration;

import stubs.server.StandInServer;

public class MessagesJobsTest extends AppTest {

    @After
    public void realClock() {
        // The clock is static server state; without this reset the three-day offset set in
        // serverClockAfterReboot would carry into later tests.
        StandInServer.setClock(Clock.systemUTC());
    }

    /**
     * Unlike the phone lookup in the login tests, this returns null on no match, and it reads
     * "username" from every record it meets.
     */
    private static JsonObject user(String username) {
        for (JsonElement u : StandInServer.records("users")) {
            if (username.equals(u.getAsJsonObject().get("username").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private void openMessages() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("Messages");
        assertEquals(NotificationActivity.class, device.current().getClass());
    }

    @Test
    public void readTeacherMessages() {
        openMessages();
        String all = device.screen();
        // The first message shows the relative label "Yesterday" beside the English message's
        // text.
        assertTrue(all, all.contains("notif_datetime: Yesterday") && all.contains("Reading practice"));
        device.scroll("notif_expandview", "Food chart");
        // Even after scrolling to the last message, the message for another section is not listed.
        assertFalse(device.screen().contains("Section B: lab day"));
        // Filtering by Science drops the English message and keeps the Science one.
        device.choose("subject_spinner", "Science");
        all = device.screen();
        assertTrue(all, all.contains("Food chart") && !all.contains("Reading practice"));
    }

    @Test
    public void searchMessages() {
        openMessages();
        device.tap("notification_search");
        device.type("notification_search_text", "aloud");
        device.tap("notification_search_icon");
        String found = device.screen();
        // The found row carries its subject and class line, and messages without the word are left
        // out.
        assertTrue(found, found.contains("Reading practice") && found.contains("notif_subject: English | Grade 6 A")
                && !found.contains("Food chart"));
    }

    @Test
    public void openMessageAttachment() {
        openMessages();
        device.scroll("notif_expandview", "food-chart.pdf");
        device.tap("food-chart.pdf");
        // news reports toasts and other events as text; the saved file's name must contain the
        // attachment's name.
        String news = device.news();
        assertTrue(news, news.contains("toast: File download completed") && news.contains("K1_att-food-chart.pdf"));
    }

    @Test
    public void openAlert() {
        logIn("asha", "asha@123");
        device.tap("notification_icon");
        assertEquals(AlertsActivity.class, device.current().getClass());
        String alerts = device.screen();
        // The alert's HTML is rendered, so no raw tag reaches the screen text.
        assertTrue(alerts, alerts.contains("alert_message: Science Unit Test 1 is open until next week.") && !alerts.contains("<b>"));
        device.tap("New test");
        // the tests page opens, and with it the test that the alert names once its row is shown
        device.waitSeconds(2);
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
        // viewed is OR-ed over every alert_states record, so any record for alert 1101 with a
        // positive viewed_time makes it true.
        boolean viewed = false;
        for (JsonElement s : StandInServer.records("alert_states")) {
            viewed |= s.getAsJsonObject().get("alert_id").getAsString().equals("1101") && s.getAsJsonObject().get("viewed_time").getAsLong() > 0;
        }
        assertTrue(viewed);
    }

    @Test
    public void openHomeworkAlert() {
        logIn("asha", "asha@123");
        device.tap("notification_icon");
        device.tap("Homework");
        // the homework page opens, and with it the quiz that the alert names
        device.waitSeconds(2);
        assertEquals(AssessmentJEEActivity.class, device.current().getClass());
    }

    @Test
    public void pushOpensLiveClass() {
        logIn("asha", "asha@123");
        // cd_module and cd_metadata_id tell the app which page and which item a tap on the
        // notification opens.
        device.push("msg_type=SIMPLE_MESSAGE&title=Live class&body=Your class has begun.&cd_module=live_classes&cd_metadata_id=804");
        device.notification("Live class");
        // the live classes page opens, and with it the meeting of the class that the message names
        device.waitSeconds(1);
        String news = device.news();
        // Joining the meeting leaves the app through a VIEW intent, which news reports as opened
        // outside the app.
        assertTrue(news, news.contains("opened outside the app: android.intent.action.VIEW https://meet.example/sci6-separation"));
    }

    @Test
    public void pushMessageOpensItsScreen() {
        logIn("asha", "asha@123");
        // The result of this first news call is dropped; only what news returns after the push is
        // checked.
        device.news();
        device.push("msg_type=SIMPLE_MESSAGE&title=New message&body=Your teacher shared a food chart.&cd_module=notifications&cd_metadata_id=901");
        assertTrue(device.news().contains("notification: New message: Your teacher shared a food chart."));
        device.notification("New message");
        assertEquals(NotificationActivity.class, device.current().getClass());
    }

    @Test
    public void pushStoreLinkOnlyForRetailUsers() {
        String offer = "msg_type=OPEN_WEB_URL&click_action=OPEN_URL&title=Offer&body=Plans for Grade 6&url=app://learn-app.example/store";
        logIn("asha", "asha@123");
        device.news();
        device.push(offer);
        // For this account the store offer posts no notification; after logging in with a second
        // account the same payload does, and tapping it opens SubscribeActivity.
        assertFalse(device.news().contains("notification:"));
        device.tap("navigation_profile");
        device.scroll("root_view", "Logout");
        device.tap("btnLogout");
        device.tap("signInWithSchoolIDButton");
        device.type("usernameText", "neha");
        device.type("passwordText", "neha@123");
        device.tap("continueButton");
        device.push(offer);
        device.notification("Offer");
        assertEquals(SubscribeActivity.class, device.current().getClass());
    }

    @Test
    public void pushLogsOut() {
        logIn("asha", "asha@123");
        device.push("msg_type=LOGOUT");
        // LOGOUT clears the stored user id and sends the device back to the login screen.
        assertNull(SharedPreferencesUtil.getUserId());
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void registerPushToken() {
        logIn("asha", "asha@123");
        // The push token the app registers is kept on the user's server record under
        // firebase_token.firebase_token.
        assertEquals("fcm-5a1e0f3c9b7d2e41", user("asha").getAsJsonObject("firebase_token").get("firebase_token").getAsString());
    }

    @Test
    public void syncUsagesInBackground() {
        logIn("asha", "asha@123");
        // After STOP_DATA_SYNC no usage for the watched video reaches the server; SYNC_USAGES then
        // uploads it.
        device.push("msg_type=STOP_DATA_SYNC");
        device.tap("Science");
        device.scroll("core_scroll_view", "Where our food comes from");
        device.tap("Where our food comes from");
        device.waitSeconds(3);
        device.back();
        assertFalse(StandInServer.records("usages").toString().contains("as-sci6-1-video"));
        device.push("msg_type=SYNC_USAGES");
        String usages = StandInServer.records("usages").toString();
        assertTrue(usages, usages.contains("as-sci6-1-video"));
    }

    @Test
    public void serverClockAfterReboot() {
        logIn("asha", "asha@123");
        // The server clock runs three days ahead, and the reboot makes the app read server time
        // again.
        StandInServer.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(3)));
        device.reboot();
        device.waitSeconds(1);
        long ahead = System.currentTimeMillis() + Duration.ofDays(3).toMillis();
        // ahead is now plus 259,200,000 ms; ServerTime must lie within 3,600,000 ms of it, which
        // absorbs the time between the two clock reads.
        assertEquals(ahead, ServerTime.getTimeMillis(), Duration.ofHours(1).toMillis());
    }
}
