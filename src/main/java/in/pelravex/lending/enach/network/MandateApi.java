/*
 * Declares the Retrofit endpoints for the mandate flow. Each method returns an unexecuted Call
 * whose JSON result is wrapped in BaseResponse and decoded into the classes of this package. POST
 * methods serialize their request object as the body, and nothing is sent until the caller
 * executes or enqueues the Call.
 */
package in.pelravex.lending.enach.network;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MandateApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, while paths without
     * it are resolved relative to the base URL's path.
     */
    @GET("/v1/loan/autopayModes")
    Call<BaseResponse<AutoPayModes>> getAutopayModes(@Query("loanApplicationID") String loanApplicationId);

    @GET("v1/master/checkIFSC")
    Call<BaseResponse<BankIfscResponse>> checkIfsc(@Query("ifsc") String ifsc);

    /**
     * The query value is fixed in the path string, so every call sends the same one.
     */
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @GET("v1/loan/getMandateForm")
    Call<BaseResponse<DownloadRepaymentFormResponse>> getMandateForm(@Query("loanApplicationID") String loanApplicationId);

    @GET("v1/user/getUserDetails")
    Call<BaseResponse<PersonalInfoResponse>> getUserDetails();

    @POST("v1/loan/emailMandateForm")
    Call<BaseResponse<Message>> emailMandateForm(@Body SendEmailRequest sendEmailRequest);

    /**
     * Takes a raw RequestBody, so the caller sets the content and its media type; the response
     * yields the ID of the stored media.
     */
    @POST("v1/services/uploadMedia")
    Call<BaseResponse<MediaId>> uploadMedia(@Body RequestBody requestBody);

    @POST("v1/loan/generateEmandateURL")
    Call<BaseResponse<NachRegisterResponse>> generateEmandateUrl(@Body NachRegisterRequest nachRegisterRequest);

    /**
     * Resend and send share NeoOtpRequest, which carries only the loan application ID.
     */
    @POST("v1/loan/resendNeoMandateOTP")
    Call<BaseResponse<Message>> resendNeoMandateOtp(@Body NeoOtpRequest neoOtpRequest);

    @POST("v1/loan/sendNeoMandateOTP")
    Call<BaseResponse<Message>> sendNeoMandateOtp(@Body NeoOtpRequest neoOtpRequest);

    @POST("v1/loan/submitMandateForm")
    Call<BaseResponse<Message>> submitMandateForm(@Body SubmitMandateFormRequest submitMandateFormRequest);

    @POST("v1/loan/verifyNeoMandateOTP")
    Call<BaseResponse<Message>> verifyNeoMandateOtp(@Body NeoOtpVerifyRequest neoOtpVerifyRequest);
}
