package com.valteto.mobile.hfc.interfaces;

/**
 * Turns the session (mPIN) check on return to the app off and on, e.g. while the user picks a
 * picture in another app.
 */
public interface LockHandler {
    void setSessionCheckEnabled(boolean enabled);
}
