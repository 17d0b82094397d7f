/*
 * Holds one record read from JSON by Gson, mapping the keys hash, company, sender_address, type
 * and service_number onto fields. Every field is optional, and id defaults to a new random UUID
 * string when none is given.
 */
package `in`.pelravex.personalfinancemanager.core.data.accountservicenumber

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class AbcnEntity(@Expose @SerializedName("hash") val id: String = UUID.randomUUID().toString(),
                 @Expose @SerializedName("company") val company: String? = null,
                 @Expose @SerializedName("sender_address") val senderAddressList: List<String>? = null,
                 @Expose @SerializedName("type") val accountType: String? = null,
                 @Expose @SerializedName("service_number") val serviceNumber: String? = null)
