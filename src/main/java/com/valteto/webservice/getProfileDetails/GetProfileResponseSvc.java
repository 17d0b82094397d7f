package com.valteto.webservice.getProfileDetails;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that shows the customer profile.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GetProfileResponseSvc extends APIFailureInterface {

    void getProfileSuccess(GetProfileResponseParser.Body body);

    void getProfileFailure(String message);
}
