/*
 * Gathers KYC data access behind one class: getResult wraps remote calls into DataResult, while
 * document rows and the media list come from the local source through continuation-passing calls.
 * The active loan id and ekyc flow are read from preferences at call time, and both media
 * submissions first load the stored media list and send it with those values.
 */
package `in`.pelravex.lending.kyc.repository

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.DynamicKycData
import `in`.pelravex.lending.core.database.entities.DynamicKycMedia
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.kyc.i.DropDownItem
import `in`.pelravex.lending.kyc.i.EKycUrlRequest
import `in`.pelravex.lending.kyc.i.EKycUrlResponse
import `in`.pelravex.lending.kyc.i.PelraVexPinCodeDetails
import `in`.pelravex.lending.kyc.i.KycAddressVerificationRequest2
import `in`.pelravex.lending.kyc.i.KycUploadMediaRequest
import `in`.pelravex.lending.kyc.i.ManualReviewRequest
import `in`.pelravex.lending.kyc.i.MediaId
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class KycRepository(
    private val local: KycLocalSource,
    private val remote: KycRemoteSource,
    private val pref: LendingCorePref,
) {

    /**
     * activeLoanId!! throws before any request if no loan id is stored; fetchKycStatus,
     * getDynamicKycDetails and confirmKyc share this precondition.
     */
    suspend fun fetchKycProfile(): DataResult<KycAddressVerificationRequest2> {
        return getResult(
            remote.fetchLoanDetails(pref.activeLoanId!!)
        )
    }

    suspend fun saveKycData(
        kycFlag: String,
        documentType: String,
        documentId: String
    ) {
        // The continuation goes straight to upsertFrontDocuments; if it returns the suspend marker
        // the caller waits for that continuation, otherwise its return value ends the call at
        // once.
        suspendCoroutineUninterceptedOrReturn<Unit> {
            local.upsertFrontDocuments(kycFlag, documentType, documentId, it)
        }
    }

    /**
     * Unlike the calls using activeLoanId!!, this passes the loan id unchecked, so a missing id
     * reaches the request as null.
     */
    suspend fun submitKycMedia(): DataResult<Message> {
        return getResult(
            remote.submitFrontDocument(
                KycUploadMediaRequest(
                    mediaList(),
                    pref.ekycFlow,
                    pref.activeLoanId
                )
            )
        )
    }

    suspend fun submitKycDetails(
        manualReviewRequest: KycAddressVerificationRequest2
    ): DataResult<Message> {
        return getResult(
            remote.submitLoanDetails(manualReviewRequest)
        )
    }

    /**
     * Takes the loan id from the caller instead of preferences, and forwards a null docType
     * unchanged.
     */
    suspend fun fetchKycDocuments(
        loanId: String,
        docType: String?
    ): DataResult<List<DropDownItem>> {
        return getResult(
            remote.fetchKycMediaList(loanId, docType)
        )
    }

    suspend fun fetchKycStatus(): DataResult<EKycUrlResponse> {
        return getResult(
            remote.submitConsent(
                EKycUrlRequest(pref.activeLoanId!!)
            )
        )
    }

    suspend fun fetchEkycState(
        docType: String,
        flowType: String,
    ): DataResult<MediaId> {
        return getResult(
            remote.uploadMedia(docType, flowType)
        )
    }

    /**
     * Needs no preference values, so it runs even with no active loan stored.
     */
    suspend fun getCurrentModuleInfo(): DataResult<CurrentModuleInfo> {
        return getResult(
            remote.fetchCurrentModuleInfo()
        )
    }

    suspend fun getDynamicKycDetails(): DataResult<DynamicKycData> {
        // The remote source also takes the continuation here, and getResult wraps whatever it
        // resumes with.
        return getResult(
            suspendCoroutineUninterceptedOrReturn { remote.fetchDynamicKycData(pref.activeLoanId!!, it) }
        )
    }

    suspend fun fetchKycDetails(pincode: String): DataResult<PelraVexPinCodeDetails> {
        return getResult(
            remote.fetchPinCodeDetails(pincode)
        )
    }

    /**
     * Same pattern as saveKycData, writing through upsertBackDocuments instead.
     */
    suspend fun saveKycLocal(
        kycFlag: String,
        documentType: String,
        documentId: String
    ) {
        suspendCoroutineUninterceptedOrReturn<Unit> {
            local.upsertBackDocuments(kycFlag, documentType, documentId, it)
        }
    }

    suspend fun confirmKyc(): DataResult<Message> {
        return getResult(
            remote.submitAddressDetails(
                ManualReviewRequest(pref.activeLoanId!!)
            )
        )
    }

    /**
     * Builds the same request as submitKycMedia but sends it through submitBackDocument.
     */
    suspend fun reUploadKycMedia(): DataResult<Message> {
        return getResult(
            remote.submitBackDocument(
                KycUploadMediaRequest(
                    mediaList(),
                    pref.ekycFlow,
                    pref.activeLoanId
                )
            )
        )
    }

    // The local source is a Java interface written in suspend form (it takes the continuation).
    private suspend fun mediaList(): List<DynamicKycMedia> =
        suspendCoroutineUninterceptedOrReturn { local.getDynamicKycMediaList2(it) }
}
