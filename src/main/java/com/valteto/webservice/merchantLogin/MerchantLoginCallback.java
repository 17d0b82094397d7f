/*
 * Routes a Retrofit merchant-login result to a MerchantLoginResponseSvc. A thrown error or a
 * missing body goes to apiFailed. Head status 0 passes the Body holding the cookie value to
 * merchantLoginSuccess, and any other status sends the head description to merchantLoginFailure.
 */
package com.valteto.webservice.merchantLogin;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class MerchantLoginCallback extends BaseCallback<MerchantLoginResponseParser>
{
    MerchantLoginResponseSvc uiClass;

    public MerchantLoginCallback(MerchantLoginResponseSvc uiClass)
    {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<MerchantLoginResponseParser> callback, Throwable t)
    {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<MerchantLoginResponseParser> callback, Response<MerchantLoginResponseParser> response)
    {
        if(response.body()!=null)
        {
            // Unlike the login callback, the status here is compared as a number, not as the
            // string "0".
            if(response.body().getHead().getStatus() == 0)
                uiClass.merchantLoginSuccess(response.body().getBody());
            else
                uiClass.merchantLoginFailure(response.body().getHead().getDescription());
        }
        else
        {
            uiClass.apiFailed("Response Body Null");
        }

    }
}
