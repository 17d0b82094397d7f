package `in`.pelravex.personalfinancemanager.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetEntity

@Dao
interface BudgetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(budgets: List<BudgetEntity>)

    /**
     * Emits null when no budget exists for the month. If several rows match, only one is returned.
     */
    @Query("select * from budget where month = :month")
    fun getBudgetByMonth(month: String): LiveData<BudgetEntity?>

    /**
     * This is a blocking call, so it must run off the main thread.
     */
    @Query("select count(month) from budget where month = :month")
    fun countBudgetsByMonth(month: String): Long

    /**
     * The month's budget amount, null without a budget. This is a blocking call, so it must run
     * off the main thread.
     */
    @Query("select amount from budget where month = :month")
    fun getBudgetAmountByMonth(month: String): Long?

    /**
     * Matches the row by primary key. Nothing changes if no row has that key.
     */
    @Update
    suspend fun updateBudget(budget: BudgetEntity)
}
