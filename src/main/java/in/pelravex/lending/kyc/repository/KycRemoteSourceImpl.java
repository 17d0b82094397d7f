/*
 * Implements the KYC remote operations by forwarding each one to a Retrofit-built KycApi method
 * after checking required arguments for null. Only uploadMedia does more, assembling a multipart
 * form from a file path. No request is sent here: callers receive the Call and decide when to run
 * it.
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
import in.pelravex.lending.kyc.i.KycApi;
import in.pelravex.lending.kyc.i.KycUploadMediaRequest;
import in.pelravex.lending.kyc.i.ManualReviewRequest;
import in.pelravex.lending.kyc.i.MediaId;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public final class KycRemoteSourceImpl implements KycRemoteSource {
    private final KycApi serviceApi;

    public KycRemoteSourceImpl(KycApi kycApi) {
        Intrinsics.checkNotNullParameter(kycApi, "servicePelraVex");
        this.serviceApi = kycApi;
    }

    @Override
    public Call<BaseResponse<List<DropDownItem>>> fetchKycMediaList(String key, String value) {
        // Only key is checked; value is passed to the API unchecked and may be null.
        Intrinsics.checkNotNullParameter(key, "key");
        return this.serviceApi.getMasterItems(key, value);
    }

    @Override
    public Object fetchDynamicKycData(String id, Continuation<? super Call<BaseResponse<DynamicKycData>>> continuation) {
        // Returns the Call at once, which the calling coroutine treats as a result produced
        // without suspending; the continuation is never used.
        return this.serviceApi.getDetails(id);
    }

    @Override
    public Call<BaseResponse<PelraVexPinCodeDetails>> fetchPinCodeDetails(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        return this.serviceApi.checkPincode(pinCode);
    }

    @Override
    public Call<BaseResponse<Message>> submitAddressDetails(ManualReviewRequest manualReviewRequest) {
        Intrinsics.checkNotNullParameter(manualReviewRequest, "request");
        return this.serviceApi.submitManualReview(manualReviewRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitFrontDocument(KycUploadMediaRequest kycUploadMediaRequest) {
        // The first submission goes to the submit endpoint, a re-upload (submitBackDocument) to
        // resubmit.
        Intrinsics.checkNotNullParameter(kycUploadMediaRequest, "request");
        return this.serviceApi.submit(kycUploadMediaRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitBackDocument(KycUploadMediaRequest kycUploadMediaRequest) {
        Intrinsics.checkNotNullParameter(kycUploadMediaRequest, "request");
        return this.serviceApi.resubmit(kycUploadMediaRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitLoanDetails(KycAddressVerificationRequest2 kycAddressVerificationRequest2) {
        Intrinsics.checkNotNullParameter(kycAddressVerificationRequest2, "request");
        return this.serviceApi.updateCurrentAddress(kycAddressVerificationRequest2);
    }

    @Override
    public Call<BaseResponse<MediaId>> uploadMedia(String type, String path) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(path, "path");
        // The file is neither checked nor read here; the request body streams it when the Call
        // runs, so a missing path fails only then.
        File file = new File(path);
        // The body is always labelled application/octet-stream whatever the file holds; the type
        // argument travels separately as the mediaType form field.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // For type X and path /tmp/scan.jpg, the form carries two parts: mediaType with the value
        // X, and file with the filename scan.jpg and the file's bytes.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mediaType", type).addFormDataPart(
                        "file", file.getName(), fileBody
                ).build();
        KycApi kycApi = this.serviceApi;
        // Guards the builder's platform return against null before the body is handed to the API.
        Intrinsics.checkNotNullExpressionValue(body, "body");
        return kycApi.uploadMedia(body);
    }

    @Override
    public Call<BaseResponse<EKycUrlResponse>> submitConsent(EKycUrlRequest eKycUrlRequest) {
        Intrinsics.checkNotNullParameter(eKycUrlRequest, "request");
        return this.serviceApi.initEkycWeb(eKycUrlRequest);
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> fetchCurrentModuleInfo() {
        return this.serviceApi.getModules();
    }

    @Override
    public Call<BaseResponse<KycAddressVerificationRequest2>> fetchLoanDetails(String loanId) {
        Intrinsics.checkNotNullParameter(loanId, "loanId");
        // Loan details come from the API's address endpoint, which returns the same type that
        // submitLoanDetails sends.
        return this.serviceApi.getAddress(loanId);
    }
}
