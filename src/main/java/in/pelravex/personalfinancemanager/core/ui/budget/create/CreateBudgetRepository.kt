/*
 * Supplies the starting and maximum slider figures by scaling the settings DAO's countSpends and
 * getSpendCount results by FACTOR. When the DAO or a result is null, it falls back to fixed
 * values.
 */
package `in`.pelravex.personalfinancemanager.core.ui.budget.create

import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.ui.budget.create.CreateBudgetFragment.Companion.AVG_BUDGET
import `in`.pelravex.personalfinancemanager.core.ui.budget.create.CreateBudgetFragment.Companion.FACTOR

class CreateBudgetRepository {

    suspend fun getAvgProgress(): Float {
        val settingsDao = AppServices.settingsDao ?: return AVG_BUDGET.toFloat()
        // For example, a result of 20000 gives 26000.0, while a null DAO or result gives 30000.
        return settingsDao.countSpends()?.times(FACTOR)?.toFloat() ?: AVG_BUDGET.toFloat()
    }

    suspend fun getMaxBudget(): Int {
        val settingsDao = AppServices.settingsDao ?: return AVG_BUDGET * 10
        return settingsDao.getSpendCount()?.times(FACTOR)?.toInt() ?: AVG_BUDGET * 10
    }
}
