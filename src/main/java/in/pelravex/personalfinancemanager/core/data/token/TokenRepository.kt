/*
 * Fetches a token over Retrofit and publishes the outcome as a LiveData of Resource, which moves
 * from loading to success or error. requestToken sets loading and enqueues the call. The callback
 * passes a response to handleResponse and a failure to postError, and all of them write the one
 * tokenResult that getResult hands out.
 */
package `in`.pelravex.personalfinancemanager.core.data.token

import androidx.lifecycle.MediatorLiveData
import app.network.api.TokenResponse
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenRepository {

    private val tokenResult = MediatorLiveData<Resource<TokenResponse>>()

    fun requestToken(){

        // This value is set synchronously, so requestToken must be called on the main thread,
        // because LiveData.setValue throws on any other thread.
        tokenResult.value =  Resource.loading(null)

        val apiServiceOne = RetrofitProvider.serviceSeven

        // When serviceSeven is null, nothing is enqueued and the result stays at loading.
        apiServiceOne?.getToken()?.enqueue(object : Callback<TokenResponse> {

            override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                handleResponse(response)
            }

            override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                val errorMessage = extractErrorMessage(t.message)
                postError(errorMessage)
            }
        })
    }

    private fun handleResponse(response: Response<TokenResponse>) {
        if (response.isSuccessful) {
            // A successful status with an empty body still counts as success, carrying null.
            tokenResult.value = Resource.success(response.body())
        } else  {
            val errorBody = response.errorBody()
            val bodyString = Hashing.bodyOrDefault(errorBody, response.message())
            val errorMessage = extractErrorMessage(bodyString)
            postError(errorMessage)
        }
    }

    private fun postError(message: String) {
        tokenResult.value = Resource.error(message, null)
    }

    fun getResult(): MediatorLiveData<Resource<TokenResponse>> {
        return tokenResult
    }
}
