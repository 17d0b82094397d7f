package com.valteto.mobile.hfc.interceptor;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the cookies that ReceivedCookiesInterceptor kept with every request. */
public class AddCookiesInterceptor implements Interceptor {
    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Set<String> cookies = context.getSharedPreferences(ReceivedCookiesInterceptor.PREFS, Context.MODE_PRIVATE)
                .getStringSet(ReceivedCookiesInterceptor.KEY, Collections.<String>emptySet());
        Request.Builder builder = chain.request().newBuilder();
        StringBuilder joined = new StringBuilder();
        for (String cookie : cookies) {
            // only the name=value part goes back to the server
            if (joined.length() > 0) joined.append("; ");
            joined.append(cookie.split(";", 2)[0]);
        }
        if (joined.length() > 0) builder.addHeader("Cookie", joined.toString());
        return chain.proceed(builder.build());
    }
}
