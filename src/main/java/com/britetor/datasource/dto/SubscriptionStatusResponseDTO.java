package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the subscription status endpoint: the status ("NEW", "SUBSCRIBED", ...), a message
 * for the license check, the user's class tag and retail flag, the subscriptions and the
 * validity window of each download.
 */
public class SubscriptionStatusResponseDTO {

    private String status;

    private String message;

    @SerializedName("class_tag_guid")
    private String classTagGuid;

    @SerializedName("is_retail")
    private boolean isRetail;

    private List<UserSubscriptionsDTO> subscriptions;

    @SerializedName("validity_list")
    private List<SubscriptionValidityDTO> validityList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getClassTagGuid() {
        return classTagGuid;
    }

    public boolean isRetail() {
        return isRetail;
    }

    public List<UserSubscriptionsDTO> getSubscriptions() {
        return subscriptions;
    }

    public List<SubscriptionValidityDTO> getValidityList() {
        return validityList;
    }
}
