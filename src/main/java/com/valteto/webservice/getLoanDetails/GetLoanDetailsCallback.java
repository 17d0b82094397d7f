/*
 * Routes the result of a loan-details call to a GetLoanDetailsSvc: a transport failure or an empty
 * body goes to apiFailed, a head status of "0" hands the loan list to getLoanDetailsSuccess, and
 * any other status passes the head's description to getLoanDetailsFailure.
 */
package com.valteto.webservice.getLoanDetails;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class GetLoanDetailsCallback extends BaseCallback<GetLoanDetailsResponseParser> {

    GetLoanDetailsSvc uiClass;

    public GetLoanDetailsCallback(GetLoanDetailsSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GetLoanDetailsResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GetLoanDetailsResponseParser> call, Response<GetLoanDetailsResponseParser> response) {

        if (response.body() != null) {
            // Status is compared as exact text, so values such as "00" or " 0" take the failure
            // path.
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.getLoanDetailsSuccess(response.body().getBody().getLoanDetails());
            } else {
                uiClass.getLoanDetailsFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed(response.message());
        }
    }
}
