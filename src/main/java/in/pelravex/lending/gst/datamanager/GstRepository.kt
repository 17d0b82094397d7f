package `in`.pelravex.lending.gst.datamanager

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.gst.models.AddGstNumberRequest
import `in`.pelravex.lending.gst.models.BusinessInfoResponse
import `in`.pelravex.lending.gst.models.BusinessPanVerifyResponse
import `in`.pelravex.lending.gst.models.ConnectGstinRequest
import `in`.pelravex.lending.gst.models.GstInListResponse
import `in`.pelravex.lending.gst.models.UpdateBusinessInfoRequest

/**
 * Thin pass-through to the remote source. Each call runs getResult on the remote response, so
 * callers always get a DataResult. Nothing is cached, retried or validated here.
 */
internal class GstRepository(
    private val remote: GstRemoteDataSource,
    pref: LendingCorePref
) {

    /**
     * Suspends until the remote call finishes.
     */
    suspend fun connectGst(connectGstinRequest: ConnectGstinRequest): DataResult<Message> =
        remote
            .submitUsername(connectGstinRequest)
            .getResult()

    suspend fun updateBusinessDetails(updateBusinessInfoRequest: UpdateBusinessInfoRequest): DataResult<Message> {
        return remote
            .submitGstDetails(updateBusinessInfoRequest)
            .getResult()
    }

    /**
     * The bare number is wrapped in AddGstNumberRequest without trimming or format checks, so an
     * empty or malformed value reaches the remote source unchanged.
     */
    suspend fun addGstNumber(gstNumber: String): DataResult<Message> {
        return remote
            .submitBusinessInfo(AddGstNumberRequest(gstNumber))
            .getResult()
    }

    suspend fun getCurrentModuleInfo(): DataResult<CurrentModuleInfo> {
        return remote
            .getCurrentModule()
            .getResult()
    }

    suspend fun verifyBusinessPAN(pan: String): DataResult<BusinessPanVerifyResponse> {
        return remote
            .fetchGstList(pan)
            .getResult()
    }

    suspend fun getBusinessDetails(): DataResult<BusinessInfoResponse> {
        return remote
            .fetchBusinessInfo()
            .getResult()
    }

    suspend fun getGstList(): DataResult<GstInListResponse> {
        return remote
            .fetchWaitingStatus()
            .getResult()
    }

    suspend fun nextGst(): DataResult<Message> {
        return remote
            .verifyOtp()
            .getResult()
    }

    suspend fun skipGst(): DataResult<Message> {
        return remote
            .sendOtp()
            .getResult()
    }

}
