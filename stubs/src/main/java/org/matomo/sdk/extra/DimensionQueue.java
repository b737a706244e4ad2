// Stand-in for the Matomo Android SDK (not served here): custom dimensions for the next hit.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Custom dimension values waiting for the tracker's next hit, which carries them as dimensionN
 * and empties the queue.
 */
public class DimensionQueue {

    private final Map<Integer, String> queue = new LinkedHashMap<>();

    public DimensionQueue(Tracker tracker) {
        tracker.addTrackingCallback(trackMe -> {
            synchronized (queue) {
                for (Map.Entry<Integer, String> dimension : queue.entrySet()) {
                    trackMe.set("dimension" + dimension.getKey(), dimension.getValue());
                }
                queue.clear();
            }
            return trackMe;
        });
    }

    public void add(int id, String value) {
        synchronized (queue) {
            queue.put(id, value);
        }
    }
}
