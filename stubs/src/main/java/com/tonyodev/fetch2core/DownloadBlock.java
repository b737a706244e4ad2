// Stand-in for the Fetch2 downloader (not served here): a part of a download, as the listeners name it.
package com.tonyodev.fetch2core;

/**
 * A part of a download that is fetched on its own. The stand-in fetches each file in one piece,
 * so FetchListener#onStarted gets an empty list and no block is ever reported.
 */
public interface DownloadBlock {
}
