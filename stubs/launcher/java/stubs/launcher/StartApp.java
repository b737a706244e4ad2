// The start command: runs the app from its launcher under Robolectric against the stand-in server.
package stubs.launcher;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import stubs.server.StandInServer;

/**
 * mvn -B test -Dtest=StartApp -Dsteps='tap:Skip;type:username_text=student1;...'
 * Starts the stand-in server, points the app at it, launches the manifest's launcher activity with the
 * app's Application as the host creates it, performs the steps (separated by ';') and after each one
 * prints the current activity, the visible texts with their view ids, the toasts, notifications and files
 * that the step brought, and saves a PNG in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() {
        StandInServer.startForApp();
        Device device = new Device(new File("target/start"));
        // the app's process starts now, after the server, as on a device
        Activity first = device.launch();
        print(device, "start " + first.getClass().getSimpleName());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            device.perform(step);
            print(device, step);
        }
    }

    private static void print(Device device, String step) {
        File shot = device.screenshot(step);
        System.out.println("== " + step + " ==\n" + device.screen() + device.news() + "screenshot: " + shot);
    }
}
