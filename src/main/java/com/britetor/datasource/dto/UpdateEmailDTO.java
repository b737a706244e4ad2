package com.britetor.datasource.dto;

/**
 * Body of the e-mail update: the new address and the OTP sent to it.
 */
public class UpdateEmailDTO {

    private String email;

    private String otp;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
