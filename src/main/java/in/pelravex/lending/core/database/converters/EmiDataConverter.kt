package `in`.pelravex.lending.core.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import `in`.pelravex.lending.core.database.entities.EmiDetailsEntity

/**
 * Room stores a list of EmiDetailsEntity as one JSON text column.
 */
class EmiDataConverter {
    @TypeConverter
    fun jsonToList(value: String): List<EmiDetailsEntity> {
        return Gson().fromJson(value, Array<EmiDetailsEntity>::class.java).toList()
    }

    @TypeConverter
    fun listToJson(list: List<EmiDetailsEntity>): String {
        return Gson().toJson(list)
    }
}
