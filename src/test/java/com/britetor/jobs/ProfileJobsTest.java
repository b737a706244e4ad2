package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.britetor.AppTest;
import com.britetor.BritetorApp;
import com.britetor.activity.CertificatesActivity;
import com.britetor.activity.ContactUsAcitivity;
import com.britetor.activity.DeleteActivity;
import com.britetor.activity.EditStudentProfileActivity;
import com.britetor.activity.LoginActivity;
import com.britetor.activity.PrivacyPolicyActivity;
import com.britetor.activity.ReportsActivity;
import com.britetor.activity.StudentProfileActivity;
import com.britetor.activity.SubscribeActivity;
import com.britetor.service.NotificationService;
import com.britetor.utils.FileChooserUtils;
import com.britetor.utils.SharedPreferencesUtil;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.StandInServer;

public class ProfileJobsTest extends AppTest {

    private void openProfile(String user, String password) {
        logIn(user, password);
        device.tap("profile");
        assertEquals(StudentProfileActivity.class, device.current().getClass());
    }

    private void typeOtp(String otp) {
        for (int i = 0; i < 4; i++) {
            device.type("otp" + (i + 1), otp.substring(i, i + 1));
        }
    }

    @Test
    public void viewProfile() {
        openProfile("asha", "asha@123");
        String screen = device.screen();
        System.out.println(screen);
        assertTrue(screen.contains("studentName: Asha Verma"));
        assertTrue(screen.contains("studentClass: 6 A"));
        assertTrue(screen.contains("school: Greenfield Public School"));
    }

    @Test
    public void viewTeacherClassesAndStudents() {
        openProfile("meera", "meera@123");
        System.out.println(device.screen());
        device.tap("Grade 6 A");
        String screen = device.screen();
        System.out.println(screen);
        assertTrue(screen.contains("Students Info: Grade 6 A"));
        assertTrue(screen.contains("Asha Verma"));
        assertFalse(screen.contains("Kabir Shah"));
    }

    @Test
    public void editMyDetails() {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        assertEquals(EditStudentProfileActivity.class, device.current().getClass());
        System.out.println(device.screen());
        device.type("studentName", "Asha-V");
        device.tap("saveButton");
        assertEquals("Please enter only alphanumeric characters", ShadowToast.getTextOfLatestToast());
        device.type("studentName", "Asha Rani");
        device.tap("saveButton");
        System.out.println(device.screen());
        device.back();
        device.back();
        device.tap("profile");
        String screen = device.screen();
        System.out.println(screen);
        assertTrue(screen.contains("studentName: Asha Rani"));
    }

    @Test
    public void uploadProfilePicture() throws Exception {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        device.tap("editProfileButton");
        device.tap("Choose from Library");
        File picture = new File(BritetorApp.getAppContext().getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3});
        // the system picker hands the chosen file back
        ((EditStudentProfileActivity) device.current()).onActivityResult(FileChooserUtils.GALLERY_INTENT, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        device.idle();
        System.out.println(device.screen());
        assertEquals("Successfully uploaded profile image...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeEmailWithOtp() {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        device.tap("studentEmail");
        device.type("fieldValue", "asha.v@greenfield.example");
        device.tap("sendOtpButton");
        device.tap("resendButton");
        assertEquals("OTP resent", ShadowToast.getTextOfLatestToast());
        typeOtp(StandInServer.otpFor("asha.v@greenfield.example"));
        device.tap("confirmOtpButton");
        String screen = device.screen();
        System.out.println(screen);
        assertTrue(screen.contains("asha.v@greenfield.example"));
    }

    @Test
    public void takenPhoneNumberIsRefused() {
        openProfile("asha", "asha@123");
        device.tap("editProfileButton");
        device.tap("phoneText");
        device.type("fieldValue", "9000000002");
        device.tap("sendOtpButton");
        assertEquals("Phone number already registered", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.otpFor("9000000002"));
    }

    @Test
    public void chooseAcademicYear() {
        openProfile("asha", "asha@123");
        device.tap("academi_year_edit");
        System.out.println(device.screen());
        device.choose("ac_year_spinner", "2024-25");
        device.tap("UpdateAcYearButton");
        String screen = device.screen();
        System.out.println(screen);
        assertEquals("Academic year successfully updated.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.contains("academic_year: 2024-25"));
    }

    @Test
    public void sendFeedback() {
        openProfile("asha", "asha@123");
        device.tap("feedback");
        device.tap("rating_4");
        device.type("feebackEmail", "asha@greenfield.example");
        device.tap("btnFeedbackSend");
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
        device.type("confirm_pwd", "asha@456");
        device.tap("UpdatePwdButton");
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast());
        device.type("current_pwd", "asha@123");
        device.tap("UpdatePwdButton");
        assertEquals("Password successfully updated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutByButton() {
        openProfile("asha", "asha@123");
        device.tap("btnLogout");
        assertEquals(LoginActivity.class, device.current().getClass());
        assertFalse(SharedPreferencesUtil.isLoggedIn());
        assertFalse(BritetorApp.getSharedPreferences().contains("USER_OBJECT"));
        assertFalse(BritetorApp.getSharedPreferences().contains("INSTITUTE_FEATURES_ENABLED"));
    }

    @Test
    public void logOutOnExpiredSession() {
        logIn("asha", "asha@123");
        StandInServer.stop();
        StandInServer.startForApp();
        device.tap("profile");
        System.out.println(device.screen());
        assertEquals(LoginActivity.class, device.current().getClass());
        assertFalse(SharedPreferencesUtil.isLoggedIn());
    }

    @Test
    public void logOutByPush() {
        logIn("asha", "asha@123");
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(BritetorApp.getAppContext().getPackageName(), 1, null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) BritetorApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(app));
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // the host runs the job that FCMService enqueues for the push
        service.executeMessage(new RemoteMessage.Builder("server@fcm").addData("msg_type", "LOGOUT").build());
        device.idle();
        assertEquals(LoginActivity.class, device.current().getClass());
        assertFalse(SharedPreferencesUtil.isLoggedIn());
    }

    @Test
    public void openProfilePages() {
        openProfile("asha", "asha@123");
        device.tap("certificates");
        assertEquals(CertificatesActivity.class, device.current().getClass());
        System.out.println(device.screen());
        device.back();
        device.tap("reports");
        assertEquals(ReportsActivity.class, device.current().getClass());
        System.out.println(device.screen());
        device.back();
        device.tap("btnPrivacyPolicy");
        assertEquals(PrivacyPolicyActivity.class, device.current().getClass());
        device.back();
        device.tap("btnContactUs");
        assertEquals(ContactUsAcitivity.class, device.current().getClass());
        System.out.println(device.screen());
        device.back();
        device.tap("btnDeleteAll");
        assertEquals(DeleteActivity.class, device.current().getClass());
        System.out.println(device.screen());
    }

    @Test
    public void renewRetailSubscription() {
        logIn("neha", "neha@123");
        device.tap("Yes, start free trial");
        System.out.println(device.screen());
        device.tap("profile");
        String screen = device.screen();
        System.out.println(screen);
        assertTrue(screen.contains("Free trial"));
        device.tap("subscriptionActionButton");
        assertEquals(SubscribeActivity.class, device.current().getClass());
    }
}
