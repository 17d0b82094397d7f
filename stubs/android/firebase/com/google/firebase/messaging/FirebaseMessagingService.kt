// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, not served):
// an Android Service to which a push message is handed as a RemoteMessage. Only the members the
// app calls or overrides.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    /** A push message has arrived. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** The device's push token has changed. */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
