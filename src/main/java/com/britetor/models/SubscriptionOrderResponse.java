package com.britetor.models;

/**
 * Reply of create_or_update_order: the order with its price, the coupon's discount and the
 * amount to pay.
 */
public class SubscriptionOrderResponse {
    private String orderNumber;
    private double price;
    private double discount;
    private double discountPercent;
    private double netPayment;
    private String couponMessage;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public double getNetPayment() {
        return netPayment;
    }

    public String getCouponMessage() {
        return couponMessage;
    }
}
