/*
 * Describes one package: its prices as doubles, its discount as a whole percent, and whether the
 * user already holds it. There are only getters, so every value comes from the reply.
 */
package com.britetor.models;

import java.util.List;

/**
 * A subscription package on sale for the class tags in tagGuids.
 */
public class ProductPackage {
    private String id;
    private String name;
    private String description;
    private double price;
    /**
     * discountedPrice and discountPercent are stored separately, and nothing in this class
     * computes one from price and the other.
     */
    private double discountedPrice;
    private int discountPercent;
    /**
     * Kept as text; it is not parsed into a date here.
     */
    private String validTill;
    private List<String> tagGuids;
    private boolean subscribed;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public String getValidTill() {
        return validTill;
    }

    public List<String> getTagGuids() {
        return tagGuids;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
