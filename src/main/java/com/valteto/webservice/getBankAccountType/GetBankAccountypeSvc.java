package com.valteto.webservice.getBankAccountType;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

/**
 * Implemented by the screen that lists the bank account types.
 * Transport errors and empty replies arrive through apiFailed.
 */
public interface GetBankAccountypeSvc extends APIFailureInterface {

    void getBankAccountypeSuccess(List<Body> accountTypes);

    void getBankAccountypeFailure(String message);
}
