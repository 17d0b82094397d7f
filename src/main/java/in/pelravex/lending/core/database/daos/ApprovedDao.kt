package `in`.pelravex.lending.core.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.ApprovedLoan

@Dao
interface ApprovedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoan(approvedLoanList: List<ApprovedLoan>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(loanList: List<ApprovedLoan>)

    @Delete
    fun delete(loan: ApprovedLoan)

    @Query("SELECT * FROM approved_loan LIMIT 1")
    fun getLoanData(): LiveData<ApprovedLoan>
}
