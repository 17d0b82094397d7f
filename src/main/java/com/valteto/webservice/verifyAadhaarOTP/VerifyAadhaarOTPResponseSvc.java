/*
 * Receives the verify-OTP outcome; apiFailed, inherited from APIFailureInterface, covers transport
 * errors and empty bodies.
 */
package com.valteto.webservice.verifyAadhaarOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface VerifyAadhaarOTPResponseSvc extends APIFailureInterface{

    void verifyAadhaarOTPSuccess(VerifyAadhaarOTPResponseParser.Body body);

    void verifyAadhaarOTPFailure(String description);
}
