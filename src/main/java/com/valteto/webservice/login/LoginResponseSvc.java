/*
 * Receives login outcomes: the parsed response body on success, the server's message on failure.
 */
package com.valteto.webservice.login;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface LoginResponseSvc extends APIFailureInterface
{
    void loginSuccess(LoginResponseParser.Body body);
    void loginFailure(String message);
}
