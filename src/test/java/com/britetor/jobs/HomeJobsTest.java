package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.britetor.AppTest;
import com.britetor.activity.AlertsActivity;
import com.britetor.activity.AnalyticsActivity;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.MyStuffActivity;
import com.britetor.activity.OtherActivitiesPageActivity;
import com.britetor.activity.StudentProfileActivity;
import com.britetor.activity.SubjectActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.activity.players.VideoActivity;
import com.britetor.datasource.MyDatabase;
import com.britetor.service.SyncService;
import com.britetor.utils.Constants;
import com.britetor.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.StandInServer;

public class HomeJobsTest extends AppTest {

    private boolean shown(String id) {
        try {
            return device.find(id).isShown();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Posts to the stand-in server as the signed-in user, as the app does from another device. */
    private String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(StandInServer.url() + "/" + path)
                .header("Authorization", SharedPreferencesUtil.getAuthorization())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void showHomePageWithShelves() {
        logIn("asha", "asha@123");
        String screen = device.screen();
        System.out.println(screen);
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(screen.contains("homeGreeting: Hello, Asha Verma!"));
        assertTrue(screen.contains("subjectName: Science"));
        assertTrue(screen.contains("ebookName: Science Workbook 6"));
    }

    @Test
    public void showCachedShelvesWhenOffline() {
        logIn("asha", "asha@123");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        StandInServer.stop();
        device.launch();
        device.waitSeconds(2);
        String screen = device.screen();
        System.out.println(screen);
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(screen.contains("subjectName: English"));
        assertTrue(screen.contains("ebookName: Science Workbook 6"));
    }

    @Test
    public void filterTeacherShelf() {
        logIn("meera", "meera@123");
        device.tap("filter_books");
        device.choose("grades_spinner", "Grade 6");
        device.choose("section_spinner", "A");
        device.choose("subject_spinner", "English");
        device.tap("save_filters");
        String screen = device.screen();
        System.out.println(screen);
        assertTrue(screen.contains("selected_grade_subj_txtview: Grade 6 | A | English"));
        assertTrue(screen.contains("subjectName: English"));
        assertFalse(screen.contains("subjectName: Science"));
    }

    @Test
    public void unpaidRetailUserSeesSubscription() {
        logIn("neha", "neha@123");
        String screen = device.screen();
        assertTrue(screen.contains("messageText: Welcome! Start your free trial to unlock all books."));
        while (device.screen().contains("messageText")) {
            device.tap("continueButton");
        }
        assertTrue(shown("subscriptionButton"));
        assertFalse(shown("notification_icon"));
        assertEquals(Constants.SubscriptionStatus.NEW, SharedPreferencesUtil.getUserObject().getSubscriptionStatus());
        device.tap("subscriptionButton");
        assertEquals(SubscribeActivity.class, device.current().getClass());
    }

    @Test
    public void showAlertsDotAndCertificateCount() {
        logIn("asha", "asha@123");
        HomePageActivity home = (HomePageActivity) device.current();
        assertEquals(View.VISIBLE, home.alertNotifyIcon.getVisibility());
        assertEquals(View.GONE, home.certificateRLayout.getVisibility());
    }

    @Test
    public void resumeLastContent() {
        logIn("asha", "asha@123");
        BookJobsTest.tapShelfBook(device, "Science");
        device.waitSeconds(2);
        device.tap("Where our food comes from");
        device.waitSeconds(3);
        device.back();
        device.back();
        device.launch();
        device.waitSeconds(2);
        String screen = device.screen();
        System.out.println(screen);
        assertTrue(screen.contains("resumeSubject: Science"));
        device.tap("resumeCard");
        device.waitSeconds(3);
        System.out.println(device.screen());
        // the card opens the book and the video; the device stand-in starts the later one first
        if (device.current() instanceof SubjectActivity) {
            device.back();
        }
        assertEquals(VideoActivity.class, device.current().getClass());
    }

    @Test
    public void downloadNotesAndStartSync() throws Exception {
        logIn("asha", "asha@123");
        assertEquals(SyncService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        System.out.println(post("user_management/apis/v1/create_note_bookmark",
                "{\"book_guid\":\"book-sci-6\",\"notes_title\":\"Plants\",\"notes_body\":\"Plants make food\",\"type\":\"note\",\"page_no\":2}"));
        device.launch();
        device.waitSeconds(2);
        assertEquals("Plants make food", MyDatabase.getInstance().getNotesDao().fetchAll(SharedPreferencesUtil.getUserId()).get(0).getDescription());
    }

    @Test
    public void changePasswordOnFirstLogin() {
        logIn("tara", "tara@123");
        String screen = device.screen();
        System.out.println(screen);
        device.type("new_pwd", "tara@456");
        device.type("confirm_pwd", "tara@456");
        device.tap("UpdatePwdButton");
        System.out.println(device.screen());
        assertFalse(SharedPreferencesUtil.getUserObject().isForceUpdatePassword());
        device.tap("profile");
        device.tap("btnLogout");
        logIn("tara", "tara@456");
        assertEquals(HomePageActivity.class, device.current().getClass());
    }

    @Test
    public void moveBetweenSections() {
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
        device.tap("profile");
        assertEquals(StudentProfileActivity.class, device.current().getClass());
        device.back();
        device.tap("notification_icon");
        assertEquals(AlertsActivity.class, device.current().getClass());
        device.back();
        device.tap("qrScanner");
        System.out.println(device.screen());
    }
}
