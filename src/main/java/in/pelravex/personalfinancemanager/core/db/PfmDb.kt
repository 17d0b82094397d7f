/*
 * Declares the Room database that holds spends, accounts, categories, abcn entries and budgets,
 * and hands out one DAO for each area. Room generates the implementation of this class and of each
 * abstract getter.
 */
package `in`.pelravex.personalfinancemanager.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.network.api.CategoryEntity
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnEntity
import `in`.pelravex.personalfinancemanager.core.data.budget.BudgetEntity
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.db.dao.AccountServiceNumberDao
import `in`.pelravex.personalfinancemanager.core.db.dao.AccountsDao
import `in`.pelravex.personalfinancemanager.core.db.dao.BudgetDao
import `in`.pelravex.personalfinancemanager.core.db.dao.ItemDao
import `in`.pelravex.personalfinancemanager.core.db.dao.SpendDao

/**
 * Any change to these entities needs a higher version, because Room refuses to open a database
 * whose schema hash differs at the same version. With exportSchema set to false, no schema file is
 * written.
 */
@Database(
    entities = [
        Spend::class,
        AccountEntity::class,
        CategoryEntity::class,
        AbcnEntity::class,
        BudgetEntity::class
               ],
    version = 63,
    exportSchema = false)
abstract class PfmDb : RoomDatabase() {
    abstract fun spendDao(): SpendDao
    abstract fun accountsDao(): AccountsDao
    abstract fun itemDao(): ItemDao
    abstract fun accountServiceNumberDao():AccountServiceNumberDao
    abstract fun budgetDao():BudgetDao
}
