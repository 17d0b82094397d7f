/*
 * Routes a sub-category content call's result to a SubCategoryContentResponseSvc. Failures and an
 * empty body reach apiFailed. A parsed body with Status "0" passes only its data node to the
 * success method.
 */
package com.valteto.webservice.getSubCategoryContent;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class SubCategoryContentCallback extends BaseCallback<SubCategoryContentResponseParser> {
    SubCategoryContentResponseSvc uiClass;

    public SubCategoryContentCallback(SubCategoryContentResponseSvc uiClass){
        this.uiClass = uiClass;
    }




    @Override
    public void onFailure1(Call<SubCategoryContentResponseParser> call, Throwable t) {
        this.uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<SubCategoryContentResponseParser> call, Response<SubCategoryContentResponseParser> response) {
        if(response.body()!= null) {
            // Any Status other than "0" is a failure reporting the body's Message; unlike the
            // categories callback there is no session-expired case.
            if (response.body().getStatus().equals("0"))
                this.uiClass.subCategoryContentSuccess(response.body().getData());
            else this.uiClass.subCategoryContentFailure(response.body().getMessage());
        } else {
            this.uiClass.apiFailed("Response Body Null");
        }
    }
}
