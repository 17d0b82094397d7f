package com.valteto.webservice.getProspects;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success, "3" means the session expired; any other status
 * reports its description, and a missing body goes to apiFailed.
 */
public class GetProspectsCallback extends BaseCallback<GetProspectsResponseParser> {
    GetProspectsResponseSvc uiClass;

    public GetProspectsCallback(GetProspectsResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GetProspectsResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GetProspectsResponseParser> call, Response<GetProspectsResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.getProspectsSuccess(response.body().getBody().getProspectstdetails());
            } else if (response.body().getHead().getStatus().equals("3")) {
                uiClass.getProspectsSessionExpired();
            } else {
                uiClass.getProspectsFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
