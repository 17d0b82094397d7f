/*
 * Listener for the bank-list call; apiFailed comes from APIFailureInterface.
 */
package com.valteto.webservice.loanBankList;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface BankListResponseSvc extends APIFailureInterface {
    /**
     * Receives the parsed list as it is, which may be null or empty.
     */
    void bankListSuccess(List<ApplicantBankDetails> applicantBankDetails);
    void bankListFailure(String errorMsg);
}
