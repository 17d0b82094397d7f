/*
 * Fetches spends from a paged server API over time ranges, stores them in the local DAO and
 * exposes the DAO's LiveData through spendsResult as loading, success or error. fetchRecent picks
 * the gaps around the stored sync window. fetchRange enqueues the call, and handleResponse and
 * processBody decide between publishing, retrying or reporting. publishSpends inserts the page,
 * widens the window and can request the next page. retryCount and currentSpendsSource are shared
 * by every fetch. Manual create and update calls go to the server first and touch the local DB
 * only after an "OK" status.
 */
package `in`.pelravex.personalfinancemanager.core.fetch.spends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import net.sydalor.BaseResponse2 as BaseResponse
import app.network.api.PagedResponse
import app.network.api.TransactionRequest

import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.network.Status2 as Status
import `in`.pelravex.personalfinancemanager.core.pref.SyncPref2
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import `in`.pelravex.personalfinancemanager.core.utils.monthTime

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.async

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Manages the fetching and synchronization of spend data from network/local storage.
 * Results are published through [spendsResult].
 */
object TransactionFetchRepository {

    /**
     * Wraps whichever DAO LiveData was attached last; each swap detaches the previous one first,
     * so an older query stops emitting into it.
     */
    val spendsResult = MediatorLiveData<Resource<List<Spend>>>()
    /**
     * Holds the spend min and max sync times; a negative value is treated as not yet set.
     */
    private val syncPrefs = SyncPref2()
    private val debugEnabled = false
    /**
     * Queues the deleted-flag write on the disk IO executor without waiting; it is skipped when
     * settingsDao is null.
     */
    private fun runDbUpdate(id: String, deleted: Boolean) {
        val bg = AppServices.utils.getDiskIO()
        bg.execute {
            val dao = AppServices.settingsDao
            dao?.updateSpendStatus(id, deleted)
        }
    }


    /**
     * Counts consecutive "in_progress" replies, capped at 8; reset when data arrives, an error is
     * posted or a final empty result is published.
     */
    private var retryCount = 0

    /**
     * Read and replaced only inside main-thread tasks, because MediatorLiveData requires addSource
     * and removeSource on the main thread.
     */
    private var currentSpendsSource: LiveData<*>? = null


    private fun logStatus(result: Resource<String>) {
        when (result.status) {
            Status.SUCCESS -> {
                if (debugEnabled) {

                }
            }

            Status.ERROR -> {
                if (debugEnabled) {

                }
            }

            Status.LOADING -> {
                if (debugEnabled) {

                }
            }
        }
    }

    /**
     * Runs on the disk IO thread, since it queries and inserts through the DAO.
     */
    private fun publishSpends(
        categoryId: String?,
        responseBody: PagedResponse<Spend>,
        page: Int,
        start: Long,
        end: Long,
        source: String
    ) {
        val data = if (categoryId == null)
            AppServices.settingsDao!!.getAllSpends()
        else
            AppServices.settingsDao!!.getSpendsForCategory(categoryId)
        var startDate: Long? = null
        var endDate: Long? = null
        // Records the first and last unsynced spend in page order: unsynced times 5000, 4000, 3000
        // give startDate 5000 and endDate 3000.
        responseBody.data?.forEach { spend ->
            spend.month = spend.time?.monthTime()
            if (spend.synced != true) {
                if (startDate == null) startDate = spend.timeInMillis
                endDate = spend.timeInMillis
            }
        }
        // Every returned spend is inserted, including synced ones; only unsynced ones move the
        // sync window.
        responseBody.data?.also { AppServices.settingsDao!!.insertSpends(it) }
        val noFetch = responseBody.data?.size
        if (!responseBody.data.isNullOrEmpty() && endDate != null && startDate != null) {
            updateSyncWindow(
                start,
                endDate!!,
                startDate!!,
                noFetch!!
            )
        }
        AppServices.utils.getMainThread().execute {
            currentSpendsSource?.let { spendsResult.removeSource(it) }
            currentSpendsSource = data
            // Observers receive the DAO's current local list as success, not only the fetched
            // page.
            spendsResult.addSource(
                data,
                Observer { spends -> spendsResult.value = Resource.success(spends) })
            // A full page of 200 items means the next page may hold more spends
            if (noFetch == 200) {
                // Requests the next page of the same range; the call is asynchronous, so this
                // main-thread task finishes first.
                fetchRange(start, end, page + 1, source)
            }
        }

    }

    /**
     * Checks run in order: non-empty data, then an "in_progress" retry, then an error for any
     * other status, then publishing an empty body.
     */
    private fun processBody(
        response: Response<PagedResponse<Spend>>,
        categoryId: String?,
        start: Long,
        end: Long,
        page: Int,
        source: String
    ) {
        val body = response.body()
        AppServices.utils.getDiskIO().execute {
            if (body != null && response.code() != 204 && !body.data.isNullOrEmpty()) {
                val hasData = body.data.isNotEmpty()
                if (hasData) {
                    retryCount = 0
                    publishSpends(categoryId, body, page, start, end, source)
                }
                return@execute
            }
            // The server is still preparing the data; count the attempt, at most 8 times
            if (body?.status.equals("in_progress") && retryCount < 8) {
                retryCount++
                fetchRange(start, end, page, source)
                return@execute
            }
            // After 8 retries, an "in_progress" reply fails this check too and falls through to
            // the empty publish below.
            if (!(body?.status.equals("complete") || body?.status.equals("no_data")) &&
                retryCount < 8
            ) {
                retryCount = 0
                postMessage(body?.message ?: "Empty data", categoryId)
                return@execute
            }
            // Reached for "complete" or "no_data", or once retries run out; local data is still
            // attached and shown as success.
            retryCount = 0
            body?.also { publishSpends(categoryId, it, page, start, end, source) }
        }
    }

    /**
     * Moves the min time down and the max time up. Example: request start 1000 on a 100-item page
     * with unsynced 5000 and 3000 and no stored times gives min 999 and max 5001; a full 200-item
     * page sets min to 2999 instead.
     */
    private fun updateSyncWindow(
        start: Long,
        end: Long,
        startDate: Long,
        noFetch: Int
    ) {
        if (syncPrefs.getSpendMinTime() < 0 || end < syncPrefs.getSpendMinTime()) {
            syncPrefs.setSpendMinTime(if (noFetch == 200) end - 1 else start - 1)
        }
        if (startDate > syncPrefs.getSpendMaxTime()) {
            syncPrefs.setSpendMaxTime(startDate + 1)
        }
    }

    private fun handleFailure(t: Throwable, categoryId: String?) {
        postMessage(extractErrorMessage(t.message), categoryId)
    }

    /**
     * The error Resource still carries the local spend list, so observers get cached data together
     * with the message.
     */
    private fun postMessage(message: String?, categoryId: String?) {
        AppServices.utils.getMainThread().execute {
            val source = if (categoryId == null)
                AppServices.settingsDao!!.getAllSpends()
            else
                AppServices.settingsDao!!.getSpendsForCategory(categoryId)
            currentSpendsSource?.let { spendsResult.removeSource(it) }
            currentSpendsSource = source
            spendsResult.addSource(source, Observer {
                spendsResult.value = Resource.error(message ?: "", it)
            })
        }
    }

    private fun handleResponse(
        response: Response<PagedResponse<Spend>>,
        start: Long,
        end: Long,
        page: Int,
        categoryId: String?,
        source: String
    ) {
        // Only a successful HTTP status is passed on; processBody then applies the body's own
        // status rules.
        if (response.isSuccessful) {
            processBody(
                response = response,
                categoryId = categoryId,
                start = start,
                end = end,
                page = page,
                source = source
            )
            return
        }

        // The error body and HTTP status message go through Hashing.bodyOrDefault and then
        // extractErrorMessage.
        val errorStr: String? = Hashing.bodyOrDefault(response.errorBody(), response.message())
        postMessage(extractErrorMessage(errorStr), categoryId)
    }

    /**
     * A null response, from a missing service or a caught exception in updateSpend, becomes an
     * error with the fixed text.
     */
    private fun parseResult(response: BaseResponse?): Resource<String> {
        return if (response?.status.equals("OK")) {
            AppServices.network.success(response?.status ?: "")
        } else {
            AppServices.network.error(
                "Failed to create the list",
                response?.message
            )
        }
    }

    /**
     * createSpend returns null instead of throwing on network errors, so those end in the error
     * branch; the catch covers the rest, such as the DB call.
     */
    suspend fun createManualSpend(spend: Spend): Resource<String> {
        return try {
            val response = createSpend(spend)
            if (response?.status.equals("OK")) {
                insertSpendInDb(spend)

                AppServices.network.success(response?.status ?: "")
            } else {
                AppServices.network.error(
                    "Failed to create the list",
                    response?.message
                )
            }
        } catch (t: Exception) {
            AppServices.network.fromException(t, null)
        }
    }

    /**
     * Returns null when serviceTwo is absent or the request throws.
     */
    private suspend fun createSpend(spend: Spend): BaseResponse? {
        return try {
            val api =
                RetrofitProvider.serviceTwo
                    ?: return null
            api.createSpend(TransactionRequest(arrayListOf(spend)))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Calls the DAO's updateSpend with the created spend; it does nothing when settingsDao is
     * null.
     */
    private suspend fun insertSpendInDb(spend: Spend) {
        val dao = AppServices.settingsDao
        dao?.updateSpend(spend)
    }

    /**
     * Uses a window from six months ago until now. When either sync time is unset, the whole
     * window is fetched; otherwise only the uncovered older and newer parts are, possibly as two
     * concurrent fetches.
     */
    fun fetchRecent(pages: Int = 0, source: String) {
        val calender = Calendar.getInstance()
        calender.timeInMillis = System.currentTimeMillis()
        calender.add(Calendar.MONTH, -6)
        val start = calender.timeInMillis
        val end = System.currentTimeMillis()
        AppServices.utils.getDiskIO().execute {
            if (syncPrefs.getSpendMinTime() < 0 || syncPrefs.getSpendMaxTime() < 0) {
                fetchRange(start, end, pages, source)
                return@execute
            }
            // Fetch the older gap only when it spans more than 15 days
            if (start + TimeUnit.DAYS.toMillis(15L) < syncPrefs.getSpendMinTime()) {
                fetchRange(start, syncPrefs.getSpendMinTime(), pages, source)
            }
            // Fetches from the last synced max time up to now.
            if (syncPrefs.getSpendMaxTime() < end) {
                fetchRange(syncPrefs.getSpendMaxTime(), end, pages, source)
            }
        }

    }

    /**
     * Uses postValue because callers run on the disk IO and main threads; if serviceTwo is null,
     * no request is sent.
     */
    fun fetchRange(start: Long, end: Long, page: Int, source: String) {
        spendsResult.postValue(Resource.loading(null))
        val api = RetrofitProvider.serviceTwo
        val call: Call<PagedResponse<Spend>> =
            api?.getSpends(
                start,
                end,
                page, source
            )
                ?: return

        call.enqueue(object : Callback<PagedResponse<Spend>> {
            override fun onFailure(call: Call<PagedResponse<Spend>>, t: Throwable) {
                handleFailure(t, null)
            }

            override fun onResponse(
                call: Call<PagedResponse<Spend>>, response: Response<PagedResponse<Spend>>
            ) {
                // categoryId is always null here, so results come from the all-spends query.
                handleResponse(response, start, end, page, null, source)
            }
        })
    }

    suspend fun updateManualSpend(id: String, deleted: Boolean): Resource<String> {
        // As in createManualSpend, the local change is queued only after the server replies "OK",
        // and the result is returned to the caller.
        return AppServices.scope.async {
            val result = parseResult(updateSpend(id, deleted))
            logStatus(result)
            // The DB write is queued, not awaited, so it may finish after the result is returned.
            if (result.status == Status.SUCCESS) runDbUpdate(id, deleted)
            result
        }.await()
    }

    /**
     * Sends a Spend with only id and deleted set; every other field keeps the defaults of Spend().
     */
    private suspend fun updateSpend(id: String, deleted: Boolean): BaseResponse? {
        return try {
            val api =
                RetrofitProvider.serviceTwo
                    ?: return null
            api.updateSpend(TransactionRequest(arrayListOf(Spend().apply {
                this.id = id
                this.deleted = deleted
            })))
        } catch (e: Exception) {
            null
        }
    }

}
