/*
 * Fires the app-open event from viewModelScope. The repository runs it in AppServices.scope, so
 * clearing the ViewModel stops only the wait.
 */
package `in`.pelravex.personalfinancemanager.core.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import kotlinx.coroutines.launch

class EventViewModel : ViewModel() {

    private val eventRepository = EventRepository(AppServices.scope)

    fun sendAppOpen() {
        viewModelScope.launch {
            eventRepository.sendAppOpen()
        }
    }
}
