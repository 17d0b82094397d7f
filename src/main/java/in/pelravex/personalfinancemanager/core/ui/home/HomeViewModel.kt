/*
 * Keeps home-screen state: a navigation flag set true by navigateToSpendViewPager and returned to
 * false by resetNavigateToSpendViewPager, so the latest value that LiveData re-delivers to a
 * returning observer does not trigger the same navigation twice.
 */
package `in`.pelravex.personalfinancemanager.core.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
    /**
     * Created with no value, so observers receive nothing until the first call.
     */
    private val navigateToSpendViewPagerMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val navigateToSpendViewPagerLiveData: LiveData<Boolean> = navigateToSpendViewPagerMutableLiveData

    fun navigateToSpendViewPager() {
        navigateToSpendViewPagerMutableLiveData.value = true
    }

    fun resetNavigateToSpendViewPager() {
        navigateToSpendViewPagerMutableLiveData.value = false
    }


    var amountSpend: String? = null
    var categoryName: String? = null
}
