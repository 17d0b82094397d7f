/*
 * Routes the outcome of a branch-locator call to a BranchLocatorResponseSvc. A parsed reply with
 * head status "0" hands its branch list to branchLocatorSuccess. Any other status sends the head's
 * status description to branchLocatorFailure. A null body, or a thrown error, goes to apiFailed,
 * which is inherited from APIFailureInterface.
 */
package com.valteto.webservice.branchLocator;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class BranchLocatorCallback extends BaseCallback<BranchLocatorResponseParser> {

    BranchLocatorResponseSvc uiClass;

    public BranchLocatorCallback(BranchLocatorResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onResponse1(Call<BranchLocatorResponseParser> call, Response<BranchLocatorResponseParser> response) {
        if (response.body() != null) {
            // Status is compared as a string, so a reply whose status is "00" takes the failure
            // path.
            if(response.body().getHead().getStatus().equals("0")){
                uiClass.branchLocatorSuccess(response.body().getBody());
            } else {
                uiClass.branchLocatorFailure(response.body().getHead().getStatusDescription());
            }
        }else{
            uiClass.apiFailed("Response Body Null");
        }
    }

    @Override
    public void onFailure1(Call<BranchLocatorResponseParser> call, Throwable t) {
        // Throwable.getMessage can return null for an exception built without a message, so
        // apiFailed may receive null.
        uiClass.apiFailed(t.getMessage());
    }
}
