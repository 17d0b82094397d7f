/*
 * Turns a Retrofit reply for the credit score request into one of three calls on the stored
 * CibilScoreResponseSvc: success with the parsed body, a server-reported failure with its msg
 * text, or apiFailed for thrown errors and empty bodies.
 */
package com.valteto.webservice.cibilScore;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class CibilScoreCallBack extends BaseCallback<CibilScoreResponceParser> {

    CibilScoreResponseSvc uiClass;

    public CibilScoreCallBack(CibilScoreResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<CibilScoreResponceParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<CibilScoreResponceParser> call, Response<CibilScoreResponceParser> response) {
        if (response.body() != null) {
            // Comparing from Integer.valueOf(0) keeps a missing msgid from throwing, so a null or
            // non-zero msgid both go to the failure branch with msg.
            if (Integer.valueOf(0).equals(response.body().getMsgid())) {
                uiClass.cibilScoreSuccess(response.body());
            } else {
                uiClass.cibilScoreFailure(response.body().getMsg());
            }

        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }


}
