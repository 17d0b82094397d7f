package com.valteto.webservice.getProfileDetails;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Head Status 0 is success; any other status reports the head Description, and a missing body
 * goes to apiFailed.
 */
public class GetProfileCallback extends BaseCallback<GetProfileResponseParser> {
    GetProfileResponseSvc uiClass;

    public GetProfileCallback(GetProfileResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GetProfileResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GetProfileResponseParser> call, Response<GetProfileResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus() == 0) {
                uiClass.getProfileSuccess(response.body().getBody());
            } else {
                uiClass.getProfileFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
