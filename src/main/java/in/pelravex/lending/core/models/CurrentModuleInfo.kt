/*
 * Gson-mapped record holding the current module, the loan and module type strings, and a list of
 * Stepper entries, each read under its SerializedName key.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentModuleInfo(@SerializedName("currentModule") val currentModule: CurrentModule,
                             @SerializedName("loanType") val loanType: String,
                             @SerializedName("moduleType") val moduleType: String,
                             @SerializedName("stepper") val stepper: List<Stepper>)
