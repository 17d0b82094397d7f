/*
 * Adapts CreditLineService to RemoteDataSource by forwarding each call to one service method and
 * returning that Call unexecuted. The service names differ from the interface's: getEligibility
 * goes to getPaymentOptions, createOrder to verifyWithdrawOtp, getLoanSchedule to sendWithdrawOtp,
 * sendOtp to markWithdrawFailed, getCreditLineDetails to getDetails and getCreditLineStatus to
 * getTransactions.
 */
package in.pelravex.lending.creditline.data;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.creditline.remote.CreditLineDetailResponse;
import in.pelravex.lending.creditline.remote.CreditLinePaymentOptionResponse;
import in.pelravex.lending.creditline.remote.CreditLineService;
import in.pelravex.lending.creditline.remote.CreditLineTransactionResponse;
import in.pelravex.lending.creditline.remote.WithdrawMarkFailedRequest;
import in.pelravex.lending.creditline.remote.WithdrawOtpRequest;
import in.pelravex.lending.creditline.remote.WithdrawOtpResponse;
import in.pelravex.lending.creditline.remote.WithdrawOtpVerifyResponse;
import in.pelravex.lending.creditline.remote.WithdrawVerifyOtpRequest;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Implementation of {@link RemoteDataSource} backed by Retrofit.
 */

public final class RetrofitRemoteDataSource implements RemoteDataSource {
    /**
     * The service instance that CreditLineModule.provideApiService creates with retrofit.create.
     */
    private final CreditLineService service;

    public RetrofitRemoteDataSource(CreditLineService service) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.service = service;
    }

    @Override
    public Call<BaseResponse<CreditLineDetailResponse>> getCreditLineDetails() {
        return this.service.getDetails();
    }

    @Override
    public Call<BaseResponse<CreditLinePaymentOptionResponse>> getEligibility(String amount) {
        // Methods that take an argument reject null before delegating, so a missing value fails at
        // this boundary instead of being handed to the service.
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        return this.service.getPaymentOptions(amount);
    }

    @Override
    public Call<BaseResponse<WithdrawOtpVerifyResponse>> createOrder(WithdrawVerifyOtpRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.service.verifyWithdrawOtp(request);
    }

    @Override
    public Call<BaseResponse<CreditLineTransactionResponse>> getCreditLineStatus() {
        return this.service.getTransactions();
    }

    /**
     * Each call asks the service again, so callers get a new unexecuted Call per invocation and
     * can request another one to retry.
     */
    @Override
    public Call<BaseResponse<WithdrawOtpResponse>> getLoanSchedule(WithdrawOtpRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.service.sendWithdrawOtp(request);
    }

    @Override
    public Call<BaseResponse<Message>> sendOtp(WithdrawMarkFailedRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.service.markWithdrawFailed(request);
    }
}
