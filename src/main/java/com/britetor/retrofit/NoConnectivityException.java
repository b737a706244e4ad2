package com.britetor.retrofit;

import java.io.IOException;

/**
 * Thrown by ConnectivityInterceptor when the device has no network. It is an IOException, so
 * Retrofit hands it to the call's onFailure like any other transport error.
 */
public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No internet connection";
    }
}
