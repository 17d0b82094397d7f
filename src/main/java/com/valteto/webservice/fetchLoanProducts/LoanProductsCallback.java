/*
 * Turns a finished loan-products call into one call on the listener: a non-null body whose head
 * status is "0" yields the product list, any other status yields the head's description, and a
 * missing body or a failed call goes to apiFailed.
 */
package com.valteto.webservice.fetchLoanProducts;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class LoanProductsCallback extends BaseCallback<LoanProductsResponseParser> {

    LoanProductsResponseSvc uiClass;

    public LoanProductsCallback(LoanProductsResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<LoanProductsResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<LoanProductsResponseParser> call, Response<LoanProductsResponseParser> response) {
        if (response.body() != null) {
            // Success is only the exact string "0"; any other status, such as "1", takes the
            // failure branch with the head's description.
            if (response.body().getHead().getStatus().equals("0"))
                uiClass.loanProductsSuccess(response.body().getBody().getFetchloanproductdetails());
            else
                uiClass.loanProductsFailure(response.body().getHead().getStatusDescription());
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
