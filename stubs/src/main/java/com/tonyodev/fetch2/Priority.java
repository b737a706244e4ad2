// Stand-in for the Fetch2 downloader (not served here): a request's priority.
package com.tonyodev.fetch2;

/**
 * Kept on the request; the stand-in starts downloads in the order they are queued.
 */
public enum Priority {
    NORMAL,
    HIGH
}
