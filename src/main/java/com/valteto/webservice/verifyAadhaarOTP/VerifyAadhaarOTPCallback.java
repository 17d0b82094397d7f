/*
 * Turns the outcome of a verify-OTP call into calls on the given listener. Transport errors and
 * empty bodies go to apiFailed, a Head status of 0 goes to the success method with the Body, and
 * any other status goes to the failure method with the Head description.
 */
package com.valteto.webservice.verifyAadhaarOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyAadhaarOTPCallback extends BaseCallback<VerifyAadhaarOTPResponseParser> {
    VerifyAadhaarOTPResponseSvc uiClass;
    public VerifyAadhaarOTPCallback(VerifyAadhaarOTPResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<VerifyAadhaarOTPResponseParser> call, Throwable e) {
        uiClass.apiFailed(e.getMessage());
    }

    @Override
    public void onResponse1(Call<VerifyAadhaarOTPResponseParser> call, Response<VerifyAadhaarOTPResponseParser> response) {
        if(response.body() != null) {
            if(response.body().getHead().getStatus() == 0) {
                uiClass.verifyAadhaarOTPSuccess(response.body().getBody());
            } else {
                uiClass.verifyAadhaarOTPFailure(response.body().getHead().getDescription());
            }
        } else
            uiClass.apiFailed("Response Body Null");
    }
}
