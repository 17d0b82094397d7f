/*
 * Maps the outcome of the post-query call onto PostQueryResponseSvc. Throwables and null bodies go
 * to apiFailed, and a parsed reply is split by head status into success, session expiry, or a
 * failure carrying the server's description.
 */
package com.valteto.webservice.postQuery;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class PostQueryCallback extends BaseCallback<PostQueryResponseParser> {
    PostQueryResponseSvc uiClass;
    public PostQueryCallback(PostQueryResponseSvc uiClass){
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<PostQueryResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<PostQueryResponseParser> call, Response<PostQueryResponseParser> response) {
        if (response.body() != null){
            // Only "0" counts as success, and it passes the whole Body, so the listener gets the
            // caseno wrapper rather than a bare string; head and status must be present.
            if (response.body().getHead().getStatus().equals("0")){
                uiClass.postQuerySuccess(response.body().getBody());
            } else if (response.body().getHead().getStatus().equals("3")){
                uiClass.postQuerySessionExpired();
            } else {
                uiClass.postQueryFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
