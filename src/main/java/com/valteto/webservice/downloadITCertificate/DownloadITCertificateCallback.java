/*
 * Routes the IT-certificate call's result to the DownloadITCertificateResponseSvc given at
 * construction, calling exactly one of its methods. A failed call or a null body goes to
 * apiFailed. Otherwise the head status chooses among success, session-expired and failure.
 */
package com.valteto.webservice.downloadITCertificate;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadITCertificateCallback extends BaseCallback<DownloadITCertificateResponseParser> {
    DownloadITCertificateResponseSvc uiClass;

    public DownloadITCertificateCallback(DownloadITCertificateResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<DownloadITCertificateResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<DownloadITCertificateResponseParser> call, Response<DownloadITCertificateResponseParser> response) {
        if (response.body() != null) {
            // The status is matched as an exact string: "0" is success and "3" is an expired
            // session. Anything else, for example "2", forwards the head's status description to
            // downloadITCertificateFailure.
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.downloadITCertificateSuccess(response.body().getBody());
            } else if (response.body().getHead().getStatus().equals("3")) {
                uiClass.downloadITCertificateSessionExpired();
            } else {
                uiClass.downloadITCertificateFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
