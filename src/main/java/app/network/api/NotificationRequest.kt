/*
 * Payload for NotificationApi.shown. The id, timestamp and user hash are fixed when the object is
 * constructed, not when it is sent, and copy() keeps the same id and time unless they are
 * overridden.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import java.util.UUID

data class NotificationRequest(

    @Expose
    @SerializedName("notification_body")
    val body: String?,

    @Expose
    @SerializedName("notification_type")
    val type: String?,

    @Expose
    @SerializedName("notification_id")
    val id: String? = UUID.randomUUID().toString(),

    @Expose
    @SerializedName("appeared_at")
    val time: Long = System.currentTimeMillis(),

    @Expose
    @SerializedName("user_hash")
    val userHash: String? = AppServices.getAccountPref()?.getUserHash()

)
