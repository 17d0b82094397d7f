package `in`.pelravex.personalfinancemanager.core.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.data.spends.CategoryTotal
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendAndCategory
import `in`.pelravex.personalfinancemanager.core.data.spends.TotalSpend
import `in`.pelravex.personalfinancemanager.core.db.model.SpendWeek

/**
 * Spends on the `spend` table (PfmDb_Impl's schema); SpendDao2 is the implementation. Times are
 * "yyyy-MM-dd HH:mm:ss" text, so they compare as dates through Datetime().
 */
@Dao
interface SpendDao {

    /**
     * IGNORE skips rows whose primary key already exists, so existing spends are not updated by
     * this call.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSpends(spendsList: List<Spend>)

    /**
     * Room cannot check raw SQL at compile time; it is executed as supplied at runtime. Column 0
     * of the first row, 0 when there is none.
     */
    @RawQuery
    fun insertSpendQuery(spend: SupportSQLiteQuery): Long

    /**
     * The Boolean is stored as 1 or 0 in consider for that spend.
     */
    @Query("UPDATE spend SET consider = :isDeleted WHERE id = :id")
    fun updateSpendStatus(id: String, isDeleted: Boolean)

    /** gives every listed spend the one category */
    @Query("UPDATE spend SET category = :category WHERE id IN (:spends)")
    fun deleteSpends(spends: List<String>?, category: String?)

    /**
     * Both bounds are inclusive.
     */
    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category WHERE type = 'debit' AND time >= Datetime(:startDate) AND time <= Datetime(:endDate) ORDER BY time DESC")
    fun getSpendsByDate(startDate: String, endDate: String): LiveData<List<SpendAndCategory>>

    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category WHERE type = 'debit' AND time >= Datetime(:startDate) AND time <= Datetime(:endDate) AND category = :categoryCode ORDER BY time DESC")
    fun getSpendsFiltered(startDate: String, endDate: String, categoryCode: String): LiveData<List<SpendAndCategory>>

    /**
     * SUM yields null when no rows match, which is why the result is nullable.
     */
    @Query("SELECT SUM(amount) FROM spend WHERE type = 'debit' AND time >= Datetime(:startDate) AND time <= Datetime(:endDate) AND consider = 1")
    fun getTotalSpent(startDate: String, endDate: String): LiveData<Long>

    @Query("SELECT SUM(amount) FROM spend WHERE type = 'debit' AND category = :category AND time >= Datetime(:startDate) AND time <= Datetime(:endDate) AND consider = 1")
    fun getSpendSum(startDate: String, endDate: String, category: String): LiveData<Long>

    /** debits of the period left in the 'Other' category */
    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category WHERE type = 'debit' AND category = 'Other' AND time >= Datetime(:startDate) AND time <= Datetime(:endDate) ORDER BY time DESC")
    fun getSpendsForMonth(startDate: String, endDate: String): LiveData<List<SpendAndCategory>>

    @Query("SELECT type, SUM(amount) AS amount FROM spend WHERE time >= Datetime(:fromDate) AND time <= Datetime(:toDate) AND consider = 1 GROUP BY type")
    fun getSpendDetails(fromDate: String, toDate: String): LiveData<List<TotalSpend>>

    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category ORDER BY time DESC")
    fun getCategories(): LiveData<List<CategoryState>>

    /** the distinct categories of the period's debits */
    @Query("SELECT DISTINCT(category) FROM spend WHERE type='debit' AND time >= Datetime(:fromDate) AND time <= Datetime(:toDate)")
    fun getSpendIds(fromDate: String, toDate: String): LiveData<List<String>>

    @Query("SELECT * FROM spend WHERE type = 'debit' AND consider = 1 ORDER BY time DESC")
    fun getAllSpends(): LiveData<List<Spend>>

    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category WHERE account_id = :accountId ORDER BY time DESC")
    fun getCategoriesFor(accountId: String): LiveData<List<CategoryState>>

    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category WHERE type = 'debit' AND category = :category AND time >= Datetime(:fromDate) AND time <= Datetime(:toDate) ORDER BY time DESC")
    fun getSpendsPaged(fromDate: String, toDate: String, category: String): DataSource.Factory<Int, CategoryState>

    /**
     * In SQLite a negative limit means no limit.
     */
    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category ORDER BY time DESC LIMIT :limit")
    fun getSpendsByLimit(limit: Int): LiveData<List<SpendAndCategory>>

    /** the debits of one account */
    @Query("SELECT * FROM spend WHERE type = 'debit' AND account_id = :accountId AND consider = 1 ORDER BY time DESC")
    fun getSpendsForCategory(accountId: String): LiveData<List<Spend>>

    /** the debit total of one account */
    @Query("SELECT SUM(amount) FROM spend WHERE type = 'debit' AND account_id = :accountId AND consider = 1")
    fun getSpendTotalLive(accountId: String): LiveData<Long>

    @Query("SELECT * FROM spend WHERE type = 'debit' AND consider = 1 ORDER BY time DESC")
    fun getAllSpendsLive(): LiveData<List<Spend>>

    @Query("SELECT * FROM spend WHERE type = 'credit' AND consider = 1 ORDER BY time DESC")
    fun getSpendsLive(): LiveData<List<Spend>>

    @RawQuery
    fun countSpendsRaw(query: SupportSQLiteQuery): Long

    /** the period's debit total per category, largest first, with the category's colour and icon */
    @Query("SELECT total_spend.category, total_spend.total_amount, category.color, category.icon_url FROM (SELECT category, CAST (SUM(amount) AS INT) AS total_amount FROM spend WHERE type = 'debit' AND time >= Datetime(:fromDate) AND time <= Datetime(:toDate) AND consider = 1 GROUP BY category ORDER BY time DESC) as total_spend LEFT JOIN category ON total_spend.category == category.display_name ORDER BY total_spend.total_amount DESC")
    fun getSpendSummaries(fromDate: String, toDate: String): LiveData<List<CategoryTotal>>

    /** the period's UPI debits */
    @Query("SELECT * FROM spend LEFT JOIN category ON category.display_name == spend.category WHERE type = 'debit' AND time >= Datetime(:startDate) AND time <= Datetime(:endDate) AND channel = 'upi' ORDER BY time DESC")
    fun getSpendDetail(startDate: String, endDate: String): LiveData<List<SpendAndCategory>>

    /** the average monthly debit */
    @Query("SELECT SUM(debit_amount) / COUNT(debit_amount) FROM spend_month")
    suspend fun countSpends(): Int

    /**
     * Week totals of the listed weeks ("00" to "53"). Each id becomes its own bind parameter, and
     * an empty list returns nothing.
     */
    @Query("SELECT * FROM spend_week WHERE week IN (:ids)")
    suspend fun getCategoriesByIds(ids: List<String>): List<SpendWeek>

    /** the largest monthly debit */
    @Query("SELECT MAX(debit_amount) FROM spend_month")
    suspend fun getSpendCount(): Int

    @Query("SELECT * FROM spend WHERE id = :id")
    suspend fun getSpendById(id: String?): Spend?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateSpend(spend: Spend)

    /** the distinct merchants */
    @Query("SELECT DISTINCT merchant FROM spend")
    suspend fun getSpendIdList(): List<String>

    /**
     * Returns null on an empty table.
     */
    @Query("SELECT id FROM spend LIMIT 1")
    suspend fun getLatestSpendId(): String?
}
