package com.valteto.webservice.getBankDetailsByIFSCCode;

import com.valteto.webservice.zSupportingFiles.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Status "0" hands the reply on as success; any other status reports its description, and a
 * missing body goes to apiFailed.
 */
public class GetBankDetailsByIFSCCodeCallback extends BaseCallback<GetBankDetailsByIFSCCodeResponseParser> {
    GetBankDetailsByIFSCCodeSvc uiClass;

    public GetBankDetailsByIFSCCodeCallback(GetBankDetailsByIFSCCodeSvc uiClass) {
        this.uiClass = uiClass;
    }

    @Override
    public void onFailure1(Call<GetBankDetailsByIFSCCodeResponseParser> call, Throwable t) {
        uiClass.apiFailed(t.getMessage());
    }

    @Override
    public void onResponse1(Call<GetBankDetailsByIFSCCodeResponseParser> call, Response<GetBankDetailsByIFSCCodeResponseParser> response) {
        if (response.body() != null) {
            if (response.body().getHead().getStatus().equals("0")) {
                uiClass.getBankDetailsByIFSCSuccess(response.body().getBody().getBankBranchList());
            } else {
                uiClass.getBankDetailsByIFSCFailure(response.body().getHead().getStatusDescription());
            }
        } else {
            uiClass.apiFailed("Response Body Null");
        }
    }
}
