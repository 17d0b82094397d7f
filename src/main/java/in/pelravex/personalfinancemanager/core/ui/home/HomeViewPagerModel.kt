/*
 * Exposes a running total and a progress flag to observers, each changed only through its method
 * here; these assign value, so they must be called on the main thread.
 */
package `in`.pelravex.personalfinancemanager.core.ui.home

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewPagerModel : ViewModel() {
    /**
     * Starts with no value, so observers get no total until setTotalMutableLiveData runs.
     */
    private val totalMutableLiveData = MutableLiveData<Long>()
    private val showProgressMutableLiveData = MutableLiveData<Boolean>()

    val totalLiveData: LiveData<Long> = totalMutableLiveData
    val showProgressLiveData: LiveData<Boolean> = showProgressMutableLiveData

    fun resetProgress() {
        showProgressMutableLiveData.value = false
    }

    fun setTotalMutableLiveData(total: Long) {
        totalMutableLiveData.value = total
    }

    fun showProgress() {
        showProgressMutableLiveData.value = true
    }

    /**
     * Plain field, not observed, so changing it notifies nobody.
     */
    var progressMenuItem: MenuItem? = null

}
