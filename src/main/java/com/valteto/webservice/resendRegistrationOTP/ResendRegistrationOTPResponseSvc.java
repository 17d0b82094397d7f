package com.valteto.webservice.resendRegistrationOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that resends the registration OTP.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface ResendRegistrationOTPResponseSvc extends APIFailureInterface {

    void resendRegistrationOTPSuccess(ResendRegistrationOTPResponseParser.Body body);

    void resendRegistrationOTPFailure(String message);
}
