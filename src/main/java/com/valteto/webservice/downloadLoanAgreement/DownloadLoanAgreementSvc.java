/*
 * Callbacks that DownloadLoanAgreementCallback invokes: one with the reply body on success, one
 * with the head's status description on failure.
 */
package com.valteto.webservice.downloadLoanAgreement;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface DownloadLoanAgreementSvc extends APIFailureInterface{
    void downloadLoanAgreementSuccess(Body downloadLoanAgreementResponseParser);
    void downloadLoanAgreementFailure(String errorMessage);
}
