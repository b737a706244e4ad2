/*
 * Checks how the app starts: the process's database, download library, content folder and server
 * time, the path from splash through onboarding to login, the install flag that onboarding sets,
 * and where a stored session leads after a relaunch. device.launch starts a fresh process, while
 * device.relaunch restarts it with the stored preferences kept. The waits cover the splash delay
 * before the first real screen is checked. One test moves the server clock, and the @After method
 * resets it.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.LoginActivity;
import com.britetor.activity.OnboardingActivity;
import com.britetor.activity.SplashActivity;
import com.britetor.activity.TestsPageActivity;
import com.britetor.datasource.MyDatabase;
import com.britetor.utils.ServerTime;
import com.britetor.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.time.Clock;
import java.time.Duration;

import stubs.server.StandInServer;

/**
 * The app's start: the process, the splash, onboarding, and a stored session routed past login.
 */
public class StartJobsTest extends AppTest {

    @After
    public void resetClock() {
        StandInServer.setClock(Clock.systemUTC());
    }

    @Test
    public void startTheProcess() {
        Clock server = Clock.offset(Clock.systemUTC(), Duration.ofDays(3));
        StandInServer.setClock(server);
        device.launch();
        assertTrue(MyDatabase.getInstance().getOpenHelper().getWritableDatabase().isOpen());
        assertNotNull(BritetorApp.getDownloadFetchLibrary());
        // The internal content folder must end in a separator followed by "content1/".
        assertTrue(BritetorApp.getInternalContentLocation().endsWith(File.separator + "content1/"));
        // The server runs three days ahead, so the app's server time must follow the server and
        // not the device clock, to within 5000 ms.
        assertEquals(server.millis(), ServerTime.getTimeMillis(), 5000);
    }

    @Test
    public void openTheAppAtTheRightFirstScreen() {
        device.launch();
        assertEquals(SplashActivity.class, device.current().getClass());
        device.waitSeconds(2);
        assertEquals(OnboardingActivity.class, device.current().getClass());
        device.tap("Skip");
        assertEquals(LoginActivity.class, device.current().getClass());

        device.relaunch();
        device.waitSeconds(2);
        // After onboarding has been skipped once, a relaunch goes straight to login, so onboarding
        // appears only on the first start.
        assertEquals(LoginActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("userOrMobileText"));
    }

    @Test
    public void viewTheOnboardingScreensToLogin() {
        device.launch();
        device.waitSeconds(2);
        assertFalse(SharedPreferencesUtil.isInstalled());
        device.tap("nextButton");
        device.tap("nextButton");
        assertEquals(OnboardingActivity.class, device.current().getClass());
        device.tap("nextButton");
        assertEquals(LoginActivity.class, device.current().getClass());
        // The install flag is still false while onboarding runs and is set only once the third
        // next leaves it for login.
        assertTrue(SharedPreferencesUtil.isInstalled());
    }

    @Test
    public void resumeALoggedInSession() {
        logIn("irfan", "irfan@123");
        assertEquals(TestsPageActivity.class, device.current().getClass());

        device.relaunch();
        device.waitSeconds(2);
        // A relaunch brings this account back to the tests page, and the first stored institution
        // feature is "tests".
        assertEquals(TestsPageActivity.class, device.current().getClass());
        assertEquals("tests", SharedPreferencesUtil.getInstFeatures().get(0));
    }

    @Test
    public void resumeALoggedInTeacherAtHome() {
        logIn("meera", "meera@123");
        device.relaunch();
        device.waitSeconds(2);
        // A relaunch with a stored teacher session skips login and opens the home page, with the
        // teacher flag still set.
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(SharedPreferencesUtil.isTeacherLogin());
    }
}
