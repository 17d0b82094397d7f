package com.valteto.mobile.hfc.encryption;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Marks the content and force-update requests as JSON requests that expect JSON back. */
public class ApiRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .build());
    }
}
