package `in`.pelravex.lending.core.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.EmiDetails

@Dao
interface EmiDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEmiDetails(emiDetails: EmiDetails)

    @Delete
    fun delete(emiDetails: EmiDetails)

    @Query("SELECT * FROM emi_details")
    fun getEmiDetails(): LiveData<EmiDetails>
}
