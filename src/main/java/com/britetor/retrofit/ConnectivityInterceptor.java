/*
 * Fails an OkHttp call early with NoConnectivityException when HelperUtil reports no network.
 * Otherwise it rebuilds the request through New Relic's OkHttp3 instrumentation before passing it
 * down the chain.
 */
package com.britetor.retrofit;

import com.britetor.utils.HelperUtil;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // This is thrown before any socket work, so callers see this exception rather than a
        // connect timeout.
        if (!HelperUtil.isNetworkAvailable()) {
            throw new NoConnectivityException();
        }
        Request.Builder builder = chain.request().newBuilder();

        Request instrumented = builder instanceof Request.Builder ?
                OkHttp3Instrumentation.build(builder) : builder.build();

        return chain.proceed(instrumented);
    }
}
