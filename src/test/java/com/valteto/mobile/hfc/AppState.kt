package com.valteto.mobile.hfc

import app.prefs.store.SharedPrefsManager
import com.valteto.mobile.hfc.app.IIFLPreferences
import com.valteto.mobile.hfc.repository.ServiceCall
import com.valteto.mobile.hfc.utils.NBFCDatabaseHelper

/**
 * Robolectric creates a new HFCApplication for every test but keeps the classes' static state,
 * while on a device each process starts with it empty: the once-per-process singletons that
 * HFCApplication.onCreate builds are forgotten after each test (call from @After).
 */
object AppState {
    fun forgetProcess() {
        listOf(ServiceCall::class.java to "me", NBFCDatabaseHelper::class.java to "instance").forEach { (cls, name) ->
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        SharedPrefsManager.getPreferencesMap().clear()
    }

    /** the app's preferences, as the screens read them */
    val prefs: IIFLPreferences get() = IIFLPreferences.getInstance()
}
