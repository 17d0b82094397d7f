package `in`.pelravex.personalfinancemanager.core.data.budget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.Status2 as Status
import `in`.pelravex.personalfinancemanager.core.utils.monthEndMillis
import `in`.pelravex.personalfinancemanager.core.utils.monthName
import `in`.pelravex.personalfinancemanager.core.utils.monthStartMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Repository for managing budget data on this app.
 * This class orchestrates local database operations and remote API calls.
 *
 */
class BudgetRepository(
    private val externalScope: CoroutineScope
) {

    /**
     * LiveData that holds the current budget information.
     */
    val budgetLiveData: MediatorLiveData<BudgetEntity?> = MediatorLiveData<BudgetEntity?>()

    private var budgetSource: LiveData<*>? = null

    // Function to log status
    private fun handleStatus(status: Resource<String>) {
        // Every branch is empty while LOG_ENABLED is false, so status never changes the flow.
        when (status.status) {
            Status.SUCCESS -> if (LOG_ENABLED) {
            }

            Status.ERROR -> if (LOG_ENABLED) {
            }

            Status.LOADING -> if (LOG_ENABLED) {
            }

            else -> {}
        }
    }

    private fun storeAccountId(amount: Long) {
        AppServices.getAccountPref()?.setLatestBudgetAmount(amount)
    }

    /**
     * Private helper to create a BudgetEntity instance.
     */
    private fun buildBudget(
        amount: Long,
        monthIndex: Int
    ): BudgetEntity {
        val budget = BudgetEntity()
        budget.amount = amount
        budget.month = monthName(monthIndex)
        budget.startTimeInMillis = monthStartMillis(monthIndex)
        budget.endTimeInMillis = monthEndMillis(monthIndex)
        return budget
    }

    /**
     * Fetches budget data from the remote API suspendably.
     * Updates the local database with the fetched data.
     */
    internal suspend fun retrieveBudget() {
        try {
            val budgetApi = RetrofitProvider.serviceOne
            val budgetList = budgetApi?.getBudget()
            // A null or empty response leaves the existing local rows untouched.
            if (budgetList != null && !budgetList.isEmpty()) {
                insertBudgetListInDb(budgetList)
            } else {
                if (LOG_ENABLED) {
                }
            }
        } catch (e: Exception) {
            // Any exception is swallowed, so callers never see a fetch failure.
            if (LOG_ENABLED) {
            }
        }
    }

    /**
     * Runs retrieveBudget() in the external scope and waits for it to finish.
     */
    suspend fun fetchBudget() {
        externalScope.async { retrieveBudget() }.await()
    }

    /**
     * Gets the current budget for the given month index, syncing if necessary.
     * Updates budgetLiveData when the budget data changes.
     *
     * @param monthIndex The index of the month.
     */
    fun getCurrentBudget(monthIndex: Int) {
        // The sync is not awaited. If it inserts a default budget, the DAO LiveData added below
        // emits it later.
        externalScope.async { syncCurrentBudget() }
        val source = AppServices.databaseDao?.getBudgetByMonth(monthName(monthIndex))!!
        budgetSource?.let { budgetLiveData.removeSource(it) }
        budgetSource = source
        budgetLiveData.addSource(
            source
        ) { budgetItem: BudgetEntity? ->
            budgetLiveData.setValue(budgetItem)
        }
    }

    /**
     * Retrieves weekly amount spent for categories based on week IDs.
     * An entry is 0.0 where no matching record is found.
     *
     * @param categoryWeekId List of week IDs.
     * @return List of weekly amounts, one per week ID.
     */
    suspend fun getWeekAmount(categoryWeekId: List<String>): MutableList<Double> {
        val result = ArrayList<Double>()
        val spendWeeks = AppServices.settingsDao?.getCategoriesByIds(categoryWeekId)

        for (weekId in categoryWeekId) {
            // Rows are looked up by week, so their order and any missing weeks do not matter.
            val amount = spendWeeks?.firstOrNull { weekId == it.week }?.amount ?: 0.0
            result.add(amount)
        }
        return result
    }

    /**
     * Inserts or updates a single budget item in the local database suspendably.
     */
    internal suspend fun insertBudgetInDb(budget: BudgetEntity) {
        AppServices.databaseDao?.insertAll(listOf(budget))
    }

    /**
     * Inserts or updates a list of budget items in the local database suspendably.
     */
    internal suspend fun insertBudgetListInDb(budgetList: List<BudgetEntity>) {
        AppServices.databaseDao?.insertAll(budgetList)
    }

    /**
     * Saves budget information by calling an API and updating the local database suspendably.
     *
     * @param amount     The budget amount.
     * @param monthIndex The index of the month.
     */
    suspend fun saveBudgetInfo(amount: Long, monthIndex: Int) {
        // The amount is stored first, so later months default to it even when the remote save
        // fails.
        storeAccountId(amount)
        val budget = buildBudget(amount, monthIndex)
        // Launch background task and wait for it
        persistBudget(budget)
    }

    internal suspend fun persistBudget(budget: BudgetEntity) {
        // The local write happens before the remote call, so the local row stays even if the
        // server rejects it. Cancelling the caller's await does not cancel this work in
        // externalScope.
        externalScope.async {
            insertBudgetInDb(budget)
            val status = updateBudgetRemote(budget)
            handleStatus(status)
        }.await()
    }

    /**
     * Syncs the current budget if no local budget exists for the current month.
     * Creates a default budget based on the latest avaiable budget amount.
     */
    internal suspend fun syncCurrentBudget() {
        val count = AppServices.databaseDao
            ?.countBudgetsByMonth(monthName(0))
        // A null count (no DAO) is not 0L, so nothing is created.
        if (count == 0L) {
            val budgetAmount = AppServices.getAccountPref()
                ?.getLatestBudgetAmount()
            // A missing or zero stored amount creates no default budget.
            if (budgetAmount != null && budgetAmount > 0) {
                persistBudget(
                    buildBudget(budgetAmount, 0)
                )
            }
        }
    }

    /**
     * Sends the budget to the server and wraps the outcome in a Resource.
     */
    internal suspend fun updateBudgetRemote(budget: BudgetEntity): Resource<String> {
        return try {
            val response =
                RetrofitProvider.serviceOne?.updateBudget(budget)
            val status = response?.status
            // A null response or status makes this false, so it goes to the error branch. The
            // match is case-sensitive.
            if (status.equals("OK")) {
                // Status is non-null here because the equality check passed. The fallback only
                // satisfies the type.
                AppServices.network.success(status ?: "")
            } else {
                AppServices.network.error("Failed to create the list", response?.message)
            }
        } catch (e: Exception) {
            AppServices.network.fromException(e, null)
        }
    }

    companion object {
        private const val LOG_ENABLED = false
    }
}
