package com.britetor.models;

/**
 * Request body of send_otp and resend_otp: the phone number the OTP goes to.
 */
public class OtpRequest {
    private String phone_number;

    public OtpRequest() {
    }

    public OtpRequest(String phone_number) {
        this.phone_number = phone_number;
    }
}
