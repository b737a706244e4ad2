package com.britetor;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import stubs.launcher.Device;
import stubs.server.StandInServer;

/**
 * Runs the app from its launcher against the stand-in server, as the start command does: the app's
 * process (BritetorApp) starts at the launch, after the server, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected Device device;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps the roots of an earlier test's files directory in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        StandInServer.startForApp();
        device = new Device(new File("target/screens/" + getClass().getSimpleName()));
    }

    @After
    public void stopServer() {
        // the app's services would otherwise outlive the run, with the database they observe
        device.shutDown();
        StandInServer.stop();
    }

    /** From the launcher, past the splash and the onboarding screens, to the login screen. */
    protected void toLogin() {
        device.launch();
        device.waitSeconds(2);
        device.tap("btn_skip");
    }

    /** Logs in with a school user id and password from the launcher. */
    protected void logIn(String username, String password) {
        toLogin();
        signIn(username, password);
    }

    /** Signs in with a school user id and password from the login screen. */
    protected void signIn(String username, String password) {
        device.tap("signInWithSchoolIDButton");
        device.type("usernameText", username);
        device.type("passwordText", password);
        device.tap("continueButton");
        device.waitSeconds(2);
    }
}
