package com.britetor.datasource.dto;

import com.britetor.utils.Constants;

/**
 * In-memory state of a running download: its id, its offline state and its progress in percent.
 */
public class DownloadDTO {

    private String downloadId;

    private Constants.OFFLINE_DOWNLOAD_STATE status;

    private int progress;

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public Constants.OFFLINE_DOWNLOAD_STATE getStatus() {
        return status;
    }

    public void setStatus(Constants.OFFLINE_DOWNLOAD_STATE status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
