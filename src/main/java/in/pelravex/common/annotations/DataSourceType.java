package in.pelravex.common.annotations;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface DataSourceType {
    /**
     * Values are not contiguous: 2 and 5 are unused, so a new entry needs a number no other entry
     * uses.
     */
    int SMS = 0;
    int TRACK_SMS = 1;
    int CALL_LOGS = 3;
    int CONTACTS = 4;
    int CALENDAR = 6;
    int IMAGES = 7;
    int AUDIO = 8;
    int VIDEO = 9;
    int DOWNLOAD = 10;
    int APP_USAGE = 11;
    int NETWORK_USAGE = 12;
    int APP_LIST = 13;
    int ACCOUNTS = 14;
    int PERMISSIONS = 15;
    int BROADCAST_EVENT = 16;
    int DEVICE_MATCH = 17;
}
