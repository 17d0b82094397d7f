/*
 * Callback contract for the loan-details call: success receives the loan list, and failure
 * receives the server's status description.
 */
package com.valteto.webservice.getLoanDetails;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface GetLoanDetailsSvc extends APIFailureInterface {
    void getLoanDetailsSuccess(List<LoanDetail> loanDetails);
    void getLoanDetailsFailure(String status);

}
