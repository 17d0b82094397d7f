package `in`.pelravex.lending.core.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.RepayDetails

@Dao
interface RepayDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentData(repayDetailsList: List<RepayDetails>)

    @Delete
    fun delete(repayDetails: RepayDetails)

    @Query("SELECT * FROM repay_details")
    fun getDocumentData(): LiveData<List<RepayDetails>>
}
