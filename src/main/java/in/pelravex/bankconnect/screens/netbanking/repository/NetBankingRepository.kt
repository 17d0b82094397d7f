/*
 * Builds a net-banking session request from values stored in BankConnectPref, sends it through
 * BankConnectApi and returns the result as a Resource. Each stored value is read once, as the
 * first emission of its flow. Any exception becomes an error Resource instead of propagating to
 * the caller.
 */
package `in`.pelravex.bankconnect.screens.netbanking.repository

import `in`.pelravex.bankconnect.network.BankConnectApi
import `in`.pelravex.bankconnect.apis.RetrofitProvider
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import `in`.pelravex.bankconnect.response.CreateSessionRequest
import `in`.pelravex.bankconnect.response.CreateSessionResponse
import `in`.pelravex.bankconnect.resource.Resource
import `in`.pelravex.bankconnect.resource.ResourceMapper
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class NetBankingRepository(
    private val responseHandler: ResourceMapper,
    private val bankConnectPref: BankConnectPref
) {

    private fun wrapResponse(response: CreateSessionResponse): Resource<CreateSessionResponse> {
        return responseHandler.success(response)
    }

    /**
     * Reads the stored values before the network call and passes null as the last request
     * argument. A failure in any preference read or in the call itself ends in the catch.
     */
    suspend fun createNetBankingSession(consentId: String): Resource<CreateSessionResponse>{
        return try {
            val request = CreateSessionRequest(
                getMerchantId(),
                consentId,
                getUserId(),
                getClientSecret(),
                getSessionToken(),
                null
            )
            // Calls the API's suspend createSession with this coroutine's continuation, so the
            // result comes back at once or when the call resumes. A Retrofit instance is obtained
            // from the preferences on each call.
            val response = suspendCoroutineUninterceptedOrReturn<CreateSessionResponse> {
                RetrofitProvider.getRetrofit(bankConnectPref)
                    .create(BankConnectApi::class.java).createSession(request, it)
            }
            wrapResponse(response)
        } catch (e: Exception) {
            // Passes null as the data, so an error Resource carries no session response.
            responseHandler.fromException(e, null)
        }
    }

    internal suspend fun getMerchantId(): String {
        return bankConnectPref.apiKeyFlow.first()
    }

    /**
     * Each getter suspends until its flow emits once. The user ID comes from fromDateFlow, the
     * session token from linkIdFlow and the client secret from toDateFlow.
     */
    internal suspend fun getUserId(): String? {
        return bankConnectPref.fromDateFlow.first()
    }

    internal suspend fun getSessionToken(): String? {
        return bankConnectPref.linkIdFlow.first()
    }

    internal suspend fun getClientSecret(): String? {
        return bankConnectPref.toDateFlow.first()
    }

}
