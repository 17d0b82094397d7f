/*
 * Turns a Retrofit reply for the amount-to-pay fetch into one call on the
 * FetchAmountToPayResponseSvc given at construction. Transport errors and a null body go to
 * apiFailed. Head status "0" passes the body to the success method, "3" calls the session-expired
 * method, and any other status passes the head's description to the failure method.
 */
package com.valteto.webservice.fetchAmountToPay;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class FetchAmountToPayCallback extends BaseCallback<FetchAmountToPayResponseParser> {

    FetchAmountToPayResponseSvc uiClass;

    public FetchAmountToPayCallback(FetchAmountToPayResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<FetchAmountToPayResponseParser> call, Throwable t) {

        // t.getMessage() can be null, and in that case apiFailed receives null.
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<FetchAmountToPayResponseParser> call, Response<FetchAmountToPayResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.fetchAmountToPaySuccess(response.body().getBody());
            } else if (response.body().getHead().getStatus().equals("3")) {
                uiClass.fetchAmountToPaySessionExpired();
            } else {

                String userMessage = response.body().getHead().getStatusDescription();
                uiClass.fetchAmountToPayFailure(userMessage);

            }
        }
        else
        {
            uiClass.apiFailed("Response Body Null");
        }
    }


}
