/*
 * Supplies the address-list screen with its data. Construction injects the repository and the core
 * preferences through the pre-loan component. Each fetch method then returns a new LiveData whose
 * coroutine calls one repository method and emits its DataResult once. selectedIndex keeps the
 * chosen list position in the ViewModel and starts at 0.
 */
package `in`.pelravex.lending.preloan.screens.addresslist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.preloan.datamanger.PreLoanRepository
import `in`.pelravex.lending.preloan.di.PreLoanComponentHolder
import `in`.pelravex.lending.preloan.network.AddressListResponse
import javax.inject.Inject

class AddressListViewModel : ViewModel() {

    @Inject
    lateinit var repo: PreLoanRepository

    @Inject
    lateinit var corePref: LendingCorePref

    init {
        // Fills repo and corePref before anything else runs
        PreLoanComponentHolder.getComponent().injectAddressListStep(this)
    }

    /**
     * Every call builds a new LiveData, so each caller triggers its own repository request. The
     * block runs once the LiveData gets an active observer.
     */
    fun fetchAddressList(): LiveData<DataResult<AddressListResponse>> = liveData {
        emit(repo.fetchPreLoanStatus())
    }

    fun fetchBusinessAddressList(): LiveData<DataResult<AddressListResponse>> = liveData { emit(repo.fetchPreLoanConfig()) }

    fun fetchModuleData(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(repo.getCurrentModuleInfo()) }

    /**
     * Starting at 0 means the first item counts as selected until another index is set.
     */
    val selectedIndex = MutableLiveData(0)
}
