package com.valteto.webservice.generateProfileAttribute;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Head Status 0 is success; any other status reports the head Description, and a missing body
 * goes to apiFailed.
 */
public class GenerateProfileAttributeCallback extends BaseCallback<GenerateProfileAttributeResponseParser> {
    GenerateProfileAttributeResponseSvc uiClass;

    public GenerateProfileAttributeCallback(GenerateProfileAttributeResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GenerateProfileAttributeResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GenerateProfileAttributeResponseParser> call, Response<GenerateProfileAttributeResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus() == 0) {
                uiClass.generateProfileAttributeSuccess(response.body().getBody());
            } else {
                uiClass.generateProfileAttributeFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
