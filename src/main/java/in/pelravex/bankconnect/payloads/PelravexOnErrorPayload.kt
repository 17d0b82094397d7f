package `in`.pelravex.bankconnect.payloads

import androidx.annotation.Keep

/**
 * Represents the payload for the OnError event.
 * @property sessionId The session identifier
 * @property linkId The link ID of the session
 * @property entityId The entity ID of the session
 * @property bank The bank of the session
 * @property message The error message
 */
@Keep
data class PelravexOnErrorPayload(
    val sessionId: String?,
    val linkId: String?,
    val entityId: String?,
    val bank: String?,
    val message: String?
)
