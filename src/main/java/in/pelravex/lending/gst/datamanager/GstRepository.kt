/*
 * Exposes the GST onboarding calls of a remote data source as suspend functions, each returning
 * its response wrapped by getResult as a DataResult. Most methods go through the private await
 * extension, which hands the coroutine's continuation to a data source method that takes it as its
 * last parameter.
 */
package `in`.pelravex.lending.gst.datamanager

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.gst.data.GstRemoteDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import `in`.pelravex.lending.gst.api.AddGstNumberRequest
import `in`.pelravex.lending.gst.api.BusinessInfoResponse
import `in`.pelravex.lending.gst.api.BusinessPanVerifyResponse
import `in`.pelravex.lending.gst.api.ConnectGstinRequest
import `in`.pelravex.lending.gst.api.GstInListResponse
import `in`.pelravex.lending.gst.api.UpdateBusinessInfoRequest

class GstRepository(
    private val remote: GstRemoteDataSource,
    pref: LendingCorePref
) {

    /**
     * await runs the call with an undispatched continuation: if the call returns a value rather
     * than COROUTINE_SUSPENDED, that value is used at once; otherwise the coroutine stays
     * suspended until the data source resumes it.
     */
    suspend fun connectGst(connectGstinRequest: ConnectGstinRequest): DataResult<Message> =
        getResult(remote.await { connectGst(connectGstinRequest, it) })

    suspend fun updateBusinessDetails(updateBusinessInfoRequest: UpdateBusinessInfoRequest): DataResult<Message> {
        return getResult(remote.await { updateBusinessDetails(updateBusinessInfoRequest, it) })
    }

    /**
     * The bare number is wrapped in an AddGstNumberRequest before it is sent.
     */
    suspend fun addGstNumber(gstNumber: String): DataResult<Message> {
        return getResult(remote.await { addGst(AddGstNumberRequest(gstNumber), it) })
    }

    /**
     * getModules is called directly, without await, so no continuation is passed to it.
     */
    suspend fun getCurrentModuleInfo(): DataResult<CurrentModuleInfo> {
        return getResult(remote.getModules())
    }

    suspend fun verifyBusinessPAN(pan: String): DataResult<BusinessPanVerifyResponse> {
        return getResult(remote.await { verifyPan(pan, it) })
    }

    suspend fun getBusinessDetails(): DataResult<BusinessInfoResponse> {
        return getResult(remote.await { getBusinessDetails(it) })
    }

    suspend fun getGstList(): DataResult<GstInListResponse> {
        return getResult(remote.await { listGst(it) })
    }

    /**
     * Advancing past the GST step maps to the data source's completeGst call.
     */
    suspend fun nextGst(): DataResult<Message> {
        return getResult(remote.await { completeGst(it) })
    }

    suspend fun skipGst(): DataResult<Message> {
        return getResult(remote.await { skipGst(it) })
    }

    /** a call of the Java data source that takes the continuation as its last parameter */
    private suspend fun <T> GstRemoteDataSource.await(call: GstRemoteDataSource.(Continuation<T>) -> Any?): T =
        suspendCoroutineUninterceptedOrReturn { call(it) }
}
