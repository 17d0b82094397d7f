/*
 * Receiver of validate-PAN results: success body, failure message, plus inherited API-failure
 * handling.
 */
package com.valteto.webservice.validatePan;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface ValidatePanResponseSvc extends APIFailureInterface {

    void validatePanSuccess(ValidatePanResponseParser.Body body);
    void validatePanFailure(String message);
}
