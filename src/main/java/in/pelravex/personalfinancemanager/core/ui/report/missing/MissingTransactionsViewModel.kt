/*
 * Holds the repository for the missing-transactions screen and exposes its result stream as
 * read-only LiveData. The mediator copies each repository value while it is observed, so the
 * fragment sees loading, success and error states in turn. The repository lives as long as this
 * ViewModel, so it survives configuration changes.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import `in`.pelravex.personalfinancemanager.core.network.Resource

class MissingTransactionsViewModel : ViewModel() {
    private val missingTransactionMediaLiveData: MediatorLiveData<Resource<Any>> =
        MediatorLiveData()
    private val repository = MissingTransactionsRepository()

    val missingTransactionLiveData: LiveData<Resource<Any>>

    init {
        missingTransactionMediaLiveData.addSource(repository.liveData) {
            missingTransactionMediaLiveData.value = it
        }

        missingTransactionLiveData = missingTransactionMediaLiveData
    }

    /**
     * Report a user defined list of missing or incorrect transactions [missingList] to the server.
     */
    fun sendMissingTransaction(missingList: ArrayList<SmsContent>) {
        repository.sendMissingTransactions(missingList)
    }
}
