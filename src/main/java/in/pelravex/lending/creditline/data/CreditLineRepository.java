/*
 * Exposes the credit line remote operations to coroutine callers. Each method asks
 * RemoteDataSource for a Retrofit Call and passes it, with the caller's Continuation, to
 * ExtentionUtilsKt.getResult, whose value is returned as the method's Object result. The
 * repository has no state beyond the two sources set in the constructor, so calls are independent
 * and can come in any order.
 */
package in.pelravex.lending.creditline.data;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.creditline.remote.CreditLineDetailResponse;
import in.pelravex.lending.creditline.remote.CreditLinePaymentOptionResponse;
import in.pelravex.lending.creditline.remote.CreditLineTransactionResponse;
import in.pelravex.lending.creditline.remote.WithdrawMarkFailedRequest;
import in.pelravex.lending.creditline.remote.WithdrawOtpRequest;
import in.pelravex.lending.creditline.remote.WithdrawOtpResponse;
import in.pelravex.lending.creditline.remote.WithdrawOtpVerifyResponse;
import in.pelravex.lending.creditline.remote.WithdrawVerifyOtpRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Repository for credit line data. Each call goes to the remote data source
 * and wraps the response into a {@link DataResult}.
 */

public final class CreditLineRepository {

    private final RemoteDataSource remote;
    private final LocalDataSource local;

    /**
     * Both sources are required; a null argument fails here rather than on the first request.
     */
    public CreditLineRepository(RemoteDataSource remote, LocalDataSource local) {
        Intrinsics.checkParameterIsNotNull(remote, "remote");
        Intrinsics.checkParameterIsNotNull(local, "local");
        this.remote = remote;
        this.local = local;

    }

    /**
     * The request goes to RemoteDataSource.sendOtp, which RetrofitRemoteDataSource forwards to the
     * service's markWithdrawFailed method; createOrder likewise reaches verifyWithdrawOtp.
     */
    public final Object sendOtp(WithdrawMarkFailedRequest otpRequest, Continuation<? super DataResult<Message>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.sendOtp(otpRequest), continuation);
    }

    public final Object createOrder(WithdrawVerifyOtpRequest verifyOtpRequest, Continuation<? super DataResult<WithdrawOtpVerifyResponse>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.createOrder(verifyOtpRequest), continuation);
    }

    public final Object getEligibility(String amount, Continuation<? super DataResult<CreditLinePaymentOptionResponse>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.getEligibility(amount), continuation);
    }

    public final Object getCreditLineDetails(Continuation<? super DataResult<CreditLineDetailResponse>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.getCreditLineDetails(), continuation);
    }

    /**
     * The raw otp string is wrapped in a WithdrawOtpRequest here, so callers never build the
     * request themselves; RetrofitRemoteDataSource sends it to sendWithdrawOtp.
     */
    public final Object getLoanSchedule(String otp, Continuation<? super DataResult<WithdrawOtpResponse>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.getLoanSchedule(new WithdrawOtpRequest(otp)), continuation);
    }

    public final Object getCreditLineStatus(Continuation<? super DataResult<CreditLineTransactionResponse>> continuation) {
        return ExtentionUtilsKt.getResult(this.remote.getCreditLineStatus(), continuation);
    }
}
