package com.valteto.mobile.hfc.models;

/**
 * Sign-in credentials as stored on the device: the user id, the password (the hashed device id)
 * and a check value, each encrypted with a key made from the mPIN; pin is the mPIN typed in.
 */
public class HandleLoginData {
    public String pin;
    public String userId;
    public String password;
    public String sessionToken;

    public HandleLoginData(String pin, String userId, String password, String sessionToken) {
        this.pin = pin;
        this.userId = userId;
        this.password = password;
        this.sessionToken = sessionToken;
    }
}
