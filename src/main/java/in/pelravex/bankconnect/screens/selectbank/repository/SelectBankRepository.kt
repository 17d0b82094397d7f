/*
 * Loads the bank list from the network, stores it in the local database, and then exposes two
 * paged views of the stored banks through mediator LiveData that the view model observes.
 * fetchBankList drives the whole path: the API call, the insert, attaching both paging sources,
 * and finally wrapping the list in a success Resource. The paging sources are attached only after
 * the insert returns, so a failure before that point yields a mapped error Resource and attaches
 * nothing for that call.
 */
package `in`.pelravex.bankconnect.screens.selectbank.repository

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import `in`.pelravex.bankconnect.database.BankConnectDatabase
import `in`.pelravex.bankconnect.network.BankConnectApi
import `in`.pelravex.bankconnect.apis.RetrofitProvider
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.response.BankListResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import `in`.pelravex.bankconnect.resource.Resource
import `in`.pelravex.bankconnect.resource.ResourceMapper

internal class SelectBankRepository(
    private val responseHandler: ResourceMapper,
    private val bankConnectPref: BankConnectPref,
    private val database: BankConnectDatabase
) {

    /**
     * These hold no PagedList until loadBankInfoPages or loadPopularBankPages attaches a source,
     * which only happens inside fetchBankList.
     */
    val bankInfoLiveData = MediatorLiveData<PagedList<BankInfo>>()
    val popularBankListLiveData = MediatorLiveData<PagedList<BankInfo>>()

    private fun loadPopularBankPages() {
        // Uses pages of twenty from the DAO's limited query, turned into LiveData whose values the
        // mediator forwards unchanged.
        val bankInfoFactory =
            database.bankInfoDao().getLimitedBankInfo().toLiveData(pageSize = 20)
        popularBankListLiveData.addSource(bankInfoFactory) {
            popularBankListLiveData.value = it
        }
    }

    private fun loadBankInfoPages() {
        val bankInfoFactory = database.bankInfoDao().getAllBankInfo().toLiveData(pageSize = 20)
        bankInfoLiveData.addSource(bankInfoFactory) {
            bankInfoLiveData.value = it
        }
    }

    internal suspend fun saveBankList(list: List<BankInfo>) {
        // Hands this coroutine's continuation directly to the DAO insert, then either suspends
        // until the insert resumes it or takes its immediate result, so the lines after the
        // saveBankList call run only once it has finished.
        suspendCoroutineUninterceptedOrReturn<Unit> { database.bankInfoDao().insertBankInfo(list, it) }
    }

    private fun handleBankListResponse(result: List<BankInfo>): Resource<List<BankInfo>> {
        return responseHandler.success(result)
    }

    // Fetches the banks from the API, stores them in the database and starts paging from it
    suspend fun fetchBankList(): Resource<List<BankInfo>> {
        val apiInterface = RetrofitProvider.getRetrofit(bankConnectPref).create(
            BankConnectApi::class.java
        )
        return try {
            // Keeps only the banks field of the response, and the same list is both saved and
            // returned.
            val result = suspendCoroutineUninterceptedOrReturn<BankListResponse> { apiInterface.fetchBankList(it) }.banks
            saveBankList(result)
            loadPopularBankPages()
            loadBankInfoPages()
            handleBankListResponse(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // This catches every other Exception, from the network call or the insert, and maps it with
            // a null payload.
            responseHandler.fromExceptionCode(e, null)
        }
    }
}
