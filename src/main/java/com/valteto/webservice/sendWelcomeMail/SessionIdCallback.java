package com.valteto.webservice.sendWelcomeMail;

/**
 * Hands a session id to the screen that holds it.
 */
public interface SessionIdCallback {

    void sessionId(String id);
}
