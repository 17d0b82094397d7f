/*
 * Static helpers for the update check: a Basic authorization header, a once-per-day throttle, a
 * connectivity test and the choice of endpoint address.
 */
package forceupdate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

public class UpdateUtils {


    public static String getAuthHeader() {
        String user = "YOUR_USERNAME";
        String pass = "YOUR_PASSWORD";
        String credentials = user + ":" + pass;
        // NO_WRAP keeps the encoded user:password on one line, as an HTTP header value requires;
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

    }


    public static boolean isApiCallDue(long lastTimeapiCalled) {
        long currentTime = System.currentTimeMillis();

        // No API call has been recorded yet
        if (lastTimeapiCalled == 0) return true;

        long diff = currentTime - lastTimeapiCalled;
        // Integer division counts whole days only. 23 hours (82,800,000 ms) gives 0 and returns
        // false; 25 hours gives 1 and returns true. A saved time in the future makes diff
        // negative, so the call is not due.
        long diffInDays = diff / 86400000;

        return diffInDays >= 1;

    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // All three conditions are needed: a network that exists but is not connected counts
            // as unavailable. Any exception, such as a null system service, leads to false.
            if (connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getUpdateUrl(boolean isTest) {

        // Test builds use the beta endpoint. Each address comes from a setting (system property).
        if (isTest) return System.getProperty("forceupdate.beta.url", "http://beta.forceupdate.example/api/force-update.php");

        return System.getProperty("forceupdate.url", "https://api.forceupdate.example/api/force-update.php");
    }
}
