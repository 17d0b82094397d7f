package com.valteto.webservice.generateLeadOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that asks for a lead OTP.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GenerateLeadOTPResponseSvc extends APIFailureInterface {

    void generateLeadOTPSuccess(GenerateLeadOTPResponseParser.Body body);

    void generateLeadOTPFailure(String message);
}
