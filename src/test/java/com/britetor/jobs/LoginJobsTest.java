package com.britetor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.britetor.AppTest;
import com.britetor.activity.HomePageActivity;
import com.britetor.utils.SharedPreferencesUtil;

import org.junit.Test;

public class LoginJobsTest extends AppTest {

    @Test
    public void logInWithSchoolIdAndPassword() {
        logIn("asha", "asha@123");
        assertEquals(HomePageActivity.class, device.current().getClass());
        assertTrue(device.screen().contains("Hello, Asha"));
        assertEquals("asha", SharedPreferencesUtil.getUserObject().getUsername());
    }
}
