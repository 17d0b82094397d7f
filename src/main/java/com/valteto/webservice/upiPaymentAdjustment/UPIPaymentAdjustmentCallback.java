/*
 * Delivers the result of the UPI payment adjustment call to an UPIPaymentAdjustmentResponseSvc
 * listener. A transport failure or a null body goes to apiFailed. A head status of "0" passes the
 * typed Body object to the success method. Any other status passes the status description to the
 * failure method.
 */
package com.valteto.webservice.upiPaymentAdjustment;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class UPIPaymentAdjustmentCallback extends BaseCallback<UPIPaymentAdjustmentResponseParser> {

    UPIPaymentAdjustmentResponseSvc uiClass;

    public UPIPaymentAdjustmentCallback(UPIPaymentAdjustmentResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<UPIPaymentAdjustmentResponseParser> call, Throwable t)  {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<UPIPaymentAdjustmentResponseParser> call, Response<UPIPaymentAdjustmentResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                // Unlike the bank-details callback, this passes the whole Body object, so the
                // listener reads the message itself.
                uiClass.upiPaymentAdjustmentSuccess(response.body().getBody());
            } else {
                uiClass.upiPaymentAdjustmentFailure(response.body().getHead().getStatusDescription());
            }
        }else {
            uiClass.apiFailed("Response Body Null");
        }
    }

}
