/*
 * Holds a notification payload made of a module string and a nested metadata record with an id, an
 * attachment flag, and web route and URL strings. Every field is reached through plain getters and
 * setters with no checks.
 */
package com.britetor.datasource.dto;

public class LaunchDataNotification {
    private String module;

    private Metadata metadata;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Declared without static, so each Metadata instance belongs to an enclosing
     * LaunchDataNotification and can only be created through one.
     */
    public class Metadata {

        private String id;
        private boolean is_attachment_present;
        private String web_route;
        private String web_url;

        public String getId() {
            return id;
        }

        public boolean getIs_attachment_present() {
            return is_attachment_present;
        }

        public String getWeb_route() {
            return web_route;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_attachment_present(boolean is_attachment_present) {
            this.is_attachment_present = is_attachment_present;
        }

        public void setWeb_route(String web_route) {
            this.web_route = web_route;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }

}
