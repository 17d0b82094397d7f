/*
 * Callback contract for the IT-certificate call: one method per outcome, plus the inherited
 * apiFailed for call errors and empty replies.
 */
package com.valteto.webservice.downloadITCertificate;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface DownloadITCertificateResponseSvc extends APIFailureInterface {

    void downloadITCertificateSuccess(DownloadITCertificateResponseParser.Body body);

    void downloadITCertificateFailure(String message);

    void downloadITCertificateSessionExpired();

}
