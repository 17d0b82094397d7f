/*
 * Exposes the bank penny-drop repository calls to the UI as LiveData. The init block fills the
 * injected fields before any method runs. Each method wraps one repository call in its own
 * liveData builder on Dispatchers.IO, which emits that call's single DataResult.
 */
package `in`.pelravex.bankpennydrop.screens.bankdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.bankpennydrop.di.BankPennyDropComponentHolder
import `in`.pelravex.bankpennydrop.api.AccountInfoResponse
import `in`.pelravex.bankpennydrop.api.BankIfscResponse
import `in`.pelravex.bankpennydrop.api.UserBankIdResponse
import `in`.pelravex.bankpennydrop.api.UserBankRequest
import `in`.pelravex.bankpennydrop.data.BankRepository
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.prefs.LendingCorePref
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PelraVexBankAccountDetailsViewModel : ViewModel() {

    init {
        // This must run during construction, before any liveData block reads repo, because reading
        // a lateinit field before injection throws UninitializedPropertyAccessException.
        BankPennyDropComponentHolder.provide().injectBankDetails(this)
    }

    @Inject
    lateinit var pref: LendingCorePref

    @Inject
    lateinit var repo: BankRepository

    private val bankIfscResponse = MutableLiveData<DataResult<BankIfscResponse>>()

    /**
     * Each call builds a new LiveData, so the fetch runs once per call when it gets an active
     * observer, not once per ViewModel.
     */
    fun accountInfo(): LiveData<DataResult<AccountInfoResponse>> = liveData(Dispatchers.IO) {
        // The lambda passes the current continuation straight to the repository call and returns
        // its result or the suspended marker, so emit gets whatever value the call resumes with.
        emit(suspendCoroutineUninterceptedOrReturn { repo.fetchBankDetails(it) })
    }

    fun submitUserBankDetails(userBankDetails: UserBankRequest): LiveData<DataResult<UserBankIdResponse>> = liveData(Dispatchers.IO) {
        emit(suspendCoroutineUninterceptedOrReturn { repo.submitPennyDrop(userBankDetails, it) })
    }

    fun getIfscData(ifscCode: String): LiveData<DataResult<BankIfscResponse>> = liveData(Dispatchers.IO) {
        emit(suspendCoroutineUninterceptedOrReturn { repo.fetchBankByIfsc(ifscCode, it) })
    }

    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> = liveData(Dispatchers.IO) {
        emit(suspendCoroutineUninterceptedOrReturn { repo.fetchModuleInfo(it) })
    }

}
