/*
 * Holds one KYC media record as Gson maps it from the JSON keys docID, loanKycDetailsID, kycType
 * and status, with every field required.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LoanKycMedia(
    @Expose
    @SerializedName("docID")
    val docID: String,
    @Expose
    @SerializedName("loanKycDetailsID")
    val loanKycDetailsID: String,
    @Expose
    @SerializedName("kycType")
    val kycType: String,
    @Expose
    @SerializedName("status")
    val status: Int
)
