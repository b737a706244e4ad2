// Stand-in for the Matomo Android SDK (not served here): one tracked hit.
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tracked hit: its parameters under the names of Matomo's HTTP tracking API (url,
 * action_name, e_c, e_a, c_n, c_p, download, uid, dimensionN).
 */
public class TrackMe {

    private final Map<String, String> parameters = new LinkedHashMap<>();

    public TrackMe set(String name, String value) {
        if (value == null) {
            parameters.remove(name);
        } else {
            parameters.put(name, value);
        }
        return this;
    }
}
