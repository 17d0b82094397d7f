/*
 * Sits between screens and TransactionRepository. Most fetch methods pass their arguments to a
 * repository observe method and return nothing. Their results arrive only through the public
 * LiveData fields. In init, each repository LiveData is attached as the sole source of one private
 * MediatorLiveData, which copies every emitted value unchanged. Because LiveData hands its latest
 * value to a new observer, a screen may observe a field before or after calling its fetch method.
 * Which fetch feeds which field follows the wiring in init, not the names. fetchSpend,
 * getMerchants and updateCategorySpend are the exceptions, returning or writing directly.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.Resource
import kotlinx.coroutines.launch
import net.sydalor.BaseResponse2
import androidx.paging.PagedList

class TransactionViewModel : ViewModel() {

    /**
     * The repository gets AppServices.scope, not this ViewModel's viewModelScope. Of the calls
     * here, only updateCategorySpend runs in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    private val transactionRepository = TransactionRepository(AppServices.scope)
    /**
     * Typed List<Any>, so whatever mix of items anyList emits passes through unchecked, and
     * consumers must test each element's type.
     */
    private val spendDateGroupMediatorLiveData = MediatorLiveData<List<Any>>()
    private val unCategorizedSpendMediatorLiveData = MediatorLiveData<List<SpendAndCategory>>()
    private val spendsWithCategoryMediatorLiveData = MediatorLiveData<List<CategoryState>>()
    private val spendsWithCategoryForAccountMediatorLiveData =
        MediatorLiveData<List<CategoryState>>()
    private val spendsCategoryPagedMediatorLiveData =
        MediatorLiveData<PagedList<CategoryState>>()
    private val debitCategoriesMediatorLiveData = MediatorLiveData<List<String>>()
    private val spendsWithStartEndTimeMediatorLiveData =
        MediatorLiveData<List<SpendAndCategory>>()
    private val spendsLimitMediatorLiveData = MediatorLiveData<List<SpendAndCategory>>()
    private val totalCategorySpendsMediatorLiveData = MediatorLiveData<Long>()
    private val totalSpendsMediatorLiveData = MediatorLiveData<Long>()
    private val totalSpendMediatorLiveData = MediatorLiveData<List<TotalSpend>>()
    private val categoryMediatorLiveData = MediatorLiveData<List<CategoryTotal>>()
    private val spendsMediatorLiveData = MediatorLiveData<List<Spend>>()
    private val debitSpendsMediatorLiveData = MediatorLiveData<List<Spend>>()
    private val creditSpendsMediatorLiveData = MediatorLiveData<List<Spend>>()
    private val upiSpendsMediatorLiveData = MediatorLiveData<List<SpendAndCategory>>()
    private val transactionCategoryResponseMediatorLiveData =
        MediatorLiveData<Resource<BaseResponse2>>()

    /**
     * Each public field is the same object as its mediator, typed as LiveData so callers can
     * observe it but cannot set values.
     */
    val categoryLiveData: LiveData<List<CategoryTotal>> = categoryMediatorLiveData
    val spendsLiveData: LiveData<List<Spend>> = spendsMediatorLiveData
    val totalSpendsLiveData: LiveData<Long> = totalSpendsMediatorLiveData
    val totalSpendLiveData: LiveData<List<TotalSpend>> = totalSpendMediatorLiveData
    val totalCategorySpendsLiveData: LiveData<Long> = totalCategorySpendsMediatorLiveData
    val debitCategoriesLiveData: LiveData<List<String>> = debitCategoriesMediatorLiveData
    val spendsWithStartEndTimeLiveData: LiveData<List<SpendAndCategory>> =
        spendsWithStartEndTimeMediatorLiveData
    val spendsLimitLiveData: LiveData<List<SpendAndCategory>> = spendsLimitMediatorLiveData
    val spendsCategoryPagedLiveData: LiveData<PagedList<CategoryState>> =
        spendsCategoryPagedMediatorLiveData
    val spendDateGroupLiveData: LiveData<List<Any>> = spendDateGroupMediatorLiveData
    val spendsWithCategoryLiveData: LiveData<List<CategoryState>> = spendsWithCategoryMediatorLiveData
    val spendsWithCategoryForAccountLiveData: LiveData<List<CategoryState>> =
        spendsWithCategoryForAccountMediatorLiveData
    val unCategorizedSpendLiveData: LiveData<List<SpendAndCategory>> =
        unCategorizedSpendMediatorLiveData
    val transactionCategoryResponseLiveData: LiveData<Resource<BaseResponse2>> =
        transactionCategoryResponseMediatorLiveData
    val debitSpendsLiveData: LiveData<List<Spend>> = debitSpendsMediatorLiveData
    val creditSpendsLiveData: LiveData<List<Spend>> = creditSpendsMediatorLiveData
    val upiSpendsLiveData: LiveData<List<SpendAndCategory>> = upiSpendsMediatorLiveData

    /**
     * addSource captures the repository LiveData objects read at construction. A mediator
     * subscribes to its source only while it has an active observer, and addSource callbacks run
     * on the main thread, where assigning value is allowed.
     */
    init {
        spendDateGroupMediatorLiveData.addSource(transactionRepository.anyList) {
            spendDateGroupMediatorLiveData.value = it
        }
        spendsWithCategoryMediatorLiveData.addSource(transactionRepository.categories) {
            spendsWithCategoryMediatorLiveData.value = it
        }
        spendsWithCategoryForAccountMediatorLiveData.addSource(transactionRepository.accountCategories) {
            spendsWithCategoryForAccountMediatorLiveData.value = it
        }
        unCategorizedSpendMediatorLiveData.addSource(transactionRepository.transactions) {
            unCategorizedSpendMediatorLiveData.value = it
        }
        spendsCategoryPagedMediatorLiveData.addSource(transactionRepository.pagedCategorySpends) {
            spendsCategoryPagedMediatorLiveData.value = it
        }
        debitCategoriesMediatorLiveData.addSource(transactionRepository.uniqueNames) {
            debitCategoriesMediatorLiveData.value = it
        }
        spendsWithStartEndTimeMediatorLiveData.addSource(transactionRepository.categorySpendRecords) {
            spendsWithStartEndTimeMediatorLiveData.value = it
        }
        spendsLimitMediatorLiveData.addSource(transactionRepository.spendsByPeriod) {
            spendsLimitMediatorLiveData.value = it
        }
        totalCategorySpendsMediatorLiveData.addSource(transactionRepository.categoryTotal) {
            totalCategorySpendsMediatorLiveData.value = it
        }
        totalSpendsMediatorLiveData.addSource(transactionRepository.accountTotal) {
            totalSpendsMediatorLiveData.value = it
        }
        totalSpendMediatorLiveData.addSource(transactionRepository.dailySpendList) {
            totalSpendMediatorLiveData.value = it
        }
        categoryMediatorLiveData.addSource(transactionRepository.periodSpends) {
            categoryMediatorLiveData.value = it
        }
        spendsMediatorLiveData.addSource(transactionRepository.categorySpends) {
            spendsMediatorLiveData.value = it
        }
        // These three pairings do not follow the names: debit spends come from spendSummaries,
        // credit spends from spendTotals, and UPI spends from spendRecords. They are triggered by
        // fetchDebitSpends, fetchCreditSpends and fetchUpiChannelSpends respectively.
        debitSpendsMediatorLiveData.addSource(transactionRepository.spendSummaries) {
            debitSpendsMediatorLiveData.value = it
        }
        creditSpendsMediatorLiveData.addSource(transactionRepository.spendTotals) {
            creditSpendsMediatorLiveData.value = it
        }
        upiSpendsMediatorLiveData.addSource(transactionRepository.spendRecords) {
            upiSpendsMediatorLiveData.value = it
        }
        // Forwards each Resource<BaseResponse2> from transactionResult; nothing in this class sets
        // it directly.
        transactionCategoryResponseMediatorLiveData.addSource(transactionRepository.transactionResult) {
            transactionCategoryResponseMediatorLiveData.value = it
        }
    }

    /**
     * The result reaches creditSpendsLiveData through the spendTotals source wired in init.
     */
    fun fetchCreditSpends() {
        transactionRepository.observeSpendTotals()
    }

    /**
     * The result reaches debitSpendsLiveData through the spendSummaries source.
     */
    fun fetchDebitSpends() {
        transactionRepository.observeSpendSummaries()
    }

    /**
     * Suspends and returns the spend directly instead of through LiveData, so it must be called
     * from a coroutine. A null id is passed to the repository as given.
     */
    suspend fun fetchSpend(spendId: String?): Spend? {
        return transactionRepository.fetchSpend(spendId)
    }

    /**
     * Two-argument overload; its result reaches totalSpendLiveData through dailySpendList.
     */
    fun fetchTotalSpends(startTime: String, endTime: String) {
        transactionRepository.observeDailySpendList(startTime, endTime)
    }

    /**
     * The result reaches upiSpendsLiveData through spendRecords.
     */
    fun fetchUpiChannelSpends(startTime: String, endTime: String) {
        transactionRepository.observeSpendRecords(startTime, endTime)
    }

    /**
     * The result reaches debitCategoriesLiveData through uniqueNames.
     */
    fun fetchDebitCategories(startTime: String, endTime: String) {
        transactionRepository.observeUniqueNames(startTime, endTime)
    }

    /**
     * The result reaches spendsLimitLiveData through spendsByPeriod. The limit is not checked
     * here, so zero or negative values go to the repository as given.
     */
    fun fetchSpendsWithLimit(limit: Int) {
        transactionRepository.observeSpendsByPeriod(limit)
    }

    /**
     * The result reaches totalCategorySpendsLiveData through categoryTotal.
     */
    fun fetchTotalCategorySpends(startTime: String, endTime: String, categoryName: String) {
        transactionRepository.observeCategoryTotal(startTime, endTime, categoryName)
    }

    /**
     * The result reaches totalSpendsLiveData through accountTotal.
     */
    fun fetchTotalAccountSpends(accountId: String) {
        transactionRepository.observeAccountTotal(accountId)
    }

    /**
     * The result reaches categoryLiveData through periodSpends, with isDebit forwarded unchanged.
     */
    fun fetchCategory(startTime: String, endTime: String, isDebit: Boolean) {
        transactionRepository.observePeriodSpends(startTime, endTime, isDebit)
    }

    /**
     * The overload chosen when isDebit is supplied; it calls observeTotalSpend rather than
     * observeDailySpendList.
     */
    fun fetchTotalSpends(startTime: String, endTime: String, isDebit: Boolean) {
        transactionRepository.observeTotalSpend(startTime, endTime, isDebit)
    }

    /**
     * The result reaches spendsWithStartEndTimeLiveData through categorySpendRecords. A null
     * categoryName is forwarded as is.
     */
    fun fetchSpends(startTime: String, endTime: String, categoryName: String?) {
        transactionRepository.observeCategorySpendRecords(startTime, endTime, categoryName)
    }

    /**
     * The no-argument overload; its result reaches spendsLiveData through categorySpends.
     */
    fun fetchSpends() {
        transactionRepository.observeCategorySpends()
    }

    /**
     * Returns at once; the update runs in viewModelScope and is cancelled if the ViewModel is
     * cleared first. The whole id list, even an empty one, goes in a single repository call with
     * one category name.
     */
    fun updateCategorySpend(spendId: List<String>, categoryName: String) {
        viewModelScope.launch {
            transactionRepository.updateCategorySpend(spendId, categoryName)
        }
    }

    /**
     * Suspends and returns the repository's list directly, including null.
     */
    suspend fun getMerchants(): List<String>? {
        return transactionRepository.getMerchants()
    }

    /**
     * The result reaches spendsCategoryPagedLiveData as a PagedList through pagedCategorySpends.
     */
    fun fetchSpendsWithPaging(startTime: String, endTime: String, categoryName: String) {
        transactionRepository.observePagedCategorySpends(startTime, endTime, categoryName)
    }

    /**
     * The result reaches unCategorizedSpendLiveData through the repository's transactions source.
     */
    fun fetchUnCategorizedSpends(startTime: String, endTime: String) {
        transactionRepository.observeTransactions(startTime, endTime)
    }

    /**
     * The result reaches spendsWithCategoryLiveData through categories.
     */
    fun fetchSpendsWithCategory() {
        transactionRepository.observeCategories()
    }

    /**
     * The result reaches spendsWithCategoryForAccountLiveData through accountCategories.
     */
    fun fetchSpendsWithCategoryForAccount(accountId: String) {
        transactionRepository.observeAccountCategories(accountId)
    }

    /**
     * Calls the repository directly on the caller's thread, unlike updateCategorySpend, which
     * launches a coroutine first.
     */
    fun updateSpendIsConsider(spendId: String, isConsider: Boolean) {
        transactionRepository.updateSpendFlag(spendId, isConsider)
    }
}
