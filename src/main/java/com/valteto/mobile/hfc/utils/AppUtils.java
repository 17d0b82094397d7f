package com.valteto.mobile.hfc.utils;

import android.app.Activity;
import android.content.Intent;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.NewUserActivity;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.models.NewUserIntent;

/** App-wide actions. */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Full logout: forgets the registered user (mPIN flag, stored credentials, ucid, name and
     * session) and returns to the guest screen with a fresh task.
     */
    public static void logout(Activity activity, IIFLPreferences preferences) {
        preferences.setBooleanSetting4(false);
        preferences.setStringSetting14("");
        preferences.setStringSetting2("");
        preferences.setStringSetting5("");
        preferences.setStringSetting13("");
        preferences.setStringSetting15("");
        preferences.setStringSetting11("");

        Intent intent = new Intent(activity, NewUserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NewUserIntent extras = new NewUserIntent();
        extras.title = activity.getString(R.string.checkEligibility);
        intent.putExtra(extras.getKey(), extras);
        activity.startActivity(intent);
        activity.finish();
    }
}
