/*
 * Holds one note record tied to a book, chapter, topic and asset, which Gson reads from and writes
 * to JSON. Gson maps the JSON keys named in the @SerializedName annotations onto the fields here.
 * The two fields with no annotation, userId and uid, use their own field names as keys under
 * Gson's default naming. Each getter and setter pair stores and returns the value as given, with
 * no checks. The class is Serializable, so a whole note can also be passed through Java
 * serialization.
 */
package com.britetor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotesDTO implements Serializable {

    /**
     * The JSON key id goes into note_id, not into uid, and the two are separate fields: getNote_id
     * returns the string read from id, while getUid returns the int read from uid.
     */
    @SerializedName("id")
    private String note_id;

    private String userId;

    @SerializedName("book_guid")
    private String bookGuid;

    @SerializedName("chapter_guid")
    private String chapterGuid;

    @SerializedName("topic_guid")
    private String topicGuid;

    @SerializedName("asset_guid")
    private String assetGuid;

    @SerializedName("asset_type")
    private String assetType;

    @SerializedName("asset_name")
    private String assetName;

    @SerializedName("colour")
    private String color;

    @SerializedName("notes_title")
    private String title;

    /**
     * The note text comes from the JSON key notes_body and the heading from notes_title, but the
     * accessors call them description and title.
     */
    @SerializedName("notes_body")
    private String description;

    @SerializedName("book_name")
    private String subject;

    /**
     * This field is primitive, so when created_time is missing from the JSON, Gson leaves it at 0
     * and 0 cannot be told apart from an absent value. pageNo and playTime behave the same way.
     */
    @SerializedName("created_time")
    private long createdTime;

    @SerializedName("type")
    private String noteType;

    @SerializedName("page_no")
    private int pageNo;

    @SerializedName("play_time")
    private int playTime;

    @SerializedName("download_id")
    private String downloadGuid;

    /**
     * Without an annotation, Gson reads and writes this field under the key uid, and it stays 0
     * when that key is absent.
     */
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNote_id() {
        return note_id;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public String getDownloadGuid() {
        return downloadGuid;
    }

    public void setDownloadGuid(String downloadGuid) {
        this.downloadGuid = downloadGuid;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }


    public String getTopicGuid() {
        return topicGuid;
    }

    public void setTopicGuid(String topicGuid) {
        this.topicGuid = topicGuid;
    }

    public String getAssetGuid() {
        return assetGuid;
    }

    public void setAssetGuid(String assetGuid) {
        this.assetGuid = assetGuid;
    }

    public String getBookGuid() {
        return bookGuid;
    }

    public void setBookGuid(String bookGuid) {
        this.bookGuid = bookGuid;
    }

    public String getChapterGuid() {
        return chapterGuid;
    }

    public void setChapterGuid(String chapterGuid) {
        this.chapterGuid = chapterGuid;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
