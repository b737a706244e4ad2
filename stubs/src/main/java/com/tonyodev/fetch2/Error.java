// Stand-in for the Fetch2 downloader (not served here): why a request or download failed.
package com.tonyodev.fetch2;

/**
 * Why a request was refused or a download failed; the app logs and reports its name.
 */
public enum Error {
    /** enqueue with DO_NOT_ENQUEUE_IF_EXISTING found a download with the same id. */
    REQUEST_ALREADY_EXIST,
    /** The server answered with a status outside 2xx. */
    HTTP_NOT_SUCCESSFUL,
    /** The connection, the read or the file write failed. */
    IO_ERROR
}
