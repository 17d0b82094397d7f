/*
 * Carries loan calculation limits parsed by Gson: amount and tenure ranges, interest, GST,
 * processing fee and its type, EMI method and cap, and a showCalc flag.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoanAmountCalculationResponse(
    @SerializedName("emiMethod")
    val emiMethod: String,
    @SerializedName("gst")
    val gst: Float,
    @SerializedName("interest")
    val interest: Float,
    @SerializedName("maxAmount")
    val maxAmount: Float,
    @SerializedName("maxTenure")
    val maxTenure: Int,
    @SerializedName("minAmount")
    val minAmount: Float,
    @SerializedName("minTenure")
    val minTenure: Int,
    @SerializedName("processingFee")
    val processingFee: Float,
    @SerializedName("maxEMI")
    val maxEMI: Float,
    @SerializedName("processingFeeType")
    val processingFeeType: String,
    @SerializedName("showCalc")
    val showCalc: Boolean
)
