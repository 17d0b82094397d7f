package `in`.pelravex.bankconnect.payloads

import androidx.annotation.Keep

/**
 * Represents the payload for the OnExit event when
 * the user exits the SDK.
 * @param linkId The link ID of the session
 * @param entityId The entity ID of the session
 * @param message The exit message, "User exit" by default
 */
@Keep
data class PelravexOnExitPayload(
    val entityId: String?,
    val linkId: String?,
    val message: String = "User exit"
)
