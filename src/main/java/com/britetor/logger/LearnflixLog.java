package com.britetor.logger;

import com.britetor.BritetorApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Access to the log files kept in the signed-in user's log folder (BritetorApp.getLogDirectory()).
 */
public class LearnflixLog {

    /**
     * The log files last written on the given day, newest first; empty when there are none.
     */
    public static List<File> getAllLogFiles(Calendar day) {
        List<File> logs = new ArrayList<>();
        File[] files = BritetorApp.getLogDirectory().listFiles(File::isFile);
        if (files == null) {
            return logs;
        }
        Calendar modified = Calendar.getInstance();
        for (File file : files) {
            modified.setTimeInMillis(file.lastModified());
            if (modified.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && modified.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                logs.add(file);
            }
        }
        logs.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return logs;
    }
}
