/*
 * Exposes a bank list to the UI as LiveData. fetchBankList launches a coroutine that gets a
 * LiveData from the repository and forwards each of its emissions into the MediatorLiveData that
 * getBankList returns. Observers of getBankList receive nothing until fetchBankList has run.
 */
package `in`.pelravex.bankpennydrop.screens.banklist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.bankpennydrop.di.BankPennyDropComponentHolder
import `in`.pelravex.bankpennydrop.data.BankRepository
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.BankData
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BankListViewModel : ViewModel() {

    init {
        // Field injection fills repo during construction, so repo is set before fetchBankList can
        // use it.
        BankPennyDropComponentHolder.provide().injectBankList(this)
    }

    @Inject
    lateinit var repo: BankRepository

    private val bankList = MediatorLiveData<DataResult<List<BankData>>>()

    fun fetchBankList() {
        viewModelScope.launch {
            // Calls the repository's suspending getter by passing the current continuation
            // directly, resuming once the source LiveData is available.
            val dbSource = suspendCoroutineUninterceptedOrReturn<LiveData<DataResult<List<BankData>>>> { repo.getBankListLive(it) }
            bankList.addSource(dbSource) {
                bankList.value = it
            }
        }
    }

    fun getBankList(): MediatorLiveData<DataResult<List<BankData>>> {
        return bankList
    }

}
