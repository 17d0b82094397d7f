/*
 * Declares the network operations the KYC repository uses: dropdown lists, pin code lookup,
 * document and address submissions, media upload, eKYC consent, and module and loan details. Most
 * methods return an unexecuted Retrofit Call, which the caller must execute or enqueue to send the
 * request.
 */
package in.pelravex.lending.kyc.repository;

import in.pelravex.lending.core.database.entities.DynamicKycData;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.kyc.i.DropDownItem;
import in.pelravex.lending.kyc.i.EKycUrlRequest;
import in.pelravex.lending.kyc.i.EKycUrlResponse;
import in.pelravex.lending.kyc.i.PelraVexPinCodeDetails;
import in.pelravex.lending.kyc.i.KycAddressVerificationRequest2;
import in.pelravex.lending.kyc.i.KycUploadMediaRequest;
import in.pelravex.lending.kyc.i.ManualReviewRequest;
import in.pelravex.lending.kyc.i.MediaId;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Call;

public interface KycRemoteSource {
    Call<BaseResponse<List<DropDownItem>>> fetchKycMediaList(String key, String value);

    /**
     * The only suspend method; its eventual result is still a Call, so the caller must execute
     * that Call after resuming.
     */
    Object fetchDynamicKycData(String id, Continuation<? super Call<BaseResponse<DynamicKycData>>> continuation);

    Call<BaseResponse<PelraVexPinCodeDetails>> fetchPinCodeDetails(
            String pinCode);

    Call<BaseResponse<Message>> submitAddressDetails(ManualReviewRequest manualReviewRequest);

    Call<BaseResponse<Message>> submitFrontDocument(KycUploadMediaRequest kycUploadMediaRequest);

    Call<BaseResponse<Message>> submitBackDocument(KycUploadMediaRequest kycUploadMediaRequest);

    Call<BaseResponse<Message>> submitLoanDetails(KycAddressVerificationRequest2 kycAddressVerificationRequest2);

    /**
     * Takes a file path rather than file content; the implementation reads the file only when the
     * returned Call sends its body.
     */
    Call<BaseResponse<MediaId>> uploadMedia(String reqType, String media);

    Call<BaseResponse<EKycUrlResponse>> submitConsent(EKycUrlRequest eKycUrlRequest);

    public abstract Call<BaseResponse<CurrentModuleInfo>> fetchCurrentModuleInfo();

    public abstract Call<BaseResponse<KycAddressVerificationRequest2>> fetchLoanDetails(String loanId);
}
