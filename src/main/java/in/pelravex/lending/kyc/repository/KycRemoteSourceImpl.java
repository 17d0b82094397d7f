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
import kotlin.d0.d.l_2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Thin adapter over KycApi. Each method checks its required arguments and forwards them to one
 * endpoint.
 */
public final class KycRemoteSourceImpl implements KycRemoteSource {
    private final KycApi serviceApi;

    public KycRemoteSourceImpl(KycApi kycApi) {
        l_2.f(kycApi, "servicePelraVex");
        this.serviceApi = kycApi;
    }

    @Override
    public Call<BaseResponse<List<DropDownItem>>> fetchKycMediaList(String key, String value) {
        // Only key is checked here; value is passed on as given.
        l_2.f(key, "key");
        return this.serviceApi.getMasterItems(key, value);
    }

    @Override
    public Object fetchDynamicKycData(String id, Continuation<? super Call<BaseResponse<DynamicKycData>>> continuation) {
        // The continuation is not used. The Call is returned at once, so this method never
        // actually suspends.
        return this.serviceApi.getDetails(id);
    }

    @Override
    public Call<BaseResponse<PelraVexPinCodeDetails>> fetchPinCodeDetails(String pinCode) {
        l_2.f(pinCode, "pinCode");
        return this.serviceApi.checkPincode(pinCode);
    }

    @Override
    public Call<BaseResponse<Message>> submitAddressDetails(ManualReviewRequest manualReviewRequest) {
        l_2.f(manualReviewRequest, "request");
        return this.serviceApi.submitManualReview(manualReviewRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitFrontDocument(KycUploadMediaRequest kycUploadMediaRequest) {
        // Front documents go to the resubmit endpoint, while back documents use submit.
        l_2.f(kycUploadMediaRequest, "request");
        return this.serviceApi.resubmit(kycUploadMediaRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitBackDocument(KycUploadMediaRequest kycUploadMediaRequest) {
        l_2.f(kycUploadMediaRequest, "request");
        return this.serviceApi.submit(kycUploadMediaRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitLoanDetails(KycAddressVerificationRequest2 kycAddressVerificationRequest2) {
        l_2.f(kycAddressVerificationRequest2, "request");
        return this.serviceApi.updateCurrentAddress(kycAddressVerificationRequest2);
    }

    @Override
    public Call<BaseResponse<MediaId>> uploadMedia(String type, String path) {
        l_2.f(type, "type");
        l_2.f(path, "path");
        // Only a File handle is made here. OkHttp reads the file when the request body is written,
        // so a missing file fails only when the call runs.
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Two-part form: the media type as a plain field named "mediaType", and the file under
        // "file" with its own name as the filename.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mediaType", type).addFormDataPart(
                        "file", file.getName(), fileBody
                ).build();
        KycApi kycApi = this.serviceApi;
        l_2.b(body, "body");
        return kycApi.uploadMedia(body);
    }

    @Override
    public Call<BaseResponse<EKycUrlResponse>> submitConsent(EKycUrlRequest eKycUrlRequest) {
        l_2.f(eKycUrlRequest, "request");
        return this.serviceApi.initEkycWeb(eKycUrlRequest);
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> fetchCurrentModuleInfo() {
        return this.serviceApi.getModules();
    }

    @Override
    public Call<BaseResponse<KycAddressVerificationRequest2>> fetchLoanDetails(String loanId) {
        l_2.f(loanId, "loanId");
        // Responds with the same model type that submitLoanDetails sends.
        return this.serviceApi.getAddress(loanId);
    }
}
