/*
 * Exposes spend and category data from the local SpendDao as MediatorLiveData fields for
 * observers, and sends category changes to a remote service. Each observe method reads the DAO
 * from AppServices.settingsDao, asks it for a LiveData query, and attaches that query to the
 * matching mediator; the callback copies each emission into the mediator's value. Only
 * transactions keeps a handle on its current source, so calling observeTransactions again replaces
 * the previous query. A category update posts a loading state, queues a local database write, then
 * runs the network call in externalScope, and the caller suspends until that call finishes; the
 * outcome lands in transactionResult.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.db.dao.SpendDao
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network.api.TransactionCategoryRequest
import net.sydalor.BaseResponse2

/**
 * Coordinates spend queries and category updates from the local database
 * and the remote service.
 */
class TransactionRepository(
    private val externalScope: CoroutineScope
) {
    /**
     * Used only by observePagedCategorySpends: pages of 10 rows with placeholders off, so the
     * PagedList holds only loaded items and grows as pages arrive.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(10)
        .build()
    /**
     * Except for transactions, sources are never removed in this class, so each observe call attaches
     * another source. Every attached source keeps writing into the same LiveData.
     */
    val anyList = MediatorLiveData<List<Any>>()
    val categories = MediatorLiveData<List<CategoryState>>()
    val accountCategories = MediatorLiveData<List<CategoryState>>()
    val transactions = MediatorLiveData<List<SpendAndCategory>>()
    /**
     * Holds the query currently attached to transactions, so observeTransactions can detach it
     * before attaching a query for a new range.
     */
    private var transactionsSource: LiveData<List<SpendAndCategory>>? = null
    val transactionResult = MediatorLiveData<Resource<BaseResponse2>>()
    val categorySpends = MediatorLiveData<List<Spend>>()
    val spendSummaries = MediatorLiveData<List<Spend>>()
    val spendTotals = MediatorLiveData<List<Spend>>()
    val spendRecords = MediatorLiveData<List<SpendAndCategory>>()
    val categorySpendRecords = MediatorLiveData<List<SpendAndCategory>>()
    val spendsByPeriod = MediatorLiveData<List<SpendAndCategory>>()
    val uniqueNames = MediatorLiveData<List<String>>()
    val pagedCategorySpends = MediatorLiveData<PagedList<CategoryState>>()
    /**
     * Fed by both observeTotalSpend and observeAccountTotal; whichever attached source emitted
     * most recently decides the value.
     */
    val accountTotal = MediatorLiveData<Long>()
    val dailySpendList = MediatorLiveData<List<TotalSpend>>()
    val categoryTotal = MediatorLiveData<Long>()
    val periodSpends = MediatorLiveData<List<CategoryTotal>>()

    private fun loadTotalSpend(
        startTime: String,
        endTime: String,
        source: Boolean
    ): LiveData<Long> {
        // The !! throws NullPointerException if settingsDao has not been assigned, so every
        // observe method must run after AppServices sets it up.
        val dao = AppServices.settingsDao!!
        return dao.getTotalSpent(startTime, endTime)
    }

    private fun loadPeriodSpends(
        startTime: String,
        endTime: String,
        source: Boolean
    ): LiveData<List<CategoryTotal>> {
        val dao: SpendDao =
            AppServices.settingsDao!!
        return dao.getSpendSummaries(startTime, endTime)
    }

    fun observeTotalSpend(startTime: String, endTime: String, source: Boolean) {
        accountTotal.addSource(loadTotalSpend(startTime, endTime, source)) {
            accountTotal.value = it
        }
    }

    fun observePeriodSpends(startTime: String, endTime: String, source: Boolean) {
        periodSpends.addSource(
            loadPeriodSpends(startTime, endTime, source)
        ) {
            periodSpends.value = it
        }
    }

    fun observeTransactions(startTime: String, endTime: String) {
        val dao = AppServices.settingsDao!!
        // Detaching the old query first stops an earlier date range from overwriting results for
        // the new one. For example, calling this with range A and then range B leaves only the B
        // query feeding transactions.
        transactionsSource?.let { transactions.removeSource(it) }
        val source = dao.getSpendsByDate(startTime, endTime)
        transactionsSource = source
        transactions.addSource(source) { result ->
            transactions.value = result
        }
    }

    fun observeSpendRecords(startTime: String, endTime: String) {
        val dao = AppServices.settingsDao!!
        spendRecords.addSource(dao.getSpendDetail(startTime, endTime)) { result ->
            spendRecords.value = result
        }
    }

    fun observeDailySpendList(startTime: String, endTime: String) {
        val dao = AppServices.settingsDao!!
        dailySpendList.addSource(
            dao.getSpendDetails(startTime, endTime)
        ) { result ->
            dailySpendList.value = result
        }
    }

    fun observeCategoryTotal(startTime: String, endTime: String, categoryName: String) {
        val dao = AppServices.settingsDao!!
        categoryTotal.addSource(
            dao.getSpendSum(startTime, endTime, categoryName)
        ) { result ->
            categoryTotal.value = result
        }
    }

    fun observeAccountTotal(accountId: String) {
        val dao = AppServices.settingsDao!!
        accountTotal.addSource(
            dao.getSpendTotalLive(accountId)
        ) {
            accountTotal.value = it
        }
    }

    fun observePagedCategorySpends(
        startTime: String,
        endTime: String,
        categoryName: String
    ) {
        val dao = AppServices.settingsDao!!
        // LivePagedListBuilder turns the DAO's data source factory into a LiveData of PagedList,
        // and loads pages on demand using pagedListConfig.
        pagedCategorySpends.addSource(
                LivePagedListBuilder(
                    dao.getSpendsPaged(startTime, endTime, categoryName),
                    pagedListConfig
                ).build()
        ) {
            pagedCategorySpends.value = it
        }
    }

    fun observeSpendsByPeriod(limit: Int) {
        val dao = AppServices.settingsDao!!
        spendsByPeriod.addSource(dao.getSpendsByLimit(limit)) { result ->
            spendsByPeriod.value = result
        }
    }

    fun observeAccountCategories(accountId: String) {
        val dao = AppServices.settingsDao!!
        accountCategories.addSource(dao.getCategoriesFor(accountId)) { result ->
            accountCategories.value = result
        }
    }

    fun observeCategories() {
        val dao: SpendDao =
            AppServices.settingsDao!!
        categories.addSource(dao.getCategories()) { result ->
            categories.value = result
        }
    }

    /**
     * A null category selects the unfiltered query for the range, while a non-null category
     * selects the query filtered by that name. Both branches write into the same mediator.
     */
    fun observeCategorySpendRecords(startTime: String, endTime: String, category: String?) {
        if (category != null) {
            val dao = AppServices.settingsDao!!
            categorySpendRecords.addSource(dao.getSpendsFiltered(startTime, endTime, category)) { result ->
                categorySpendRecords.value = result
            }
        } else {
            val dao = AppServices.settingsDao!!
            categorySpendRecords.addSource(dao.getSpendsForMonth(startTime, endTime)) { result ->
                categorySpendRecords.value = result
            }
        }
    }

    fun observeCategorySpends() {
        val dao = AppServices.settingsDao!!
        categorySpends.addSource(dao.getAllSpends()) { result ->
            categorySpends.value = result
        }
    }

    /**
     * Unlike the observe methods, this returns null instead of throwing when settingsDao is not
     * set.
     */
    suspend fun fetchSpend(id: String?): Spend? {
        val dao = AppServices.settingsDao ?: return null
        return dao.getSpendById(id)
    }

    fun observeSpendSummaries() {
        val dao = AppServices.settingsDao!!
        spendSummaries.addSource(dao.getAllSpendsLive()) { result ->
            spendSummaries.value = result
        }
    }

    fun observeSpendTotals() {
        val dao = AppServices.settingsDao!!
        spendTotals.addSource(dao.getSpendsLive()) { result ->
            spendTotals.value = result
        }
    }

    fun observeUniqueNames(startTime: String, endTime: String) {
        val dao = AppServices.settingsDao!!
        uniqueNames.addSource(dao.getSpendIds(startTime, endTime)) { result ->
            uniqueNames.value = result
        }
    }

    /**
     * Returns null when settingsDao is not set; otherwise it returns the DAO's list.
     */
    suspend fun getMerchants(): List<String>? {
        val dao: SpendDao =
            AppServices.settingsDao ?: return null
        return dao.getSpendIdList()
    }

    /**
     * The write runs on the disk-IO executor and this method returns at once, so callers get no
     * completion signal.
     */
    fun updateSpendFlag(spendId: String, status: Boolean) {
        AppServices.utils.getDiskIO().execute {
            val dao = AppServices.settingsDao!!
            dao.updateSpendStatus(spendId, status)
        }
    }

    // Applies the change to the local database first, then sends it to the server.
    suspend fun updateCategorySpend(
        spendIds: List<String>,
        category: String
    ) {
        // Loading is posted before any work starts, so observers see it before success or error.
        // postValue is used because this suspend function may run off the main thread.
        transactionResult.postValue(Resource.loading(null))
        // This hands the write to the disk-IO executor and returns without waiting for it.
        queueCategoryUpdate(spendIds, category)
        // The request runs as a job in externalScope, and join suspends the caller until it ends.
        // If the caller is cancelled, join throws, but the job in externalScope keeps running and
        // still posts its result.
        externalScope.launch { updateCategorySpend(TransactionCategoryRequest(spendIds, category)) }.join()
    }

    private fun queueCategoryUpdate(
        spendIds: List<String>?,
        category: String?
    ) {
        AppServices.utils.getDiskIO().execute {
            val dao = AppServices.settingsDao!!
            dao.deleteSpends(spendIds, category)
        }
    }

    /**
     * If the response is non-null and its status is "OK", the result is success. A null service, a
     * null response or any other status posts an error with the response message, or empty text if
     * there is none. A thrown exception posts an error with the exception's message.
     */
    private suspend fun updateCategorySpend(body: TransactionCategoryRequest) {
        try {
            // A null serviceTwo makes the response null, which leads to the error branch with an
            // empty message.
            val response = RetrofitProvider.serviceTwo?.updateCategorySpend(body)
            if (response != null && response.status == "OK") {
                transactionResult.postValue(Resource.success(response))
            } else {
                postError(response?.message.orEmpty())
            }
        } catch (ex: Exception) {
            postError(ex.message.orEmpty())
        }
    }

    private fun postError(message: String) {
        // The error resource carries only the message, with no data.
        transactionResult.postValue(Resource.error(message, null))
    }
}
