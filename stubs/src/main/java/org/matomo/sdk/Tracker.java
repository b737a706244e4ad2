// Stand-in for the Matomo Android SDK (not served here): sends nothing.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes hits, passes each through the tracking callbacks and stamps the user id. No hit leaves
 * the device.
 */
public class Tracker {

    private final Matomo matomo;
    private final TrackerBuilder config;
    private final List<TrackingCallback> callbacks = new ArrayList<>();
    private String userId;

    Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.config = config;
    }

    /**
     * Sees every hit before it is sent; returning null drops the hit.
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
        trackMe.set("uid", userId);
    }
}
