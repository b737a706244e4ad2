/*
 * Holds the outcome of the payment order request. The getters read the reply's fields, while the
 * two setters and newInstance let code build such a result itself.
 */
package com.britetor.models;

/**
 * Reply of post_payment_order_process. statusCode 200 means the order is paid.
 */
public class PaymentConfirmationResponseDTO {
    private int statusCode;
    private String status;
    private String message;
    private String orderNumber;
    private String validTill;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getValidTill() {
        return validTill;
    }

    /**
     * Returns an object with every field at its default: statusCode 0 and null strings. It does
     * not count as a paid order until setStatusCode(200) is called.
     */
    public static PaymentConfirmationResponseDTO newInstance() {
        return new PaymentConfirmationResponseDTO();
    }
}
