/*
 * Outcome callbacks for the gold-loan request; GoldLoanCallback calls goldLoanSuccess,
 * goldLoanFailure or the inherited apiFailed once per reply.
 */
package com.valteto.webservice.goldLoan;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface GoldLoanResponseSvc extends APIFailureInterface {

    void goldLoanSuccess(List<Prospectdetails> prospectDetailsList);

    void goldLoanFailure(String statusDescription);
}
