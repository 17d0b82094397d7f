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
import in.pelravex.lending.onboarding.network.PanVerificationResponse;
import in.pelravex.lending.onboarding.network.SubmitBureauVerificationRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoResponse;
import in.pelravex.lending.onboarding.network.SubmitPersonalInfoRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Call;

/**
 * Onboarding network calls. Methods taking a Continuation are Kotlin suspend functions seen from
 * Java, so the returned Object is either the Call or the coroutine suspension marker.
 */
public interface RemoteDataSource {
    Object dontRecognisePhoneNumber(Continuation<? super Call<BaseResponse<Message>>> continuation);

    Object fetchBureauScoreReport(Continuation<? super Call<BaseResponse<ExperianReport>>> continuation);

    Object fetchBureauDetails(SubmitPanInfoRequest request, Continuation<? super Call<BaseResponse<SubmitPanInfoResponse>>> continuation);

    Object submitBureauVerification(SubmitBureauVerificationRequest request, Continuation<? super Call<BaseResponse<Message>>> continuation);

    Object submitDetails(SubmitPersonalInfoRequest request, Continuation<? super Call<BaseResponse<Message>>> continuation);

    Object getCommonWaitState(Continuation<? super Call<BaseResponse<CommonWaitStateResponse>>> continuation);

    /**
     * The step number is passed to the service unchanged.
     */
    Object getStepDetails(int step, Continuation<? super Call<BaseResponse<BureauStatusResponse>>> continuation);

    Object getUserDetails(Continuation<? super Call<BaseResponse<UserDetails>>> continuation);

    Object resendBureauOtp(BureauOtpResendRequest bureauOtpResendRequest, Continuation<? super Call<BaseResponse<Message>>> continuation);

    Object verifyPan(BureauOtpVerifyRequest verifyRequest, Continuation<? super Call<BaseResponse<PanVerificationResponse>>> continuation);

    /**
     * Plain method, not suspending, so callers get the Call directly.
     */
    Call<BaseResponse<CurrentModuleInfo>> getCurrentModule();
}
