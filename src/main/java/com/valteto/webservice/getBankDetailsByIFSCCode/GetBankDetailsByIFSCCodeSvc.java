package com.valteto.webservice.getBankDetailsByIFSCCode;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

/**
 * Implemented by the screen that looks up a bank branch by IFSC.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GetBankDetailsByIFSCCodeSvc extends APIFailureInterface {

    void getBankDetailsByIFSCSuccess(List<BankBranchList> branches);

    void getBankDetailsByIFSCFailure(String message);
}
