/*
 * Holds three boolean flags and a message string, each with one getter that returns it and one
 * setter that overwrites it, with no checks.
 */
package com.britetor.models;

public class IsUserRegistered {
    /**
     * Until set, all three booleans read false and the message reads null.
     */
    private boolean valid_username;
    private boolean is_phone_number;
    private boolean otp_feature_available;
    private String message;

    public boolean getValid_username(){
        return  valid_username;
    }

    public boolean getIs_phone_number(){
        return is_phone_number;
    }

    public boolean getOtp_feature_available(){
        return otp_feature_available;
    }

    public  String getMessage(){
        return message;
    }

    public void setValid_username(boolean valid_username){
        this.valid_username = valid_username;
    }

    public void setIs_phone_number(boolean is_phone_number){
        this.is_phone_number = is_phone_number;
    }

    public void setOtp_feature_available(boolean otp_feature_available){
        this.otp_feature_available = otp_feature_available;
    }

    public void setMessage(String message){
        this.message = message;
    }
}
