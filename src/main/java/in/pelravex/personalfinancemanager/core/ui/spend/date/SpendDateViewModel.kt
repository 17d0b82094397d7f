/*
 * Holds back adapter updates until both the spend list has arrived and the transition flag is set,
 * so the two calls may come in either order. Once both are true, each later
 * updateSpendCategoryList emits again. The Boolean carries no data, and observers read
 * spendCategoryList instead.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.date

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState

class SpendDateViewModel : ViewModel() {

    private val updateAdapterMutableLiveData = MutableLiveData<Boolean>()

    var spendCategoryList: List<CategoryState>? = null
        private set

    private var dataAvailable = false
    private var transitionFinished = false

    val updateAdapterLiveData: LiveData<Boolean> = updateAdapterMutableLiveData

    private fun updateAdapter() {
        if (dataAvailable && transitionFinished) {
            updateAdapterMutableLiveData.value = true
        }
    }

    fun updateSpendCategoryList(spendCategoryList: List<CategoryState>) {
        this.spendCategoryList = spendCategoryList
        dataAvailable = true
        updateAdapter()
    }

    fun updateTransitionFinished() {
        this.transitionFinished = true
        updateAdapter()
    }
}
