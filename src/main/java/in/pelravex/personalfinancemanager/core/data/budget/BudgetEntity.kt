/*
 * Budget record mapped to and from JSON by Gson under snake_case keys, holding start and end times
 * in milliseconds, an amount and a month label.
 */
package `in`.pelravex.personalfinancemanager.core.data.budget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.personalfinancemanager.core.utils.monthName

class BudgetEntity {

    @Expose
    @SerializedName("start_time_in_millis")
    var startTimeInMillis: Long? = null

    @Expose
    @SerializedName("end_time_in_millis")
    var endTimeInMillis: Long? = null

    @Expose
    @SerializedName("amount")
    var amount: Long? = null

    /**
     * Non-null, starting as monthName(0), unlike the nullable fields above.
     */
    @Expose
    @SerializedName("month")
    var month: String = monthName(0)
}
