/*
 * Exposes spend fetching and manual spend creation to the UI and delegates the work to
 * TransactionFetchRepository. The init block forwards fetch results from spendsResult into a
 * private mediator. createSpend builds a manual Spend locally and returns the repository's
 * Resource, while updateSpend runs its repository call in viewModelScope.
 */
package `in`.pelravex.personalfinancemanager.core.fetch.spends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.personalfinancemanager.core.data.spends.Spend
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.utils.formatDateTime
import `in`.pelravex.personalfinancemanager.core.utils.monthTime
import kotlinx.coroutines.launch
import java.util.UUID

class TransactionFetchViewModel : ViewModel() {

    private val spendsMediatorLiveData = MediatorLiveData<Resource<List<Spend>>>()
    private val spendsLiveData: LiveData<Resource<List<Spend>>> = spendsMediatorLiveData

    init {

        spendsMediatorLiveData.addSource(TransactionFetchRepository.spendsResult,
            object : Observer<Resource<List<Spend>>> {
                override fun onChanged(resource: Resource<List<Spend>>?) {
                    spendsMediatorLiveData.setValue(resource)
                }
            })

    }

    fun fetchSpends(from: Long, to: Long, page: Int, source: String) {
        TransactionFetchRepository.fetchRange(from, to, page, source)
    }

    /**
     * Parameters map onto differently named fields: accountNumber goes to accountId, name goes to
     * accountNumber and note goes to type. createSpend passes accountHash, accountNamePosition and
     * transactionType into those slots.
     */
    private fun getSpendEntity(amount: String?, category: String?, accountNumber: String?, note: String?, merchant: String?, name: String?, timestamp: Long?) =
        Spend().apply {
            id = UUID.randomUUID().toString()
            this.accountId = accountNumber
            this.consider = true
            // amount must not be null or this throws; a non-numeric string such as abc gives a
            // null amount, while 12.50 gives 12.5.
            this.amount = amount!!.toDoubleOrNull()
            this.accountNumber = name
            this.category = category
            this.type = note
            this.merchant = merchant
            // A null timestamp leaves time, month and timeInMillis all null.
            this.time = timestamp?.let { formatDateTime(it) }
            this.month = timestamp?.let { formatDateTime(it) }?.monthTime()
            this.timeInMillis = timestamp
            this.isManual = true
            this.tag = "Regular"
        }

    suspend fun createSpend(
        amount: String?,
        merchant: String?,
        accountHash: String?,
        accountNamePosition: String?,
        categoryName: String?,
        transactionType: String?,
        dateTimeLong: Long?
    ): Resource<String> {
        return TransactionFetchRepository.createManualSpend(
            getSpendEntity(amount, categoryName, accountHash, transactionType, merchant, accountNamePosition, dateTimeLong)
        )
    }

    fun getSpendsLiveData(): LiveData<Resource<List<Spend>>> {
        return spendsLiveData
    }

    fun updateSpend(spendId: String, isManual: Boolean) {
        // Runs in viewModelScope, so the update is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            TransactionFetchRepository.updateManualSpend(spendId, isManual)
        }
    }

    /**
     * Unlike the four-argument overload, this asks for recent spends with no date range or page.
     */
    fun fetchSpends(source: String) {
        TransactionFetchRepository.fetchRecent(source = source)
    }

}
