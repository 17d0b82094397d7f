/*
 * Routes a Retrofit bank-list result to a BankListResponseSvc listener, choosing success or
 * failure from the response head's status.
 */
package com.valteto.webservice.loanBankList;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class BankListCallback extends BaseCallback<BankListResponseParser> {
    BankListResponseSvc uiClass;

    public BankListCallback(BankListResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    /**
     * Called for transport or conversion errors; the throwable's message goes to apiFailed.
     */
    @Override
    public void onFailure1(Call<BankListResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    /**
     * Only status "0" counts as success and delivers the account list; every other status string,
     * "3" included, goes to bankListFailure with the head's description.
     */
    @Override
    public void onResponse1(Call<BankListResponseParser> call, Response<BankListResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.bankListSuccess(response.body().getBody().getApplicantbankdetail());
            } else {
                uiClass.bankListFailure(response.body().getHead().getStatusDescription());
            }
        } else
            uiClass.apiFailed("Response Body Null");
    }
}
