package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;


import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.FCMService;
import com.britetor.activity.AlertsActivity;
import com.britetor.activity.K12TestsPageActivity;
import com.britetor.activity.LoginActivity;
import com.britetor.activity.NotificationActivity;
import com.britetor.activity.OtherActivitiesPageActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.datasource.MyDatabase;
import com.britetor.datasource.model.NotificationEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.service.NotificationService;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.ServerTime;
import com.britetor.utils.SharedPreferencesUtil;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.matomo.sdk.TrackMe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.List;

import stubs.server.StandInServer;

public class MessagesJobsTest extends AppTest {

    @After
    public void realClock() {
        StandInServer.setClock(Clock.systemUTC());
    }

    /** Delivers a push as the host does: to FCMService, whose queued work NotificationService then runs. */
    private void push(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("learn@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            builder.addData(data[i], data[i + 1]);
        }
        RemoteMessage message = builder.build();
        Robolectric.setupService(FCMService.class).onMessageReceived(message);
        Robolectric.setupService(NotificationService.class).executeMessage(message);
        device.idle();
    }

    private static List<Notification> shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static JsonObject user(String username) {
        for (JsonElement u : StandInServer.records("users")) {
            if (username.equals(u.getAsJsonObject().get("username").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void readTeacherMessages() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("Messages");
        assertEquals(NotificationActivity.class, device.current().getClass());
        String all = device.screen();
        assertTrue(all, all.contains("Food chart") && all.contains("Reading practice") && !all.contains("Section B: lab day"));
        assertTrue(all, all.contains("notif_datetime: Yesterday"));
        device.choose("subject_spinner", "Science");
        assertFalse(device.screen().contains("Reading practice"));
        List<NotificationEntity> kept = MyDatabase.getInstance().getNotificationCardsDao().fetchAll("1001");
        assertEquals(1, kept.size());
        assertEquals("Food chart", kept.get(0).getHeading());
    }

    @Test
    public void searchMessages() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("Messages");
        device.tap("notification_search");
        device.type("notification_search_text", "aloud");
        device.tap("notification_search_icon");
        String found = device.screen();
        assertTrue(found, found.contains("Reading practice") && !found.contains("Food chart"));
    }

    @Test
    public void openMessageAttachment() throws Exception {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("Messages");
        // the device has room for downloads
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        device.tap("food-chart.pdf");
        device.waitSeconds(2);
        assertEquals("File download completed", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "K1_att-food-chart.pdf").exists());
    }

    @Test
    public void openAlert() {
        logIn("asha", "asha@123");
        device.tap("notification_icon");
        assertEquals(AlertsActivity.class, device.current().getClass());
        device.tap("New test");
        assertEquals(K12TestsPageActivity.class, device.current().getClass());
        boolean viewed = false;
        for (JsonElement s : StandInServer.records("alert_states")) {
            viewed |= s.getAsJsonObject().get("alert_id").getAsString().equals("1101") && s.getAsJsonObject().get("viewed_time").getAsLong() > 0;
        }
        assertTrue(viewed);
    }

    @Test
    public void pushMessageOpensItsScreen() throws Exception {
        logIn("asha", "asha@123");
        push("msg_type", "SIMPLE_MESSAGE", "title", "New message", "body", "Your teacher shared a food chart.",
                "cd_module", "notifications", "cd_metadata_id", "901");
        Notification note = shown().get(0);
        assertEquals("New message", shadowOf(note).getContentTitle().toString());
        note.contentIntent.send();
        device.idle();
        assertEquals(NotificationActivity.class, device.current().getClass());
    }

    @Test
    public void pushStoreLinkOnlyForRetailUsers() throws Exception {
        logIn("asha", "asha@123");
        push("msg_type", "OPEN_WEB_URL", "click_action", "OPEN_URL", "title", "Offer", "body", "Plans for Grade 6",
                "url", NotificationService.NotificatonPathPrefixes.STORE);
        assertTrue(shown().isEmpty());
        device.tap("navigation_profile");
        device.tap("btnLogout");
        device.tap("signInWithSchoolIDButton");
        device.type("usernameText", "neha");
        device.type("passwordText", "neha@123");
        device.tap("continueButton");
        device.waitSeconds(2);
        push("msg_type", "OPEN_WEB_URL", "click_action", "OPEN_URL", "title", "Offer", "body", "Plans for Grade 6",
                "url", NotificationService.NotificatonPathPrefixes.STORE);
        shown().get(0).contentIntent.send();
        device.idle();
        assertEquals(SubscribeActivity.class, device.current().getClass());
    }

    @Test
    public void pushLogsOut() {
        logIn("asha", "asha@123");
        push("msg_type", "LOGOUT");
        assertNull(SharedPreferencesUtil.getUserId());
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void registerPushToken() {
        Robolectric.setupService(FCMService.class).onNewToken("token-asha-1");
        logIn("asha", "asha@123");
        device.waitSeconds(1);
        assertEquals("token-asha-1", user("asha").getAsJsonObject("firebase_token").get("firebase_token").getAsString());
    }

    @Test
    public void syncUsagesInBackground() {
        logIn("asha", "asha@123");
        UsagesEntity usage = new UsagesEntity();
        usage.setUserId("1001");
        usage.setGuidId("asset-sync-1");
        usage.setBookId("book-not-on-shelf");
        usage.setDuration(42);
        MyDatabase.getInstance().getUsagesDao().insert(usage);
        try {
            push("msg_type", "SYNC_USAGES");
            device.waitSeconds(1);
            assertTrue(MyDatabase.getInstance().getUsagesDao().fetchUnsyncedUsagesByUserId("1001").isEmpty());
        } finally {
            // the database outlives this test in the JVM: leave no row without its usage data behind
            for (UsagesEntity row : MyDatabase.getInstance().getUsagesDao().fetchAll()) {
                if ("asset-sync-1".equals(row.getGuidId())) {
                    MyDatabase.getInstance().getUsagesDao().delete(row);
                }
            }
        }
        boolean kept = false;
        for (JsonElement u : StandInServer.records("usages")) {
            kept |= "asset-sync-1".equals(u.getAsJsonObject().get("guidId").getAsString()) && u.getAsJsonObject().get("user_id").getAsInt() == 1001;
        }
        assertTrue(kept);
    }

    @Test
    public void serverClockAfterReboot() {
        logIn("asha", "asha@123");
        StandInServer.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(3)));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage("com.britetor"));
        device.waitSeconds(1);
        long cached = BritetorApp.getSharedPreferences().getLong(ServerTime.KEY_CACHED_SERVER_TIME, 0);
        assertTrue(String.valueOf(cached), Math.abs(cached - (System.currentTimeMillis() + Duration.ofDays(3).toMillis())) < Duration.ofHours(1).toMillis());
    }

    @Test
    public void trackScreenEvents() throws Exception {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        Field field = OtherActivitiesPageActivity.class.getDeclaredField("matomoApp");
        field.setAccessible(true);
        List<TrackMe> hits = ((MatomoApp) field.get(device.current())).getTracker().getTracked();
        boolean parameters = false;
        for (TrackMe hit : hits) {
            parameters |= String.valueOf(hit.get("e_a")).startsWith("Student|1001|");
        }
        assertTrue(parameters);
    }
}
