package `in`.pelravex.lending.core.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.DocumentData

@Dao
interface DocumentDao {
    @Delete
    fun delete(documentData: DocumentData)

    @Query("SELECT * FROM document_data")
    fun getDocumentData(): DocumentData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentData(documentData: DocumentData)
}
