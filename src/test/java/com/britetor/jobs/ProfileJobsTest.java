/*
 * Checks the profile area end to end for a student, a teacher and a retail account. It covers
 * viewing and editing details, OTP-checked changes, the academic year, feedback, password change,
 * logout, deleting downloads and renewing a subscription. Every test logs in through AppTest and
 * reaches the profile through the bottom navigation, mostly by way of openProfile or
 * openProfileEnd. Results are read from the screen dump, the latest toast, shared preferences or
 * the server's records. Each check therefore follows straight after the step whose effect it
 * tests.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.britetor.AppTest;
import com.britetor.activity.EditStudentProfileActivity;
import com.britetor.activity.LoginActivity;
import com.britetor.activity.StudentProfileActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.utils.SharedPreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

public class ProfileJobsTest extends AppTest {

    private void openProfile(String user, String password) {
        logIn(user, password);
        device.tap("navigation_profile");
        // The class check fails at once if the profile tab opened another screen. This holds the
        // teacher account to the same profile activity as the student.
        assertEquals(StudentProfileActivity.class, device.current().getClass());
    }

    /** The profile's last rows, below the fold. */
    private void openProfileEnd(String user, String password) {
        openProfile(user, password);
        // Scrolls root_view until the "Logout" text is visible, so the buttons near the end of the
        // profile can then be tapped.
        device.scroll("root_view", "Logout");
    }

    @Test
    public void viewProfile() {
        openProfile("asha", "asha@123");
        String screen = device.screen();
        assertTrue(screen.contains("studentName: Asha Verma"));
        assertTrue(screen.contains("studentClass: 6 A"));
        assertTrue(screen.contains("school: Greenfield Public School"));
    }

    @Test
    public void viewTeacherClassesAndStudents() {
        openProfile("meera", "meera@123");
        // Tapping the section opens its list of students. The absence of a student from another
        // section shows that the list is filtered to the chosen one.
        device.tap("Grade 6 A");
        String screen = device.screen();
        assertTrue(screen.contains("Students Info: Grade 6 A"));
        assertTrue(screen.contains("Asha Verma"));
        assertFalse(screen.contains("Kabir Shah"));
    }

    @Test
    public void editMyDetails() {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        assertEquals(EditStudentProfileActivity.class, device.current().getClass());
        device.type("studentName", "Asha-V");
        device.tap("saveButton");
        // The hyphen fails the alphanumeric rule, so the save is refused with a toast and the edit
        // screen stays open for the second try, which has only letters and a space.
        assertEquals("Please enter only alphanumeric characters", ShadowToast.getTextOfLatestToast());
        device.type("studentName", "Asha Rani");
        device.tap("saveButton");
        device.back();
        // The two back presses leave the edit screen and the profile. Reopening the profile tab
        // then reloads it, so the saved name is read back from the new screen.
        device.back();
        device.tap("navigation_profile");
        assertTrue(device.screen().contains("studentName: Asha Rani"));
    }

    @Test
    public void uploadProfilePicture() {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        // The same id is tapped twice: first on the profile to open the edit screen, then on the
        // edit screen, where it leads to the choice of picture source.
        device.tap("editProfileButton");
        device.tap("Choose from Library");
        device.pick("src/main/res/mipmap/ic_launcher.png");
        assertTrue(device.news().contains("toast: Successfully uploaded profile image..."));
    }

    @Test
    public void changeEmailWithOtp() {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        device.tap("studentEmail");
        device.type("fieldValue", "asha.v@greenfield.example");
        device.tap("sendOtpButton");
        device.tap("resendButton");
        // Asking for a resend before any code is entered must raise its own toast, and that toast
        // is checked before the code is filled in.
        assertEquals("OTP resent", ShadowToast.getTextOfLatestToast());
        device.otp("otp1", "asha.v@greenfield.example");
        device.tap("confirmOtpButton");
        assertTrue(device.screen().contains("asha.v@greenfield.example"));
    }

    @Test
    public void takenPhoneNumberIsRefused() {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        device.tap("phoneText");
        // This number already belongs to another account, so the request is refused at the send
        // step and no code entry follows.
        device.type("fieldValue", "9000000002");
        device.tap("sendOtpButton");
        assertEquals("Phone number already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseAcademicYear() {
        openProfile("asha", "asha@123");
        device.tap("academi_year_edit");
        device.choose("ac_year_spinner", "2024-25");
        device.tap("UpdateAcYearButton");
        assertEquals("Academic year successfully updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(device.screen().contains("academic_year: 2024-25"));
    }

    @Test
    public void sendFeedback() {
        openProfileEnd("asha", "asha@123");
        device.tap("feedback");
        device.tap("rating_4");
        device.type("feebackEmail", "asha@greenfield.example");
        device.tap("btnFeedbackSend");
        // A rating and an email alone are not enough: the send is refused until the feedback text
        // is filled in.
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        device.type("feedbackStatement", "The books are easy to read.");
        device.tap("btnFeedbackSend");
        assertEquals("Thank you for your feeback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordFromProfile() {
        openProfile("asha", "asha@123");
        device.tap("changePassword");
        device.type("current_pwd", "wrong@123");
        device.type("new_pwd", "asha@456");
        device.type("confirm_pwd", "Asha@456");
        device.tap("UpdatePwdButton");
        // The new and confirm fields differ only in the case of one letter, so the comparison is
        // case-sensitive. The mismatch is reported before the current password is checked.
        assertEquals("New password and confirm password are not same.", ShadowToast.getTextOfLatestToast());
        device.type("confirm_pwd", "asha@456");
        device.tap("UpdatePwdButton");
        // With the two new fields matching, the wrong current password is the next thing refused.
        // Only the third attempt, with the right current password, succeeds.
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast());
        device.type("current_pwd", "asha@123");
        device.tap("UpdatePwdButton");
        assertEquals("Password successfully updated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutByButton() {
        openProfileEnd("asha", "asha@123");
        device.tap("btnLogout");
        assertEquals(LoginActivity.class, device.current().getClass());
        assertFalse(SharedPreferencesUtil.isLoggedIn());
        // the next start opens the login, and the next user's sign-in registers the device's push token
        device.relaunch();
        device.waitSeconds(2);
        assertEquals(LoginActivity.class, device.current().getClass());
        signIn("ravi", "ravi@123");
        JsonObject ravi = null;
        // Goes through every user record and keeps the last one whose username matches, so a
        // duplicate username resolves to its latest record.
        for (JsonElement u : StandInServer.records("users")) {
            ravi = "ravi".equals(u.getAsJsonObject().get("username").getAsString()) ? u.getAsJsonObject() : ravi;
        }
        // The token sits in a nested object under the same key name and must equal the token the
        // device registered when this user signed in.
        assertEquals("fcm-5a1e0f3c9b7d2e41", ravi.getAsJsonObject("firebase_token").get("firebase_token").getAsString());
    }

    @Test
    public void logOutOnExpiredSession() {
        logIn("asha", "asha@123");
        StandInServer.stop();
        // Restarting the server leaves the app's stored session unknown to it. The next profile
        // request must send the user to login with the logged-in flag cleared.
        StandInServer.startForApp();
        device.tap("navigation_profile");
        assertEquals(LoginActivity.class, device.current().getClass());
        assertFalse(SharedPreferencesUtil.isLoggedIn());
    }

    @Test
    public void readPrivacyPolicy() {
        openProfileEnd("asha", "asha@123");
        device.tap("btnPrivacyPolicy");
        assertTrue(device.screen().contains("privacy_policy_name: Privacy Policy"));
    }

    @Test
    public void readContactUs() {
        openProfileEnd("asha", "asha@123");
        device.tap("btnContactUs");
        assertTrue(device.screen().contains("contact_us_name: Contact Us"));
    }

    @Test
    public void deleteDownloads() {
        logIn("asha", "asha@123");
        // Starts a download from the home page, so the delete-all list has an entry to show.
        device.tap("download_icon");
        device.tap("navigation_profile");
        device.scroll("root_view", "Logout");
        device.tap("btnDeleteAll");
        assertTrue(device.screen().contains("deleteCheckBox: Science Workbook"));
        device.tap("btn_delete");
        device.tap("Yes");
        // After the confirmed delete, the book's download entry goes back to its starting state.
        assertTrue(device.screen().contains("startDownloadingText: Start downloading"));
    }

    @Test
    public void renewRetailSubscription() {
        logIn("neha", "neha@123");
        device.tap("Yes, start free trial");
        device.tap("continueButton"); // the same offer, opened on resume too
        device.tap("navigation_profile");
        assertTrue(device.screen().contains("Free trial"));
        // Scrolls the subscription list until the action button is on screen, since it may sit
        // below the visible rows.
        device.scroll("subscriptionName", "subscriptionActionButton");
        device.tap("subscriptionActionButton");
        assertEquals(SubscribeActivity.class, device.current().getClass());
    }
}
