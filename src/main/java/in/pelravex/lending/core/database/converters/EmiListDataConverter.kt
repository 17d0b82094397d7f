package `in`.pelravex.lending.core.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import `in`.pelravex.lending.core.database.entities.RepayDetails

/**
 * Room stores a list of RepayDetails as one JSON text column.
 */
class EmiListDataConverter {
    @TypeConverter
    fun jsonToList(value: String): List<RepayDetails> {
        return Gson().fromJson(value, Array<RepayDetails>::class.java).toList()
    }

    @TypeConverter
    fun listToJson(list: List<RepayDetails>): String {
        return Gson().toJson(list)
    }
}
