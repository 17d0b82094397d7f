/*
 * Callbacks that FetchAmountToPayCallback invokes: success with the reply body, failure with the
 * head's description, and session expiry on status "3".
 */
package com.valteto.webservice.fetchAmountToPay;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface FetchAmountToPayResponseSvc extends APIFailureInterface{
    void fetchAmountToPaySuccess(Body fetchAmountToPayResponseParser);
    void fetchAmountToPayFailure(String errorMessage);
    void fetchAmountToPaySessionExpired();
}
