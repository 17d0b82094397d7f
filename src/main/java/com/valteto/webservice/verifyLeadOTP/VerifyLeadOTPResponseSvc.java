/*
 * Receiver for the lead OTP outcome; apiFailed comes from APIFailureInterface and is called for
 * transport or empty-body errors.
 */
package com.valteto.webservice.verifyLeadOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface VerifyLeadOTPResponseSvc extends APIFailureInterface {

    void verifyLeadOTPSuccess(VerifyLeadOTPResponseParser.Body responseBody);

    void verifyLeadOTPFailure(String errMessage);
}
