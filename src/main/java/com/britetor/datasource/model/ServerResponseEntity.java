package com.britetor.datasource.model;

import com.britetor.utils.SharedPreferencesUtil;

import java.nio.charset.StandardCharsets;

/**
 * A server answer (a table of contents, a bookshelf) cached as UTF-8 bytes under the guid it
 * belongs to, so the content opens offline.
 */
public class ServerResponseEntity {

    private int id;
    private String userId = "";
    private String guid = "";
    private byte[] response = new byte[0];

    public ServerResponseEntity() {
    }

    /**
     * The response belongs to the current user.
     */
    public ServerResponseEntity(String guid, String json) {
        this.userId = SharedPreferencesUtil.getUserId();
        this.guid = guid;
        this.response = json.getBytes(StandardCharsets.UTF_8);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public byte[] getResponse() {
        return response;
    }

    public void setResponse(byte[] response) {
        this.response = response;
    }

    public String getStringResponse() {
        return new String(response, StandardCharsets.UTF_8);
    }
}
