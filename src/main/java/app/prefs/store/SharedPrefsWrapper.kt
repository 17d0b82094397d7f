/*
 * Gives typed get and put calls over one SharedPreferences instance; reads return 0 or false when
 * a key is missing.
 */
package app.prefs.store

import android.content.SharedPreferences

class SharedPrefsWrapper(sharedPreferences: SharedPreferences) {

    private val preferences = sharedPreferences
    private var editor = sharedPreferences.edit()

    fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun getLong(key: String): Long {
        return preferences.getLong(key, 0)
    }

    /**
     * Each put opens a fresh editor and applies it at once, so every write is queued
     * asynchronously on its own rather than batched with others.
     */
    fun putLong(key: String, value: Long) {
        editor = preferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putInt(key: String, value: Int) {
        editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }
}
