package `in`.pelravex.lending.core.database.entities.loan

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One loan application of the applicant (table loan).
 */
@Keep
data class Loan(
    @Expose @SerializedName("loanApplicationID") val loanApplicationID: String,
    @Expose @SerializedName("kycStatus") val kycStatus: Int,
    @Expose @SerializedName("loanApplicationNum") val loanApplicationNum: String,
    @Expose @SerializedName("status") val status: Int
)
