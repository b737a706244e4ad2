package com.britetor.models;

import java.io.Serializable;

/**
 * How a book, shelf item or TOC node is opened: its player and download id. oldVersion is the
 * version stored before the last bookshelf refresh.
 */
public class Content implements Serializable {
    private String guid;
    private String downloadId;
    private String player;
    private int version;
    private int oldVersion;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public int getVersion() {
        return version;
    }

    public int getOldVersion() {
        return oldVersion;
    }

    public void setOldVersion(int oldVersion) {
        this.oldVersion = oldVersion;
    }
}
