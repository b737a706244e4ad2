package com.britetor.datasource.model;

/**
 * Maps a chapter guid to its name for a user's downloads.
 */
public class DownloadMapEntity {

    public int id;
    public String userId = "";
    public String chapterGuid = "";
    public String chapterName = "";
}
