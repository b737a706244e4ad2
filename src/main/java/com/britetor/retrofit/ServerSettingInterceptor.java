package com.britetor.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the server named by the system property "britetor.server"
 * (scheme://host:port, e.g. http://127.0.0.1:8080), keeping its path and query. Unset, requests go
 * where they were addressed; requests to this device (127.0.0.1, localhost) are never redirected.
 */
public class ServerSettingInterceptor implements Interceptor {

    public static final String SERVER_PROPERTY = "britetor.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
        String host = request.url().host();
        if (server == null || host.equals("127.0.0.1") || host.equals("localhost")) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
