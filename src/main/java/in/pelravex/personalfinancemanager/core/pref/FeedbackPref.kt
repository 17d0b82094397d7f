package `in`.pelravex.personalfinancemanager.core.pref

import android.content.Context
import `in`.pelravex.personalfinancemanager.core.init.AppContext

internal class FeedbackPref {

    /**
     * AppContext must be initialized before this class is constructed.
     */
    private val prefs =
        AppContext.getAppContext().getSharedPreferences(
            "pfm-pref-sdk-feedback",
            Context.MODE_PRIVATE
        )

    fun setFeedbackGiven(given: Boolean) {
        prefs.edit().putBoolean("pfm-pref-key-feedback-given", given).apply()
    }

}
