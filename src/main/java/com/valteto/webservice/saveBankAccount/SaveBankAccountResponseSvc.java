package com.valteto.webservice.saveBankAccount;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

/**
 * Implemented by the screen that saves a bank account to the profile.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface SaveBankAccountResponseSvc extends APIFailureInterface {

    void saveBankAccountSuccess(SaveBankAccountResponseParser.Body body);

    void saveBankAccountFailure(String message);
}
