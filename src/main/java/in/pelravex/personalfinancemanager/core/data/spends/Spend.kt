package `in`.pelravex.personalfinancemanager.core.data.spends

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every field is nullable so that a key missing from the JSON leaves that field null rather than
 * failing.
 */
class Spend {

    @Expose
    @SerializedName("account_hash")
    var accountId: String? = null

    // Whether the transaction counts towards spends
    @Expose
    @SerializedName("consider")
    var consider: Boolean? = null

    @Expose
    @SerializedName("amount")
    var amount: Double? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("merchant")
    var merchant: String? = null

    @Expose
    @SerializedName("account_number")
    var accountNumber: String? = null

    @Expose
    @SerializedName("category")
    var category: String? = null

    @Expose
    @SerializedName("time_ist")
    var time: String? = null

    @Expose
    @SerializedName("month")
    var month: String? = null

    @Expose
    @SerializedName("timeinmilis")
    var timeInMillis: Long? = null

    @Expose
    @SerializedName("channel")
    var channel: String? = null

    @Expose
    @SerializedName("is_manual")
    var isManual: Boolean? = null

    @Expose
    @SerializedName("tag")
    var tag: String? = null

    /**
     * A random UUID is assigned on construction, so every Spend has a non-null, distinct key even
     * when none is supplied.
     */
    @Expose
    @SerializedName("transaction_hash")
    var id: String = UUID.randomUUID().toString()

    var itemType: String = "child"

    /** false while the server still has to confirm the spend */
    @Expose
    @SerializedName("synced")
    var synced: Boolean? = null

    /** set on an update that removes the spend */
    @Expose
    @SerializedName("deleted")
    var deleted: Boolean? = null

    // Spends are compared by identity
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * Kept identity-based to match equals; two spends with the same id are still
     * unequal.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

}
