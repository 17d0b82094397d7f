/*
 * Delivers the result of the write-us submission to a WriteUsResponseSvc. A head status of "0"
 * passes the reply body to writeUsSuccess, and any other status passes the head's description to
 * writeUsFailure. A null body or a failed call goes to apiFailed with a message.
 */
package com.valteto.webservice.writeUs;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class WriteUsCallback extends BaseCallback<WriteUsResponseParser> {

    WriteUsResponseSvc uiClass;
    public WriteUsCallback(WriteUsResponseSvc uiClass) {
        this.uiClass=uiClass;
    }

    @Override
    public void onFailure1(Call<WriteUsResponseParser> call, Throwable t) {
            uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<WriteUsResponseParser> call, Response<WriteUsResponseParser> response) {
            if(response.body()!=null){
                    if(response.body().getHead().getStatus().equals("0")){
                            uiClass.writeUsSuccess(response.body().getBody());
                    }else{
                            uiClass.writeUsFailure(response.body().getHead().getStatusDescription());
                    }
            }else{
                    uiClass.apiFailed("Response Body Null");
            }
    }
}
