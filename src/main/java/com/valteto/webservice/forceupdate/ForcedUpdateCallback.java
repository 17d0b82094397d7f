/*
 * Passes any non-null forced-update body straight to the listener without checking its status,
 * leaving that to the receiver; a null body and a failed call both end in apiFailed.
 */
package com.valteto.webservice.forceupdate;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ForcedUpdateCallback extends BaseCallback<ForcedUpdateResponseParser> {

    ForcedUpdateResponseSvc uiClass;

    public ForcedUpdateCallback(ForcedUpdateResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<ForcedUpdateResponseParser> call, Throwable t) {
        // Failure passes an empty message and drops the Throwable's text, unlike the null-body
        // case, which names its cause.
        uiClass.apiFailed("");
    }

    @Override
    public void onResponse1(Call<ForcedUpdateResponseParser> call, Response<ForcedUpdateResponseParser> response) {
        if (response.body() != null) {
            uiClass.forcedUpdateSuccess(response.body());
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
