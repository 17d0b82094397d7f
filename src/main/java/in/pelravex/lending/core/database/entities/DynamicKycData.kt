/*
 * Gson model for a dynamic KYC screen, carrying a title, a description, a flag for showing manual
 * review and the list of DynamicKycDocument entries to collect.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicKycData(
        @SerializedName("description")
        val description: String,
        @SerializedName("documents")
        val documents: List<DynamicKycDocument>,
        @SerializedName("title")
        val title: String,
        @SerializedName("showManualReview")
        val showManualReview: Boolean
)
