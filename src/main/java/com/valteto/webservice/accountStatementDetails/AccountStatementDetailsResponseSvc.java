/*
 * Receives account statement outcomes: the parsed lines on success, the server's text on failure,
 * or session expiry; transport errors arrive through the inherited apiFailed.
 */
package com.valteto.webservice.accountStatementDetails;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface AccountStatementDetailsResponseSvc extends APIFailureInterface {
    void accountStatementDetailsSuccess(List <Body> accountstatementdetailsList);
    void accountStatementDetailsFailure(String description);
    void accountStatementDetailsSessionExpired();
}
