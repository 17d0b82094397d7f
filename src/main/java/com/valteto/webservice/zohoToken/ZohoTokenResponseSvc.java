package com.valteto.webservice.zohoToken;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that needs a Zoho CRM token.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface ZohoTokenResponseSvc extends APIFailureInterface {

    void zohoTokenSucces(ZohoTokenResponseParser.Body body);

    void zohoTokenFailure(String message);
}
