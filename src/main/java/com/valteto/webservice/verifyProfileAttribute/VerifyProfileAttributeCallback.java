/*
 * Turns a Retrofit reply to the profile attribute check into one call on the
 * VerifyProfileAttributeResponseSvc given at construction. A head status of 0 calls the success
 * method with the Body, and any other status calls the failure method with the head description.
 * Transport errors or a null body call apiFailed.
 */
package com.valteto.webservice.verifyProfileAttribute;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyProfileAttributeCallback extends BaseCallback<VerifyProfileAttributeResponseParser> {
    VerifyProfileAttributeResponseSvc uiClass;

    public VerifyProfileAttributeCallback(VerifyProfileAttributeResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<VerifyProfileAttributeResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<VerifyProfileAttributeResponseParser> call, Response<VerifyProfileAttributeResponseParser> response) {

        if (response.body() != null) {
            // Status is compared with the number 0 here, whereas the lead OTP callback compares
            // against the string "0".
            if (response.body().getHead().getStatus() == 0) {
                uiClass.verifyProfileAttributeSuccess(response.body().getBody());
            } else {
                uiClass.verifyProfileAttributeFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
