/*
 * Routes a Retrofit login result to a LoginResponseSvc. Transport errors and missing bodies go to
 * apiFailed. A head status of "0" sends the parsed body to loginSuccess, and any other status
 * sends the server's status description to loginFailure.
 */
package com.valteto.webservice.login;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class LoginCallback extends BaseCallback<LoginResponseParser>
{
    LoginResponseSvc uiClass;

    public LoginCallback(LoginResponseSvc uiClass)
    {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<LoginResponseParser> callback, Throwable t)
    {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<LoginResponseParser> callback, Response<LoginResponseParser> response)
    {
        if(response.body()!=null)
        {
            if(response.body().getHead().getStatus().equals("0"))
                uiClass.loginSuccess(response.body().getBody());
            else
                uiClass.loginFailure(response.body().getHead().getStatusDescription());
        }
        else
        {
            // Retrofit leaves body() null for non-2xx responses, so HTTP errors also end up here.
            uiClass.apiFailed("Response Body Null");
        }

    }
}
