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

@Dao
interface AccountsDao {

    /**
     * REPLACE overwrites an existing account that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccounts(accounts: List<AccountEntity>)

    @Query("SELECT * FROM table_accounts WHERE (account_number is not null) and (is_active = 1) ORDER BY updated_at DESC")
    fun getAllAccounts(): LiveData<List<AccountEntity>>

    @Query("SELECT * FROM table_accounts WHERE (account_number is not null) and (account_type = :type) and (is_active = 1) ORDER BY updated_at DESC")
    fun getAccountsByType(type: Int): LiveData<List<AccountEntity>>

    @Query("SELECT * FROM table_accounts WHERE is_active = 1 ORDER BY updated_at DESC")
    fun getAccountsActive(): LiveData<List<AccountEntity>>

    @Query("SELECT * FROM table_accounts WHERE (account_number is not null) and (is_active = 1) ORDER BY updated_at DESC")
    fun getAccountsSorted(): LiveData<List<AccountEntity>>

    /**
     * Every row with this number is marked inactive. The same balance goes into both balance
     * columns, and the default timestamp is computed on each call.
     */
    @Query("UPDATE table_accounts SET is_active = 0, active_balance = :latestBalance, credit_balance = :latestBalance, updated_at = :date WHERE account_number = :accountNumber")
    suspend fun setAccountNumber(accountNumber: String, latestBalance: Double?, date: String = formatDateTime(System.currentTimeMillis()))

    /**
     * There is one row per account_type with summed balances. The account_number comes from an
     * arbitrary row of that group.
     */
    @Query("SELECT account_number, account_type, SUM(active_balance) AS active_balance, SUM(credit_balance) AS credit_balance FROM table_accounts stat WHERE is_active = 1 and is_hidden = 0 GROUP BY account_type")
    fun getAccountDetails(): LiveData<List<AccountsByType>>

    /**
     * This is a blocking query, so it must run off the main thread. Only visible primary accounts
     * qualify, and the most recently updated one wins.
     */
    @Query("select account_number from table_accounts where (account_number is not null) and (is_active = 1) and (is_hidden = 0) and (is_secondary_account = 0) order by updated_at desc limit 1")
    fun getDefaultAccountNumber(): String

    /**
     * Returns at most 5 accounts, most recently updated first.
     */
    @Query("select * from table_accounts where (account_number is not null) and (is_active = 1) order by updated_at desc limit 5")
    fun getRecentAccounts(): LiveData<List<AccountEntity>>

    @Query("SELECT * FROM table_accounts WHERE id= :id")
    fun getAccountById(id: String): LiveData<AccountEntity>

    @Query("SELECT id, account_number, account_type, active_balance FROM table_accounts WHERE (account_number is not null) and (is_active = 1) and (is_hidden = 0) ORDER BY updated_at DESC")
    fun getAccountSummaries(): LiveData<List<AccountNameNumber>>
}
