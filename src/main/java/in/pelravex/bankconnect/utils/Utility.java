/*
 * Static helpers for Base64-encoding a string and for hiding the soft keyboard from an activity.
 */
package in.pelravex.bankconnect.utils;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class Utility {
    private Utility() {
    }

    public static String getBase64Encode(String str) {
        // Flag 2 is Base64.NO_WRAP, so the result has no line breaks, and getBytes() uses the
        // platform default charset.
        return Base64.encodeToString(str.getBytes(), 2);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        // When no view has focus, a new View is created so that there is still a view whose window
        // token can be passed to the input manager.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
}
