// Stand-in for the Fetch2 downloader (not served here): the callback type of Fetch#enqueue.
package com.tonyodev.fetch2core;

/**
 * One answer handed back on the main thread: the queued request, or the error that kept it out.
 */
public interface Func<R> {
    void call(R result);
}
