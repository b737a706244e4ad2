// Stand-in for the Fetch2 downloader (not served here): the HTTP side, through the app's OkHttp client.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2.Request;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Performs the GET of a Request, with its headers, through the OkHttp client it was given, so the
 * client's interceptors apply to downloads too.
 */
public class OkHttpDownloader {

    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    /**
     * Blocks until the response headers arrive; the caller reads and closes the body.
     */
    public Response execute(Request request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return client.newCall(builder.build()).execute();
    }
}
