/*
 * Declares the Retrofit endpoints of the KYC flow: reading address, details, modules and master
 * items, checking a pincode, and posting address updates, KYC submissions, e-KYC start, media
 * uploads and manual review. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. Paths are relative to the base URL of the Retrofit instance that
 * creates this interface.
 */
package in.pelravex.lending.kyc.i;

import in.pelravex.lending.core.database.entities.DynamicKycData;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KycApi {
    /**
     * The loan ID goes out as query "loanID", whereas getDetails names its query
     * "loanApplicationID".
     */
    @GET("v1/kyc/getAddress")
    Call<BaseResponse<KycAddressVerificationRequest2>> getAddress(@Query("loanID") String loanId);

    @GET("v1/kyc/getDetails")
    Call<BaseResponse<DynamicKycData>> getDetails(@Query("loanApplicationID") String loanApplicationId);

    /**
     * The sdkVersion query is fixed in the path, so the method takes no parameters and each call
     * sends the same value.
     */
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @GET("v1/master/items")
    Call<BaseResponse<List<DropDownItem>>> getMasterItems(@Query("key") String key, @Query("parent") String parent);

    @GET("v1/master/checkPincode")
    Call<BaseResponse<PelraVexPinCodeDetails>> checkPincode(@Query("pincode") String pincode);

    @POST("v1/loan/updateCurrentAddress")
    Call<BaseResponse<Message>> updateCurrentAddress(@Body KycAddressVerificationRequest2 kycAddressVerificationRequest);

    @POST("v1/kyc/submit")
    Call<BaseResponse<Message>> submit(@Body KycUploadMediaRequest kycUploadMediaRequest);

    @POST("v1/kyc/resubmit")
    Call<BaseResponse<Message>> resubmit(@Body KycUploadMediaRequest kycUploadMediaRequest);

    @POST("v1/kyc/initEkycWeb")
    Call<BaseResponse<EKycUrlResponse>> initEkycWeb(@Body EKycUrlRequest eKycUrlRequest);

    @POST("v1/services/uploadMedia")
    Call<BaseResponse<MediaId>> uploadMedia(@Body RequestBody requestBody);

    @POST("v1/kyc/manualRequest")
    Call<BaseResponse<Message>> submitManualReview(@Body ManualReviewRequest manualReviewRequest);
}
