/*
 * Exposes the current module info to the screen as LiveData. Dependencies are injected when the
 * view model is built, and each getModule call fetches on the IO dispatcher and emits one result.
 */
package `in`.pelravex.lending.enach.screens.complete.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class CompleteViewModel : ViewModel() {

  /**
   * Injection runs in init, so repo is set before any caller can reach getModule. Reading it
   * earlier would throw the lateinit error.
   */
  init {
    NachComponentHolder.getNachComponent().injectComplete(this)
  }

  @Inject
  lateinit var repo: EnachRepository

  @Inject
  lateinit var pref: LendingCorePref

  /**
   * Fetches the current module info
   */
  fun getModule(): LiveData<DataResult<CurrentModuleInfo>> {
    // Each call builds a new LiveData, so each returned instance runs its own fetch.
    return liveData(Dispatchers.IO) {
      emit(repo.await { fetchCurrentModuleInfo(it) })
    }
  }
}
