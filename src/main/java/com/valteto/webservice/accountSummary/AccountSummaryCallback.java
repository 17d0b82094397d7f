/*
 * Turns the account-summary reply into one call on the listener given to the constructor.
 * Transport failures and an empty body go to apiFailed, while the head status chooses success with
 * the account list, session expiry, or failure with the server's description.
 */
package com.valteto.webservice.accountSummary;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class AccountSummaryCallback extends BaseCallback<AccountSummaryResponseParser> {

    AccountSummaryResponseSvc uiClass;

    public AccountSummaryCallback(AccountSummaryResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<AccountSummaryResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<AccountSummaryResponseParser> call, Response<AccountSummaryResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                // Only the accountdetails list is passed on; other body content, including any
                // extra keys, is not forwarded.
                uiClass.accountSummarySuccess(response.body().getBody().getAccountdetails());
            } else if (response.body().getHead().getStatus().equals("3")) {
                uiClass.accountSummarySessionExpired();
            } else {
                uiClass.accountSummaryFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
