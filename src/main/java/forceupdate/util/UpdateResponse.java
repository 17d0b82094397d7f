/*
 * Plain holder for the cached update-check fields filled by SdkPreferences.readApiResponse. A
 * fresh object holds enable 0, pending days 0, last call time 0 and version "0.0", which is what a
 * caller gets when parsing fails.
 */
package forceupdate.util;

import androidx.annotation.NonNull;

public class UpdateResponse {

    /**
     * Field initializers run before this body, so these assignments take effect; the version
     * default "0.0" is set only here.
     */
    public UpdateResponse(){
        lastTimeApiCalled = 0;
        appVersion = "0.0";
    }

    private int enable = 0;
    private String appVersion ;
    private int pendingDays = 0;
    private long lastTimeApiCalled = 0;

    public String getAppVersion() {
        return appVersion;
    }

    public int getEnable() {
        return enable;
    }

    public long getLastTimeApiCalled() {
        return lastTimeApiCalled;
    }

    public int getPendingDays() {
        return pendingDays;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setLastTimeApiCalled(long lastTimeApiCalled) {
        this.lastTimeApiCalled = lastTimeApiCalled;
    }

    public void setPendingDays(int pendingDays) {
        this.pendingDays = pendingDays;
    }

    @NonNull
    @Override
    public String toString() {
        // Uses Object's default text, the class name and hash code, not the field values.
        return super.toString();
    }

}
