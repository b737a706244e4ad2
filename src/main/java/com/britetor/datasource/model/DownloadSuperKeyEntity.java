/*
 * Pairs a download id with its super key and owner. It is built either from a SuperKeyDTO or empty
 * and then filled through the setters.
 */
package com.britetor.datasource.model;

import com.britetor.datasource.dto.SuperKeyDTO;
import com.britetor.utils.SharedPreferencesUtil;

/**
 * The super key of one download, kept so the download can be decrypted offline.
 */
public class DownloadSuperKeyEntity {

    /**
     * Public, with no getter or setter, unlike the other fields.
     */
    public int id;
    private String userId = "";
    private String downloadId = "";
    private String superkey = "";

    public DownloadSuperKeyEntity() {
    }

    /**
     * The key belongs to the current user.
     */
    public DownloadSuperKeyEntity(SuperKeyDTO superKeyDTO) {
        // The owner is read from shared preferences, because the DTO carries only the download id
        // and the key.
        this.userId = SharedPreferencesUtil.getUserId();
        this.downloadId = superKeyDTO.getDownloadId();
        this.superkey = superKeyDTO.getSuperkey();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getSuperkey() {
        return superkey;
    }

    public void setSuperkey(String superkey) {
        this.superkey = superkey;
    }
}
