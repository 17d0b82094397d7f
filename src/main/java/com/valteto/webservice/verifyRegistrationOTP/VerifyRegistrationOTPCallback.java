/*
 * Routes the result of the registration OTP verification call to the
 * VerifyRegistrationOTPResponseSvc given at construction. A parsed reply whose head status is "0"
 * passes its body to the success method. Any other status passes the head's status description to
 * the failure method. A missing body or a failed call goes to apiFailed with a message.
 */
package com.valteto.webservice.verifyRegistrationOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyRegistrationOTPCallback extends BaseCallback<VerifyRegistrationOTPResponseParser> {

    VerifyRegistrationOTPResponseSvc uiClass;
    public VerifyRegistrationOTPCallback(VerifyRegistrationOTPResponseSvc uiClass) {
        this.uiClass=uiClass;
    }

    @Override
    public void onFailure1(Call<VerifyRegistrationOTPResponseParser> call, Throwable t) {
           uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<VerifyRegistrationOTPResponseParser> call, Response<VerifyRegistrationOTPResponseParser> response) {
            if(response.body()!=null){
                    // The status is compared as text, so only the exact string "0" counts as
                    // success and a value such as "00" is treated as a failure.
                    if(response.body().getHead().getStatus().equals("0")){
                            uiClass.verifyRegistrationOTPSuccess(response.body().getBody());
                    }else{
                            uiClass.verifyRegistrationOTPFailure(response.body().getHead().getStatusDescription());
                    }
            }else{
                    uiClass.apiFailed("Response Body Null");
            }
    }
}
