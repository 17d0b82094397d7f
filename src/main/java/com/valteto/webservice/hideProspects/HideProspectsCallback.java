/*
 * Turns a Retrofit result for the hide-prospects call into exactly one call on a
 * HideProspectsResponseSvc listener, branching on the status string in the response head.
 */
package com.valteto.webservice.hideProspects;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class HideProspectsCallback extends BaseCallback<HideProspectsResponseParser> {
    HideProspectsResponseSvc uiClass;

    public HideProspectsCallback(HideProspectsResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    /**
     * Transport or conversion failure: the throwable's message, which may be null, goes to
     * apiFailed.
     */
    @Override
    public void onFailure1(Call<HideProspectsResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    /**
     * Status is matched by exact string equality: "0" delivers the list, "3" reports an expired
     * session, and any other value, for example "1" or "00", passes the head's description to
     * hideProspectsFailure.
     */
    @Override
    public void onResponse1(Call<HideProspectsResponseParser> call, Response<HideProspectsResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.hideProspectsSuccess(response.body().getBody().getMainprospectaccountdetails());
            } else if(response.body().getHead().getStatus().equals("3")){
                uiClass.hideProspectsSessionExpired();
            }else
                uiClass.hideProspectsFailure(response.body().getHead().getStatusDescription());
        } else
            uiClass.apiFailed("Response Body Null");
    }
}
