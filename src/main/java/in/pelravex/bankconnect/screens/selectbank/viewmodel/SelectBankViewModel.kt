/*
 * Holds the bank-selection screen's state. It starts the repository fetch in viewModelScope and
 * re-exposes the fetch result and the repository's two paged lists as read-only LiveData. The init
 * block attaches to the repository's mediators once, so pages appear here whenever the repository
 * later gains its database sources.
 */
package `in`.pelravex.bankconnect.screens.selectbank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.screens.selectbank.repository.SelectBankRepository
import `in`.pelravex.bankconnect.resource.Resource
import kotlinx.coroutines.launch

internal class SelectBankViewModel(private val repository: SelectBankRepository) : ViewModel() {

    private val bankListMutableLiveData: MutableLiveData<Resource<List<BankInfo>>> = MutableLiveData()
    val bankListLiveData: LiveData<Resource<List<BankInfo>>> = bankListMutableLiveData

    private val bankInfoMediatorLiveData = MediatorLiveData<PagedList<BankInfo>>()
    private val popularBankListMediatorLiveData = MediatorLiveData<PagedList<BankInfo>>()

    val bankInfoLiveData: LiveData<PagedList<BankInfo>> = bankInfoMediatorLiveData
    val popularBankListLiveData: LiveData<PagedList<BankInfo>> = popularBankListMediatorLiveData

    init {
        // Forwards each PagedList unchanged, and a mediator only pulls from its source while it
        // has active observers.
        popularBankListMediatorLiveData.addSource(repository.popularBankListLiveData) {
            popularBankListMediatorLiveData.value = it
        }

        bankInfoMediatorLiveData.addSource(repository.bankInfoLiveData) {
            bankInfoMediatorLiveData.value = it
        }
    }

    fun fetchBankList() {
        viewModelScope.launch {
            val result = repository.fetchBankList()
            // postValue hands the result to the main thread, and since viewModelScope is cancelled
            // when the view model is cleared, nothing is posted after that.
            bankListMutableLiveData.postValue(result)
        }
    }
}
