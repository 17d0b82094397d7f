package `in`.pelravex.personalfinancemanager.core.data.accounts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

class AccountEntity {
    /**
     * @return The type
     */
    /**
     * @param type The type
     */
    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * @return The company
     */
    /**
     * @param company The company
     */
    @Expose
    @SerializedName("company")
    var company: String? = null

    /**
     * @return The number
     */
    /**
     * @param number The number
     */
    @Expose
    @SerializedName("number")
    var number: String? = null

    /**
     * @return The lastUsedDate
     */
    /**
     * @param lastUsedDate The last_used_date
     */
    @Expose
    @SerializedName("last_used_date")
    var lastUsedDate: String? = null

    /**
     * @return The latestBalance
     */
    /**
     * @param latestBalance The latest_balance
     */
    @Expose
    @SerializedName("latest_balance")
    var latestBalance: Double? = null

    /**
     * @return The latestBalanceDate
     */
    /**
     * @param latestBalanceDate The latest_balance_date
     */
    @Expose
    @SerializedName("latest_balance_date")
    var latestBalanceDate: String? = null

    /**
     * @return The latestBill
     */
    /**
     * @param latestBill The latest_bill
     */
    @Expose
    @SerializedName("latest_bill")
    var latestBill: Double? = null

    /**
     * @return The activeMonthsList
     */
    /**
     * @param activeMonthsList The active_months_list
     */
    @Expose
    @SerializedName("active_months_list")
    var activeMonthsList: Array<String>? = null

    /**
     * @return The latestBillDate
     */
    /**
     * @param latestBillDate The latest_bill_date
     */
    @Expose
    @SerializedName("latest_bill_date")
    var latestBillDate: String? = null

    /**
     * @return The isPrimary
     */
    /**
     * @param isPrimary The is_primary
     */
    @Expose
    @SerializedName("is_primary")
    var isPrimary: Boolean? = null

    /**
     * @return The limit
     */
    /**
     * @param limit The limit
     */
    @Expose
    @SerializedName("limit")
    var limit: Double? = null

    /**
     * @return The color
     */
    /**
     * @param color The color
     */
    @Expose
    @SerializedName("color")
    var color: String? = null

    /**
     * @return The iconUrl
     */
    /**
     * @param iconUrl The icon_url
     */
    @Expose
    @SerializedName("icon_url")
    var iconUrl: String? = null

    /**
     * @return The accountHash
     */
    /**
     * @param accountHash The account_hash
     */
    @Expose
    @SerializedName("account_hash")
    var accountHash = UUID.randomUUID().toString()
}
