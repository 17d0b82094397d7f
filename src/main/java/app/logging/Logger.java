package app.logging;

import android.util.Log;

/** Debug logging of the app's screens. */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
