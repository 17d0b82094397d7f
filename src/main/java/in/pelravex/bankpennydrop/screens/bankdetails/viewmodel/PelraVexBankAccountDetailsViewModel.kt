package `in`.pelravex.bankpennydrop.screens.bankdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.bankpennydrop.di.BankPennyDropComponentHolder
import `in`.pelravex.bankpennydrop.models.AccountInfoResponse
import `in`.pelravex.bankpennydrop.models.BankIfscResponse
import `in`.pelravex.bankpennydrop.models.UserBankIdResponse
import `in`.pelravex.bankpennydrop.models.UserBankRequest
import `in`.pelravex.bankpennydrop.repository.BankRepository
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.prefs.LendingCorePref
import javax.inject.Inject
import kotlinx.coroutines.b1

class PelraVexBankAccountDetailsViewModel : ViewModel() {

    /**
     * Injection runs in init so repo and pref are set before any method below can use them. The
     * lateinit fields have no initializers that could overwrite them afterwards.
     */
    init {
        BankPennyDropComponentHolder.getComponent().inject(this)
    }

    @Inject
    lateinit var pref: LendingCorePref

    @Inject
    lateinit var repo: BankRepository

    private val bankIfscResponse = MutableLiveData<DataResult<BankIfscResponse>>()

    /**
     * Each call builds a new LiveData, so the request runs once for each returned instance when it
     * is first observed, not once per ViewModel.
     */
    fun accountInfo(): LiveData<DataResult<AccountInfoResponse>> = liveData(b1.b()) {
        emit(repo.fetchBankDetails())
    }

    fun submitUserBankDetails(userBankDetails: UserBankRequest): LiveData<DataResult<UserBankIdResponse>> = liveData(b1.b()) {
        emit(repo.submitPennyDrop(userBankDetails))
    }

    fun getIfscData(ifscCode: String): LiveData<DataResult<BankIfscResponse>> = liveData(b1.b()) {
        emit(repo.fetchBankByIfsc(ifscCode))
    }

    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> = liveData(b1.b()) {
        emit(repo.fetchModuleInfo())
    }

}
