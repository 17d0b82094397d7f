/*
 * Receives terms-and-conditions outcomes; apiFailed, inherited, covers transport errors and empty
 * replies.
 */
package com.valteto.webservice.termsAndCondition;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface TermsAndConditionsResponseSvc extends APIFailureInterface {
    void termsAndConditionsSuccess(Body body);

    void termsAndConditionsFailure(String ErrorMessage);

}
