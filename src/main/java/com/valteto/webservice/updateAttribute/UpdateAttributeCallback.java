/*
 * Turns an update-attribute call's outcome into calls on UpdateAttributeResponseSvc. Errors and
 * empty bodies go to apiFailed. A head status of 0 passes the Body on, and any other status passes
 * the head's description to UpdateAttributeFailure.
 */
package com.valteto.webservice.updateAttribute;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateAttributeCallback extends BaseCallback<UpdateAttributeResponseParser> {

    UpdateAttributeResponseSvc uiClass;

    public UpdateAttributeCallback(UpdateAttributeResponseSvc selectViewSvc) {
        this.uiClass = selectViewSvc;
    }

    @Override
    public void onFailure1(Call<UpdateAttributeResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<UpdateAttributeResponseParser> call, Response<UpdateAttributeResponseParser> response) {
        if(response.body()!=null) {
            // Status is compared as a number here, not as the string used by the terms callback.
            if (response.body().getHead().getStatus()==0) {
                uiClass.updateAttributeSuccess(response.body().getBody());

            } else {
                uiClass.UpdateAttributeFailure(response.body().getHead().getDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
