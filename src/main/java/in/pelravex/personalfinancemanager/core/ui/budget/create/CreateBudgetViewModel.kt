/*
 * Passes both slider queries straight to its own CreateBudgetRepository; the methods suspend, so
 * callers must run them in a coroutine.
 */
package `in`.pelravex.personalfinancemanager.core.ui.budget.create

import androidx.lifecycle.ViewModel

class CreateBudgetViewModel: ViewModel() {

    private val repository = CreateBudgetRepository()

    suspend fun getAvgProgress() = repository.getAvgProgress()

    suspend fun getMaxBudget() = repository.getMaxBudget()
}
