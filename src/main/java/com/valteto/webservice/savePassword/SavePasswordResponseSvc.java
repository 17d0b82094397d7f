package com.valteto.webservice.savePassword;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that saves the new mPIN credentials.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface SavePasswordResponseSvc extends APIFailureInterface {

    void savePasswordSuccess(SavePasswordResponseParser.Body body);

    void savePasswordFailure(String message);
}
