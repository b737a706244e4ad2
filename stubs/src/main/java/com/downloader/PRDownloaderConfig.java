// Stand-in for PRDownloader (not served here): its settings.
package com.downloader;

/**
 * Settings for PRDownloader: whether downloads are recorded in its database and the connect
 * timeout in milliseconds.
 */
public class PRDownloaderConfig {

    private final boolean databaseEnabled;
    private final int connectTimeout;

    private PRDownloaderConfig(Builder builder) {
        databaseEnabled = builder.databaseEnabled;
        connectTimeout = builder.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private boolean databaseEnabled;
        private int connectTimeout;

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
