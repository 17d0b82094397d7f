package `in`.pelravex.personalfinancemanager.core.pref

import android.content.Context
import `in`.pelravex.personalfinancemanager.core.init.appContext

internal class FeedbackPref {

    /**
     * AppContext must be initialized before this class is constructed.
     */
    private val prefs =
        appContext.getSharedPreferences(
            "pfm-pref-sdk-feedback",
            Context.MODE_PRIVATE
        )

    fun setFeedbackGiven(given: Boolean) {
        prefs.edit().putBoolean("pfm-pref-key-feedback-given", given).apply()
    }

}
