/*
 * Sends the SMS messages the user selected to the server as missing transactions, and reports
 * progress through one MediatorLiveData. Each send first posts a loading Resource and then
 * enqueues a Retrofit call. The callback turns a successful response into a success Resource
 * holding the body. A network failure or a non-2xx response becomes an error Resource with an
 * extracted message.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import androidx.lifecycle.MediatorLiveData
import `in`.pelravex.personalfinancemanager.core.network.RetrofitProvider
import `in`.pelravex.personalfinancemanager.core.network.Resource
import `in`.pelravex.personalfinancemanager.core.utils.Hashing
import `in`.pelravex.personalfinancemanager.core.utils.extractErrorMessage
import app.network.api.MissingTransactionRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MissingTransactionsRepository {
    val liveData = MediatorLiveData<Resource<Any>>()

    /**
     * Report the user-selected SMS messages [missingList] as missing or incorrect
     * transactions. The result is posted to [liveData].
     */
    fun sendMissingTransactions(missingList: ArrayList<SmsContent>) {
        liveData.value = Resource.loading(null)
        val service = RetrofitProvider.serviceFour

        // If serviceFour is null, no call is made and liveData stays at loading.
        val call = service?.missingTransactions(
            request = MissingTransactionRequest(missingTrasactionList = missingList)
        )

        call?.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                postError(extractErrorMessage(t.message))
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                handleResponse(response)
            }
        })
    }

    private fun handleResponse(response: Response<Any>) {
        if (response.isSuccessful) {
            liveData.value = Resource.success(response.body())
        } else {
            // A non-2xx status becomes an error, with text built from the error body and the HTTP
            // status message.
            postError(extractErrorMessage(Hashing.bodyOrDefault(response.errorBody(), response.message())))
        }
    }

    private fun postError(message: String) {
        liveData.value = Resource.error(message, null)
    }
}
