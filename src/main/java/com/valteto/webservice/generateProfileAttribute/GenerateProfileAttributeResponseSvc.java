package com.valteto.webservice.generateProfileAttribute;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that asks for an OTP for a new profile attribute.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GenerateProfileAttributeResponseSvc extends APIFailureInterface {

    void generateProfileAttributeSuccess(GenerateProfileAttributeResponseParser.Body body);

    void generateProfileAttributeFailure(String message);
}
