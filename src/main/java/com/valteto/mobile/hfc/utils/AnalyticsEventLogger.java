/*
 * Adapts an AnalyticsTracker to the EventLogger interface by passing each captured event's
 * category, action and label straight to sendEvent.
 */
package com.valteto.mobile.hfc.utils;

import com.valteto.webservice.zSupportingFiles.EventLogger;

class AnalyticsEventLogger implements EventLogger {

    AnalyticsTracker tracker;

    public AnalyticsEventLogger(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void captureEvent(String category, String action, String label) {
        tracker.sendEvent(category, action, label);
    }
}
