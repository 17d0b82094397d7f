/*
 * Callback contract for the amortization-schedule call: one method per outcome, alongside
 * apiFailed from APIFailureInterface for transport errors and empty replies.
 */
package com.valteto.webservice.downloadAmortizationSchedule;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface DownloadAmortizationScheduleResponseSvc extends APIFailureInterface {

    void downloadAmortizationScheduleSuccess(DownloadAmortizationScheduleResponseParser.Body body);

    void downloadAmortizationScheduleFailure(String message);

    void downloadAmortizationScheduleSessionExpired();

}
