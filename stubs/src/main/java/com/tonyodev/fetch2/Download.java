// Stand-in for the Fetch2 downloader (not served here): the state of one queued request.
package com.tonyodev.fetch2;

/**
 * A queued Request and how far it got. Listeners receive a copy taken when the event happened.
 */
public class Download {

    private final Request request;
    private final String namespace;
    volatile Status status = Status.QUEUED;
    volatile long downloaded;
    /** Content length in bytes, -1 while unknown; the byte count once completed. */
    volatile long total = -1;

    Download(Request request, String namespace) {
        this.request = request;
        this.namespace = namespace;
    }

    Download copy() {
        Download copy = new Download(request, namespace);
        copy.status = status;
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }

    public int getId() {
        return request.getId();
    }

    public Request getRequest() {
        return request;
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    /**
     * The namespace of the Fetch instance that holds this download.
     */
    public String getNamespace() {
        return namespace;
    }

    public Status getStatus() {
        return status;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Percent done, 0 to 100; 0 while the length is unknown.
     */
    public int getProgress() {
        if (status == Status.COMPLETED) {
            return 100;
        }
        return total > 0 ? (int) (downloaded * 100 / total) : 0;
    }
}
