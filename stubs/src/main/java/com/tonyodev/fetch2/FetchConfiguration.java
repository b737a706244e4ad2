// Stand-in for the Fetch2 downloader (not served here): the settings of a Fetch instance.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;

/**
 * Settings of a Fetch instance: its namespace (the app's package name), how many downloads run at
 * once, whether events are logged, and the HTTP downloader.
 */
public class FetchConfiguration {

    final String namespace;
    final int downloadConcurrentLimit;
    final boolean loggingEnabled;
    final OkHttpDownloader httpDownloader;

    private FetchConfiguration(Builder builder) {
        namespace = builder.namespace;
        downloadConcurrentLimit = builder.downloadConcurrentLimit;
        loggingEnabled = builder.loggingEnabled;
        httpDownloader = builder.httpDownloader != null ? builder.httpDownloader : new OkHttpDownloader(null);
    }

    public static class Builder {

        private final String namespace;
        private int downloadConcurrentLimit = 1;
        private boolean loggingEnabled;
        private OkHttpDownloader httpDownloader;

        public Builder(Context context) {
            namespace = context.getPackageName();
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            downloadConcurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        public Builder setHttpDownloader(OkHttpDownloader downloader) {
            httpDownloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
