package `in`.pelravex.personalfinancemanager.core.pref

import android.content.Context
import `in`.pelravex.personalfinancemanager.core.init.appContext

internal class FirebaseTokenPref {

    /**
     * The file name is the same string as the key name.
     */
    private val prefs =
        appContext.getSharedPreferences("pfm-pref-key-firebase-notification-token", Context.MODE_PRIVATE)

    fun setNotificationToken(token: String?) {
        // A null token removes the stored value.
        prefs.edit().putString("pfm-pref-key-firebase-notification-token", token).apply()
    }

    fun getNotificationToken(): String? {
        return prefs.getString("pfm-pref-key-firebase-notification-token", null)
    }

}
