/*
 * Carries a subscription's validity window, trial flag, download id and related-books flag, with
 * JSON names mapped through Gson annotations. Start and end are kept in seconds, and the
 * millisecond getters and isExpired scale them on the fly.
 */
package com.britetor.datasource.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;
import com.britetor.utils.SharedPreferencesUtil;

public class SubscriptionValidityDTO {

    @SerializedName("is_trial")
    private boolean isTrial;

    @SerializedName("download_id")
    private String downloadId;

    private long starts;
    private long ends;
    @SerializedName(value = "related_books_available")
    private boolean relatedBooksAvailable;


    public boolean isRelatedBooksAvailable() {
        return relatedBooksAvailable;
    }

    public void setRelatedBooksAvailable(boolean relatedBooksAvailable) {
        this.relatedBooksAvailable = relatedBooksAvailable;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public long getStarts() {
        return starts;
    }

    public void setStarts(long starts) {
        this.starts = starts;
    }

    public long getEnds() {
        return ends;
    }

    @JsonIgnore
    public long getStartsMillis() {
        return starts * 1000;
    }

    @JsonIgnore
    public long getEndsMillis() {
        return ends * 1000;
    }

    public void setEnds(long ends) {
        this.ends = ends;
    }

    /**
     * True when now falls outside [starts, ends] in milliseconds; for starts=100 and ends=200, a
     * time of 150000 gives false and 250000 gives true, while exactly 100000 or 200000 still
     * counts as valid.
     */
    @JsonIgnore
    public boolean isExpired() {
        long currentTime = SharedPreferencesUtil.getCurrentTime();
        return currentTime < (1000 * starts) || (1000 * ends) < currentTime;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }
}
