package com.valteto.webservice.savePassword;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class SavePasswordCallback extends BaseCallback<SavePasswordResponseParser> {
    SavePasswordResponseSvc uiClass;

    public SavePasswordCallback(SavePasswordResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<SavePasswordResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<SavePasswordResponseParser> call, Response<SavePasswordResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.savePasswordSuccess(response.body().getBody());
            } else {
                uiClass.savePasswordFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
