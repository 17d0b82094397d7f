package `in`.pelravex.lending.core.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.PreLoanFormJson

@Dao
interface PreLoanFormJsonDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPreLoanFormData(preLoanFormJson: PreLoanFormJson)

    @Delete
    fun delete(preLoanFormJson: PreLoanFormJson)

    @Query("SELECT * FROM pre_loan_form_json WHERE loanApplicationID = :loanApplicationID")
    suspend fun getPreLoanFormData(loanApplicationID: String): PreLoanFormJson?
}
