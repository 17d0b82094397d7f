/*
 * Lets the UI start the record download and look up service numbers.
 */
package `in`.pelravex.personalfinancemanager.core.data.accountservicenumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import kotlinx.coroutines.launch

class AbcnViewModel : ViewModel() {

    private val abcnRepository = AbcnRepository(AppServices.scope)

    /**
     * Returns at once. viewModelScope then waits on a job that runs in AppServices.scope.
     */
    fun fetchListLiveData() {
        viewModelScope.launch {
            abcnRepository.fetchAbcnList()
        }
    }

    suspend fun getServiceNumber(name: String?, company: String?): String? =
        abcnRepository.getServiceNumber(
            name, company
        )

}
