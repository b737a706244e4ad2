package com.britetor.datasource.model;

import com.google.gson.annotations.SerializedName;
import com.britetor.utils.SharedPreferencesUtil;

/**
 * Progress of one asset of a book. weightage is the asset's share of its chapter in percent, so
 * the weightages of a chapter's completed assets add up to the chapter's progress.
 */
public class ProgressLocalEntity {

    private int id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("book_guid")
    private String bookGuid;

    @SerializedName("chapter_guid")
    private String chapterGuid;

    @SerializedName("concept_guid")
    private String conceptGuid;

    @SerializedName("asset_guid")
    private String assetGuid;

    private double weightage;

    @SerializedName("is_completed")
    private boolean isCompleted;

    /**
     * The server sends a user's progress without a user id, so a new entity belongs to the
     * current user.
     */
    public ProgressLocalEntity() {
        this.userId = SharedPreferencesUtil.getUserId();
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

    public String getConceptGuid() {
        return conceptGuid;
    }

    public void setConceptGuid(String conceptGuid) {
        this.conceptGuid = conceptGuid;
    }

    public String getAssetGuid() {
        return assetGuid;
    }

    public void setAssetGuid(String assetGuid) {
        this.assetGuid = assetGuid;
    }

    public double getWeightage() {
        return weightage;
    }

    public void setWeightage(double weightage) {
        this.weightage = weightage;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
}
