package com.britetor.datasource.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * One subscription of the user: the class tags it covers and its window. starts and ends are in
 * seconds, like SubscriptionValidityDTO. It is kept inside the stored user object, so the
 * window fields are named for Jackson too.
 */
public class UserSubscriptionsDTO {

    @SerializedName("tag_guids")
    private List<String> tagGuids;

    @JsonProperty
    private long starts;

    @JsonProperty
    private long ends;

    public List<String> getTagGuids() {
        return tagGuids;
    }

    @JsonIgnore
    public long getEndsMillis() {
        return ends * 1000;
    }

    /**
     * True outside the window, both bounds inclusive.
     */
    @JsonIgnore
    public boolean isExpired() {
        long currentTime = SharedPreferencesUtil.getCurrentTime();
        return currentTime < (1000 * starts) || (1000 * ends) < currentTime;
    }
}
