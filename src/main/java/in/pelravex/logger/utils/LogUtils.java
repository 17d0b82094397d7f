package in.pelravex.logger.utils;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.Keep;

import in.pelravex.logger.Logger;
import in.pelravex.logger.executor.TaskHandler;

/**
 * Logs device state that affects background work: restrictions, power saving, Do Not Disturb and
 * network.
 */
@Keep
public final class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();
    private final Context mContext;
    private final Logger logger;

    public LogUtils(final Context context) {
        this.mContext = context;
        this.logger = Logger.getLogger(TAG);
    }

    private void logBackgroundRestricted() {
        // Bail out if the API level is below 28 because isBackgroundRestricted() was added in Android 9
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;

        // Use ActivityManager for the API level greater than or equal to 28
        final ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return;
        // Log if the application is not allowed to run in the background
        try {
            // An IllegalArgumentException is logged rather than propagated, so the remaining steps
            // in startLogging still run.
            logger.debug("Is Background Restricted", String.valueOf(activityManager.isBackgroundRestricted()));
        } catch (IllegalArgumentException e) {
            logger.error("Parallel Space", e.getMessage());
        }
    }

    private void logDeviceState() {
        // Bail out if the API level is below 21 because isPowerSaveMode() was added in Android L
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        // Use PowerManager for the API level greater than or equal to 21
        final PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) return;
        // Log Power-Save State and Doze Mode related status
        logger.debug("In Power Save", String.valueOf(powerManager.isPowerSaveMode()));

        // Check the Doze mode state for the API level greater than or equal to 23 as isDeviceIdleMode() was added in Android M
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            logger.debug("Is Device Idle", String.valueOf(powerManager.isDeviceIdleMode()));
        }

        // Check throttling state for the API level greater than or equal to 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Logged as the raw thermal status integer, not a name.
            logger.debug("Thermal Power Status", String.valueOf(powerManager.getCurrentThermalStatus()));
        }
    }

    private void logDoNotDisturb() {
        // Bail out if the API level is below 23 because getCurrentInterruptionFilter() was added in Android M
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        final int currentInterruptionFilter = notificationManager.getCurrentInterruptionFilter();

        // Log how many notifications will be suppressed
        switch (currentInterruptionFilter) {
            case NotificationManager.INTERRUPTION_FILTER_ALL:
                logger.info("No Notifications Are Suppressed");
                break;

            case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                logger.info("Non Alarm Notifications Are Suppressed");
                break;

            case NotificationManager.INTERRUPTION_FILTER_NONE:
                logger.info("All Notifications Are Suppressed");
                break;

            case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
                logger.info("Non Priority Notifications Are Suppressed");
                break;

            case NotificationManager.INTERRUPTION_FILTER_UNKNOWN:
                logger.info("Unknown Notifications Are Suppressed");
                break;

            // Filter values outside the known constants are ignored without logging.
            default:
                break;
        }
    }

    private void logNetworkInfo() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) return;

        // Is the current active network metered
        logger.debug("Is Active Network Metered", String.valueOf(connectivityManager.isActiveNetworkMetered()));

        // The metered flag above is logged even without an active network. The details below need
        // one.
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null) return;

        // Log network state
        logger.debug("Network Available", String.valueOf(networkInfo.isAvailable()));
        logger.debug("Network Connected", String.valueOf(networkInfo.isConnected()));
        logger.debug("Is Roaming", String.valueOf(networkInfo.isRoaming()));

        // Log network type
        logger.debug("Network Type Name", networkInfo.getTypeName());
    }

    private void versions() {
        // Hard-coded values. The version name must stay in step with the NetworkClient header and
        // the LoggerData batch field.
        logger.debug("Version Code", String.valueOf(39));
        logger.debug("Version Name", "0.4.0");
    }

    @Keep
    public void startLogging() {
        // Steps run in this order. Each returns early on its own, so a missing service or an older
        // API level skips only that step.
        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                versions();
                logBackgroundRestricted();
                logDeviceState();
                logDoNotDisturb();
                logNetworkInfo();
            }
        });
    }
}
