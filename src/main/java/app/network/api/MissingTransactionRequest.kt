/*
 * Body for ReportApi2.missingTransactions: SmsContent entries sent under messages, tagged with the
 * user hash read from account preferences at construction.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.ui.report.missing.SmsContent

data class MissingTransactionRequest(

    @Expose
    @SerializedName("user_hash")
    val userHash: String? = AppServices.getAccountPref()?.getUserHash(),

    @Expose
    @SerializedName("messages")
    val missingTrasactionList: ArrayList<SmsContent>

)
