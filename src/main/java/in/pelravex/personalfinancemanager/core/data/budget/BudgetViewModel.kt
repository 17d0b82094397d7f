/*
 * Links the budget repository to the UI through two streams: repository budget records are relayed
 * through a mediator, while budgetLiveData publishes a remainder computed from a locally held
 * amount. Call setBudgetAmount before setBudgetDifferenceLiveData, or the remainder is taken from
 * -1.
 */
package `in`.pelravex.personalfinancemanager.core.data.budget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import kotlinx.coroutines.launch

class BudgetViewModel : ViewModel() {
    private val budgetRepository: BudgetRepository =
        BudgetRepository(AppServices.scope)
    private val budgetAmountMediatorLiveData = MediatorLiveData<BudgetEntity>()
    private val budgetMutableLiveData = MutableLiveData<Long>()
    /**
     * -1 means no amount has been set; setBudgetAmount maps null back to it.
     */
    private var budgetAmount = -1L

    init {
        // Passes each repository update on unchanged to budgetAmountLiveData observers.
        budgetAmountMediatorLiveData.addSource(budgetRepository.budgetLiveData) {
            budgetAmountMediatorLiveData.value = it
        }
    }

    val budgetLiveData: LiveData<Long> = budgetMutableLiveData
    val budgetAmountLiveData: LiveData<BudgetEntity> = budgetAmountMediatorLiveData

    fun fetchBudget() {
        viewModelScope.launch {
            budgetRepository.fetchBudget()
        }
    }

    fun setBudgetDifferenceLiveData(budgetDifference: Long) {
        // Example: amount 5000 and difference 1200 publish 3800; with no amount set, the result is
        // -1201.
        budgetMutableLiveData.value = budgetAmount - budgetDifference
    }

    fun fetchCurrentBudget(budgetMonth: Int) {
        budgetRepository.getCurrentBudget(budgetMonth)
    }

    fun setBudgetAmount(amount: Long?) {
        budgetAmount = amount ?: -1L
    }

    suspend fun getWeekAmount(weekIntervalList: List<String>): List<Double> {
        return budgetRepository.getWeekAmount(weekIntervalList)
    }

    fun saveCurrentBudget(budgetAmount: Long, budgetMonth: Int) {
        viewModelScope.launch {
            budgetRepository.saveBudgetInfo(budgetAmount, budgetMonth)
        }
    }
}
