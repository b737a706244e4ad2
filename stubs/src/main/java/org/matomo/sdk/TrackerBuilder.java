// Stand-in for the Matomo Android SDK (not served here): the settings a tracker is built from.
package org.matomo.sdk;

/**
 * The Matomo server address and site id a tracker reports for.
 */
public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;

    public TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this);
    }
}
