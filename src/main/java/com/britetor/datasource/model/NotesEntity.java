/*
 * Stores one note locally with its JSON field mapping, its sync flags and a JSON snapshot of the
 * DTO it came from. getNotesEntityFromDto copies each NotesDTO field across, clears both sync
 * flags and serializes the whole DTO with Gson into postData. getJsonPostData later parses that
 * snapshot back into a JSONObject, so the two work as a pair: the factory writes postData and
 * readers parse it.
 */
package com.britetor.datasource.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.britetor.models.NotesDTO;

import org.json.JSONObject;

public class NotesEntity {

    /**
     * Numeric local key, separate from note_id, which holds the note's "id" in JSON.
     */
    private int uid;

    /**
     * Starts false so a newly built entity counts as not yet synced until a caller sets it.
     */
    private boolean isSync = false;
    private boolean isSyncInProgress = false;
    /**
     * Defaults to an empty string rather than null; it only holds JSON once the factory or
     * setPostData fills it.
     */
    private String postData = "";

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Gson maps the JSON key "id" onto this field even though the getter and setter are named
     * note_id.
     */
    @SerializedName("id")
    private String note_id;

    public String getNote_id() {
        return note_id;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public boolean isSyncInProgress() {
        return isSyncInProgress;
    }

    public void setSyncInProgress(boolean syncInProgress) {
        isSyncInProgress = syncInProgress;
    }

    @SerializedName("download_id")
    private String downloadGuid;

    @SerializedName("type")
    private String noteType;

    @SerializedName("page_no")
    private int pageNo;

    @SerializedName("play_time")
    private int playTime;

    @SerializedName("created_time")
    private long createdTime;

    @SerializedName("topic_guid")
    private String topicGuid;

    @SerializedName("asset_guid")
    private String assetGuid;

    /**
     * Field names differ from their JSON keys here and below: title is "notes_title", description
     * is "notes_body" and subject is "book_name", so renaming a field does not change the wire
     * format but editing the annotation does.
     */
    @SerializedName("notes_title")
    private String title;

    @SerializedName("notes_body")
    private String description;


    @SerializedName("colour")
    private String color;

    @SerializedName("book_guid")
    private String bookGuid;

    @SerializedName("chapter_guid")
    private String chapterGuid;

    @SerializedName("book_name")
    private String subject;

    @SerializedName("asset_type")
    private String assetType;

    @SerializedName("asset_name")
    private String assetName;

    private String userId;

    public String getDownloadGuid() {
        return downloadGuid;
    }

    public void setDownloadGuid(String downloadGuid) {
        this.downloadGuid = downloadGuid;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    /**
     * Parses postData on each call; when it is not valid JSON object text, the exception is
     * printed and null is returned, so callers must check for null.
     */
    public JSONObject getJsonPostData() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(postData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * A null DTO still yields a new entity with defaults (sync flags false, postData empty)
     * instead of null. Otherwise each field is copied one by one, both sync flags are reset to
     * false, and postData becomes the Gson JSON of the entire DTO, so the snapshot reflects the
     * DTO exactly as it was at this call.
     */
    public static NotesEntity getNotesEntityFromDto(NotesDTO notesDTO) {
        NotesEntity notesEntity = new NotesEntity();
        if (notesDTO != null) {
            notesEntity.setSync(false);
            notesEntity.setSubject(notesDTO.getSubject());
            notesEntity.setTitle(notesDTO.getTitle());
            notesEntity.setDescription(notesDTO.getDescription());
            notesEntity.setColor(notesDTO.getColor());
            notesEntity.setAssetType(notesDTO.getAssetType());
            notesEntity.setAssetName(notesDTO.getAssetName());
            notesEntity.setBookGuid(notesDTO.getBookGuid());
            notesEntity.setChapterGuid(notesDTO.getChapterGuid());
            notesEntity.setTopicGuid(notesDTO.getTopicGuid());
            notesEntity.setAssetGuid(notesDTO.getAssetGuid());
            notesEntity.setDownloadGuid(notesDTO.getDownloadGuid());
            notesEntity.setNoteType(notesDTO.getNoteType());
            notesEntity.setPageNo(notesDTO.getPageNo());
            notesEntity.setPlayTime(notesDTO.getPlayTime());
            notesEntity.setCreatedTime(notesDTO.getCreatedTime());
            notesEntity.setUserId(notesDTO.getUserId());
            // Both identifiers come from the DTO, so an existing note keeps its server id and
            // local uid when it is converted again.
            notesEntity.setNote_id(notesDTO.getNote_id());
            notesEntity.setUid(notesDTO.getUid());
            notesEntity.setSyncInProgress(false);

            // Serialized after the field copy, from the DTO rather than the entity, so the JSON
            // keys follow NotesDTO's own mapping.
            Gson gson = new Gson();
            String postData = gson.toJson(notesDTO);
            notesEntity.setPostData(postData);
        }
        return notesEntity;
    }
}
