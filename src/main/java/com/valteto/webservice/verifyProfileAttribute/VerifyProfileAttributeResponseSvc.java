/*
 * Receiver for the profile attribute outcome; the callback calls apiFailed, inherited from
 * APIFailureInterface, for transport errors or an empty body.
 */
package com.valteto.webservice.verifyProfileAttribute;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface VerifyProfileAttributeResponseSvc extends APIFailureInterface {

    void verifyProfileAttributeSuccess(VerifyProfileAttributeResponseParser.Body responseBody);

    void verifyProfileAttributeFailure(String errMessage);
}
