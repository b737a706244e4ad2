/*
 * Carries one usage record as a Gson bean. Callers fill it through the setters, and the snake_case
 * names in the SerializedName annotations become the JSON keys. Only asset guid, book id, player,
 * active duration and sessions have getters, so the other fields are set from Java but never read
 * back here.
 */
package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One use of a content asset, posted to the usages endpoint: where the asset sits in the book,
 * which player showed it, when, for how long, and its viewing sessions.
 */
public class UsagesDTO {

    @SerializedName("asset_guid")
    private String assetGuid;

    @SerializedName("asset_download_id")
    private String assetDownloadId;

    @SerializedName("concept_guid")
    private String conceptGuid;

    @SerializedName("chapter_guid")
    private String chapterGuid;

    @SerializedName("book_id")
    private String bookId;

    /**
     * Without a SerializedName annotation, Gson writes this field under its own name, player.
     */
    private String player;

    @SerializedName("player_subtype")
    private String playerSubType;

    @SerializedName("item_type")
    private String itemType;

    @SerializedName("launch_path")
    private String launchPath;

    /**
     * setStartTime and setEndTime store whatever values they are given. Nothing here ties the end
     * to the start or derives activeDuration from the two.
     */
    @SerializedName("start_time")
    private long startTime;

    @SerializedName("end_time")
    private long endTime;

    /**
     * Seconds of active use.
     */
    @SerializedName("active_duration")
    private long activeDuration;

    /**
     * Also written under its own field name. It has no default, so it stays null until setSessions
     * is called.
     */
    private List<SessionsDTO> sessions;

    public String getAssetGuid() {
        return assetGuid;
    }

    public void setAssetGuid(String assetGuid) {
        this.assetGuid = assetGuid;
    }

    public void setAssetDownloadId(String assetDownloadId) {
        this.assetDownloadId = assetDownloadId;
    }

    public void setConceptGuid(String conceptGuid) {
        this.conceptGuid = conceptGuid;
    }

    public void setChapterGuid(String chapterGuid) {
        this.chapterGuid = chapterGuid;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setPlayerSubType(String playerSubType) {
        this.playerSubType = playerSubType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLaunchPath(String launchPath) {
        this.launchPath = launchPath;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getActiveDuration() {
        return activeDuration;
    }

    public void setActiveDuration(long activeDuration) {
        this.activeDuration = activeDuration;
    }

    /**
     * Returns the held list itself, not a copy, so a change the caller makes to it shows in this
     * object.
     */
    public List<SessionsDTO> getSessions() {
        return sessions;
    }

    public void setSessions(List<SessionsDTO> sessions) {
        this.sessions = sessions;
    }
}
