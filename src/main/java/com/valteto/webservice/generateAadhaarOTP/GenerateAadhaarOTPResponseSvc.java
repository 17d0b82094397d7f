package com.valteto.webservice.generateAadhaarOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that asks for an Aadhaar OTP.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GenerateAadhaarOTPResponseSvc extends APIFailureInterface {

    void generateAadhaarOTPSuccess(GenerateAadhaarOTPResponseParser.Body body);

    void generateAadhaarOTPFailure(String message);
}
