/*
 * Routes the outcome of a ticket-processing Retrofit call to a ZohoProcessTicketResponseSvc:
 * transport errors and empty bodies go to apiFailed, a head response code of 0 to
 * zohoProcessTicketSucces, and any other code to zohoProcessTicketFailure with the head
 * description.
 */
package com.valteto.webservice.zohoProcessTicket;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ZohoProcessTicketCallback extends BaseCallback<ZohoProcessTicketResponseParser> {

    ZohoProcessTicketResponseSvc uiClass;

    public ZohoProcessTicketCallback(ZohoProcessTicketResponseSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<ZohoProcessTicketResponseParser> call, Throwable e) {

        uiClass.apiFailed(e.getMessage());
    }

    @Override
    public void onResponse1(Call<ZohoProcessTicketResponseParser> call, Response<ZohoProcessTicketResponseParser> response) {

        // Retrofit gives a null body for non-2xx replies, which ends in apiFailed.
        if(response.body() != null) {
            if(response.body().getHead().getResponseCode() == 0)
                uiClass.zohoProcessTicketSucces(response.body());
            else
                uiClass.zohoProcessTicketFailure(response.body().getHead().getDescription());
        }
        else
            uiClass.apiFailed("Response Body Null");
    }
}
