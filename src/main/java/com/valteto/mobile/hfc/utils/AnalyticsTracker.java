package com.valteto.mobile.hfc.utils;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's screen, event and API-timing tracker. One instance is made by HFCApplication. No
 * analytics service is reached: what is tracked is kept in memory for the session.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    private final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public AnalyticsTracker(Application application) {
        instance = this;
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void trackScreen(String screenName) {
        records.add("screen " + screenName);
    }

    public void trackScreenView(String screenName) {
        trackScreen(screenName);
    }

    public void trackEvent(String category, String action, String label) {
        records.add("event " + category + " / " + action + " / " + label);
    }

    public void sendEvent(String category, String action, String label) {
        trackEvent(category, action, label);
    }

    public void trackApiResponseTime(String url, long millis, String label) {
        records.add("api " + url + " " + millis + " ms " + label);
    }
}
