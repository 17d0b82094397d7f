/*
 * Turns the gold-loan reply into one call on GoldLoanResponseSvc: head status "0" with a body
 * gives the prospect list, any other status gives the head's status description, and a missing
 * body at either level or a transport failure goes to apiFailed.
 */
package com.valteto.webservice.goldLoan;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class GoldLoanCallback extends BaseCallback<GoldLoanResponseParser> {
    GoldLoanResponseSvc uiClass;

    public GoldLoanCallback(GoldLoanResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GoldLoanResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GoldLoanResponseParser> call, Response<GoldLoanResponseParser> response) {
        if (response.body() != null) {
            // Status is compared as the exact string "0", so a value such as "00" counts as a
            // failure.
            if (response.body().getHead().getStatus().equals("0")) {
                if (response.body().getBody() != null) {
                    uiClass.goldLoanSuccess(response.body().getBody().getProspectdetails());
                } else {
                    uiClass.apiFailed("Response Body Null");
                }
            } else {
                uiClass.goldLoanFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }

    }
}
