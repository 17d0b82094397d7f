package `in`.pelravex.personalfinancemanager.core.fetch.spends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.personalfinancemanager.core.data.spends.SpendEntity
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.utils.formatDateTime
import `in`.pelravex.personalfinancemanager.core.utils.monthTime
import kotlinx.coroutines.launch
import java.util.UUID

class TransactionFetchViewModel : ViewModel() {

    private val spendsMediatorLiveData = MediatorLiveData<Resource<List<SpendEntity>>>()
    private val spendsLiveData: LiveData<Resource<List<SpendEntity>>> = spendsMediatorLiveData

    init {

        // Relays the repository's shared stream, so results of any caller's fetch arrive here.
        spendsMediatorLiveData.addSource(TransactionFetchRepository.spendsResult,
            object : Observer<Resource<List<SpendEntity>>> {
                override fun onChanged(resource: Resource<List<SpendEntity>>?) {
                    spendsMediatorLiveData.setValue(resource)
                }
            })

    }

    fun fetchSpends(from: Long, to: Long, page: Int, source: String) {
        TransactionFetchRepository.fetchRange(from, to, page, source)
    }

    /**
     * amount must be non-null or this throws. Text that is not a number, e.g. "12a", stores a null
     * amount, while "12.5" stores 12.5. Each call gets a fresh random id, so repeating a call
     * creates a second spend.
     */
    private fun getSpendEntity(amount: String?, category: String?, accountNumber: String?, note: String?, merchant: String?, name: String?, timestamp: Long?) =
        SpendEntity().apply {
            id = UUID.randomUUID().toString()
            this.accountNumber = accountNumber
            this.isActive = true
            this.amount = amount!!.toDoubleOrNull()
            this.name = name
            this.category = category
            this.note = note
            this.merchant = merchant
            // date and month both derive from timestamp and are null when it is null.
            this.date = timestamp?.let { formatDateTime(it) }
            this.month = timestamp?.let { formatDateTime(it) }?.monthTime()
            this.timestamp = timestamp
            this.isManual = true
            this.type = "Regular"
        }

    suspend fun createSpend(
        amount: String?,
        category: String?,
        accountNumber: String?,
        note: String?,
        merchant: String?,
        name: String?,
        timestamp: Long?
    ): Resource<String> {
        return TransactionFetchRepository.createManualSpend(
            getSpendEntity(amount, category, accountNumber, note, merchant, name, timestamp)
        )
    }

    fun getSpendsLiveData(): LiveData<Resource<List<SpendEntity>>> {
        return spendsLiveData
    }

    fun updateSpend(spendId: String, isManual: Boolean) {
        // Tied to viewModelScope: the update is cancelled if the view model is cleared first.
        viewModelScope.launch {
            TransactionFetchRepository.updateManualSpend(spendId, isManual)
        }
    }

    fun fetchSpends(source: String) {
        TransactionFetchRepository.fetchRecent(source = source)
    }

}
