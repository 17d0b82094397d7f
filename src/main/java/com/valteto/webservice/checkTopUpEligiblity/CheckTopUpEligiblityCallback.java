/*
 * Dispatches a top-up eligibility reply to a CheckTopUpEligiblitySvc. Head status "0" sends the
 * parsed Body to the success method, and any other status sends the head's status description to
 * the failure method. A null body, or a thrown error, goes to apiFailed.
 */
package com.valteto.webservice.checkTopUpEligiblity;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class CheckTopUpEligiblityCallback extends BaseCallback<CheckTopUpEligiblityResponseParser> {

    CheckTopUpEligiblitySvc uiClass;

    public CheckTopUpEligiblityCallback(CheckTopUpEligiblitySvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onResponse1(Call<CheckTopUpEligiblityResponseParser> call, Response<CheckTopUpEligiblityResponseParser> response) {
        if (response.body() != null) {
            // Status is compared as a string, so "00" counts as failure.
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.checkTopUpEligiblitySuccess(response.body().getBody());
            } else {
                uiClass.checkTopUpEligiblityFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }

    @Override
    public void onFailure1(Call<CheckTopUpEligiblityResponseParser> call, Throwable t) {
        // The message passed on can be null when the Throwable was built without one.
        uiClass.apiFailed(t.getMessage());
    }

}
