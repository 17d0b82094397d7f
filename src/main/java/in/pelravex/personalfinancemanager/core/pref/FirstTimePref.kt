package `in`.pelravex.personalfinancemanager.core.pref

import android.content.Context
import `in`.pelravex.personalfinancemanager.core.init.appContext

internal class FirstTimePref {

    private val prefs =
        appContext.getSharedPreferences("pfm-pref-sdk-first-time", Context.MODE_PRIVATE)

    /**
     * Defaults to false until setFirstTimeShown is called.
     */
    fun isFirstTimeShown(): Boolean {
        return prefs.getBoolean("pfm-pref-key-first-time-shown", false)
    }

    fun setFirstTimeShown(shown: Boolean) {
        prefs.edit().putBoolean("pfm-pref-key-first-time-shown", shown).apply()
    }

    /**
     * Starts at 0. Reading and writing are separate calls, so an increment built on them is not
     * atomic.
     */
    fun getCallChargesShowCount(): Int {
        return prefs.getInt("pfm-pref-key-call-charges-show-count", 0)
    }

    fun setCallChargesShowCount(count: Int) {
        prefs.edit().putInt("pfm-pref-key-call-charges-show-count", count).apply()
    }

}
