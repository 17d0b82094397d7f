/*
 * Wraps a pre-loan form for Gson as the loanApplicationID plus a string-to-string payload map,
 * written out as one JSON object.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.HashMap

@Keep
data class PreLoanFormJson(
    @Expose
    @SerializedName("loanApplicationID")
    val loanApplicationID: String,
    @Expose
    @SerializedName("payload")
    val payload: HashMap<String, String>
)
