/*
 * Reports a withdrawal as failed by sending the stored credit-line transaction ID and amount
 * through the repository, and exposes the outcome as LiveData. Dependencies are injected in init,
 * so they are set before any request can run.
 */
package `in`.pelravex.lending.creditline.screens.complete.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.creditline.data.CreditLineRepository
import `in`.pelravex.lending.creditline.di.CreditLineComponentHolder
import `in`.pelravex.lending.creditline.remote.WithdrawMarkFailedRequest
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class CompleteViewModel : ViewModel() {
  @Inject
  lateinit var repo: CreditLineRepository

  @Inject
  lateinit var pref: LendingCorePref

  init {
    CreditLineComponentHolder.getComponent().injectComplete(this)
  }

  /**
   * Each call returns a new LiveData whose block runs once it gains an active observer, so each
   * call can send its own request.
   */
  fun markWithdrawFailed(): LiveData<DataResult<Message>> =
    liveData {
      // Throws if no transaction ID was stored, which ends the block before any request is sent.
      val creditLineTransactionId = pref.creditLineTransactionId!!
      val amount = pref.creditLineAmount
      val request =
        WithdrawMarkFailedRequest(
          creditLineTransactionId,
          amount
        )
      // The repository gets the continuation directly; if it returns COROUTINE_SUSPENDED the block
      // waits until the repository resumes it, otherwise the returned value is the result.
      val result = suspendCoroutineUninterceptedOrReturn<DataResult<Message>> {
        repo.sendOtp(request, it)
      }
      emit(result)
    }
}
