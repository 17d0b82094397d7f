/*
 * Holds a one-way navigation signal: navigateToHome sets it to true and the UI observes the
 * read-only LiveData view of it.
 */
package `in`.pelravex.personalfinancemanager.core.ui.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class ProgressViewModel : ViewModel() {
    private val navigateToHomeMutableLiveData = MutableLiveData<Boolean>()
    val navigateToHomeLiveData: LiveData<Boolean> = navigateToHomeMutableLiveData

    fun navigateToHome() {
        navigateToHomeMutableLiveData.setValue(true)
    }
}
