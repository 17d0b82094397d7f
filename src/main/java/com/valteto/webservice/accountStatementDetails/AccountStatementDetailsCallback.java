/*
 * Turns the account-statement-details reply into one call on the listener given to the
 * constructor. A transport failure or an empty body goes to apiFailed, and the parsed head status
 * picks success with the statement lines, session expiry, or failure with the server's
 * description.
 */
package com.valteto.webservice.accountStatementDetails;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class AccountStatementDetailsCallback extends BaseCallback<AccountStatementDetailsResponseParser> {
    AccountStatementDetailsResponseSvc uiClass;

    public AccountStatementDetailsCallback(AccountStatementDetailsResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<AccountStatementDetailsResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<AccountStatementDetailsResponseParser> call, Response<AccountStatementDetailsResponseParser> response) {
        if (response.body() != null) {
            // The status is compared as an exact string, so "00" or " 0" falls through to the
            // failure branch with the server's description.
            if (response.body().getHead().getStatus().equals("0")) {
                    uiClass.accountStatementDetailsSuccess(response.body().getBody());
            } else if (response.body().getHead().getStatus().equals("3")) {
                uiClass.accountStatementDetailsSessionExpired();
            } else {
                uiClass.accountStatementDetailsFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
