/*
 * Receives OTP verification outcomes: success gets the reply body and failure gets the head's
 * status description, while APIFailureInterface adds apiFailed.
 */
package com.valteto.webservice.verifyRegistrationOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface VerifyRegistrationOTPResponseSvc extends APIFailureInterface {
        void verifyRegistrationOTPSuccess(VerifyRegistrationOTPResponseParser.Body body);

        void verifyRegistrationOTPFailure(String message);
}
