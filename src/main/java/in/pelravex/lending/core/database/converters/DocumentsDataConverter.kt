/*
 * Lets Room keep a list of DocumentData in one text column by writing it as a Gson JSON array and
 * reading it back.
 */
package `in`.pelravex.lending.core.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import `in`.pelravex.lending.core.database.entities.DocumentData

internal class DocumentsDataConverter {
    @TypeConverter
    fun jsonToList(value: String): List<DocumentData>? {
        // A JSON null parses to a null array, so the result is null rather than an empty list.
        return (Gson().fromJson(value, Array<DocumentData>::class.java) as Array<DocumentData>?)?.toList()
    }

    @TypeConverter
    fun listToJson(list: List<DocumentData>?): String {
        return Gson().toJson(list)
    }
}
