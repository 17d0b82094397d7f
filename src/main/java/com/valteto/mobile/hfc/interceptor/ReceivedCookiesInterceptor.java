package com.valteto.mobile.hfc.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies the lender's servers set (the session cookie), so that
 * AddCookiesInterceptor sends them back with the next requests.
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    static final String PREFS = "session_cookies";
    static final String KEY = "cookies";
    private final Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            Set<String> names = new HashSet<>();
            for (String cookie : cookies) {
                names.add(cookieName(cookie));
            }
            Set<String> merged = new HashSet<>();
            for (String old : prefs.getStringSet(KEY, new HashSet<String>())) {
                if (!names.contains(cookieName(old))) {
                    merged.add(old);
                }
            }
            merged.addAll(cookies);
            prefs.edit().putStringSet(KEY, merged).apply();
        }
        return response;
    }

    private static String cookieName(String cookie) {
        int eq = cookie.indexOf('=');
        return (eq < 0 ? cookie : cookie.substring(0, eq)).trim();
    }
}
