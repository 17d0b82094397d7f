/*
 * Routes a Retrofit reply for the content category request to the stored
 * ContentCategoryAndSubCategoryResponseSvc: its data block on success, its Message text on a
 * server-reported failure, and apiFailed for thrown errors or an empty body.
 */
package com.valteto.webservice.contentCategoryAndSubCategory;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ContentCategoryAndSubCategoryCallback extends BaseCallback<ContentCategoryAndSubCategoryResponseParser> {

    ContentCategoryAndSubCategoryResponseSvc uiClass;

    public ContentCategoryAndSubCategoryCallback(ContentCategoryAndSubCategoryResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<ContentCategoryAndSubCategoryResponseParser> call, Throwable t) {
        // Throwable.getMessage can be null, and that value is passed on as is.
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<ContentCategoryAndSubCategoryResponseParser> call, Response<ContentCategoryAndSubCategoryResponseParser> response) {
        if (response.body() != null) {

            // Status is compared as a string, so "0" selects success and any other text, such as
            // "1", selects failure.
            if (response.body().getStatus().equals("0")) {
                uiClass.contentCategoryAndSubCategorySuccess(response.body().getData());
            } else {
                uiClass.contentCategoryAndSubCategoryFailure(response.body().getMessage());
            }

        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
