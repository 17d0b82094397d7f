package com.valteto.webservice.resendRegistrationOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class ResendRegistrationOTPCallback extends BaseCallback<ResendRegistrationOTPResponseParser> {
    ResendRegistrationOTPResponseSvc uiClass;

    public ResendRegistrationOTPCallback(ResendRegistrationOTPResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<ResendRegistrationOTPResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<ResendRegistrationOTPResponseParser> call, Response<ResendRegistrationOTPResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.resendRegistrationOTPSuccess(response.body().getBody());
            } else {
                uiClass.resendRegistrationOTPFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
