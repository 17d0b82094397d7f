/*
 * Declares the onboarding HTTP calls for Retrofit. Each method returns an unstarted Call whose
 * payload is wrapped in BaseResponse, so callers must enqueue or execute it and then unwrap the
 * body. Request bodies are the request classes in this package, serialized by whatever converter
 * the Retrofit instance is built with.
 */
package in.pelravex.lending.onboarding.network;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.UserDetails;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnboardingApi {
    @POST("v1/user/bureauOTPResend")
    Call<BaseResponse<Message>> resendBureauOtp(@Body BureauOtpResendRequest request);

    @POST("v1/user/bureauOTPVerify")
    Call<BaseResponse<PanVerificationResponse>> verifyBureauOtp(@Body BureauOtpVerifyRequest request);

    /**
     * The SDK version query string is fixed in the path, so every modules request sends the same
     * value.
     */
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @POST("v1/user/submitBureauAuth")
    Call<BaseResponse<Message>> submitBureauAuth(@Body SubmitBureauVerificationRequest request);

    /**
     * Retrofit appends stage as a query parameter; e.g. stage 2 requests
     * v1/user/bureauStatus?stage=2.
     */
    @GET("v1/user/bureauStatus")
    Call<BaseResponse<ExperianReport>> getBureauStatus(@Query("stage") int stage);

    @GET("v1/user/waitStatus")
    Call<BaseResponse<CommonWaitStateResponse>> getWaitStatus();

    @POST("v1/user/personalInfo")
    Call<BaseResponse<Message>> submitPersonalInfo(@Body SubmitPersonalInfoRequest request);

    @GET("v1/user/getUserDetails")
    Call<BaseResponse<PersonalInfoResponse>> getUserDetails();

    /**
     * Posts with no body at all, unlike the other POST calls in this interface.
     */
    @POST("v1/user/dontRecognizePhone")
    Call<BaseResponse<Message>> dontRecognizePhone();

    @GET("v1/user/getUserData")
    Call<BaseResponse<UserDetails>> getUserData();

    @POST("v1/user/panInfo")
    Call<BaseResponse<SubmitPanInfoResponse>> submitPanInfo(@Body SubmitPanInfoRequest request);
}
