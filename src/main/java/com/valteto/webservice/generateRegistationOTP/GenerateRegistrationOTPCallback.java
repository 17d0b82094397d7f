package com.valteto.webservice.generateRegistationOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class GenerateRegistrationOTPCallback extends BaseCallback<GenerateRegistrationOTPResponseParser> {
    GenerateRegistrationOTPResponseSvc uiClass;

    public GenerateRegistrationOTPCallback(GenerateRegistrationOTPResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GenerateRegistrationOTPResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GenerateRegistrationOTPResponseParser> call, Response<GenerateRegistrationOTPResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.generateRegistrationOTPSuccess(response.body().getBody());
            } else {
                uiClass.generateRegistrationOTPFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
