/*
 * Routes the result of a GetQueryCategories call to the GetQueryCategoriesResponseSvc given at
 * construction. Transport failures and an empty body go to apiFailed. A parsed body is dispatched
 * on its head status code to the success, session-expired or failure method.
 */
package com.valteto.webservice.getQueryCategories;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class GetQueryCategoriesCallback extends BaseCallback<GetQueryCategoriesResponseParser> {

    GetQueryCategoriesResponseSvc uiClass;

    public GetQueryCategoriesCallback(GetQueryCategoriesResponseSvc uiClass){
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GetQueryCategoriesResponseParser> call, Throwable t) {
        // The throwable's message is passed as is, and Throwable.getMessage may return null.
        this.uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GetQueryCategoriesResponseParser> call, Response<GetQueryCategoriesResponseParser> response) {
        if (response.body() != null) {
            // Status "0" hands over the whole parsed response, and "3" reports an expired session.
            // Any other code passes the head's statusDescription to the failure method.
            if(response.body().getHead().getStatus().equals("0"))
                this.uiClass.getQueryProspectsSuccess(response.body());
            else if(response.body().getHead().getStatus().equals("3"))
                this.uiClass.getQueryProspectsSessionExpired();
            else this.uiClass.getQueryProspectsFailure(response.body().getHead().getStatusDescription());
        } else {
            this.uiClass.apiFailed("Response Body Null");
        }
    }
}
