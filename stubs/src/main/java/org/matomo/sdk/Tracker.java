// Stand-in for the Matomo Android SDK (not served here): keeps tracked hits in memory and sends nothing.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes hits, passes each through the tracking callbacks, stamps the user id and keeps it in
 * memory. No hit leaves the device.
 */
public class Tracker {

    private final Matomo matomo;
    private final TrackerBuilder config;
    private final List<TrackingCallback> callbacks = new ArrayList<>();
    private final List<TrackMe> tracked = new ArrayList<>();
    private String userId;

    Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.config = config;
    }

    /**
     * Sees every hit before it is kept; returning null drops the hit.
     */
    public interface TrackingCallback {
        TrackMe onTrack(TrackMe trackMe);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void addTrackingCallback(TrackingCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void track(TrackMe trackMe) {
        for (TrackingCallback callback : new ArrayList<>(callbacks)) {
            trackMe = callback.onTrack(trackMe);
            if (trackMe == null) {
                return;
            }
        }
        tracked.add(trackMe.set("uid", userId));
    }

    /**
     * The hits kept so far, oldest first.
     */
    public synchronized List<TrackMe> getTracked() {
        return Collections.unmodifiableList(new ArrayList<>(tracked));
    }
}
