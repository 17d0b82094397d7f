/*
 * Keeps one SharedPrefsWrapper per preference name in a process-wide map so that later lookups
 * reuse it. openPreferences, or getPreferences in private mode, builds and stores the wrapper on
 * first use; findPreferences only reads the map, so it returns null until that name has been
 * opened.
 */
package app.prefs.store

import android.content.Context

class SharedPrefsManager {

    companion object {

        /**
         * A key mapped to null is treated like an absent one by every lookup.
         */
        private val preferencesMap = HashMap<String, SharedPrefsWrapper?>()

        fun getPreferencesMap(): HashMap<String, SharedPrefsWrapper?> {
            return preferencesMap
        }

        fun findPreferences(sharedPreferenceName: String): SharedPrefsWrapper? {
            if (!getPreferencesMap().containsKey(sharedPreferenceName) || getPreferencesMap()[sharedPreferenceName] == null) {
                // The exception is only created, not thrown; callers get null
                RuntimeException("Given preference $sharedPreferenceName is not initialised")
                return null
            }

            return getPreferencesMap()[sharedPreferenceName]!!
        }

        fun getPreferences(context: Context, sharedPreferenceName: String): SharedPrefsWrapper {
            return openPreferences(context, sharedPreferenceName, Context.MODE_PRIVATE)
        }

        fun openPreferences(context: Context, sharedPreferenceName: String, mode: Int): SharedPrefsWrapper {
            // The mode only counts on the first open of a name; later calls get the cached wrapper
            // whatever mode they pass.
            if (!getPreferencesMap().containsKey(sharedPreferenceName) || getPreferencesMap()[sharedPreferenceName] == null) {
                val preferences = context.getSharedPreferences(sharedPreferenceName, mode)
                getPreferencesMap()[sharedPreferenceName] = SharedPrefsWrapper(preferences)
            }

            return getPreferencesMap()[sharedPreferenceName]!!
        }
    }
}
