// Stand-in for the Fetch2 downloader (not served here): the network a request may use.
package com.tonyodev.fetch2;

/**
 * The network a request may use; ALL (the only one the app asks for) means any.
 */
public enum NetworkType {
    ALL
}
