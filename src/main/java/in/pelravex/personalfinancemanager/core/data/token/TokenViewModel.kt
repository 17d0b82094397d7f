/*
 * Wraps a private TokenRepository and republishes each Resource it emits through a read-only
 * LiveData. fetchToken starts a request, and observers of tokenLiveData then receive its states.
 */
package `in`.pelravex.personalfinancemanager.core.data.token

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.network.api.TokenResponse
import `in`.pelravex.personalfinancemanager.core.network.Resource

class TokenViewModel : ViewModel() {

    private val tokenRepository = TokenRepository()
    private val tokenMediatorLiveData = MediatorLiveData<Resource<TokenResponse>>()

    val tokenLiveData : LiveData<Resource<TokenResponse>> get() = tokenMediatorLiveData

    init {
        // The source is added once, at construction, so each ViewModel relays only its own
        // repository's results.
        tokenMediatorLiveData.addSource(tokenRepository.getResult()) {result->
            tokenMediatorLiveData.value = result
        }
    }
    fun fetchToken(){
        tokenRepository.requestToken()
    }
}
