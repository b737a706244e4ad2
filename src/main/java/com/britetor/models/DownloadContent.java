package com.britetor.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of attachment_download: where the content is downloaded from.
 */
public class DownloadContent {
    @SerializedName("download_url")
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
