package com.valteto.webservice.createAndDisburseTopUpLoan;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that creates and disburses a top-up loan.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface CreateAndDisburseTopUpLoanSvc extends APIFailureInterface {

    void createAndDisburseTopUpLoanSuccess(String message, String loanNo);

    void createAndDisburseTopUpLoanFailure(String message);
}
