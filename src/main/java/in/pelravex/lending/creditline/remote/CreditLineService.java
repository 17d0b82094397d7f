/*
 * Retrofit endpoint contract for the credit line: three GETs read details, payment options and
 * transactions, and three POSTs drive a withdrawal through sending an OTP, verifying it, and
 * marking it failed. Each method only builds a Call, and nothing is sent until execute or enqueue
 * runs on it.
 */
package in.pelravex.lending.creditline.remote;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.Message;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CreditLineService {
    @GET("v1/creditline/getDetails")
    Call<BaseResponse<CreditLineDetailResponse>> getDetails();

    @GET("v1/creditline/getPaymentOptions")
    Call<BaseResponse<CreditLinePaymentOptionResponse>> getPaymentOptions(@Query("amount") String amount);

    @GET("v1/creditline/getTransactions")
    Call<BaseResponse<CreditLineTransactionResponse>> getTransactions();

    /**
     * The request body is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("v1/creditline/withdrawSendOTP")
    Call<BaseResponse<WithdrawOtpResponse>> sendWithdrawOtp(@Body WithdrawOtpRequest request);

    @POST("v1/creditline/withdrawVerifyOTP")
    Call<BaseResponse<WithdrawOtpVerifyResponse>> verifyWithdrawOtp(@Body WithdrawVerifyOtpRequest request);

    /**
     * Responds with the shared Message model rather than a creditline-specific type.
     */
    @POST("v1/creditline/withdrawMarkFailed")
    Call<BaseResponse<Message>> markWithdrawFailed(@Body WithdrawMarkFailedRequest request);
}
