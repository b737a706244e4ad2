package com.britetor.models;

/**
 * An alert of the alerts screen. start_time and viewed_time are epoch seconds; a viewed_time
 * above zero marks the alert as viewed. launch_data names the module (and item) a tap opens.
 */
public class AlertsDTO {
    private String id;
    private String title;
    private String message;
    private String type;
    private long start_time;
    private long viewed_time;
    private LaunchData launch_data;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getViewed_time() {
        return viewed_time;
    }

    public LaunchData getLaunch_data() {
        return launch_data;
    }

    /**
     * The module a tap on the alert opens, and the item in it.
     */
    public static class LaunchData {
        private String module;
        private Metadata metadata;

        public String getModule() {
            return module;
        }

        public Metadata getMetadata() {
            return metadata;
        }
    }

    /**
     * Ids of the item the alert points to: id for certificates, notifications and live
     * classes, published_id for homework and tests.
     */
    public static class Metadata {
        private String id;
        private String published_id;

        public String getId() {
            return id;
        }

        public String getPublished_id() {
            return published_id;
        }
    }
}
