/*
 * Receives merchant-login outcomes: the Body holding the cookie value on success, the head
 * description on failure.
 */
package com.valteto.webservice.merchantLogin;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface MerchantLoginResponseSvc extends APIFailureInterface
{
    void merchantLoginSuccess(MerchantLoginResponseParser.Body body);
    void merchantLoginFailure(String message);
}
