/*
 * Turns the outcome of the payment history call into one call on the PaymentHistoryResponseSvc
 * listener. Transport failures and empty bodies go to apiFailed, and a parsed body is routed by
 * its head status.
 */
package com.valteto.webservice.paymentHistory;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentHistoryCallback extends BaseCallback<PaymentHistoryResponseParser> {

    PaymentHistoryResponseSvc uiClass;

    public PaymentHistoryCallback(PaymentHistoryResponseSvc uiClass){
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<PaymentHistoryResponseParser> call, Throwable t) {
        // Passes on only the throwable's message, which Throwable allows to be null.
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<PaymentHistoryResponseParser> call, Response<PaymentHistoryResponseParser> response) {
        if (response.body() != null){
            // Status "0" delivers the detail list, "3" reports an expired session, and any other
            // value passes the server's status description; head and status are dereferenced
            // without checks, so both must be present.
            if (response.body().getHead().getStatus().equals("0")){
                uiClass.paymentHistorySuccess(response.body().getBody().getOnlinepaymentdetails());
            } else if (response.body().getHead().getStatus().equals("3")){
                uiClass.paymentHistorySessionExpired();
            } else {
                uiClass.paymentHistoryFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
