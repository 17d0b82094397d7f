/*
 * Wraps IncorrectDataRepository for the report screen. A MediatorLiveData forwards every
 * repository result unchanged. The screen keeps its account list and last selection here.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountNameNumber
import `in`.pelravex.personalfinancemanager.core.network.Resource
import app.network.api.IncorrectDataRequest

internal class IncorrectDataViewModel : ViewModel() {
    var accountNumberList: List<AccountNameNumber> = emptyList()

    private val repository = IncorrectDataRepository()
    private val incorrectDataMutableLiveData =
        MediatorLiveData<Resource<Any>>().apply {
            this.addSource(repository.resultLiveData) {
                this.value = it
            }
        }

    val incorrectDataLiveData: LiveData<Resource<Any>> = incorrectDataMutableLiveData

    /**
     * -1 means no account chosen yet; AccountAdapter.updateAccounts skips refreshing the old row
     * in that case.
     */
    var previousPosition: Int = -1
    var previousAccountName: String? = null

    fun uploadSelectedOption(incorrectDataRequest: IncorrectDataRequest) {
        repository.submitRequest(incorrectDataRequest)
    }
}
