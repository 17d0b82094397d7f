package `in`.pelravex.personalfinancemanager.core.pref

import android.content.Context
import android.content.SharedPreferences
import `in`.pelravex.personalfinancemanager.core.init.appContext

internal class SyncPref2 {

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences("pfm-pref-name-sync", Context.MODE_PRIVATE)

    /**
     * Min and max are written in separate edits, so a reader may see one updated without the
     * other.
     */
    fun setSpendMaxTime(maxTime: Long) {
        prefs.edit().putLong("pfm-pref-key-spend-max-time", maxTime).apply()
    }

    fun setSpendMinTime(minTime: Long) {
        prefs.edit().putLong("pfm-pref-key-spend-min-time", minTime).apply()
    }

    /**
     * -1 means no time has been stored.
     */
    fun getSpendMaxTime(): Long {
        return prefs.getLong("pfm-pref-key-spend-max-time", -1L)
    }

    fun getSpendMinTime(): Long {
        return prefs.getLong("pfm-pref-key-spend-min-time", -1L)
    }

}
