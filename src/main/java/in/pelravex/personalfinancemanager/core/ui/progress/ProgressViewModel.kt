package `in`.pelravex.personalfinancemanager.core.ui.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0

/**
 * Only navigateToHome writes the navigation signal, and it always writes true.
 */
class ProgressViewModel : ViewModel() {
    private val navigateToHomeMutableLiveData = f0<Boolean>()
    val navigateToHomeLiveData: LiveData<Boolean> = navigateToHomeMutableLiveData

    fun navigateToHome() {
        navigateToHomeMutableLiveData.o(true)
    }
}
