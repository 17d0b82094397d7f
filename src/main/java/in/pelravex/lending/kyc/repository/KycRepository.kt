package `in`.pelravex.lending.kyc.repository

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.DynamicKycData
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.kyc.model.DropDownItem
import `in`.pelravex.lending.kyc.model.EKycUrlRequest
import `in`.pelravex.lending.kyc.model.EKycUrlResponse
import `in`.pelravex.lending.kyc.model.PelraVexPinCodeDetails
import `in`.pelravex.lending.kyc.model.KycAddressVerificationRequest2
import `in`.pelravex.lending.kyc.model.KycUploadMediaRequest
import `in`.pelravex.lending.kyc.model.ManualReviewRequest
import `in`.pelravex.lending.kyc.model.MediaId

/**
 * Every remote call is passed through getResult to yield a DataResult; local stores the document
 * choices that the upload calls read back.
 */
class KycRepository(
    private val local: KycLocalSource,
    private val remote: KycRemoteSource,
    private val pref: LendingCorePref,
) {

    /**
     * activeLoanId!! throws if no loan is active, as in fetchKycStatus, getDynamicKycDetails and
     * confirmKyc.
     */
    suspend fun fetchKycProfile(): DataResult<KycAddressVerificationRequest2> {
        return getResult(
            remote.fetchLoanDetails(pref.activeLoanId!!)
        )
    }

    /**
     * Stores front-side documents; saveKycLocal is the back-side counterpart.
     */
    suspend fun saveKycData(
        kycFlag: String,
        documentType: String,
        documentId: String
    ) {
        local.upsertFrontDocuments(
            kycFlag,
            documentType,
            documentId
        )
    }

    /**
     * Sends the locally stored media list; loanId may be null here, unlike the calls that use !!.
     */
    suspend fun submitKycMedia(): DataResult<Message> {
        return getResult(
            remote.submitFrontDocument(
                KycUploadMediaRequest(
                    kycFileData = local.getDynamicKycMediaList2(),
                    ekycFlow = pref.ekycFlow,
                    loanId = pref.activeLoanId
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

    suspend fun fetchKycDocuments(
        loanId: String,
        docType: String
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

    suspend fun getCurrentModuleInfo(): DataResult<CurrentModuleInfo> {
        return getResult(
            remote.fetchCurrentModuleInfo()
        )
    }

    suspend fun getDynamicKycDetails(): DataResult<DynamicKycData> {
        return getResult(
            remote.fetchDynamicKycData(pref.activeLoanId!!)
        )
    }

    suspend fun fetchKycDetails(pincode: String): DataResult<PelraVexPinCodeDetails> {
        return getResult(
            remote.fetchPinCodeDetails(pincode)
        )
    }

    suspend fun saveKycLocal(
        kycFlag: String,
        documentType: String,
        documentId: String
    ) {
        local.upsertBackDocuments(
            kycFlag,
            documentType,
            documentId
        )
    }

    suspend fun confirmKyc(): DataResult<Message> {
        return getResult(
            remote.submitAddressDetails(
                ManualReviewRequest(pref.activeLoanId!!)
            )
        )
    }

    /**
     * Same request body as submitKycMedia, sent through submitBackDocument instead.
     */
    suspend fun reUploadKycMedia(): DataResult<Message> {
        return getResult(
            remote.submitBackDocument(
                KycUploadMediaRequest(
                    kycFileData = local.getDynamicKycMediaList2(),
                    ekycFlow = pref.ekycFlow,
                    loanId = pref.activeLoanId
                )
            )
        )
    }
}
