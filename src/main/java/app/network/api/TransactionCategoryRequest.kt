/*
 * Body for SpendApi.updateCategorySpend: spendId sends a list of transaction hashes as
 * transaction_hash_list, all given one category name, and the user hash is read at construction.
 */
package app.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.init.AppServices

data class TransactionCategoryRequest(

    @Expose
    @SerializedName("transaction_hash_list")
    val spendId: List<String>,

    @Expose
    @SerializedName("manual_category")
    val categoryName: String,

    @Expose
    @SerializedName("user_hash")
    val userHash: String? = AppServices.getAccountPref()?.getUserHash()
)
