package in.pelravex.common.annotations;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time; the String constants are
 * compile-time values copied into callers.
 */
@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface DataSourceName {
    String AUDIO = "Audio";
    String IMAGES = "Image";
    String VIDEO = "Video";
    String CALL_LOGS = "Call Logs";
    String TRACK_SMS = "Track Sms";
    String SMS = "Sms";
    String CONTACTS = "Contacts";
    String CALENDAR = "Calendar";
    String DOWNLOAD = "Download";
    String APP_USAGE = "App Usage";
    String NETWORK_USAGE = "Network Usage";
    String APP_LIST = "App List";
    String ACCOUNTS = "Accounts";
    String PERMISSIONS = "Permission Data";
    String BROADCAST_EVENT = "Broadcast Event";
    /**
     * REAL_TIME_SMS has no counterpart in DataSourceType.
     */
    String REAL_TIME_SMS = "RealTime Sms";
    String DEVICE_MATCH = "Device Match";

}
