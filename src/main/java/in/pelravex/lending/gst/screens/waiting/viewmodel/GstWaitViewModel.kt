/*
 * Polls the repository for the GST list and streams each result as LiveData until the given GSTIN
 * settles, a call fails or the attempts run out. The attempt counter and completion flag live on
 * the view model, so they carry over between fetchStatus calls.
 */
package `in`.pelravex.lending.gst.screens.waiting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.gst.di.GstComponentHolder
import `in`.pelravex.lending.gst.api.GstInListResponse
import `in`.pelravex.lending.gst.datamanager.GstRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal class GstWaitViewModel : ViewModel() {
    @Inject
    internal lateinit var repo: GstRepository

    @Inject
    internal lateinit var prefs: LendingCorePref

    init {
        GstComponentHolder.getComponent().injectWaiting(this)
    }

    /**
     * 20 attempts with a 3000 ms pause after each success gives roughly a minute of polling plus
     * call time.
     */
    private var count = 20
    private var isComplete = false

    // Polls the GST list every 3 seconds until this GSTIN leaves "in_progress", a call fails or the attempts run out
    fun fetchStatus(gstin: String): LiveData<DataResult<GstInListResponse>> = liveData(Dispatchers.IO) {
        while (count > 0 && !isComplete) {
            val result = repo.getGstList()
            // Results that are neither Success nor Failure do not use up an attempt and are
            // retried at once without a pause.
            when (result) {
                is DataResult.Success -> {
                    count--
                    val matchingStatus = result.data.gstins.find { it.gstin == gstin }
                    // A GSTIN absent from the list leaves isComplete false, so polling goes on.
                    matchingStatus?.let {
                        isComplete = it.status != "in_progress"
                    }
                    emit(result)
                    delay(3000)
                }
                is DataResult.Failure -> {
                    count--
                    isComplete = true
                    emit(result)
                }
                else -> {}
            }
        }
        // This fires only when the attempts ran out without a final status or a failure.
        if (count == 0 && !isComplete) emit(DataResult.failure(Exception("TimeOut")))
    }
}
