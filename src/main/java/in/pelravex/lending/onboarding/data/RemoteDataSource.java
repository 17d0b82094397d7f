/*
 * Declares the onboarding server operations, each returning a Retrofit Call whose body is wrapped
 * in BaseResponse. Nothing is sent when a method returns; the caller must execute or enqueue the
 * Call. A Retrofit Call runs only once, so a retry needs clone or a fresh call.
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
import in.pelravex.lending.onboarding.network.PanVerificationResponse;
import in.pelravex.lending.onboarding.network.PersonalInfoResponse;
import in.pelravex.lending.onboarding.network.SubmitBureauVerificationRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoRequest;
import in.pelravex.lending.onboarding.network.SubmitPanInfoResponse;
import in.pelravex.lending.onboarding.network.SubmitPersonalInfoRequest;


import retrofit2.Call;

public interface RemoteDataSource {
    Call<BaseResponse<Message>> dontRecognisePhoneNumber();

    Call<BaseResponse<ExperianReport>> fetchBureauScoreReport();

    Call<BaseResponse<SubmitPanInfoResponse>> fetchBureauDetails(SubmitPanInfoRequest request);

    Call<BaseResponse<Message>> submitBureauVerification(SubmitBureauVerificationRequest request);

    Call<BaseResponse<Message>> submitDetails(SubmitPersonalInfoRequest request);

    Call<BaseResponse<CommonWaitStateResponse>> getCommonWaitState();

    Call<BaseResponse<ExperianReport>> getStepDetails(int step);

    Call<BaseResponse<UserDetails>> getUserDetails();

    Call<BaseResponse<Message>> resendBureauOtp(BureauOtpResendRequest bureauOtpResendRequest);

    /**
     * Takes a bureau OTP verify request yet yields PanVerificationResponse, so callers read the
     * PAN outcome from that type.
     */
    Call<BaseResponse<PanVerificationResponse>> verifyPan(BureauOtpVerifyRequest verifyRequest);

    Call<BaseResponse<CurrentModuleInfo>> getCurrentModule();

    /**
     * Returns PersonalInfoResponse, a different type from the UserDetails of getUserDetails; the
     * two are separate requests.
     */
    Call<BaseResponse<PersonalInfoResponse>> getOnboardingStatus();
}
