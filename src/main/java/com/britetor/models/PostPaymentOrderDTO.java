package com.britetor.models;

/**
 * Request body of post_payment_order_process: the order and its Razorpay order id.
 */
public class PostPaymentOrderDTO {
    private String orderNumber;
    private String razorPayOrderId;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRazorPayOrderId(String razorPayOrderId) {
        this.razorPayOrderId = razorPayOrderId;
    }
}
