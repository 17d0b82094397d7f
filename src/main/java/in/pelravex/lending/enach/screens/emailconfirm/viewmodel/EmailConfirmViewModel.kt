/*
 * Backs the email-confirmation screen with two one-shot calls: sending a SendEmailRequest through
 * verifyMandate, and loading personal info through fetchStatus. Dependencies are injected in init.
 * Each method returns a fresh LiveData that runs its repository call on the IO dispatcher and
 * emits a single DataResult.
 */
package `in`.pelravex.lending.enach.screens.emailconfirm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.network.PersonalInfoResponse
import `in`.pelravex.lending.enach.network.SendEmailRequest
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class EmailConfirmViewModel : ViewModel() {

  /**
   * This must complete before sendEmail or getUserPersonalInfo touch repo.
   */
  init {
    NachComponentHolder.getNachComponent().injectEmailConfirm(this)
  }

  @Inject
  lateinit var repo: EnachRepository

  @Inject
  lateinit var pref: LendingCorePref

  /**
   * Sends the email confirmation request
   */
  fun sendEmail(requestBody: SendEmailRequest): LiveData<DataResult<Message>> {
    return liveData(Dispatchers.IO) {
      // requestBody is captured by the builder block. The request is sent when the LiveData is
      // first observed, not when sendEmail is called.
      emit(repo.await { verifyMandate(requestBody, it) })
    }
  }

  /**
   * Fetches the user's personal info from the API
   */
  fun getUserPersonalInfo(): LiveData<DataResult<PersonalInfoResponse>> {
    return liveData(Dispatchers.IO) {
      // Only one emit happens here, so observers get the final result and no separate loading
      // value from this method.
      emit(repo.await { fetchStatus(it) })
    }
  }
}
