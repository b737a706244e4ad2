package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a notification: its name, the player that opens it and where it is
 * downloaded from.
 */
public class Attachment {

    private String guid;

    private String name;

    private String player;

    @SerializedName("download_id")
    private String downloadId;

    @SerializedName("download_url")
    private String downloadUrl;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getPlayer() {
        return player;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
