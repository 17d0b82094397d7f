/*
 * Listener contract for account-statement results: success with the full response, a failure
 * message, or session expiry, plus the inherited apiFailed.
 */
package com.valteto.webservice.accountStatement;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface AccountStatementResponseSvc extends APIFailureInterface {

    public void accountStatementSuccess(AccountStatementResponseParser body);

    public void accountStatementFailure(String msg);

    public void accountStatementSessionexpired();
}
