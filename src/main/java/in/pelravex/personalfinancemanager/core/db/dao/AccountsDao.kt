package `in`.pelravex.personalfinancemanager.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountNameNumber
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountsByType
import `in`.pelravex.personalfinancemanager.core.utils.formatDateTime

/**
 * Accounts on the `account` table (PfmDb_Impl's schema); AccountDaoImpl is the implementation.
 */
@Dao
interface AccountsDao {

    /**
     * REPLACE overwrites an existing account that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccounts(accounts: List<AccountEntity>)

    @Query("SELECT * FROM account")
    fun getAllAccounts(): LiveData<List<AccountEntity>>

    @Query("SELECT * FROM account ORDER BY type ASC LIMIT :limit")
    fun getAccountsByType(limit: Int): LiveData<List<AccountEntity>>

    /** the bank accounts */
    @Query("SELECT * FROM account WHERE type = 'bank'")
    fun getAccountsActive(): LiveData<List<AccountEntity>>

    /** the e-wallets */
    @Query("SELECT * FROM account WHERE type = 'ewallet'")
    fun getAccountsSorted(): LiveData<List<AccountEntity>>

    /**
     * Stores the latest balance, and the time it was read (default: now), on every account of the
     * company.
     */
    @Query("UPDATE account SET latest_balance = :latestBalance, latest_balance_date = :date WHERE company = :accountNumber")
    suspend fun setAccountNumber(accountNumber: String, latestBalance: Double?, date: String = formatDateTime(System.currentTimeMillis()))

    /**
     * One entry per account type with the accounts of that type.
     */
    @Query("SELECT * FROM account_type")
    fun getAccountDetails(): LiveData<List<AccountsByType>>

    /**
     * This is a blocking query, so it must run off the main thread.
     */
    @Query("SELECT id FROM account LIMIT 1")
    fun getDefaultAccountNumber(): String?

    /** the credit cards */
    @Query("SELECT * FROM account WHERE type = 'credit-card'")
    fun getRecentAccounts(): LiveData<List<AccountEntity>>

    @Query("SELECT * FROM account WHERE id = :id")
    fun getAccountById(id: String): LiveData<AccountEntity>

    @Query("SELECT id, company, number FROM account")
    fun getAccountSummaries(): LiveData<List<AccountNameNumber>>
}
