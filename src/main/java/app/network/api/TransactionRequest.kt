/*
 * Gson body that sends spends under the data key along with the user hash, which defaults from
 * account preferences when the request is built.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class TransactionRequest(
    @Expose
    @SerializedName("data")
    private val spendEntityList: List<Spend>,
    @Expose
    @SerializedName("user_hash")
    private val userHash: String? = AppServices.getAccountPref()?.getUserHash())
