package `in`.pelravex.lending.core.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.loan.Loan

@Dao
interface LoanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoanData(loan: Loan)

    @Delete
    fun delete(loan: Loan)

    @Query("SELECT * FROM loan")
    suspend fun getLoanData(): List<Loan>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(loans: List<Loan>)
}
