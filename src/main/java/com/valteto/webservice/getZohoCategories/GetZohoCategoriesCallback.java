/*
 * Routes the category-lookup reply to a GetZohoCategoriesSvc by the head's response code: 0
 * delivers the body, 1 signals an invalid token, any other code reports the head's description,
 * and a missing reply body or a transport failure goes to apiFailed.
 */
package com.valteto.webservice.getZohoCategories;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class GetZohoCategoriesCallback extends BaseCallback<GetZohoCategoriesResponseParser> {
    GetZohoCategoriesSvc uiClass;

    public GetZohoCategoriesCallback(GetZohoCategoriesSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GetZohoCategoriesResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GetZohoCategoriesResponseParser> call, Response<GetZohoCategoriesResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getResponseCode() == 0) {
                // The body is passed on without a null check, so implementers must accept null
                // when the server sends a success head with no Body.
                uiClass.getZohoCategoriesSuccess(response.body().getBody());
            } else if (response.body().getHead().getResponseCode() == 1) {
                uiClass.getZohoTokenInvalid();
            } else {
                uiClass.getZohoCategoriesFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
