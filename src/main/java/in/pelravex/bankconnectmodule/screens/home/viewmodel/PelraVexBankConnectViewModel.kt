package `in`.pelravex.bankconnectmodule.screens.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.bankconnectmodule.api.BankConnectRangeResponse
import `in`.pelravex.bankconnectmodule.data.BankConnectRepository
import `in`.pelravex.bankconnectmodule.di.ComponentProvider
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Start screen of the bank connect step: the period whose bank statements the lender needs.
 */
class PelraVexBankConnectViewModel : ViewModel() {

    @Inject
    lateinit var repo: BankConnectRepository

    @Inject
    lateinit var pref: LendingCorePref

    init {
        ComponentProvider.getComponent().injectHomeViewModel(this)
    }

    fun fetchBankConnectRange(): LiveData<DataResult<BankConnectRangeResponse>> = liveData {
        emit(suspendCoroutineUninterceptedOrReturn { repo.fetchBankList(it) })
    }
}
