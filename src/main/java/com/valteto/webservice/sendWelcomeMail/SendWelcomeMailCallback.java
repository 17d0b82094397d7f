package com.valteto.webservice.sendWelcomeMail;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class SendWelcomeMailCallback extends BaseCallback<SendWelcomeMailResponseParser> {
    SendMailResponseSvc uiClass;

    public SendWelcomeMailCallback(SendMailResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<SendWelcomeMailResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<SendWelcomeMailResponseParser> call, Response<SendWelcomeMailResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.sendMailSuccess(response.body().getBody());
            } else {
                uiClass.sendMailFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
