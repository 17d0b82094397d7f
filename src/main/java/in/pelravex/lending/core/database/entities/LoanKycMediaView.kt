/*
 * Pairs a KycMedia with the loanKycDetailsID it belongs to; that ID is nullable, so Gson leaves it
 * null when absent.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LoanKycMediaView(
    @Expose
    @SerializedName("kycMedia")
    val kycMedia: KycMedia,
    @Expose
    @SerializedName("loanKycDetailsID")
    val loanKycDetailsID: String?
)
