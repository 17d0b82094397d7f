/*
 * Implements RemoteDataSource by forwarding each call to one OnboardingApi method and returning
 * its Call unchanged. No request is built, executed or retried here, so network and parsing errors
 * appear only when the caller runs the Call. Several method names differ between the two layers,
 * so to find the endpoint behind a method, follow the mapping below rather than the name.
 */
package in.pelravex.lending.onboarding.data;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.onboarding.network.BureauOtpResendRequest;
import in.pelravex.lending.onboarding.network.BureauOtpVerifyRequest;
import in.pelravex.lending.onboarding.network.CommonWaitStateResponse;
import in.pelravex.lending.onboarding.network.ExperianReport;
import in.pelravex.lending.onboarding.network.OnboardingApi;
import in.pelravex.lending.onboarding.network.PanVerificationResponse;
import in.pelravex.lending.onboarding.network.PersonalInfoResponse;
import in.pelravex.lending.onboarding.network.SubmitBureauVerificationRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoResponse;
import in.pelravex.lending.onboarding.network.SubmitPersonalInfoRequest;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class RemoteDataSourceImpl implements RemoteDataSource {

    /**
     * Retrofit proxy built by OnboardingModule; the only state, fixed at construction.
     */
    private final OnboardingApi service;

    public RemoteDataSourceImpl(OnboardingApi onboardingApi) {
        // Rejects a null API at once, so a miswired graph fails when it is built rather than on
        // the first request.
        Intrinsics.checkNotNullParameter(onboardingApi, "service");
        this.service = onboardingApi;
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> getCurrentModule() {
        return service.getModules();
    }

    @Override
    public Call<BaseResponse<PersonalInfoResponse>> getOnboardingStatus() {
        // Maps to service.getUserDetails, while getUserDetails below maps to service.getUserData;
        // keep the two distinct when editing.
        return service.getUserDetails();
    }

    @Override
    public Call<BaseResponse<Message>> dontRecognisePhoneNumber() {
        return this.service.dontRecognizePhone();
    }

    @Override
    public Call<BaseResponse<ExperianReport>> fetchBureauScoreReport() {
        // Same endpoint as getStepDetails with the step fixed at 2, so fetchBureauScoreReport()
        // sends the same request as getStepDetails(2).
        return this.service.getBureauStatus(2);
    }

    @Override
    public Call<BaseResponse<SubmitPanInfoResponse>> fetchBureauDetails(SubmitPanInfoRequest submitPanInfoRequest) {
        return this.service.submitPanInfo(submitPanInfoRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitBureauVerification(SubmitBureauVerificationRequest submitBureauVerificationRequest) {
        return this.service.submitBureauAuth(submitBureauVerificationRequest);
    }

    @Override
    public Call<BaseResponse<Message>> submitDetails(SubmitPersonalInfoRequest submitPersonalInfoRequest) {
        return this.service.submitPersonalInfo(submitPersonalInfoRequest);
    }

    @Override
    public Call<BaseResponse<CommonWaitStateResponse>> getCommonWaitState() {
        return this.service.getWaitStatus();
    }

    @Override
    public Call<BaseResponse<ExperianReport>> getStepDetails(int step) {
        // step is passed through unchecked; any int, including 0 or a negative, reaches the API as
        // given.
        return this.service.getBureauStatus(step);
    }

    @Override
    public Call<BaseResponse<UserDetails>> getUserDetails() {
        return this.service.getUserData();
    }

    @Override
    public Call<BaseResponse<Message>> resendBureauOtp(BureauOtpResendRequest bureauOtpResendRequest) {
        return this.service.resendBureauOtp(bureauOtpResendRequest);
    }

    @Override
    public Call<BaseResponse<PanVerificationResponse>> verifyPan(BureauOtpVerifyRequest bureauOtpVerifyRequest) {
        // Sends the OTP verify request to verifyBureauOtp; the declared result type is
        // PanVerificationResponse.
        return this.service.verifyBureauOtp(bureauOtpVerifyRequest);
    }
}
