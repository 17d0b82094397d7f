/*
 * Routes the result of a terms-and-conditions call to a TermsAndConditionsResponseSvc. Transport
 * errors and empty bodies go to apiFailed. A head status of "0" hands the body to the success
 * handler, and any other status passes the head's status description to the failure handler.
 */
package com.valteto.webservice.termsAndCondition;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class TermsAndConditionsCallback extends BaseCallback<TermsAndConditionsResponseParser> {
    TermsAndConditionsResponseSvc uiClass;

    public TermsAndConditionsCallback(TermsAndConditionsResponseSvc selectViewSvc) {
        this.uiClass = selectViewSvc;
    }

    @Override
    public void onFailure1(Call<TermsAndConditionsResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<TermsAndConditionsResponseParser> call, Response<TermsAndConditionsResponseParser> response) {
        if(response.body()!=null) {
            // Status is compared as text, so only the exact string "0" counts as success.
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.termsAndConditionsSuccess(response.body().getBody());

            } else {
                uiClass.termsAndConditionsFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }

}
