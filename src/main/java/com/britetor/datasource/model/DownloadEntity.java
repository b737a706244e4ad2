package com.britetor.datasource.model;

/**
 * Local record of a downloaded file. downloadGuid is the app's download id, downloadId the
 * downloader's own request id; superKey decrypts the file.
 */
public class DownloadEntity {

    public int id;
    public String userId = "";
    public String fileName = "";
    public String directory = "";
    public long fileSize;
    public String downloadGuid = "";
    public String Url = "";
    public String status = "";
    public String downloadId = "";
    public String superKey = "";
    public long dateCreated;
    public long dateUpdated;
    public String chapterName = "";
    public String itemType = "";
    public String subjectName = "";
}
