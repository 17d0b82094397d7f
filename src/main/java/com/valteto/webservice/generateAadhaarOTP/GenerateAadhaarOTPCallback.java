package com.valteto.webservice.generateAadhaarOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Head Status 0 is success; any other status reports the head Description, and a missing body
 * goes to apiFailed.
 */
public class GenerateAadhaarOTPCallback extends BaseCallback<GenerateAadhaarOTPResponseParser> {
    GenerateAadhaarOTPResponseSvc uiClass;

    public GenerateAadhaarOTPCallback(GenerateAadhaarOTPResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GenerateAadhaarOTPResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GenerateAadhaarOTPResponseParser> call, Response<GenerateAadhaarOTPResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus() == 0) {
                uiClass.generateAadhaarOTPSuccess(response.body().getBody());
            } else {
                uiClass.generateAadhaarOTPFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
