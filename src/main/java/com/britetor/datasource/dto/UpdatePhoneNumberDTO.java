package com.britetor.datasource.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the phone number update: the new number and the OTP sent to it.
 */
public class UpdatePhoneNumberDTO {

    @SerializedName("phone_number")
    private String phoneNumber;

    private String otp;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
