/*
 * Turns the result of the amortization-schedule call into exactly one notification on the
 * DownloadAmortizationScheduleResponseSvc passed to the constructor. A transport error or a
 * response without a body goes to apiFailed. Otherwise the head's status string picks the success,
 * session-expired or failure handler.
 */
package com.valteto.webservice.downloadAmortizationSchedule;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadAmortizationScheduleCallback extends BaseCallback<DownloadAmortizationScheduleResponseParser> {

    DownloadAmortizationScheduleResponseSvc uiClass;

    public DownloadAmortizationScheduleCallback(DownloadAmortizationScheduleResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<DownloadAmortizationScheduleResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<DownloadAmortizationScheduleResponseParser> call, Response<DownloadAmortizationScheduleResponseParser> response) {
        if (response.body() != null) {
            // Status values are compared as exact strings. "0" hands the parsed body on, and "3"
            // reports an expired session. Any other value, for example "1", passes the head's
            // status description to the failure handler.
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.downloadAmortizationScheduleSuccess(response.body().getBody());
            } else if (response.body().getHead().getStatus().equals("3")) {
                uiClass.downloadAmortizationScheduleSessionExpired();
            } else {
                uiClass.downloadAmortizationScheduleFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            // A fixed message is used here because no status or description can be read when the
            // body is absent.
            uiClass.apiFailed("Response Body Null");
        }
    }
}
