/*
 * Routes the outcome of an about-us call to the UI listener. A transport failure or a null body
 * goes to apiFailed. A head status of "0" passes the parsed body to aboutUsSuccess. Any other
 * status passes the head's status description to aboutUsFailure.
 */
package com.valteto.webservice.aboutUs;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class AboutUsCallback extends BaseCallback<AboutUsResponseParser>
{
    /**
     * Listener that receives exactly one of these outcomes for each response handled.
     */
    AboutUsResponseSvc uiClass;
    public AboutUsCallback(AboutUsResponseSvc i)
    {
        this.uiClass = i;

    }
    @Override
    public void onFailure1(Call<AboutUsResponseParser> call, Throwable t) {
           uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<AboutUsResponseParser> call, Response<AboutUsResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0"))
            {
                uiClass.aboutUsSuccess(response.body().getBody());
            }
            else {
                uiClass.aboutUsFailure(response.body().getHead().getStatusDescription());
            }
        }
        else
        {
            uiClass.apiFailed("Response Body Null");
        }

    }
}
