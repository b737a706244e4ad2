package com.britetor.models;

import com.britetor.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.List;

/**
 * A subscription shown on the profile. starts and ends are in seconds, like
 * SubscriptionValidityDTO; validTill is the end as display text.
 */
public class StudentSubscriptionDTO implements Serializable {
    private String name;
    private String description;
    private String orderNumber;
    private String validTill;
    private List<String> tagGuids;
    private boolean trial;
    private long starts;
    private long ends;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getValidTill() {
        return validTill;
    }

    public List<String> getTagGuids() {
        return tagGuids;
    }

    public boolean isTrial() {
        return trial;
    }

    public long getStartsMillis() {
        return starts * 1000;
    }

    /**
     * True outside the window, both bounds inclusive, so a subscription that has not started yet
     * counts as expired too.
     */
    public boolean isExpired() {
        long currentTime = SharedPreferencesUtil.getCurrentTime();
        return currentTime < (1000 * starts) || (1000 * ends) < currentTime;
    }
}
