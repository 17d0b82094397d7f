/*
 * Turns the Retrofit result of the OTP-generation call into one callback on the GenerateOTPSvc
 * given at construction. It reports success with the response Body, failure with the server's
 * status description, or apiFailed with a transport or HTTP message.
 */
package com.valteto.webservice.generateOTP;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class GenerateOTPCallback extends BaseCallback<GenerateOTPResponseParser> {

    GenerateOTPSvc uiClass;

    public GenerateOTPCallback(GenerateOTPSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onResponse1(Call<GenerateOTPResponseParser> call, Response<GenerateOTPResponseParser> response) {
        if (response.body() != null) {
            // A status of "0" counts as success. Any other value, such as "1", is reported through
            // the failure callback together with its description.
            if (response.body().getHead().getStatus().equals("0")){
                uiClass.getGeneratedOTPSuccess(response.body().getBody());
            }else {
                uiClass.getGeneratedOTPFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            // Retrofit leaves body() null for non-2xx replies, so the HTTP reason phrase is passed
            // on instead.
            uiClass.apiFailed(response.message());
        }

    }

    @Override
    public void onFailure1(Call<GenerateOTPResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

}
