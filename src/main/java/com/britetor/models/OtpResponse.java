package com.britetor.models;

/**
 * Reply of the OTP requests.
 */
public class OtpResponse {
}
