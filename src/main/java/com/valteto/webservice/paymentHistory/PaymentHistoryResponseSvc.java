/*
 * Listener for payment history outcomes; for each response, PaymentHistoryCallback calls one of
 * these three or the inherited apiFailed.
 */
package com.valteto.webservice.paymentHistory;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface PaymentHistoryResponseSvc extends APIFailureInterface {

    void paymentHistoryFailure(String statusDesc);

    void paymentHistorySessionExpired();

    void paymentHistorySuccess(List<Onlinepaymentdetail> onlinepaymentdetail);
}
