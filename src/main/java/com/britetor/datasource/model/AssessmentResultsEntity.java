/*
 * Holds one assessment result for local storage. The JSON constructor fills the ids from the
 * payload and stamps the owner, the sync flag and the creation time. The no-argument constructor
 * and the setters let a store rebuild a row. isSync starts false, so a new result counts as not
 * yet synced. The JSON constructor leaves score and dateUpdated at zero; only their setters change
 * them.
 */
package com.britetor.datasource.model;

import com.britetor.utils.SharedPreferencesUtil;

import org.json.JSONObject;

/**
 * Local result of one assessment attempt; postData holds the JSON body posted to the server.
 */
public class AssessmentResultsEntity {

    /**
     * Zero until setId is called; the JSON constructor never assigns it.
     */
    private int id;

    /**
     * Guid of the assessment asset.
     */
    private String guidId = "";
    private String userId = "";
    private String bookId;
    private String publishID;
    private double score;
    private String postData = "";
    private boolean isSync = false;
    private long dateCreated;
    private long dateUpdated;

    public AssessmentResultsEntity() {
    }

    /**
     * Takes the asset guid, book id and published id from the payload ("asset_guid", "book_id",
     * "published_id"); the row belongs to the current user and is not yet synced.
     */
    public AssessmentResultsEntity(JSONObject payload, String postData) {
        // optString without a fallback gives an empty string when the key is missing. The next two
        // lines pass null as the fallback, so a missing book or published id stays null.
        this.guidId = payload.optString("asset_guid");
        this.bookId = payload.optString("book_id", null);
        this.publishID = payload.optString("published_id", null);
        // The owner is whoever is the current user in shared preferences when the object is built,
        // not anyone named in the payload.
        this.userId = SharedPreferencesUtil.getUserId();
        this.postData = postData;
        this.setSync(false);
        // Only the creation stamp is taken from getCurrentTime; dateUpdated is left untouched.
        this.setDateCreated(SharedPreferencesUtil.getCurrentTime());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuidId() {
        return guidId;
    }

    public void setGuidId(String guidId) {
        this.guidId = guidId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getPublishID() {
        return publishID;
    }

    public void setPublishID(String publishID) {
        this.publishID = publishID;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(long dateUpdated) {
        this.dateUpdated = dateUpdated;
    }
}
