/*
 * Exposes the onboarding steps (bureau report and OTP, PAN and personal-info submission, current
 * module, user data and wait state) as suspend functions. Each one forwards to the remote source
 * and passes the reply through getResult to get a DataResult. The only shared state used is the
 * stored hash that the OTP resend reads from the preferences.
 */
package `in`.pelravex.lending.onboarding.data

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.onboarding.network.BureauOtpResendRequest
import `in`.pelravex.lending.onboarding.network.BureauOtpVerifyRequest
import `in`.pelravex.lending.onboarding.network.CommonWaitStateResponse
import `in`.pelravex.lending.onboarding.network.ExperianReport
import `in`.pelravex.lending.onboarding.network.PanVerificationResponse
import `in`.pelravex.lending.onboarding.network.PersonalInfoResponse
import `in`.pelravex.lending.onboarding.network.SubmitBureauVerificationRequest
import `in`.pelravex.lending.onboarding.network.SubmitPanInfoRequest
import `in`.pelravex.lending.onboarding.network.SubmitPanInfoResponse
import `in`.pelravex.lending.onboarding.network.SubmitPersonalInfoRequest

/**
 * The remote source serves every request, and the preferences are read only for the resend hash.
 */
class OnBoardingRepository(
    private val localSource: LocalDataSource,
    private val remoteApi: RemoteDataSource,
    private val prefs: LendingCorePref,
) {

    /**
     * statusCode is passed unchanged to getStepDetails, so the caller picks which step's report
     * comes back.
     */
    suspend    fun fetchBureauStatus(statusCode: Int): DataResult<ExperianReport> =
        remoteApi.getStepDetails(statusCode).getResult()

     suspend     fun submitBureauAuth(submitBureauVerificationRequest: SubmitBureauVerificationRequest): DataResult<Message> =
        remoteApi.submitBureauVerification(submitBureauVerificationRequest).getResult()

     /**
      * The PAN request goes through fetchBureauDetails, and the reply is typed
      * SubmitPanInfoResponse.
      */
     suspend     fun submitUserPan(submitPanInfoRequest: SubmitPanInfoRequest): DataResult<SubmitPanInfoResponse> =
        remoteApi.fetchBureauDetails(submitPanInfoRequest).getResult()


      suspend    fun submitUserDetails(submitPersonalInfoRequest: SubmitPersonalInfoRequest): DataResult<Message> =
        remoteApi.submitDetails(submitPersonalInfoRequest).getResult()


      /**
       * The three arguments are packed in order into one BureauOtpVerifyRequest.
       */
      suspend    fun bureauOTPVerify(panno: String, otp : String,isAlive: Boolean): DataResult<PanVerificationResponse> =
        remoteApi.verifyPan(BureauOtpVerifyRequest(panno, otp,isAlive)).getResult()


      /**
       * autoVerifyHash must already be set in the preferences. If it is null, the !! throws
       * NullPointerException before any request is sent, rather than returning a DataResult.
       */
      suspend    fun bureauOTPResend(): DataResult<Message> =
        remoteApi.resendBureauOtp(BureauOtpResendRequest(
            prefs.autoVerifyHash!!
        )).getResult()


      suspend    fun dontRecognizePhone(): DataResult<Message> =
        remoteApi.dontRecognisePhoneNumber().getResult()


     suspend     fun getCurrentModuleInfo(): DataResult<CurrentModuleInfo> =
        remoteApi.getCurrentModule().getResult()



      /**
       * This calls getUserDetails on the remote source for UserDetails, while the next method
       * calls getOnboardingStatus for PersonalInfoResponse.
       */
      suspend    fun getUserData(): DataResult<UserDetails> =
        remoteApi.getUserDetails().getResult()


     suspend     fun getUserDetails(): DataResult<PersonalInfoResponse> =
        remoteApi.getOnboardingStatus().getResult()



      suspend    fun waitStatus(): DataResult<CommonWaitStateResponse> =
        remoteApi.getCommonWaitState().getResult()


}
