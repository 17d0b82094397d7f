/*
 * Carries one notification's channel, tap intent, text and Android id.
 */
package `in`.pelravex.personalfinancemanager.core.notification

import android.app.PendingIntent

data class NotificationInfo(val channel: String, val intent: PendingIntent?, val body: String?, val notificationId: Int)
