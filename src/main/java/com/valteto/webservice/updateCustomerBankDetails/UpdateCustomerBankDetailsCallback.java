/*
 * Delivers the result of the bank-details update call to an UpdateCustomerBankDetailsSvc listener.
 * A transport failure or a missing body goes to apiFailed. A head status of "0" passes the plain
 * body string to the success method. Any other status passes the head's status description to the
 * failure method.
 */
package com.valteto.webservice.updateCustomerBankDetails;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateCustomerBankDetailsCallback extends BaseCallback<UpdateCustomerBankDetailsResponseParser> {

    UpdateCustomerBankDetailsSvc uiClass;

    public UpdateCustomerBankDetailsCallback(UpdateCustomerBankDetailsSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<UpdateCustomerBankDetailsResponseParser> call, Throwable t)  {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<UpdateCustomerBankDetailsResponseParser> call, Response<UpdateCustomerBankDetailsResponseParser> response) {

        if (response.body() != null) {
            // Success is decided only by an exact string match on "0"; any other status text,
            // including "00" or " 0", takes the failure branch.
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.updateCustomerBankDetailsSuccess(response.body().getBody());
            } else {
                uiClass.updateCustomerBankDetailsFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }

}
