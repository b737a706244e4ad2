package com.britetor.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body of create_or_update_order: the packages ordered and a coupon code.
 */
public class SubscriptionOrderRequest {
    private List<String> subscriptionIds = new ArrayList<>();
    private String couponCode;

    public List<String> getSubscriptionIds() {
        return subscriptionIds;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
