/*
 * Checks two prompts that block the logged-in student: a pushed forced-update message, whose
 * dialog opens the store listing, and airplane mode switched on during a started test.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertTrue;

import com.britetor.AppTest;

import org.junit.Test;

/** The prompts that stop the user: a required app update, airplane mode during a test. */
public class PromptsJobsTest extends AppTest {

    @Test
    public void forcedAppUpdate() {
        logIn("asha", "asha@123");
        device.perform("push:msg_type=FORCE_APP_UPDATE");
        // The dialog is looked for after the next navigation tap, not straight after the push
        // arrives.
        device.tap("navigation_activities");
        assertTrue(device.screen().contains("A new version of the app is available"));
        device.tap("OK");
        String opened = device.news();
        assertTrue(opened, opened.contains("play.google.com/store/apps/details?id=com.britetor"));
    }

    @Test
    public void airplaneModeDuringATest() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        device.tap("assessments");
        device.tap("objective_test_btn");
        // The button inside the test's card is tapped without a scroll, so the card must already
        // be visible.
        device.tap("Science Unit Test 1>start_btn");
        device.waitSeconds(3);
        device.perform("airplane:on");
        assertTrue(device.screen(), device.screen().contains("Airplane mode is on. Turn it off to continue."));
        device.tap("dialog_ok");
    }
}
