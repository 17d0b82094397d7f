/*
 * Supplies the poll screen's two LiveData streams, a one-shot completion upload and a status poll.
 * Both run on the IO dispatcher and turn callback-style repository calls into suspending ones
 * through suspendCoroutineUninterceptedOrReturn.
 */
package `in`.pelravex.bankconnectmodule.screens.waiting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.bankconnectmodule.di.ComponentProvider
import `in`.pelravex.bankconnectmodule.api.BankConnectCompleteRequest
import `in`.pelravex.bankconnectmodule.api.BankConnectStatusResponse
import `in`.pelravex.bankconnectmodule.data.BankConnectRepository
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PelraVexBankConnectPollViewModel(
) : ViewModel() {

    @Inject
    lateinit var repo: BankConnectRepository

    @Inject
    lateinit var pref: LendingCorePref
    /**
     * Set to 10 in init and never reset, so a later getBankConnectStatus call continues from
     * whatever attempts are left.
     */
    private var retryCount: Int = 0
    /**
     * Turns true on the first non-processing status or on any failure, which ends the loop.
     */
    private var bankConnectReportReady: Boolean = false

    fun getBankConnectStatus(): LiveData<DataResult<BankConnectStatusResponse>> =
        liveData(Dispatchers.IO) {

            // Poll until the report is no longer processing or the retries run out
            while (retryCount > 0 && !bankConnectReportReady) {
                // The continuation is handed to fetchPollStatus, which resumes this coroutine with
                // its result.
                val result = suspendCoroutineUninterceptedOrReturn<DataResult<BankConnectStatusResponse>> { repo.fetchPollStatus(it) }
                if (result is DataResult.Success) {
                    retryCount--
                    bankConnectReportReady = result.data.status != "processing"
                    emit(result)
                    // If all 10 attempts say processing, the poll waits about 50 s in total before
                    // the timeout below.
                    delay(5000L)
                } else if (result is DataResult.Failure) {
                    retryCount--
                    bankConnectReportReady = true
                    emit(result)
                }
            }

            // This is reached as a timeout only when every attempt returned processing.
            if (retryCount == 0 && !bankConnectReportReady) {
                emit(DataResult.failure(Exception("TimeOut")))
            }


        }

    init {
        ComponentProvider.getComponent().injectPollViewModel(this)
        retryCount = 10
    }

    fun markBankConnectCompleted(): LiveData<DataResult<Message>> = liveData(Dispatchers.IO) {
        val completeRequest = BankConnectCompleteRequest(pref.activeLoanId)
        emit(suspendCoroutineUninterceptedOrReturn { repo.uploadData(completeRequest, it) })
    }


}
