/*
 * Turns a Retrofit reply for the loan agreement download into one call on the
 * DownloadLoanAgreementSvc given at construction. Transport errors and a null body go to
 * apiFailed. A head status of "0" sends the body to the success method, and any other status sends
 * the head's description to the failure method.
 */
package com.valteto.webservice.downloadLoanAgreement;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadLoanAgreementCallback extends BaseCallback<DownloadLoanAgreementResponseParser> {

    DownloadLoanAgreementSvc uiClass;

    public DownloadLoanAgreementCallback(DownloadLoanAgreementSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<DownloadLoanAgreementResponseParser> call, Throwable t) {

        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<DownloadLoanAgreementResponseParser> call, Response<DownloadLoanAgreementResponseParser> response) {
        // Retrofit leaves body() null for an unsuccessful HTTP status, so such replies also end up
        // at apiFailed.
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.downloadLoanAgreementSuccess(response.body().getBody());
            } else {

                String userMessage = response.body().getHead().getStatusDescription();
                uiClass.downloadLoanAgreementFailure(userMessage);

            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
