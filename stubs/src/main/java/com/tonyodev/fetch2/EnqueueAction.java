// Stand-in for the Fetch2 downloader (not served here): what enqueue does with a request id it already holds.
package com.tonyodev.fetch2;

/**
 * What Fetch#enqueue does when it already holds a download with the request's id.
 */
public enum EnqueueAction {
    /** The old download is stopped and dropped, and the request is queued afresh (the default). */
    REPLACE_EXISTING,
    /** The request is refused with Error.REQUEST_ALREADY_EXIST. */
    DO_NOT_ENQUEUE_IF_EXISTING
}
