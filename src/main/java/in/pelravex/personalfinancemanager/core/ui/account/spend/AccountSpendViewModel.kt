/*
 * Holds a spend list for the account spend screen and signals through updateAdapterLiveData only
 * once the list has arrived and the transition has finished, whichever comes first. Neither flag
 * is ever reset, so every later call to either update method posts true again.
 */
package `in`.pelravex.personalfinancemanager.core.ui.account.spend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState

class AccountSpendViewModel : ViewModel() {

    private val updateAdapterMutableLiveData = MutableLiveData<Boolean>()

    val updateAdapterLiveData: LiveData<Boolean>
        get() = updateAdapterMutableLiveData

    var serviceNumber: String? = null

    var spendDateGroupModelList: List<CategoryState>? = null
        private set

    private var dataAvailable = false

    private var transitionFinished = false

    /**
     * Assigns value directly, so callers must be on the main thread.
     */
    private fun updateAdapter() {
        if (dataAvailable && transitionFinished) {
            updateAdapterMutableLiveData.value =  true
        }
    }

    fun updateSpendDateGroupModelList(spendDateGroupModelList: List<CategoryState>) {
        this.spendDateGroupModelList = spendDateGroupModelList
        dataAvailable = true
        updateAdapter()
    }

    fun updateTransitionFinished() {
        transitionFinished = true
        updateAdapter()
    }
}
