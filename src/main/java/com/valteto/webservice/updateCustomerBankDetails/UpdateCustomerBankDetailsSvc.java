/*
 * Listener contract for the bank-details update: success receives the response body string, and
 * failure receives the server's status description.
 */
package com.valteto.webservice.updateCustomerBankDetails;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

public interface UpdateCustomerBankDetailsSvc extends APIFailureInterface {
    void updateCustomerBankDetailsSuccess(String respMsg);
    void updateCustomerBankDetailsFailure(String respMsg);
}
