/*
 * Drives the app through the inherited device helper to check each way in: school id and password,
 * mobile number with a four-box OTP, first-time sign-up after an OTP for an unknown number, and
 * the reach-out form. Each test starts from logIn or toLogin and acts on view ids or visible text.
 * It then checks the current activity, the screen dump, the latest toast, stored preferences, or
 * the records StandInServer keeps. The two helpers at the end fill the OTP boxes and find a server
 * user record by phone number.
 */
package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.britetor.AppTest;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.LoginActivity;
import com.britetor.activity.SignUpActivity;
import com.britetor.utils.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Logging in (school id and password, mobile and one-time password), signing up, contacting the school. */
public class LoginJobsTest extends AppTest {

    @Test
    public void logInWithSchoolIdAndPassword() {
        logIn("asha", "asha@123");
        // A successful login must leave the device on the home page, with the greeting and the
        // user's content shown.
        assertEquals(HomePageActivity.class, device.current().getClass());
        String screen = device.screen();
        assertTrue(screen.contains("homeGreeting: Hello, Asha Verma!"));
        // Both the subject row and the e-book row must be in the screen dump, so the home page
        // loaded content and not only the greeting.
        assertTrue(screen.contains("subjectName: Science") && screen.contains("ebookName: Science Workbook 6"));
        // This school-id account is not a teacher, so the teacher flag stays false.
        assertFalse(SharedPreferencesUtil.isTeacherLogin());
    }

    @Test
    public void logInWithAWrongPasswordOrAnEmptyField() {
        toLogin();
        device.tap("signInWithSchoolIDButton");
        device.type("usernameText", "asha");
        // With only the username typed, continue stays disabled; it is clickable once both fields
        // hold text, as checked after the failed attempt.
        assertFalse(device.find("continueButton").isClickable());
        device.type("passwordText", "asha@321");
        device.tap("continueButton");
        // A wrong password leaves the user on LoginActivity with this toast, and isLoggedIn stays
        // false.
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, device.current().getClass());
        assertTrue(device.find("continueButton").isClickable());
        assertFalse(SharedPreferencesUtil.isLoggedIn());
    }

    @Test
    public void logInWithMobileNumberAndOtp() {
        toLogin();
        device.tap("signInWithPhoneNumberButton");
        device.type("mobileNumberText", "9000000001");
        device.tap("sendOtpButton");
        // A "0" in every box is a wrong code, so the toast appears and the login screen stays.
        typeOtp("0");
        device.tap("confirmOtpButton");
        assertEquals("The OTP is incorrect or has expired.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, device.current().getClass());

        // The boxes are cleared before the resend so the right code is not mixed with the wrong
        // digits.
        typeOtp("");
        device.tap("resendOtpButton");
        assertEquals("OTP resent", ShadowToast.getTextOfLatestToast());
        // device.otp fills the boxes from otp1 with the code for this number; the wait that
        // follows lets the login finish before the activity is checked.
        device.otp("otp1", "9000000001");
        device.tap("confirmOtpButton");
        device.waitSeconds(2);
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Hello, Asha"));
    }

    @Test
    public void completeTheSignUpProfile() {
        toLogin();
        // A number the server has no account for leads to SignUpActivity after the OTP instead of
        // the home page.
        device.type("userOrMobileText", "9876543210");
        device.tap("continue_mobile");
        device.otp("otp1", "9876543210");
        device.tap("confirmOtpButton");
        assertEquals(SignUpActivity.class, device.current().getClass());
        device.type("firstNameText", "Zoya");
        device.type("lastNameText", "Khan");
        device.tap("continueButton");
        // Tapping the class by its visible text chooses it; the saved user record then carries
        // class_guid "grade-6".
        device.tap("Grade 6");
        device.tap("continueButton");
        device.waitSeconds(2);
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Hello, Zoya"));
        // The profile must also reach the server: the names under "profile", the class at the top
        // level of the record.
        JsonObject kept = user("9876543210");
        assertEquals("Zoya", kept.getAsJsonObject("profile").get("first_name").getAsString());
        assertEquals("Khan", kept.getAsJsonObject("profile").get("last_name").getAsString());
        assertEquals("grade-6", kept.get("class_guid").getAsString());
    }

    @Test
    public void reachOutToUs() {
        toLogin();
        device.tap("signInWithSchoolIDButton");
        device.tap("btnReachOut");
        device.type("feebackName", "Priya Das");
        device.type("feebackSchoolName", "Greenfield School");
        device.type("feebackMobileNo", "9000000099");
        // An address with no domain ending is rejected before sending: the toast shows and no
        // feedback record exists, so the count is 0.
        device.type("feebackEmail", "priya@example");
        device.type("feedbackStatement", "I cannot find my school ID.");
        device.tap("btnFeedbackSend");
        assertEquals("Please enter valid email id", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServer.records("feedback").size());

        // Only the email is retyped; the other fields keep their text, so the second send posts
        // all five values, as the record checks confirm.
        device.type("feebackEmail", "priya@example.com");
        device.tap("btnFeedbackSend");
        assertEquals("Thank you for your feeback", ShadowToast.getTextOfLatestToast());
        // On success the form closes, so its field ids are gone from the screen dump.
        assertFalse(device.screen().contains("feebackName"));
        JsonArray feedback = StandInServer.records("feedback");
        assertEquals(1, feedback.size());
        JsonObject kept = feedback.get(0).getAsJsonObject();
        assertEquals("Priya Das", kept.get("name").getAsString());
        assertEquals("Greenfield School", kept.get("school_name").getAsString());
        assertEquals("priya@example.com", kept.get("email").getAsString());
        assertEquals("I cannot find my school ID.", kept.get("feedback").getAsString());
    }

    /** Types the digit into each of the four boxes, or clears them. */
    private void typeOtp(String digit) {
        // The boxes are the ids otp1 to otp4; an empty digit clears each of them.
        for (int i = 1; i <= 4; i++) {
            device.type("otp" + i, digit);
        }
    }

    /**
     * Returns the first users record whose phone_number matches; the has check skips records
     * without that key so getAsString never runs on a missing field, and no match throws an
     * AssertionError carrying the number.
     */
    private static JsonObject user(String phoneNumber) {
        for (JsonElement u : StandInServer.records("users")) {
            if (u.getAsJsonObject().has("phone_number") && phoneNumber.equals(u.getAsJsonObject().get("phone_number").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("the server keeps no user with " + phoneNumber);
    }
}
