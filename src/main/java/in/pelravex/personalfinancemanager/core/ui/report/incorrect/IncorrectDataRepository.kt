/*
 * Keeps the state of one incorrect-data report upload as a LiveData of Resource. submitRequest
 * sets it to loading and enqueues the request on RetrofitProvider.serviceFour. The Retrofit
 * callbacks then replace it with success or error. Both paths write the same MutableLiveData, so
 * observers see loading first and then one final state per call.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect

import androidx.lifecycle.MutableLiveData
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import app.network.api.IncorrectDataRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class IncorrectDataRepository {
    /**
     * Written with setValue, which must run on the main thread; Retrofit on Android delivers
     * enqueue callbacks there, so the callbacks can write it directly.
     */
    private val resultMutableLiveData = MutableLiveData<Resource<Any>>()
    /**
     * This is the same object as the private field and keeps its mutable type, so it is not a
     * read-only view.
     */
    val resultLiveData = resultMutableLiveData

    private fun onResponseCallback(response: Response<Any>) {
        if (response.isSuccessful) {
            val data = response.body()
            // A successful response with no body still counts as success, carrying a null payload.
            resultMutableLiveData.value = Resource.success(data)
        } else {
            val responseBody = response.errorBody()
            // The text comes from the error body, falling back to the HTTP status message, and
            // passes through extractErrorMessage before it is posted.
            val errorMessage = extractErrorMessage(Hashing.bodyOrDefault(responseBody, response.message()))
            postError(errorMessage)
        }
    }

    private fun postError(message: String) {
        resultMutableLiveData.value = Resource.error(message, null)
    }

    fun submitRequest(request: IncorrectDataRequest) {
        // If serviceFour is null, no call is made and the state stays at loading.
        resultMutableLiveData.value = Resource.loading(null)
        val services = RetrofitProvider.serviceFour?.incorrectData(
            request = request
        )
        services?.also { call ->
            call.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, throwable: Throwable) {
                    val message = extractErrorMessage(throwable.message)
                    postError(message)
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    onResponseCallback(response)
                }

            })
        }

    }

}
