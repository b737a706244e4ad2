/*
 * Covers the home page and the flows around it: offline shelves, teacher filters, a retail user's
 * subscription prompt, alert badges, the resume card, session rules at relaunch, a forced password
 * change and the bottom navigation. Each test logs in through AppTest and then drives the Device.
 * Some tests change the app's surroundings between steps, such as dropping the network, stopping
 * StandInServer, rebooting, or pointing the app at a local server that answers every request with
 * 503 through StandInServer.SERVER_PROPERTY.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.britetor.AppTest;
import com.britetor.activity.AlertsActivity;
import com.britetor.activity.AnalyticsActivity;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.LoginActivity;
import com.britetor.activity.MyStuffActivity;
import com.britetor.activity.OtherActivitiesPageActivity;
import com.britetor.activity.StudentProfileActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.activity.players.VideoActivity;
import com.britetor.utils.Constants;
import com.britetor.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import stubs.server.StandInServer;

public class HomeJobsTest extends AppTest {

    /**
     * device.find throws IllegalStateException when no view has the id, and that is read as not
     * shown, so a missing view and a hidden one look the same here.
     */
    private boolean shown(String id) {
        try {
            return device.find(id).isShown();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Test
    public void showCachedShelvesWhenOffline() {
        logIn("asha", "asha@123");
        // Both sides are cut: Robolectric reports no active network and the server is stopped, so
        // any fetch fails.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        StandInServer.stop();
        // After the relaunch the home page must draw the shelves saved during the online login.
        device.relaunch();
        device.waitSeconds(2);
        String screen = device.screen();
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(screen.contains("subjectName: English"));
        // A book further down the cached shelf must also be reachable by scrolling.
        device.scroll("contentHeader", "Science Workbook 6");
    }

    @Test
    public void filterTeacherShelf() {
        logIn("meera", "meera@123");
        device.tap("filter_books");
        // The three spinners narrow the shelf to one grade, section and subject, and the header
        // repeats them joined by " | ".
        device.choose("grades_spinner", "Grade 6");
        device.choose("section_spinner", "A");
        device.choose("subject_spinner", "English");
        device.tap("save_filters");
        String screen = device.screen();
        assertTrue(screen.contains("selected_grade_subj_txtview: Grade 6 | A | English"));
        assertTrue(screen.contains("subjectName: English"));
        assertFalse(screen.contains("subjectName: Science"));
    }

    @Test
    public void unpaidRetailUserSeesSubscription() {
        logIn("neha", "neha@123");
        String screen = device.screen();
        assertTrue(screen.contains("messageText: Welcome! Start your free trial to unlock all books."));
        // Keeps tapping continue until no message dialog is left, however many the login brings
        // up.
        while (device.screen().contains("messageText")) {
            device.tap("continueButton");
        }
        assertTrue(shown("subscriptionButton"));
        // A new, unpaid user sees the subscribe button in place of the notification bell.
        assertFalse(shown("notification_icon"));
        assertEquals(Constants.SubscriptionStatus.NEW, SharedPreferencesUtil.getUserObject().getSubscriptionStatus());
        device.tap("subscriptionButton");
        assertEquals(SubscribeActivity.class, device.current().getClass());
    }

    @Test
    public void showAlertsDotAndCertificateCount() {
        logIn("asha", "asha@123");
        // The alerts dot is visible for asha, while the certificate count stays hidden.
        assertTrue(shown("alert_notify"));
        assertFalse(shown("certificate_count"));
    }

    @Test
    public void resumeLastContent() {
        logIn("asha", "asha@123");
        device.tap("Science");
        device.scroll("core_scroll_view", "Where our food comes from");
        // Opening the video and backing out twice makes it the last content, so after the relaunch
        // the resume card names it together with its type.
        device.tap("Where our food comes from");
        device.back();
        device.back();
        device.relaunch();
        device.waitSeconds(2);
        assertTrue(device.screen().contains("resumeMilestone: Where our food comes from | Video"));
        device.tap("resumeCard");
        assertEquals(VideoActivity.class, device.current().getClass());
    }

    @Test
    public void resumeCardAfterHomeworkQuiz() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("homework");
        PlayerJobsTest.tapOn(device, "Nouns and Verbs", "start_btn");
        device.waitSeconds(2);
        // Sends the quiz page's usage message with 40 seconds active, then its exit link, as the
        // page itself would.
        device.perform("page:setUsages={\"active_duration\": 40, \"player_subtype\": \"quiz\"}");
        device.perform("link:http://exitactivity");
        device.relaunch();
        device.waitSeconds(2);
        device.tap("resumeCard"); // the quiz's usage names no stored book or item: nothing opens
        assertEquals(HomePageActivity.class, device.current().getClass());
    }

    @Test
    public void logOutOfflineWithoutServerTime() {
        logIn("asha", "asha@123");
        // With airplane mode on, the relaunch after a reboot must fall back to the login screen.
        device.airplane(true);
        device.reboot(); // the server time, cleared at boot, can't be fetched again
        device.relaunch();
        device.waitSeconds(2);
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void keepSessionOnServerError() throws Exception {
        logIn("asha", "asha@123");
        // the server is busy: every request is answered 503
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", e -> {
            e.sendResponseHeaders(503, -1);
            e.close();
        });
        down.start();
        // Points the app at the failing server before the relaunch, so the app's next requests go
        // there.
        System.setProperty(StandInServer.SERVER_PROPERTY, "http://127.0.0.1:" + down.getAddress().getPort());
        device.relaunch();
        device.waitSeconds(2);
        // The server is stopped with no delay once the relaunch has run.
        down.stop(0);
        // A 503 must not end the session: the home page stays current and the saved user is still
        // asha.
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertEquals("asha", SharedPreferencesUtil.getUserObject().getUsername());
    }

    @Test
    public void changePasswordOnFirstLogin() {
        // Tara must set a new password at first login; the flag then clears and the new password
        // works for a fresh sign-in.
        logIn("tara", "tara@123");
        device.type("new_pwd", "tara@456");
        device.type("confirm_pwd", "tara@456");
        device.tap("UpdatePwdButton");
        assertFalse(SharedPreferencesUtil.getUserObject().isForceUpdatePassword());
        device.tap("navigation_profile");
        device.scroll("root_view", "Logout");
        device.tap("btnLogout");
        device.tap("signInWithSchoolIDButton");
        device.type("usernameText", "tara");
        device.type("passwordText", "tara@456");
        device.tap("continueButton");
        assertEquals(HomePageActivity.class, device.current().getClass());
    }

    @Test
    public void moveBetweenSections() {
        // Each bottom tab opens its own activity, and the bell on the home page opens the alerts.
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        assertEquals(OtherActivitiesPageActivity.class, device.current().getClass());
        device.tap("navigation_analytics");
        assertEquals(AnalyticsActivity.class, device.current().getClass());
        device.tap("navigation_my_stuff");
        assertEquals(MyStuffActivity.class, device.current().getClass());
        device.tap("navigation_profile");
        assertEquals(StudentProfileActivity.class, device.current().getClass());
        device.tap("navigation_learn");
        assertEquals(HomePageActivity.class, device.current().getClass());
        device.tap("notification_icon");
        assertEquals(AlertsActivity.class, device.current().getClass());
    }
}
