// Stand-in for the Fetch2 downloader (not served here): the state of a download.
package com.tonyodev.fetch2;

/**
 * The state of a download. The app stores its name (e.g. COMPLETED) with the downloaded file.
 */
public enum Status {
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    CANCELLED,
    REMOVED,
    DELETED
}
