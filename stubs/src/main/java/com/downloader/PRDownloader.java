// Stand-in for PRDownloader (not served here): set up once at start; the app starts no PRDownloader download.
package com.downloader;

import android.content.Context;

/**
 * Holds the application context and settings given at start. The app downloads through Fetch,
 * so nothing else of PRDownloader is used.
 */
public final class PRDownloader {

    private static Context context;
    private static PRDownloaderConfig config;

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.context = context.getApplicationContext();
        PRDownloader.config = config;
    }
}
