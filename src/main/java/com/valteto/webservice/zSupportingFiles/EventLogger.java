package com.valteto.webservice.zSupportingFiles;

/**
 * Analytics hook: one event with its category, action and label.
 */
public interface EventLogger {

    void captureEvent(String category, String action, String label);
}
