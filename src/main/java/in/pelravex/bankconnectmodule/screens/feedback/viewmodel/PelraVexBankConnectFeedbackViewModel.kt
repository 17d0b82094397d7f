/*
 * View model for the feedback screen. Its repository and preferences are injected from the shared
 * component at construction, and it exposes module info as LiveData.
 */
package `in`.pelravex.bankconnectmodule.screens.feedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.bankconnectmodule.data.BankConnectRepository
import `in`.pelravex.bankconnectmodule.di.ComponentProvider
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.prefs.LendingCorePref
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class PelraVexBankConnectFeedbackViewModel : ViewModel() {

    @Inject
    lateinit var repo: BankConnectRepository

    @Inject
    lateinit var pref: LendingCorePref

    init {
        ComponentProvider.getComponent().injectFeedbackViewModel(this)
    }

    fun fetchModuleData(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        val repository = repo
        // Hands the current continuation straight to fetchModuleInfo. Its returned value, or the
        // value it later resumes with, is emitted once.
        emit(suspendCoroutineUninterceptedOrReturn { repository.fetchModuleInfo(it) })
    }
}
