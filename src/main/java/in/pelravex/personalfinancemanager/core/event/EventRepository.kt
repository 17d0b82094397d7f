/*
 * Reports an app-open event through serviceTen, running the call in an injected outer scope and
 * ignoring both its result and any exception.
 */
package `in`.pelravex.personalfinancemanager.core.event

import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventRepository(private val externalScope: CoroutineScope) {

    companion object {
        private val DEBUG = false
    }

    private suspend fun makeAppOpenApi() {
        try {
            val response = RetrofitProvider.serviceTen?.appOpen()
            // Debug texts are only built, nothing is written out
            if (DEBUG) "Status: ${response?.status}"
            if (DEBUG) "Message: ${response?.message}"
        } catch (e: Exception) {
            if (DEBUG) "App Open Event Failed: ${e.message}"
        }
    }

    suspend fun sendAppOpen() {
        // The request runs in externalScope, so join only waits for it. Cancelling the caller ends
        // the wait, not the request.
        externalScope.launch {
            makeAppOpenApi()
        }.join()
    }
}
