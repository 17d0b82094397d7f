/*
 * Declares the Retrofit endpoints for the e-sign flow: user and loan lookups, loan OTP fetch and
 * verify, agreement download, media upload, location submission and the e-sign call. Seven methods
 * return a Call that the caller must execute or enqueue, and two are Kotlin suspend functions.
 */
package in.pelravex.lending.esign.api;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.UserDetails;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface EsignApiService {

    @GET("v1/user/getUserData")
    Call<BaseResponse<UserDetails>> getUserData();

    @GET("v1/loan/fetchSingleLoan")
    Call<BaseResponse<SingleLoanResponse>> fetchSingleLoan(
            @Query("loanApplicationID") String loanApplicationId
    );

    @POST("v1/loan/verifyLoanOtp")
    Call<BaseResponse<Object>> verifyLoanOtp(@Body OtpVerifyRequest otpRequest);

    @GET("v1/services/getAgreement")
    @Streaming
    Object getAgreement(
            @Query("loanApplicationID") String loanApplicationId,
            kotlin.coroutines.Continuation<? super ResponseBody> continuation
    );

    @GET("v1/loan/loanFetchOtp")
    Call<BaseResponse<OtpData>> fetchLoanOtp(
            @Query("loanApplicationID") String loanApplicationId
    );

    /**
     * The leading slash here and on setUserLoanLocation resolves the path from the host root and
     * drops any path segment of the base URL, unlike the relative v1/ paths.
     */
    @GET("/v1/loan/getLoanOffer")
    Call<BaseResponse<List<ApprovedLoan>>> getLoanOffer(
            @Query("loanApplicationID") String loanApplicationID
    );

    @POST("v1/services/uploadMedia")
    Call<BaseResponse<MediaId>> uploadMedia(@Body RequestBody requestBody);

    @POST("/v1/loan/setUserLoanLocation")
    Object setUserLoanLocation(
            @Body LoanLocationRequest loanLocationRequest,
            kotlin.coroutines.Continuation<? super BaseResponse<Message>> continuation
    );

    @POST("v1/loan/eSignLoan")
    Call<BaseResponse<Message>> eSignLoan(@Body ESignLoanRequest eSignLoanRequest);
}
