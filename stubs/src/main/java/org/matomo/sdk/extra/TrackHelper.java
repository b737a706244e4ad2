// Stand-in for the Matomo Android SDK (not served here): builds hits and hands them to a tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/**
 * Starts a hit: a screen view, an event, a content interaction or an app download. The hit is
 * kept by the tracker given to Hit#with.
 */
public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Hit screen(String path) {
        return new Hit().set("url", path);
    }

    public Hit event(String category, String action) {
        return new Hit().set("e_c", category).set("e_a", action);
    }

    public Hit interaction(String contentName, String contentPiece) {
        return new Hit().set("c_n", contentName).set("c_p", contentPiece);
    }

    public Hit download() {
        return new Hit().set("download", "");
    }

    /**
     * A hit being built.
     */
    public static class Hit {

        private final TrackMe trackMe = new TrackMe();

        Hit set(String name, String value) {
            trackMe.set(name, value);
            return this;
        }

        public Hit title(String title) {
            return set("action_name", title);
        }

        public Hit identifier(DownloadTracker.Extra extra) {
            String identifier = extra.buildExtraIdentifier();
            return set("download", identifier != null ? identifier : "");
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }
}
