/*
 * Listener contract for the UPI payment adjustment: success receives the decoded Body, and failure
 * receives the server's status description.
 */
package com.valteto.webservice.upiPaymentAdjustment;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface UPIPaymentAdjustmentResponseSvc extends APIFailureInterface {
    void upiPaymentAdjustmentSuccess(UPIPaymentAdjustmentResponseParser.Body body);
    void upiPaymentAdjustmentFailure(String respMsg);
}
