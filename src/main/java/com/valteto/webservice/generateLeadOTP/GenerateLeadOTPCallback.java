package com.valteto.webservice.generateLeadOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class GenerateLeadOTPCallback extends BaseCallback<GenerateLeadOTPResponseParser> {
    GenerateLeadOTPResponseSvc uiClass;

    public GenerateLeadOTPCallback(GenerateLeadOTPResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GenerateLeadOTPResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GenerateLeadOTPResponseParser> call, Response<GenerateLeadOTPResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.generateLeadOTPSuccess(response.body().getBody());
            } else {
                uiClass.generateLeadOTPFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
