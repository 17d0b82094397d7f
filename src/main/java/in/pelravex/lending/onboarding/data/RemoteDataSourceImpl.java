package in.pelravex.lending.onboarding.data;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.onboarding.network.BureauOtpResendRequest;
import in.pelravex.lending.onboarding.network.BureauOtpVerifyRequest;
import in.pelravex.lending.onboarding.network.BureauStatusResponse;
import in.pelravex.lending.onboarding.network.CommonWaitStateResponse;
import in.pelravex.lending.onboarding.network.ExperianReport;
import in.pelravex.lending.onboarding.network.OnboardingApi;
import in.pelravex.lending.onboarding.network.PanVerificationResponse;
import in.pelravex.lending.onboarding.network.SubmitBureauVerificationRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoResponse;
import in.pelravex.lending.onboarding.network.SubmitPersonalInfoRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Maps each data-source call onto one OnboardingApi method. Every method only builds a Retrofit
 * Call. No request is sent until the caller executes or enqueues it, and each returned Call can
 * run only once.
 */
public final class RemoteDataSourceImpl implements RemoteDataSource {

    private final OnboardingApi service;

    public RemoteDataSourceImpl(OnboardingApi onboardingApi) {
        Intrinsics.f(onboardingApi, "service");
        this.service = onboardingApi;
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> getCurrentModule() {
        return service.getModules();
    }

    @Override
    public Object dontRecognisePhoneNumber(Continuation<? super Call<BaseResponse<Message>>> continuation) {
        // The service method is spelled dontRecognizePhone, unlike the interface method.
        return this.service.dontRecognizePhone();
    }

    @Override
    public Object fetchBureauScoreReport(Continuation<? super Call<BaseResponse<ExperianReport>>> continuation) {
        return this.service.getBureauStatusScore();
    }

    @Override
    public Object fetchBureauDetails(SubmitPanInfoRequest submitPanInfoRequest, Continuation<? super Call<BaseResponse<SubmitPanInfoResponse>>> continuation) {
        // Fetching bureau details is a submission: the PAN info request goes to submitPanInfo.
        return this.service.submitPanInfo(submitPanInfoRequest);
    }

    @Override
    public Object submitBureauVerification(SubmitBureauVerificationRequest submitBureauVerificationRequest, Continuation<? super Call<BaseResponse<Message>>> continuation) {
        // Posted through submitBureauAuth.
        return this.service.submitBureauAuth(submitBureauVerificationRequest);
    }

    @Override
    public Object submitDetails(SubmitPersonalInfoRequest submitPersonalInfoRequest, Continuation<? super Call<BaseResponse<Message>>> continuation) {
        return this.service.submitPersonalInfo(submitPersonalInfoRequest);
    }

    @Override
    public Object getCommonWaitState(Continuation<? super Call<BaseResponse<CommonWaitStateResponse>>> continuation) {
        return this.service.getWaitStatus();
    }

    @Override
    public Object getStepDetails(int step, Continuation<? super Call<BaseResponse<BureauStatusResponse>>> continuation) {
        // The step goes to getBureauStatus as is. The response type is the bureau status whatever
        // the step.
        return this.service.getBureauStatus(step);
    }

    @Override
    public Object getUserDetails(Continuation<? super Call<BaseResponse<UserDetails>>> continuation) {
        return this.service.getUserData();
    }

    @Override
    public Object resendBureauOtp(BureauOtpResendRequest bureauOtpResendRequest, Continuation<? super Call<BaseResponse<Message>>> continuation) {
        return this.service.resendBureauOtp(bureauOtpResendRequest);
    }

    @Override
    public Object verifyPan(BureauOtpVerifyRequest bureauOtpVerifyRequest, Continuation<? super Call<BaseResponse<PanVerificationResponse>>> continuation) {
        // Verification is routed through verifyBureauOtp and answers with a
        // PanVerificationResponse.
        return this.service.verifyBureauOtp(bureauOtpVerifyRequest);
    }
}
