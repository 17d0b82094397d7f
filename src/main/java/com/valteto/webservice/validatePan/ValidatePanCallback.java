/*
 * Turns the validate-PAN HTTP outcome into exactly one call on the ValidatePanResponseSvc it was
 * built with: success, service-reported failure or API failure.
 */
package com.valteto.webservice.validatePan;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ValidatePanCallback extends BaseCallback<ValidatePanResponseParser> {

    ValidatePanResponseSvc uiClass;

    public ValidatePanCallback(ValidatePanResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<ValidatePanResponseParser> call, Throwable t) {
        // The throwable's message can be null, and it is passed on unchanged.
        uiClass.apiFailed(t.getMessage());

    }

    @Override
    public void onResponse1(Call<ValidatePanResponseParser> call, Response<ValidatePanResponseParser> response) {

        if (response.body() != null) {

            // Status 0 is the only value treated as success; any other status passes the head's
            // description to validatePanFailure.
            if (response.body().getHead().getStatus() == 0) {
                uiClass.validatePanSuccess(response.body().getBody());
            } else {
                uiClass.validatePanFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }

    }
}
