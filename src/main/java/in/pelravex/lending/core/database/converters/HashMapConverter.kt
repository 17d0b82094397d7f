package `in`.pelravex.lending.core.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room stores a pre-loan form's answers (name → value) as one JSON text column.
 */
class HashMapConverter {
    @TypeConverter
    fun jsonToList(value: String): HashMap<String, String> {
        return Gson().fromJson(value, object : TypeToken<HashMap<String, String>>() {}.type)
    }

    @TypeConverter
    fun listToJson(map: HashMap<String, String>): String {
        return Gson().toJson(map)
    }
}
