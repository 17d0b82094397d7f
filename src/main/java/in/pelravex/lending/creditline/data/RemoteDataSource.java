/*
 * Declares six remote credit line operations as Retrofit Calls, each typed by the payload carried
 * inside BaseResponse; CreditLineRepository consumes it and RetrofitRemoteDataSource implements
 * it.
 */
package in.pelravex.lending.creditline.data;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.creditline.remote.CreditLineDetailResponse;
import in.pelravex.lending.creditline.remote.CreditLinePaymentOptionResponse;
import in.pelravex.lending.creditline.remote.CreditLineTransactionResponse;
import in.pelravex.lending.creditline.remote.WithdrawMarkFailedRequest;
import in.pelravex.lending.creditline.remote.WithdrawOtpRequest;
import in.pelravex.lending.creditline.remote.WithdrawOtpResponse;
import in.pelravex.lending.creditline.remote.WithdrawOtpVerifyResponse;
import in.pelravex.lending.creditline.remote.WithdrawVerifyOtpRequest;

import retrofit2.Call;

/**
 * Interface abstracting remote data retrieval for the credit line repository.
 */

public interface RemoteDataSource {
    /**
     * Returning a Call means nothing is sent until the caller executes or enqueues it, and a
     * Retrofit Call can be executed only once.
     */
    Call<BaseResponse<CreditLineDetailResponse>> getCreditLineDetails();

    Call<BaseResponse<CreditLinePaymentOptionResponse>> getEligibility(String amount);

    Call<BaseResponse<WithdrawOtpVerifyResponse>> createOrder(WithdrawVerifyOtpRequest verifyOtpRequest);

    Call<BaseResponse<CreditLineTransactionResponse>> getCreditLineStatus();

    /**
     * Takes a prebuilt WithdrawOtpRequest; CreditLineRepository.getLoanSchedule builds it from a
     * raw string.
     */
    Call<BaseResponse<WithdrawOtpResponse>> getLoanSchedule(WithdrawOtpRequest otpRequest);

    Call<BaseResponse<Message>> sendOtp(WithdrawMarkFailedRequest otpRequest);
}
