/*
 * Receives the outcomes that GenerateOTPCallback dispatches for OTP generation.
 */
package com.valteto.webservice.generateOTP;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface GenerateOTPSvc extends APIFailureInterface {

    /**
     * Gets the response Body after a head status of "0".
     */
    void getGeneratedOTPSuccess(Body response);

    void getGeneratedOTPFailure(String msg);
}
