/*
 * Gson model for one EMI, holding its amount and a date string that getFormattedDate passes to
 * getDateStringFromTime with the dd-MMM-yyyy pattern.
 */
package `in`.pelravex.lending.core.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.pelravex.lending.core.utils.getDateStringFromTime

@Keep
data class EmiDetailsEntity(
    @Expose
    @SerializedName("date") val date: String,
    @Expose
    @SerializedName("amount") val amount: Double
){
    fun getFormattedDate():String{
      return  this.date.getDateStringFromTime("dd-MMM-yyyy")
    }
}
