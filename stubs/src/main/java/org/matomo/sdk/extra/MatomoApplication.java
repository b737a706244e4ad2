// Stand-in for the Matomo Android SDK (not served here): an Application that owns one tracker.
package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

/**
 * An Application that builds its tracker on first use from onCreateTrackerConfig.
 */
public abstract class MatomoApplication extends Application {

    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = onCreateTrackerConfig().build(Matomo.getInstance(this));
        }
        return tracker;
    }

    public abstract TrackerBuilder onCreateTrackerConfig();
}
