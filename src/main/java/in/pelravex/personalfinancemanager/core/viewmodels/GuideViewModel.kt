/*
 * Holds a flag that a tutorial screen sets to request the next screen; observers read it through
 * the read-only LiveData.
 */
package `in`.pelravex.personalfinancemanager.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GuideViewModel : ViewModel() {
    private val showNextTutorialScreenMutableLiveData = MutableLiveData<Boolean>()
    fun getShowNextTutorialScreenLiveData(): LiveData<Boolean> = showNextTutorialScreenMutableLiveData
    fun showNextTutorialScreen() {
        showNextTutorialScreenMutableLiveData.value = true
    }

    /**
     * Returns the current value, which is null until showNextTutorialScreen is first called.
     */
    fun getNextTutorialScreen() = showNextTutorialScreenMutableLiveData.value

}
