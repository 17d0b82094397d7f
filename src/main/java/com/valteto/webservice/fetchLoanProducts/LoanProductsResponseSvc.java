/*
 * Listener for loan-products results: the product list on success, the status description on a
 * service-level failure; failed calls arrive through the inherited apiFailed.
 */
package com.valteto.webservice.fetchLoanProducts;

import com.valteto.webservice.zSupportingFiles.APIFailureInterface;

import java.util.List;

public interface LoanProductsResponseSvc extends APIFailureInterface {

    void loanProductsSuccess(List<Fetchloanproductdetail> fetchloanproductdetails);

    void loanProductsFailure(String msg);
}
