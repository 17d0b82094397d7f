package com.valteto.webservice.zohoToken;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Head ResponseCode 0 is success; any other code reports the head Description, and a missing body
 * goes to apiFailed.
 */
public class ZohoTokenCallback extends BaseCallback<ZohoTokenResponseParser> {
    ZohoTokenResponseSvc uiClass;

    public ZohoTokenCallback(ZohoTokenResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<ZohoTokenResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<ZohoTokenResponseParser> call, Response<ZohoTokenResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getResponseCode() == 0) {
                uiClass.zohoTokenSucces(response.body().getBody());
            } else {
                uiClass.zohoTokenFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
