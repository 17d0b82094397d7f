package com.valteto.webservice.sendWelcomeMail;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that sends the welcome mail of a new loan.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface SendMailResponseSvc extends APIFailureInterface {

    void sendMailSuccess(Body body);

    void sendMailFailure(String message);
}
