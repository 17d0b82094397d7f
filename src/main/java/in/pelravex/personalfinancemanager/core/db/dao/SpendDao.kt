package `in`.pelravex.personalfinancemanager.core.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.data.spends.CategoryTotal
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendAndCategory
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendTotal
import `in`.pelravex.personalfinancemanager.core.db.model.SpendWeek

@Dao
interface SpendDao {

    /**
     * IGNORE skips rows whose primary key already exists, so existing spends are not updated by
     * this call.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSpends(spendsList: List<Spend?>)

    /**
     * Room cannot check raw SQL at compile time; it is executed as supplied at runtime.
     */
    @RawQuery
    fun insertSpendQuery(spend: SupportSQLiteQuery): Long

    /**
     * The Boolean is stored as 1 or 0 in is_active for every spend of that account.
     */
    @Query("UPDATE table_spends SET is_active = :isDeleted WHERE account_number_ref = :id")
    fun updateSpendStatus(id: String, isDeleted: Boolean)

    @Query("UPDATE table_spends SET is_active = 0 WHERE id IN (:spends) and account_number_ref = :id")
    fun deleteSpends(spends: List<String>, id: String)

    /**
     * Dates are compared as text, so the range only works if transaction_date_time is stored in a
     * format that sorts lexically. Both bounds are inclusive.
     */
    @Query("SELECT * FROM table_spends WHERE is_active = 1 and (transaction_date_time >= :startDate) and (transaction_date_time <= :endDate) ORDER BY transaction_date_time DESC")
    fun getSpendsByDate(startDate: String, endDate: String): LiveData<List<SpendAndCategory>>

    @Query("SELECT * FROM table_spends WHERE (category_code = :categoryCode) and  is_active = 1 and (transaction_date_time >= :startDate) and (transaction_date_time <= :endDate) ORDER BY transaction_date_time DESC")
    fun getSpendsFiltered(categoryCode: String, startDate: String, endDate: String): LiveData<List<SpendAndCategory>>

    /**
     * Only categorised spends are counted. SUM yields null when no rows match, which is why the
     * result is nullable.
     */
    @Query("SELECT SUM(amount) FROM table_spends WHERE (category_code is not null and category_code != '') AND is_active = 1 AND transaction_date_time BETWEEN :startDate AND :endDate")
    fun getTotalSpent(startDate: String, endDate: String): LiveData<Long?>

    /**
     * Passing an empty accountNumber disables the account filter and sums across all accounts.
     */
    @Query("SELECT SUM(amount) FROM table_spends WHERE is_active = 1 AND (transaction_date_time BETWEEN :startDate AND :endDate) AND ((account_number_ref = :accountNumber) OR (:accountNumber = ''))")
    fun getSpendSum(startDate: String, endDate: String, accountNumber: String):LiveData<Long?>

    /**
     * The month argument is a text prefix of transaction_date_time, so it must use the stored
     * format.
     */
    @Query("SELECT * FROM table_spends WHERE is_active = 1 AND transaction_date_time LIKE :month || '%' AND ((account_number_ref = :accountNumber) OR (:accountNumber = ''))")
    fun getSpendsForMonth(month: String, accountNumber: String): LiveData<List<SpendAndCategory>>

    @Query("SELECT * FROM table_spends WHERE"
                    + " is_active = 1 AND amount > 0 AND transaction_date_time >= :fromDate"
                    + " AND transaction_date_time <= :toDate ORDER BY transaction_date_time DESC")
    fun getSpendDetails(fromDate: String, toDate: String): LiveData<List<SpendTotal>>

    @Query("SELECT amount, category_code, transaction_date_time FROM table_spends WHERE"
                    + " is_active = 1 AND amount > 0 ORDER BY transaction_date_time DESC")
    fun getCategories(): LiveData<List<CategoryState>>

    @Query("SELECT id FROM table_spends WHERE"
                    + " is_active = 1 and transaction_date_time >= :fromDate"
                    + " AND transaction_date_time <= :toDate ORDER BY transaction_date_time DESC")
    fun getSpendIds(fromDate: String, toDate: String): LiveData<List<String>>

    @Query("SELECT * FROM table_spends WHERE is_active = 1 ORDER BY transaction_date_time DESC")
    fun getAllSpends(): LiveData<List<Spend>>

    @Query("SELECT amount, transaction_date_time FROM table_spends WHERE amount > 0 AND is_active = 1 and account_number_ref = :accountNumber ORDER BY transaction_date_time DESC")
    fun getCategoriesFor(accountNumber: String): LiveData<List<CategoryState>>

    /**
     * The LEFT JOIN keeps spends whose category_code has no matching item, and category is null
     * for those rows.
     */
    @Query("SELECT *, x.name category FROM table_spends AS s LEFT JOIN table_items AS x ON s.category_code = x.id"
            + " WHERE is_active = 1 and amount > 0 AND transaction_date_time >= :fromDate"
            + " AND transaction_date_time <= :toDate AND ((account_number_ref = :accountNumber) OR (:accountNumber = ''))"
            + " ORDER BY transaction_date_time DESC")
    fun getSpendsPaged(fromDate: String, toDate: String, accountNumber: String): DataSource.Factory<Int, CategoryState>

    /**
     * In SQLite a negative limit means no limit.
     */
    @Query("SELECT * FROM table_spends WHERE is_active = 1 ORDER BY transaction_date_time DESC LIMIT :limit")
    fun getSpendsByLimit(limit: Int): LiveData<List<SpendAndCategory>>

    @Query("SELECT * FROM table_spends WHERE is_active = 1 and category_code = :categoryCode  ORDER BY transaction_date_time DESC LIMIT 5")
    fun getSpendsForCategory(categoryCode: String): LiveData<List<Spend>>

    @Query("SELECT SUM(amount) FROM table_spends WHERE"
            + " amount > 0 AND transaction_date_time LIKE :month || '%' AND is_active = 1")
    fun getSpendTotalLive(month: String): LiveData<Long>

    @Query("SELECT * FROM table_spends WHERE is_active = 1 ORDER BY transaction_date_time DESC")
    fun getAllSpendsLive(): LiveData<List<Spend>>

    @Query("SELECT * FROM table_spends WHERE is_active = 1 ORDER BY transaction_date_time DESC")
    fun getSpendsLive(): LiveData<List<Spend>>

    @RawQuery
    fun countSpendsRaw(query: SupportSQLiteQuery): Long

    /**
     * Rows are grouped by atm_merchant, falling back to transaction_description when it is null.
     * The other columns come from an arbitrary row of each group, and at most 3 groups are
     * returned.
     */
    @Query("SELECT * FROM table_spends WHERE is_active = 1 and (transaction_date_time BETWEEN :fromDate AND :toDate) GROUP BY COALESCE(atm_merchant, transaction_description) ORDER BY transaction_date_time DESC LIMIT 3")
    fun getSpendSummaries(fromDate: String, toDate: String): LiveData<List<CategoryTotal>>

    /**
     * There is one row per category, but amount is taken from an arbitrary row of that group and
     * is not a total.
     */
    @Query("SELECT * FROM table_spends WHERE is_active = 1 and account_number_ref = :accountNumber and (transaction_date_time LIKE :month || '%') AND (amount > 0) GROUP BY category_code ORDER BY amount DESC")
    fun getSpendDetail(month: String, accountNumber: String): LiveData<List<SpendAndCategory>>

    @Query("SELECT COUNT(id) FROM table_spends WHERE is_active = 1")
    suspend fun countSpends(): Int

    /**
     * week_date is the first 10 characters of the timestamp, so spends sharing that prefix are
     * summed together. Each id becomes its own bind parameter, and an empty list returns nothing.
     */
    @Query("SELECT substr(transaction_date_time, 1, 10) AS week_date, SUM(amount) AS amount FROM table_spends WHERE is_active = 1 and id IN (:ids) GROUP BY week_date")
    suspend fun getCategoriesByIds(ids: List<String>): List<SpendWeek>

    /**
     * Unlike countSpends, this also counts inactive spends.
     */
    @Query("SELECT COUNT(id) FROM table_spends")
    suspend fun getSpendCount(): Int

    @Query("SELECT * FROM table_spends WHERE id = :id")
    suspend fun getSpendById(id: String): Spend

    @Update
    suspend fun updateSpend(spend: Spend)

    @Query("SELECT id FROM table_spends WHERE is_active = 1 ORDER BY transaction_date_time DESC")
    suspend fun getSpendIdList(): List<String>

    /**
     * Inactive spends are included as well. Returns null on an empty table.
     */
    @Query("SELECT id FROM table_spends ORDER BY transaction_date_time DESC LIMIT 1")
    suspend fun getLatestSpendId(): String?
}
