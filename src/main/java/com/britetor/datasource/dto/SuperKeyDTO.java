package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The key that decrypts one download of a book, as the book super keys endpoint lists them.
 */
public class SuperKeyDTO {

    @SerializedName("download_id")
    private String downloadId;

    @SerializedName("super_key")
    private String superkey;

    public String getDownloadId() {
        return downloadId;
    }

    public String getSuperkey() {
        return superkey;
    }
}
