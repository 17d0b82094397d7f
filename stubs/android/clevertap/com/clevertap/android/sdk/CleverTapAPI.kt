// Stand-in for the CleverTap analytics SDK (not served by the registry): the members the app
// calls. Analytics is not rebuilt: profile updates and events are kept in memory only.
package com.clevertap.android.sdk

import android.app.Application
import android.content.Context
import java.util.Collections

/** Stand-in: one instance per process; keeps the pushed profile and events in memory. */
class CleverTapAPI private constructor() {
    private val profile = HashMap<String, Any>()
    private val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun pushProfile(profileUpdate: Map<String, Any>) {
        profile.putAll(profileUpdate)
    }

    fun pushEvent(eventName: String, eventActions: Map<String, Any>) {
        events.add("$eventName $eventActions")
    }

    companion object {
        private var instance: CleverTapAPI? = null
        private var debugLevel = 0

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CleverTapAPI = instance ?: CleverTapAPI().also { instance = it }

        @JvmStatic
        fun setDebugLevel(level: Int) {
            debugLevel = level
        }
    }
}

/** Stand-in: the SDK's activity-lifecycle hook; nothing is tracked. */
object ActivityLifecycleCallback {
    @JvmStatic
    fun register(application: Application) {
    }
}
