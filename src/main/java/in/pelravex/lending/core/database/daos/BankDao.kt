package `in`.pelravex.lending.core.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.BankAccountView
import `in`.pelravex.lending.core.database.entities.BankData
import `in`.pelravex.lending.core.database.entities.UserBankDetails

@Dao
interface BankDao {
    @Delete
    fun delete(userBankDetails: UserBankDetails)

    @Query("SELECT * FROM bank_data")
    fun getBankList(): LiveData<List<BankData>>

    @Query("SELECT * FROM bank_data")
    suspend fun getCacheBankList(): List<BankData>

    @Query("SELECT * FROM user_bank_details")
    fun getUSerBankListWithIcons(): LiveData<List<BankAccountView>>

    @Query("SELECT * FROM user_bank_details WHERE userBankDetailsID = :id")
    fun getUserBank(id: String): LiveData<BankAccountView>

    @Query("SELECT * FROM user_bank_details")
    fun getUserBankList(): LiveData<List<UserBankDetails>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBankList(list: List<BankData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserBankDetail(userBankDetails: UserBankDetails)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserBankDetails(list: List<UserBankDetails>)
}
