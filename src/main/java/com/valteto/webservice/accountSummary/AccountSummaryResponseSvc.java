/*
 * Receives account summary outcomes: the account list on success, the server's text on failure, or
 * session expiry; transport errors use the inherited apiFailed.
 */
package com.valteto.webservice.accountSummary;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface AccountSummaryResponseSvc extends APIFailureInterface {
    void accountSummarySuccess(List <Accountdetail> list);
    void accountSummaryFailure(String description);
    void accountSummarySessionExpired();
}
