package com.valteto.webservice.generateRegistationOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that asks for a registration OTP.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GenerateRegistrationOTPResponseSvc extends APIFailureInterface {

    void generateRegistrationOTPSuccess(GenerateRegistrationOTPResponseParser.Body body);

    void generateRegistrationOTPFailure(String message);
}
