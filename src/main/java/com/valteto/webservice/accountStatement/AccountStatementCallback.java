/*
 * Turns the outcome of an account-statement call into exactly one listener call. Transport errors
 * and null bodies reach apiFailed. Head status "0" passes the whole parsed response to
 * accountStatementSuccess, and status "3" triggers accountStatementSessionexpired. Any other
 * status sends the head's description to accountStatementFailure.
 */
package com.valteto.webservice.accountStatement;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class AccountStatementCallback extends BaseCallback<AccountStatementResponseParser>
{
    AccountStatementResponseSvc uiClass;
    public AccountStatementCallback(AccountStatementResponseSvc i)
    {
        this.uiClass = i;

    }

    @Override
    public void onFailure1(Call<AccountStatementResponseParser> call, Throwable t) {
           uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<AccountStatementResponseParser> call, Response<AccountStatementResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0"))
            {
                // The whole response, head and body together, is handed over here, not just the
                // body as in the about-us callback.
                uiClass.accountStatementSuccess(response.body());
            }
            else if(response.body().getHead().getStatus().equals("3")){
                uiClass.accountStatementSessionexpired();
            }
            else {
                uiClass.accountStatementFailure(response.body().getHead().getStatusDescription());
            }
        }
        else
        {
            uiClass.apiFailed("Response Body Null");
        }

    }
}
