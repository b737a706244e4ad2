/*
 * Builds a zip in a temporary folder and runs HelperUtil.unpackZip on it. The result is read from
 * whichever callback fires, complete or error.
 */
package com.britetor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Unpacking a downloaded content zip, which every content download goes through. */
@RunWith(RobolectricTestRunner.class)
public class HelperUtilTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Each entry's content is its own name, so a test can check that a file landed at the path it
     * was listed under.
     */
    private String unpack(File folder, String... entries) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "content.zip")))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(entry.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // The one-element array lets the anonymous callback hand its result back to this method.
        String[] result = new String[1];
        HelperUtil.unpackZip(folder.getPath(), "content.zip", new HelperUtil.UnzipCallback() {
            @Override
            public void onComplete() {
                result[0] = "complete";
            }

            @Override
            public void onUnzipError() {
                result[0] = "error";
            }
        });
        // Polls up to 100 times with a 20 ms sleep each time, at least two seconds in all, idling
        // the main looper so callbacks posted there can run. If neither callback fires, the result
        // stays null and the caller's assertEquals fails.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void unpackZipMakesTheFoldersThatTheZipDoesNotList() throws Exception {
        File folder = dir.newFolder("d1");
        // Only file entries are listed, with no directory entries, so unpacking must create
        // app/d1/css itself.
        assertEquals("complete", unpack(folder, "app/d1/manifest", "app/d1/css/a.css"));
        assertEquals("app/d1/css/a.css", new String(Files.readAllBytes(new File(folder, "app/d1/css/a.css").toPath()), StandardCharsets.UTF_8));
        assertFalse("the zip is removed once unpacked", new File(folder, "content.zip").exists());
    }

    @Test
    public void unpackZipRefusesAnEntryOutsideItsFolder() throws Exception {
        File folder = dir.newFolder("d2");
        // The entry would resolve to the folder's parent, so both the error and the absence of the
        // file there are checked.
        assertEquals("error", unpack(folder, "../escaped.txt"));
        assertFalse(new File(folder.getParentFile(), "escaped.txt").exists());
    }
}
