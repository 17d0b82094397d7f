package `in`.pelravex.lending.core.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import `in`.pelravex.lending.core.database.entities.UpcomingEmi

/**
 * Room stores the upcoming EMI as one JSON text column.
 */
class RepayDetailsConverter {
    @TypeConverter
    fun jsonToObject(value: String?): UpcomingEmi? {
        return value?.let { Gson().fromJson(it, UpcomingEmi::class.java) }
    }

    @TypeConverter
    fun objectToJson(value: UpcomingEmi?): String? {
        return value?.let { Gson().toJson(it) }
    }
}
