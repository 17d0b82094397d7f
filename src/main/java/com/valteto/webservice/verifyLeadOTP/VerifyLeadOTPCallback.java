/*
 * Turns a Retrofit reply to the lead OTP check into one call on the VerifyLeadOTPResponseSvc given
 * at construction. A head status equal to the string "0" calls verifyLeadOTPSuccess with the body.
 * Any other status calls verifyLeadOTPFailure with the head's description. Transport errors and an
 * empty body call apiFailed.
 */
package com.valteto.webservice.verifyLeadOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyLeadOTPCallback extends BaseCallback<VerifyLeadOTPResponseParser> {
    VerifyLeadOTPResponseSvc uiClass;
    public VerifyLeadOTPCallback(VerifyLeadOTPResponseSvc uiClass) {
        this.uiClass=uiClass;
     }

    @Override
    public void onFailure1(Call<VerifyLeadOTPResponseParser> call, Throwable t) {
        // Throwable.getMessage() can return null for exceptions built without a message, and then
        // apiFailed receives null.
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1( Call<VerifyLeadOTPResponseParser> call, Response<VerifyLeadOTPResponseParser> response) {

        // Retrofit leaves body() null for non-2xx replies, so HTTP errors reach apiFailed rather
        // than verifyLeadOTPFailure.
        if(response.body()!=null)
        {
            if (response.body().getHead().getStatus().equals("0"))
            {
                uiClass.verifyLeadOTPSuccess(response.body().getBody());
            }
            else
            {
                uiClass.verifyLeadOTPFailure(response.body().getHead().getStatusDescription());
            }
        }
        else
        {
            uiClass.apiFailed("Response Body Null");
        }

    }
}
