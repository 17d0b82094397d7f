/*
 * Fetches accounts page by page, stores them in the local cache and publishes the outcome as
 * Resource states on one MediatorLiveData. fetchAccountsPage posts loading and enqueues a call.
 * AccountFetchCallback hands successful responses to AccountResponseTask on the network IO
 * executor, which saves the page, retries the same page or falls back to the cache. Both saving
 * and fallback end on the main-thread executor, where a cache LiveData becomes the one source of
 * accountResults, mapped to success or error. retryCount and currentSource are shared by all these
 * steps.
 */
package `in`.pelravex.personalfinancemanager.core.fetch.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.network.api.PagedResponse
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountEntity
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AccountFetcher {

    /**
     * Counts consecutive in_progress replies; every other branch of AccountResponseTask resets it
     * to 0.
     */
    private var retryCount = 0

    // The LiveData currently feeding accountResults, replaced on each new result.
    private var currentSource: LiveData<List<AccountEntity>>? = null

    /**
     * Shared by every observer, including each AccountFetchViewModel; loading is posted from any
     * thread with postValue, cache-backed results are set on the main thread.
     */
    val accountResults: MediatorLiveData<Resource<List<AccountEntity>>> =
        MediatorLiveData()

    /**
     * Fetches one page of accounts; a saved page of exactly 200 items leads to the next page
     */
    fun fetchAccountsPage(page: Int = 0, source: String) {
        accountResults.postValue(Resource.loading(null))
        val service = RetrofitProvider.serviceThree
        // If serviceThree is null no call is enqueued, and the last value left on accountResults
        // is the loading state.
        service?.getAccounts(page, source)
            ?.enqueue(AccountFetchCallback(page, source))
    }

    // Load cached accounts and post them to LiveData with the given message
    private fun loadCachedAccounts(msg: String) {
        AppServices.utils.getMainThread()
            .execute(AccountLoadTask(msg))
    }

    private fun savePage(response: PagedResponse<AccountEntity>, page: Int, source: String) {
        // Success results come from this cache LiveData, not from response.data.
        val cached = AppServices.cacheDao!!.getAllAccounts()
        response.data?.let { AppServices.cacheDao?.insertAccounts(it) }
        // addSource and setValue must run on the main thread, hence the main-thread executor.
        AppServices.utils.getMainThread()
            .execute(AccountObserveTask(cached))
        // Only a full page of 200 leads on: page 0 with 200 items requests page 1, while a page of
        // 150 or null data ends the chain.
        if (response.data?.size == 200) fetchAccountsPage(page + 1, source)
    }

    private fun processResponse(
        response: Response<PagedResponse<AccountEntity>>,
        page: Int,
        source: String
    ) {
        val body = response.body()
        AppServices.utils.getNetworkIO()
            .execute(AccountResponseTask(body, response, page, source))
    }

// -----------------------------------------------------------------------------
// Runnables and callback
// -----------------------------------------------------------------------------

    /** Loads cached accounts and posts them to LiveData as an error result with the message */
    private class AccountLoadTask(
        private val message: String
    ) : Runnable {
        override fun run() {
            val cached = AppServices.cacheDao!!.getAllAccounts()
            // Only one cache source feeds accountResults at a time; removing the previous one
            // first also stops MediatorLiveData from rejecting the same LiveData re-added with a
            // different observer.
            currentSource?.let { accountResults.removeSource(it) }
            currentSource = cached
            accountResults.addSource(
                cached,
                object : Observer<List<AccountEntity>> {
                    override fun onChanged(list: List<AccountEntity>?) {
                        accountResults.setValue(
                            Resource.error(message, list)
                        )
                    }
                }
            )
        }
    }

    /** Adds a LiveData as a source and posts each of its values as a success result */
    private class AccountObserveTask(
        private val liveData: LiveData<List<AccountEntity>>
    ) : Runnable {
        override fun run() {
            currentSource?.let { accountResults.removeSource(it) }
            currentSource = liveData
            accountResults.addSource(
                liveData,
                AccountSuccessObserver
            )
        }

        private object AccountSuccessObserver : Observer<List<AccountEntity> > {
            override fun onChanged(list: List<AccountEntity>?) {
                accountResults.setValue(Resource.success(list))
            }
        }
    }

    /** Processes network response logic on a background thread */
    private class AccountResponseTask(
        private val body: PagedResponse<AccountEntity>?,
        private val response: Response<PagedResponse<AccountEntity>>,
        private val page: Int,
        private val source: String
    ) : Runnable {
        override fun run() {
            when {
                // A body with non-empty data is saved whatever its status, unless the HTTP code is
                // 204.
                body != null
                        && response.code() != 204
                        && !body.data.isNullOrEmpty() -> {
                    if (body.data.isNotEmpty()) {
                        retryCount = 0
                        savePage(body, page, source)
                    }
                    return
                }

                // No result is produced here; the same page is requested again.
                body?.status == "in_progress"
                        && retryCount < 8 -> {
                    // Allows eight retries: the ninth consecutive in_progress reply finds
                    // retryCount at 8, skips this branch and lands in else, which resets the
                    // counter and falls back to the cache with body.message or Empty data.
                    retryCount++
                    fetchAccountsPage(page, source)
                    return
                }
                // Reached only with null or empty data, so savePage stores nothing new, still
                // shows the cache as success and never requests a next page.
                body?.status == "complete" ||
                body?.status == "no_data" -> {
                    retryCount = 0
                    body?.let { savePage(it, page, source) }
                    return
                }
                else -> {
                    retryCount = 0
                    // Covers a null body, a 204 reply and any other status; the message becomes
                    // the text of a cache-backed error result.
                    val msg = body?.message ?: "Empty data"
                    loadCachedAccounts(msg)
                    return
                }
            }
        }
    }

    /** Called when the HTTP call succeeds or fails */
    class AccountFetchCallback(
        private val page: Int,
        private val source: String
    ) : Callback<PagedResponse<AccountEntity>> {

        override fun onFailure(
            call: Call<PagedResponse<AccountEntity>>,
            t: Throwable
        ) {
            // Network failures still show cached accounts, as an error result carrying the message
            // from extractErrorMessage.
            loadCachedAccounts(extractErrorMessage(t.message))
        }

        override fun onResponse(
            call: Call<PagedResponse<AccountEntity> >,
            response: Response<PagedResponse<AccountEntity> >
        ) {
            // Non-2xx replies pass errorBody and message() through Hashing.bodyOrDefault and
            // extractErrorMessage into a cache-backed error result.
            if (response.isSuccessful) {
                processResponse(response, page, source)
            } else {
                loadCachedAccounts(
                    extractErrorMessage(Hashing.bodyOrDefault(response.errorBody(), response.message()))
                )
            }
        }
    }
}
